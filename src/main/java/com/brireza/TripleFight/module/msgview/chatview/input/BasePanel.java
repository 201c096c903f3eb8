/*
 * Pager base for chat input panels that keeps a row of indicator dots in step with a ViewPager.
 * setupPager must run first: it builds one dot per page, hides the row when there is a single
 * page, registers the panel as page listener and marks the current page. After that,
 * onPageSelected only moves the selected state between dots.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.module.msgview.chatview.item.ChatInstanceItem;

/**
 * 分页面板(表情、礼物): 页面下方一排圆点标出当前页.
 */
public class BasePanel extends ChatInstanceItem implements ViewPager.OnPageChangeListener {

    private LinearLayout dots = null;

    public BasePanel(Context context, ChatAdapter.ChatInstance chatInstance) {
        super(context, chatInstance);
    }

    /**
     * 为 count 页建圆点, 并跟随翻页.
     */
    public void setupPager(ViewPager pager, int count) {
        dots = (LinearLayout) findView(R.id.panel_dots);
        // Panels whose layout has no dot row skip setup entirely, including listener registration.
        if (dots == null) return;
        // Clearing first lets setupPager be called again with a new count without doubling the
        // dots.
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(R.drawable.panel_dot);
            dot.setPadding(4, 4, 4, 4);
            dots.addView(dot);
        }
        // 只有一页时不显示圆点
        dots.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        pager.setOnPageChangeListener(this);
        // Marks the starting page right away, since the listener fires only on later page changes.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        if (dots == null) return;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Exactly one dot is selected when position is in range; a position past the last dot
            // leaves none selected.
            dots.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
