/*
 * Builds the emoji pager. The shared emoji list is cut into pages of up to twenty, each page shows
 * as a grid with a delete item added at its end, and all pages go into a ViewPager. A tap on a
 * grid item goes to the ChatInputView given to the first constructor, or, with the second, to the
 * chat instance's input panel. The list is read from SmileyParser.emojiPack once and kept in a
 * static field shared by every panel.
 */
package com.brireza.TripleFight.module.msgview.chatview.inputview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.ViewPagerAdapter;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.input.BasePanel;
import com.brireza.TripleFight.module.msgview.chatview.input.Emoji;
import com.brireza.TripleFight.module.msgview.chatview.input.EmojiFactory;
import com.brireza.TripleFight.module.msgview.chatview.input.EmojiGridAdapter;
import com.brireza.TripleFight.module.msgview.chatview.input.SmileyParser;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelView extends BasePanel implements AdapterView.OnItemClickListener {

	private ViewPager pager = null;
	private ChatInputView inputView = null;

	public EmojiPanelView(Context context, ChatInputView chatInputView) {
		super(context, null);
		this.inputView = chatInputView;
		inflateLayout(R.layout.view_emoji);
		initPager();
	}

	/**
	 * The chat's own panel: taps go to the chat instance's input bar.
	 */
	public EmojiPanelView(Context context, ChatAdapter.ChatInstance chatInstance) {
		super(context, chatInstance);
		inflateLayout(R.layout.view_emoji);
		initPager();
	}

	/**
	 * With the delete item added, each grid holds up to 21 cells.
	 */
	private static int EMOJIS_PER_PAGE = 20;

	/**
	 * Returns null past the last page, which is how createPages knows to stop.
	 */
	private View createPage(int page) {
		List pageEmojis = getPageEmojis(page);
		if (pageEmojis == null) {
			return null;
		} else {
			View pageView = View.inflate(getContext(),
					R.layout.view_emoji_face_gridview, null);
			GridView gvEmoji = (GridView) pageView.findViewById(R.id.gvEmoji);

			List emojis = new ArrayList();

			emojis.addAll(pageEmojis);
			emojis.add(EmojiFactory.deleteItem());

			EmojiGridAdapter adapter = new EmojiGridAdapter(getContext(), emojis);
			gvEmoji.setAdapter(adapter);
			gvEmoji.setOnItemClickListener(this);

			return pageView;
		}
	}

	/**
	 * 获取界面的表情
	 */
	public static List getPageEmojis(int page) {
		List emojis = getEmojiList();
		// With 45 emojis, page 2 starts at 40 with 5 left and returns items 40 to 44; page 3 gives
		// -15 left and returns null. An empty list yields no pages.
		int startIndex = page * EMOJIS_PER_PAGE;
		int number = emojis.size() - startIndex;

		if (number <= 0) {
			return null;
		} else {
			if (number > EMOJIS_PER_PAGE) {
				number = EMOJIS_PER_PAGE;
			}

			return emojis.subList(startIndex, startIndex + number);
		}
	}

	private static List emojiList = null;

	/**
	 * 获取表情列表
	 */
	public static List getEmojiList() {
		if (emojiList != null) {
			return emojiList;
		} else {
			emojiList = SmileyParser.emojiPack.getEmojis();
			return emojiList;
		}
	}

	private List createPages() {
		List views = new ArrayList();

		int page = 0;

		while (true) {
			View pageView = createPage(page++);
			if (pageView == null) {
				break;
			}
			views.add(pageView);
		}

		return views;
	}

	public void initPager() {
		pager = (ViewPager) findView(R.id.pager);
		ViewPagerAdapter adapter = new ViewPagerAdapter(createPages());
		pager.setAdapter(adapter);
		setupPager(pager, adapter.getCount());
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Items whose adapter id is -1 are ignored.
		if (id != -1) {
			Emoji emoji = (Emoji) parent.getAdapter().getItem(position);
			// inputView is set only by the first constructor.
			if (inputView != null) inputView.insertEmoji(emoji);
			else getChatInstance().inputPanel.onSmileySelected(emoji);
		}
	}
}
