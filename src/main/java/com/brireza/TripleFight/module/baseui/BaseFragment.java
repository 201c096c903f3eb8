/*
 * Base fragment that keeps the inflater and container from onCreateView so that subclasses can
 * build their view through inflateRootView. findView, showTitleBar and setBottomButton search that
 * stored root view. A message handler is created on first registration and released in onDestroy.
 */
package com.brireza.TripleFight.module.baseui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageHandler;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.R;

public class BaseFragment extends Fragment {
    private View rootView;
    private LayoutInflater inflater;
    private ViewGroup container;
    private TextView bottomButtonView;

    public View getRootView() {
        return rootView;
    }

    /**
     * Requires onCreateView to have stored the inflater. attachToRoot is false because the
     * fragment manager adds the returned view itself.
     */
    public View inflateRootView(int layoutResId) {
        this.rootView = inflater.inflate(layoutResId, container, false);
        return rootView;
    }

    /**
     * Unlike the activity version, it wires nothing and returns the back view for the caller to
     * attach a listener.
     */
    public View showTitleBar(int barId, String title) {
        View barView = findView(barId);
        barView.setVisibility(View.VISIBLE);
        View backView = barView.findViewById(R.id.title_back_view);
        barView.findViewById(R.id.title_close).setVisibility(View.VISIBLE);
        barView.findViewById(R.id.title_center).setVisibility(View.VISIBLE);
        ((TextView) barView.findViewById(R.id.title_center)).setText(title);
        return backView;
    }

    private MessageHandler messageHandler = null;

    protected void registerMessageHandler(MessageType msgType, EventListener handler) {
        if (messageHandler == null)
            messageHandler = new MessageHandler();
        messageHandler.register(msgType, handler);
    }

    public void setBottomButton(String label, int colorId, View.OnClickListener onClickListener) {
        View bottomLayout = findView(R.id.bottom_title_bar);
        bottomLayout.setVisibility(View.VISIBLE);
        TextView bottomView = (TextView) bottomLayout.findViewById(R.id.bottom_view);
        // colorId is passed straight to setTextColor, so here it is a color value, while
        // BaseActivity resolves it as a resource.
        bottomView.setTextColor(colorId);
        bottomView.setText(label);
        bottomLayout.setOnClickListener(onClickListener);
        bottomButtonView = bottomView;
    }

    /**
     * Returns null views only as findViewById does, but rootView itself must already be inflated.
     */
    public View findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // An override that calls this first can then use inflateRootView and return its result.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null)
            messageHandler.release();
    }
}
