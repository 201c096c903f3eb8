/*
 * Footer for PullLoadListView, inflated from layout_footer_public. hideLoadingView and
 * showLoadingView collapse and restore the height of refresh_view, and the margin methods adjust
 * its bottom margin. setState picks which of the prompt text and endView is visible. Each of the
 * first four casts refresh_view's layout params to LinearLayout.LayoutParams, so its parent in the
 * layout must be a LinearLayout.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;

/**
 * 底部加载布局
 */
public class PullLoadListViewFooter extends LinearLayout {

    private Context context;
    // 底部加载布局
    private View loadingView;
    private View endView;
    // 底部文字
    private TextView stateText;

    public PullLoadListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public PullLoadListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with a null root, so the row gets its size only from the LayoutParams set right
        // after addView.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(
                PullLoadListViewFooter.this.context).inflate(
                R.layout.layout_footer_public, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        loadingView = moreView.findViewById(R.id.refresh_view);
        endView = moreView.findViewById(R.id.end_view);
        stateText = (TextView) moreView.findViewById(R.id.tv_loadtext);

    }

    public void hideLoadingView() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) loadingView
                .getLayoutParams();
        lp.height = 0;
        loadingView.setLayoutParams(lp);
    }

    public void showLoadingView() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) loadingView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        loadingView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) loadingView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored and leave the margin as it was.
        if (height < 0) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) loadingView
                .getLayoutParams();
        lp.bottomMargin = height;
        loadingView.setLayoutParams(lp);
    }

    /**
     * Both views are hidden first, so only the branch taken makes one visible. 1 shows the ready
     * text, 2 shows endView, and any other value, 0 included, shows the normal text.
     */
    public void setState(int state) {
        stateText.setVisibility(View.INVISIBLE);
        endView.setVisibility(View.INVISIBLE);
        stateText.setVisibility(View.INVISIBLE);
        if (state == 1) {
            stateText.setVisibility(View.VISIBLE);
            stateText.setText(R.string.pull_load_ready);
        } else if (state == 2) {
            endView.setVisibility(View.VISIBLE);
            // The text changes here, but stateText stays invisible, so only endView is seen in
            // this state.
            stateText.setText("加载中.....");
        } else {
            stateText.setVisibility(View.VISIBLE);
            stateText.setText(R.string.pull_load_normal);
        }
    }

}
