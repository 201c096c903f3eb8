/*
 * Wraps a list in a pull-to-refresh frame: the view inflates its layout into itself, builds a
 * MaterialHeader for the PtrFrameLayout and hands refresh handling to a PtrRefreshListViewHandler
 * built on this view. Load-more events from the inner PullLoadListView come back through
 * onLoadMore and go on to the listener set with setOnPullLoadListener. Load-more starts disabled,
 * so a caller turns it on with setPullLoadEnable.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.third.ptr.PtrFrameLayout;
import com.brireza.TripleFight.third.ptr.header.MaterialHeader;

/**
 * 刷新加载listview
 * 采用frameLayout做一层包裹,上面为刷新头部,下面为加载listview
 */
public class PtrRefreshListView extends LinearLayout implements OnLoadMoreListener {

    PullLoadListView listView;
    private PtrFrameLayout ptrFrame;

    private OnLoadMoreListener listener;

    /**
     * Stored by setOnRefreshListener and package-visible, but not called in this class.
     */
    OnRefreshListener refreshListener;

    private CustomFrameLayout customFrame;

    public PtrRefreshListView(Context context) {
        super(context);
        initView();
    }

    public PtrRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View contentView = inflater.inflate(
                R.layout.layout_public_listview, this);

        customFrame = (CustomFrameLayout) contentView.findViewById(R.id.custom_frame);
        ptrFrame = (PtrFrameLayout) contentView.findViewById(R.id.pullRefreFrame);
        listView = (PullLoadListView) contentView.findViewById(R.id.listview);

        MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the frame width and
        // takes its own height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(10.0F));
        header.setPtrFrameLayout(ptrFrame);

        // The list comes up with the footer's loading view collapsed until a caller enables
        // load-more.
        listView.setPullLoadEnable(false);

        listView.setPullLoadListener(this);

        ptrFrame.setPtrHandler(new PtrRefreshListViewHandler(this));
        // Content stays put while the header is pulled, and the header stays shown during a
        // refresh. A refresh lasts at least 500 ms and the header closes in 200 ms.
        ptrFrame.setPinContent(true);
        ptrFrame.setKeepHeaderWhenRefresh(true);
        ptrFrame.setLoadingMinTime(500);
        ptrFrame.setDurationToCloseHeader(200);


        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);

    }

    @Override
    public void onLoadMore() {
        // With no listener set, a load-more event from the list is dropped.
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public PullLoadListView getListView() {
        return listView;
    }

    public void setOnPullLoadListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        listView.setPullLoadEnable(enable);
    }

}
