/*
 * Base for chat content items: it inflates a layout, loads GIF and bitmap images from assets or
 * files into ImageViews, and forwards bubble taps, long presses and avatar taps to the ChatAdapter
 * reached through its ChatInstance. Image loads use the view's tag as a key. A load whose tag is
 * already on the view is skipped, and a failed load clears both the image and the tag. Subclasses
 * supply bindContent and refresh. After BaseMessageItem obtains the item, a ChatMessageItem row
 * links itself through setOwner.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;

import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 聊天内容的基类<br>
 */
public abstract class BaseChatMediaItem extends ChatInstanceItem
		implements ChatMessageHandler
{

	/**
	 * Fixed at construction and only read through isEnabled.
	 */
	private boolean enabled = true;
	/**
	 * Set by setOwner when a ChatMessageItem row obtains this item; it stays null for items shown
	 * in custom rows.
	 */
	protected ChatMessageItem listener = null;

	protected BaseChatMediaItem(Context context, ChatAdapter.ChatInstance instance, int lay, boolean enabled)
	{
		super(context, instance);
		this.enabled = enabled;
		// The layout id lay is inflated here, before any subclass constructor body runs.
		this.inflateLayout(lay);
	}

	/**
	 * True when the view already shows the image that was loaded under this tag.
	 */
	public boolean isSameTag(ImageView view, String tag)
	{
		// A null or empty tag never matches, so loads keyed by an empty tag always run.
		return view != null && !TextUtils.isEmpty(tag) && tag.equals(view.getTag());
	}

	protected void setImageOrTag(ImageView view, Drawable drawable, String tag)
	{
		if (view == null) return;

		// A failed load sets the tag to an empty string, which isSameTag never treats as a match,
		// so the next load with the same tag tries again.
		if (drawable == null)
		{
			view.setImageDrawable(null);
			view.setTag("");
		}
		else
		{
			view.setImageDrawable(drawable);
			view.setTag(tag);
		}
	}

	protected void loadGifAsset(ImageView image, String assetName)
	{
		/* 判断当前GIF */
		if (isSameTag(image, assetName)) return;

		// Passing an ImageView picks the ImageView overload of isSameTag. An IOException leaves
		// draw null, and setImageOrTag then clears the view.
		Drawable draw = null;
		try
		{
			draw = new GifDrawable(getContext().getAssets(), assetName);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		setImageOrTag(image, draw, assetName);
	}

	/**
	 * name is the GIF file path and tag is the key stored on the view, so the same file under a
	 * different tag is loaded again.
	 */
	public void loadGifFile(ImageView image, String name, String tag)
	{
		/* 判断当前GIF */
		if (isSameTag(image, tag)) return;

		Drawable draw = null;
		try
		{
			draw = new GifDrawable(name);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		setImageOrTag(image, draw, tag);
	}

	public void setOwner(ChatMessageItem owner)
	{
		this.listener = owner;
	}

	/**
	 * view的tag与name相同时返回true
	 *
	 * @param view 显示内容
	 * @param name 文件名
	 */
	public boolean isSameTag(View view, String name)
	{
		if (view == null || TextUtils.isEmpty(name)) return false;

		if (name.equals(view.getTag())) return true;

		return false;
	}

	/* 内容绑定 */
	public abstract boolean bindContent(ChatMessage msg, UserInfo info);

	/**
	 * A message with an action first goes to onMessageAction, which does nothing unless
	 * overridden, and then to the chat adapter. The result is true whatever the adapter returns.
	 */
	@Override
	public boolean onItemMessage(ChatMessage msg, boolean isSelf)
	{
		if (msg == null) return true;

		/* 有无action */
		if (msg.hasAction()) onMessageAction(msg);

		if (getChatInstance().adapter.onItemMessage(msg, isSelf)) return true;

		return true;
	}

	/**
	 * A user card opens only for other users' messages, built from a UserProfile that holds just
	 * the uid; tapping one's own avatar does nothing.
	 */
	public boolean handleMessageClick(ChatMessage msg)
	{
		if (msg == null) return true;

		if (getChatInstance().adapter.isGroup())
		{
		}

		/* 跳入个人卡 */
		if (!ChatAdapter.isSelfUid(msg.getUid()))
		{
			UserProfile info = new UserProfile();
			info.setUid(msg.getUid());
			getChatInstance().adapter.showUserCard(info, getContext());
		}
		return true;
	}

	public void loadImageAsset(ImageView image, String assetName)
	{
		if (isSameTag(image, assetName)) return;

		Drawable draw = null;
		// Try-with-resources closes the asset stream whether or not an IOException occurs.
		try (InputStream in = this.getContext().getAssets().open(assetName))
		{
			draw = new BitmapDrawable(in);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		setImageOrTag(image, draw, assetName);
	}

	//默认实现
	public void onMessageAction(ChatMessage message)
	{
	}

	@Override
	public boolean onItemLongPress(ChatMessage msg)
	{
		// Returns true for null and also after the adapter call, whatever the adapter returns.
		if (msg == null) return true;

		if (getChatInstance().adapter.onItemLongPress(msg)) return true;
		return true;
	}

	public abstract void refresh();

	/**
	 * 是否显示气泡背景 <br>
	 */
	public boolean shouldShowTime()
	{
		// Returning false makes applyBubbleBackground give the container a transparent background
		// instead of a bubble.
		return true;
	}

	public boolean isEnabled()
	{
		return enabled;
	}
}
