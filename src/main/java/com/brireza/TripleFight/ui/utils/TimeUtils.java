/*
 * Formats past millisecond timestamps relative to the server time from the app module.
 * formatTimeAgo picks its text by elapsed seconds: just now, minutes, hours, a weekday within
 * seven days, and otherwise whole days. hoursSince returns elapsed whole hours.
 */
package com.brireza.TripleFight.ui.utils;

import java.util.Calendar;

import com.juxin.mumu.util.time.BaseTimeUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;

public class TimeUtils extends BaseTimeUtils {

	/** 先将字符串转换为 long，再格式化 */
	public static String toSafeText(String t) {
		return toSafeText(toLong(t));
	}


	public static String formatTimeAgo(long value) {
		String t = "";
		long time = ModuleRegistry.getAppModule().getServerTime();
		long s = (time - value) / 1000;
		// A future timestamp gives negative seconds, so it is clamped to 0 and reads as just now.
		if (s < 0)
			s = 0;
		if (s < 60) {
			t = "刚刚";
		} else if (s < 3600) {
			t = s / 60 + "分钟前";
		} else if (s < 86400) {
			// The division truncates, so 5400 s shows as 1 hour ago, and so does 7199 s.
			t = s / 3600 + "小时前";
		} else if (s < 604800) {
			// Under seven days the weekday is shown. It gets the "上" prefix whenever WEEK_OF_YEAR
			// of value and now differ.
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(value);
			int week = calendar.get(Calendar.WEEK_OF_YEAR);
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			
			Calendar curr = Calendar.getInstance();
			curr.setTimeInMillis(time);
			int nowWeek = curr.get(Calendar.WEEK_OF_YEAR);

			if (week == nowWeek) {
				switch (day) {
				case 1:
					t = "星期日";
					break;
				case 2:
					t = "星期一";
					break;
				case 3:
					t = "星期二";
					break;
				case 4:
					t = "星期三";
					break;
				case 5:
					t = "星期四";
					break;
				case 6:
					t = "星期五";
					break;
				case 7:
					t = "星期六";
					break;
				}
			} else {
				switch (day) {
				case 1:
					t = "上星期日";
					break;
				case 2:
					t = "上星期一";
					break;
				case 3:
					t = "上星期二";
					break;
				case 4:
					t = "上星期三";
					break;
				case 5:
					t = "上星期四";
					break;
				case 6:
					t = "上星期五";
					break;
				case 7:
					t = "上星期六";
					break;
				}
			}

		} else {
			// Seven days or more shows whole days; for example, 700000 s gives 8.
			t = s / 86400 + "天前";
		}

		return t;
	}

	public static long hoursSince(long times) {
		long time = ModuleRegistry.getAppModule().getServerTime();
		long s = (time - times) / 1000;

		// Unlike formatTimeAgo, this is not clamped: a future timestamp yields zero or a negative
		// count, and the division truncates toward zero.
		return s / 3600;
	}
}
