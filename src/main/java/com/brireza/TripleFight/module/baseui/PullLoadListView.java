/*
 * A ListView with a load-more footer: initView adds a PullLoadListViewFooter and a
 * PullLoadScrollListener built on this list. startPullLoad switches the footer to its loading
 * state, calls the load listener and sets loading. That flag blocks further loads until
 * setPullLoadEnable clears it.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 刷新listView
 */
public class PullLoadListView extends ListView {

    private PullLoadListViewFooter footer;
    private OnLoadMoreListener pullLoadListener;
    /**
     * True from a started load until the next setPullLoadEnable call.
     */
    private boolean loading = false;
    private boolean pullLoadEnabled = true; // 允许加载更多
    /**
     * Stored by setOutOnScrollListener and package-visible; this class never calls it.
     */
    AbsListView.OnScrollListener outScrollListener;

    public PullLoadListView(Context context) {
        super(context);
        initView();
    }

    public PullLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // 初始化
    private void initView() {
        footer = new PullLoadListViewFooter(getContext());
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.setLayoutParams(lp); // 给footer设置高度
        addFooterView(footer);
        // State 0 falls to the footer's default branch and shows the normal prompt text.
        footer.setState(0);
        setOnScrollListener(new PullLoadScrollListener(this));
    }

    // 上拉到底自动加载
    public void startPullLoad() {
        if (!loading && pullLoadEnabled) {
         Log.d("_test", "startPullLoad ");
            // State 2 hides the prompt text and shows the footer's endView.
            footer.setState(2);
            if (pullLoadListener != null) {
                pullLoadListener.onLoadMore();
            }
            loading = true;
        }
    }

    public void setOutOnScrollListener(AbsListView.OnScrollListener listener) {
        outScrollListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // A new setting follows a finished load, so the next bottom-reached event may load again.
        loading = false;
        // Disabling collapses the loading view to zero height. Enabling again gives it back its
        // own height.
        if (!pullLoadEnabled) {
            footer.hideLoadingView();
        } else {
            footer.showLoadingView();
        }
    }

    public void setPullLoadListener(OnLoadMoreListener listener) {
        pullLoadListener = listener;
    }



}
