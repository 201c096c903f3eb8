/*
 * ListView with a pull-down header for refresh and a pull-up footer for loading more. onTouchEvent
 * turns finger movement into header height or footer bottom margin. On release it either starts a
 * refresh or load, reporting to the LoadListener, or animates the header or footer back with a
 * Scroller that computeScroll applies frame by frame. The list registers itself as its own scroll
 * listener and forwards events to the caller's listener. Callers end a refresh with stopRefresh
 * and a load with stopLoadMore, and the footer is added on the first setAdapter call.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.brireza.TripleFight.R;

public class ExListView extends ListView implements OnScrollListener {

	/**
	 * -1 means there is no baseline yet; the next touch event takes its raw Y as the starting
	 * point.
	 */
	private float lastY = -1; // save event y
	private Scroller scroller; // used for scroll back
	private OnScrollListener scrollListener; // user's scroll listener

	// the interface to trigger refresh and load more.
	private LoadListener xListViewListener;

	// -- header view
	private ExListViewHeader headerView;
	// header view content, hidden when pull refresh is disabled.
	RelativeLayout headerContentLayout;
	private TextView refreshTimeView; // 显示上次刷新的时间
	/**
	 * Header height beyond which a release starts a refresh. It is not assigned in this class; the
	 * layout listener registered in init is given this list.
	 */
	int refreshHeight; // header 高应该显示的度. and begin refresh.

	// -- footer view
	private ExListViewFooter footerView;
	private boolean footerAdded = false;
	private boolean pullLoadEnable; // 可否加载更多
	private boolean loadingMore; // is loading more
	/**
	 * Total item count from the last onScroll, header and footer rows included, used to tell when
	 * the footer is the last visible row.
	 */
	private int lastTotalCount; // 最后一次总条目.

	private boolean pullRefreshEnable = true; // 是否可以刷新

	private boolean refreshing = false; // isRefreshing or not
	/**
	 * Selects what computeScroll animates: 0 for the header height, 1 for the footer margin.
	 */
	private int scrollAction; // 滚动动作

	public ExListView(Context context) {
		super(context);
		init(context);
	}

	public ExListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ExListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Example: with the header at 40 px and a 90 px finger move, the caller passes 50, so the
	 * height becomes 90; with refreshHeight 80 the state turns READY. The state only changes while
	 * pull refresh is enabled and no refresh is running, but the height grows either way.
	 * setSelection(0) keeps the list pinned to the top while the header grows.
	 */
	private void updateHeader(float deltaY) {
		headerView.setVisiableHeight((int) deltaY + headerView.getVisiableHeight());
		if (pullRefreshEnable && !refreshing) {
			if (headerView.getVisiableHeight() > refreshHeight) {
				headerView.setState(ExListViewHeader.STATE_READY);
			} else {
				headerView.setState(ExListViewHeader.STATE_NORMAL);
			}
		}
		setSelection(0);// 设置选定项编号0
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The super call is required because this class's own setOnScrollListener only stores the
		// caller's listener.
		super.setOnScrollListener(this);

		// init header view
		headerView = new ExListViewHeader(context);
		headerContentLayout = (RelativeLayout) headerView.findViewById(R.id.header_content);
		refreshTimeView = (TextView) headerView.findViewById(R.id.refresh_time);
		addHeaderView(headerView);

		// init footer view
		footerView = new ExListViewFooter(context);

		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	/**
	 * Example: a margin of 30 plus a 36 px upward move adds 20, giving 50, which is not above 50,
	 * so the state stays NORMAL. Negative results are dropped by the footer's setBottomMargin.
	 */
	private void updateFooter(float deltaY) {
		int height = footerView.getBottomMargin() + (int) deltaY;
		if (pullLoadEnable && !loadingMore) {
			if (height > 50) {
				footerView.setState(ExListViewFooter.STATE_READY);
			} else {
				footerView.setState(ExListViewFooter.STATE_NORMAL);
			}
		}
		footerView.setBottomMargin(height);
	}

	/**
	 * Only listeners that implement HeaderScrollListener hear about header height changes.
	 */
	private void notifyScroll() {
		if (scrollListener instanceof HeaderScrollListener) {
			((HeaderScrollListener) scrollListener).onScrollHeader(this);
		}
	}

	/**
	 * Example: while refreshing, a height of 120 with refreshHeight 80 animates from 120 to 80
	 * over 500 ms. When not refreshing, any height animates to 0. A refreshing header at or below
	 * refreshHeight is left where it is.
	 */
	private void resetHeader() {
		int height = headerView.getVisiableHeight();
		if (height == 0) {
			return;
		}
		if (refreshing && height <= refreshHeight) {
			return;
		}
		int finalHeight = refreshing && height > refreshHeight ? refreshHeight : 0;
		scrollAction = 0;
		scroller.startScroll(0, height, 0, finalHeight - height, 500);
		invalidate();
	}

	/**
	 * Animates the bottom margin back to 0 over 500 ms; a margin of 0 or less needs nothing.
	 */
	private void resetFooter() {
		int height = footerView.getBottomMargin();
		if (height > 0) {
			scrollAction = 1;
			scroller.startScroll(0, height, 0, -height, 500);
			invalidate();
		}
	}

	/**
	 * The flag is cleared before resetHeader, so the header animates fully closed instead of
	 * stopping at refreshHeight.
	 */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(ExListViewFooter.STATE_NORMAL);
		}
	}
	
	/**
	 * Public, so loading can also be started from outside a drag; it reports to the listener's
	 * onLoadEnd.
	 */
	public void startLoadMore(){
		loadingMore = true;
		footerView.setState(ExListViewFooter.STATE_LOADING);
		if(xListViewListener != null){
			xListViewListener.onLoadEnd();
		}
	}

	@Override
	public void computeScroll() {
		// computeScroll runs during drawing. While the scroller runs, each frame applies its
		// current Y, and postInvalidate asks for another frame.
		if (scroller.computeScrollOffset()) {
			if (scrollAction == 0) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScroll();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView source, int start, int count,
			int total) {
		// total counts the header and footer rows as well.
		lastTotalCount = total;
		if (scrollListener != null) {
			scrollListener.onScroll(source, start, count, total);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView source, int state) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(source, state);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Gives a baseline when no ACTION_DOWN was seen, so the first move reads a delta of 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header takes priority: at the top, a visible header or a downward move resizes
			// it. Dividing by 1.8 makes the header grow slower than the finger moves.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeader(deltaY / 1.8f);
				notifyScroll();
			} else if (getLastVisiblePosition() == lastTotalCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooter(-deltaY / 1.8f);
			}
			break;
		// Any other action, such as up or cancel, ends the gesture: it clears the baseline and
		// then decides between refresh, load more and springing back.
		default:
			lastY = -1; // reset

			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (pullRefreshEnable
						&& headerView.getVisiableHeight() > refreshHeight) {
					refreshing = true;
					headerView.setState(ExListViewHeader.STATE_REFRESHING);
					if (xListViewListener != null) {
						xListViewListener.onLoadStart();
					}
				}
				resetHeader();
			} else if (getLastVisiblePosition() == lastTotalCount - 1) {
				// invoke load more.
				if (pullLoadEnable && footerView.getBottomMargin() > 50) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		// Events always reach ListView as well, so normal list scrolling still runs.
		return super.onTouchEvent(ev);
	}

	/**
	 * 禁用拉动刷新.
	 * @param pullRefreshEnable
	 */
	public void setPullRefreshEnable(boolean pullRefreshEnable) {
		this.pullRefreshEnable = pullRefreshEnable;
		// INVISIBLE keeps the content's space but hides it; pulling still resizes the header, but
		// no refresh starts.
		if (!this.pullRefreshEnable) { 
			headerContentLayout.setVisibility(View.INVISIBLE);// 不显示头部内容
		} else {
			headerContentLayout.setVisibility(View.VISIBLE);
		}
	}

	
	
	
	/**
	 * 禁用拉动加载更多.
	 * @param pullLoadEnable
	 */
	public void setPullLoadEnable(boolean pullLoadEnable) {
		this.pullLoadEnable = pullLoadEnable;
		// hide collapses the footer content to 0 height. Enabling resets a pending load flag and
		// restores the normal hint and click handling.
		if (!this.pullLoadEnable) {
			footerView.hide();
			footerView.setOnClickListener(null);
		} else {
			loadingMore = false;
			footerView.show();
			footerView.setState(ExListViewFooter.STATE_NORMAL);
			footerView.setOnClickListener(new ExpandClickListener(this));
		}
	}
	
	/**
	 * 设置刷新时间.
	 * @param refreshTime
	 */
	public void setRefreshTime(String refreshTime) {
		refreshTimeView.setText(refreshTime);
	}

	public void setXListViewListener(LoadListener l) {
		xListViewListener = l;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added once, at the first adapter, and stays for later adapters.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 设置文本颜色.
	 * @param color
	 */
	public void setExListViewHeaderTextColor(int color) {
		if (headerView != null) {
			TextView statusText = (TextView) headerView
					.findViewById(R.id.custom_head_tipsTextView);
			statusText.setTextColor(color);
			TextView refresh_time = (TextView) headerView
					.findViewById(R.id.refresh_time);
			refresh_time.setTextColor(color);

			TextView last_refresh_status = (TextView) headerView
					.findViewById(R.id.last_refresh_status);
			last_refresh_status.setTextColor(color);
		}
	}

	/**
	 * Stores the caller's listener only; the list stays the registered listener and forwards
	 * onScroll and onScrollStateChanged to it.
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}
	
}
