/*
 * Shows popup message views in an overlay window with two stacks. Urgent views go to the top
 * container and stay until removed. Normal views go to the bottom container, only the newest is
 * kept, and it expires after 5 seconds. A Handler drives the timing: message 1 posts message 2,
 * which removes the current normal view, and after the hide animation message 3 removes the
 * wrapper layout. The window is added with the first visible view and removed once both containers
 * are empty. ensureWindow must build the layout before anything is shown.
 */
package com.brireza.TripleFight.module.msgview.popup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.buttom.InterceptTouchLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 弹出消息窗口管理器，负责窗口的显示、隐藏、消息超时与移除。
 */
public class PopupWindowManager implements Handler.Callback
{

    /**
     * Set through setWindowManager. While it is null, views still go into the containers but the
     * window is never added.
     */
    private WindowManager windowManager;
    /**
     * Null until ensureWindow runs. clearAll uses it as the sign that the containers exist.
     */
    private WindowManager.LayoutParams layoutParams;

    /** 普通消息列表 */
    private ArrayList pendingMessages = new ArrayList();
    /** 紧急消息列表 */
    private ArrayList urgentMessages = new ArrayList();

    private HashMap spareViews = new HashMap();
    private ArrayList history = new ArrayList();

    /**
     * Whether rootView is currently in the window, which keeps add and remove calls paired.
     */
    private boolean attached = false;
    private View rootView = null;
    private ViewGroup topContainer = null;
    private ViewGroup bottomContainer = null;
    /**
     * Last normal view shown, which is the one message 2 removes.
     */
    private PopupMessageView currentMessage = null;
    private Handler handler = null;
    /**
     * Maps each shown content view to its wrapper. hideMessage takes the entry out, so hiding the
     * same view twice does nothing.
     */
    private HashMap viewLayouts = new HashMap();

    /** 内容控件参数 */
    private LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);

    public PopupWindowManager()
    {
        // 优先使用当前线程的Looper，否则使用主线程Looper
        Looper looper = Looper.myLooper();
        if(looper != null)
        {
            handler = new Handler(looper, this);
        }
        else
        {
            Looper mainLooper = Looper.getMainLooper();
            if(mainLooper != null)
            {
                handler = new Handler(mainLooper, this);
            }
            else
            {
                // Without any looper, timeouts and delayed layout removal never run.
                handler = null;
            }
        }
    }

    /**
     * 创建新的View。
     * @param view View
     * @return InterceptTouchLinearLayout
     */
    private InterceptTouchLinearLayout createLayout(View view)
    {
        // Records the wrapper so hideMessage can find it from the content view.
        InterceptTouchLinearLayout popupLayout = new InterceptTouchLinearLayout(view.getContext());
        viewLayouts.put(view, popupLayout);
        return popupLayout;
    }

    /**
     * 普通消息只保留最新一条，移除其余较早的消息。
     */
    private void dismissOverflow()
    {
        // Example: with [A, B, C] it removes A, then B, and leaves C. Each removeMessage shrinks
        // the list, so the recursion ends.
        if(pendingMessages.size() > 1)
        {
            removeMessage((PopupMessageView)pendingMessages.get(0));
            dismissOverflow();
        }
    }

    /**
     * 移除View布局。
     * @param layout 布局
     * @param first 是否是顶部窗口
     */
    private void removeLayout(InterceptTouchLinearLayout layout, boolean first)
    {
        // Children are cleared before the wrapper is removed. The window is detached once neither
        // container has anything left.
        layout.removeAllViews();
        if(first)
        {
            topContainer.removeView(layout);
        }
        else
        {
            bottomContainer.removeView(layout);
        }
        if(!hasChildViews())
        {
            detachWindow();
        }
    }

    /**
     * 显示消息。
     * @param messageView 消息View
     */
    private void showMessage(PopupMessageView messageView)
    {
        ViewGroup viewGroup;
        if(messageView.isUrgent())
        {
            viewGroup = topContainer;
        }
        else
        {
            // Message 2 removes this view on timeout, so the most recently shown normal message
            // is the one that expires.
            currentMessage = messageView;
            if(handler != null)
            {
                // Cancels the pending countdown so each newly shown normal view gets the full 5
                // seconds.
                handler.removeMessages(1);
                // 默认5秒后消失
                handler.sendEmptyMessageDelayed(1, 5000L);
            }
            viewGroup = bottomContainer;
        }
        View showContentView = messageView.getContentView();
        InterceptTouchLinearLayout popLayout = createLayout(showContentView);
        popLayout.addView(showContentView, contentParams);
        Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.show_msg_anim);
        viewGroup.addView(popLayout);
        popLayout.startAnimation(animation);
        // Attaches after the view is added, so hasChildViews is true at that point.
        attachWindow();
        // Runs after showing. addMessage has already queued the new view, so the newest survives
        // and older normal views are removed.
        dismissOverflow();
    }

    /**
     * 隐藏消息。
     * @param messageView 消息
     */
    private void hideMessage(PopupMessageView messageView)
    {
        // Views that were never shown or are already hidden have no wrapper, and nothing happens
        // for them.
        InterceptTouchLinearLayout interceptTouchLinearLayout;
        View contentView = messageView.getContentView();
        interceptTouchLinearLayout = (InterceptTouchLinearLayout)viewLayouts.remove(contentView);
        if(interceptTouchLinearLayout != null)
        {
            Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.hide_msg_anim);
            // Fill-after keeps the faded wrapper invisible, and intercepting touches blocks taps
            // until message 3 removes it 3 seconds later. arg1 is 1 for the top container and 2
            // for the bottom one.
            animation.setFillAfter(true);
            interceptTouchLinearLayout.setInterceptTouchEvent(true);
            interceptTouchLinearLayout.startAnimation(animation);
            if(handler != null) {
                Message msg;
                if(messageView.isUrgent())
                {
                    msg = handler.obtainMessage(3, 1, 0, interceptTouchLinearLayout);
                }
                else
                {
                    msg = handler.obtainMessage(3, 2, 0, interceptTouchLinearLayout);
                }
                handler.sendMessageDelayed(msg, 3000L);
            }
        }
    }

    /**
     * 是否有子View。
     * @return true 有，false 无
     */
    private boolean hasChildViews()
    {
        // Needs ensureWindow to have created both containers.
        return topContainer.getChildCount() != 0 || bottomContainer.getChildCount() != 0;
    }

    private void attachWindow()
    {
        if(windowManager != null && hasChildViews() && !attached)
        {
            DensityUtil.addWindowView(windowManager, rootView, layoutParams);
            attached = true;
        }
    }

    private void detachWindow()
    {
        if(windowManager != null && attached)
        {
            DensityUtil.removeWindowView(windowManager, rootView);
            attached = false;
        }
    }

    /**
     * 设置窗口管理器。
     * @param manager 窗口管理器
     */
    public void setWindowManager(WindowManager manager) {
        // Replacing the manager clears every popup and drops the layout params, so the next
        // ensureWindow rebuilds the root view.
        if(null != windowManager) {
            destroy(windowManager);
        }

        windowManager = manager;
    }

    /**
     * 添加消息。
     * @param messageView 消息
     */
    public boolean addMessage(PopupMessageView messageView)
    {
        // Returns false for a null view or while the app is in the background. Queueing and
        // showing happen under the lock on this manager.
        if(messageView != null)
        {
            synchronized(this)
            {
                if(ModuleRegistry.getAppModule().isForeground())
                {
                    ensureWindow();
                    if(messageView.isUrgent())
                    {
                        urgentMessages.add(messageView);
                    }
                    else
                    {
                        pendingMessages.add(messageView);
                    }
                    showMessage(messageView);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 移除所有数据。
     */
    public void clearAll()
    {
        // Does nothing before ensureWindow. Otherwise it cancels handler messages 1 to 4, empties
        // both queues and containers, and detaches the window.
        if(layoutParams != null)
        {
            synchronized(this)
            {
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                handler.removeMessages(4);
                urgentMessages.clear();
                pendingMessages.clear();
                topContainer.removeAllViews();
                bottomContainer.removeAllViews();
                detachWindow();
            }
        }
    }

    public void destroy(WindowManager windowManager)
    {
        clearAll();
        layoutParams = null;
    }

    /**
     * 移除消息。
     * @param messageView 消息
     */
    public void removeMessage(PopupMessageView messageView)
    {
        // Takes the view out of its queue and starts the hide animation. A null view is ignored.
        if(messageView != null)
        {
            synchronized(this)
            {
                if(messageView.isUrgent())
                {
                    urgentMessages.remove(messageView);
                }
                else
                {
                    pendingMessages.remove(messageView);
                }
                hideMessage(messageView);
            }
        }
    }

    public void onIdle()
    {

    }

    public WindowManager ensureWindow()
    {
        if(layoutParams == null)
        {
            // Full-width, content-height window at the top left, moved down by App.limit.
            layoutParams = new WindowManager.LayoutParams(-1, -2, 1000, 8, -2);
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.y = App.limit;
            rootView = LayoutInflater.from(App.appContext).inflate(R.layout.message_top, null);
            topContainer = (ViewGroup)rootView.findViewById(R.id.message_top_handle_popup_container);
            bottomContainer = (ViewGroup)rootView.findViewById(R.id.message_top_handle_buttom_container);
        }
        // May return null when no window manager has been set.
        return windowManager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {    // 超时，通知移除当前消息
                if(handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }
            break;
            case 2: {    // 移除当前消息
                // currentMessage may already have been removed. hideMessage then finds no wrapper
                // and does nothing.
                removeMessage(currentMessage);
            }
            break;
            case 3: {   // 隐藏动画结束后移除布局
                if(msg.arg1 == 1) {
                    removeLayout((InterceptTouchLinearLayout)msg.obj, true);
                }
                else {
                    removeLayout((InterceptTouchLinearLayout)msg.obj, false);
                }
            }
            break;
            default:
                break;
        }
        // Every message, known or not, is reported as handled.
        return true;
    }
}
