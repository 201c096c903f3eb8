/*
 * Posts and cancels status-bar notifications. showNotification first reads two stored settings and
 * drops the notification unless messages are on and either quit-time messages are on or the app is
 * in the foreground; it then builds a tap intent, falls back to the launcher icon when no large
 * icon is given, and posts under the caller's id, so a later post with the same id replaces the
 * earlier one.
 */
package com.brireza.TripleFight.ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.setting.AppConstants;
import com.brireza.TripleFight.module.push2.NotifyManager;

/**
 * 通知栏管理
 * 
 */
public class NotificationHelper {

	/**
	 * Uses the application context so it works without an activity; the id must match the one
	 * given to showNotification.
	 */
	public static void cancelNotification(int id) {
		((NotificationManager) App.appContext
				.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}
	
	public static void showNotification(Context context, Intent intent,
			int notifyId, Bitmap largeIcon, String title, String content, String ticker, long when) {
		
		// With messages on, quit-time messages off and the app in the background, the second test
		// is true and nothing is posted.
		if (!ModuleRegistry.getDataModule().getBoolean2("setting_message", AppConstants.isEnabled)
				|| !(ModuleRegistry.getDataModule().getBoolean2("setting_quit_message", true) || ModuleRegistry
						.getAppModule().isForeground()))
			return;
		
		// Needed to start an activity from outside an activity's task; setFlags replaces any flags
		// the caller put on the intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT means matching intents share one PendingIntent,
		// so older notifications open with the newest extras. Immutable, as Android 12 and later require.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentIntent(pi)
				.setSmallIcon(R.drawable.ic_launcher)
				// 设置状态栏图标
				.setContentText(content)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setWhen(when);
		if (largeIcon != null) {
			builder.setLargeIcon(largeIcon);
		} else {
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.ic_launcher));
		}
		
		Notification notification = builder.getNotification();
		notification.tickerText = ticker;
		
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		if (!NotifyManager.isSleepHours()) {
		}
		
		nm.notify(notifyId, notification);
	}
}
