/*
 * Lets the user close an activity by swiping right. attach moves the activity's content into this
 * layout and puts the layout under the decor view. onLayout gathers the ViewPagers below it, and
 * onInterceptTouchEvent takes over a flat rightward drag unless the touch is on a pager past its
 * first page. onTouchEvent tracks the drag and finishes the activity through
 * dismissKeyboardAndFinish when the release is long, flat and fast enough. attach must run before
 * touch events arrive, since activity is set only there.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brireza.TripleFight.modules.ModuleRegistry;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 以LinearLayout管理视图树的侧滑工具
 */
public class RightSlidLinearLayout extends LinearLayout{

	private int downX = 0;
	private int downY = 0;
	private int deltaX = 0;
	private int deltaY = 0;
	private int touchSlop;
	private BaseActivity activity;
	private List viewPagers = new LinkedList();
	
	private VelocityTracker velocityTracker;

	public RightSlidLinearLayout(Context context) {
		super(context);
		initTouchSlop(context);
	}

	public RightSlidLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTouchSlop(context);
	}
	
	/**
	 * Tests the event's getX/getY against each pager's window rectangle. The first pager that
	 * contains the point wins; the result is null when none does or the list is empty.
	 */
	private ViewPager findViewPagerAt(List pagers,MotionEvent event){
		if(pagers!=null &&pagers.size()!=0){
			Rect frame = new Rect();
			int[] location = new int[2];
			for(Iterator it = pagers.iterator();it.hasNext();){
				ViewPager pager = (ViewPager)it.next();
				pager.getLocationInWindow(location);
				frame.set(location[0], location[1], location[0]+pager.getMeasuredWidth(), location[1]+pager.getMeasuredHeight());
				if(frame.contains((int)event.getX(), (int)event.getY())){
					return pager;
				}
			}
		}
		return null;
	}
	
	/** 
     * 释放VelocityTracker  
     */  
    private void releaseVelocityTracker() {  
        velocityTracker.recycle();  
        velocityTracker = null;  
    }  
	
	private void initTouchSlop(Context context){
		
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		
	}
	
	/**
	 *遍历视图树,找到存在的ViewPager , 采用递归遍历 
	 * 
	 * */
	private void collectViewPagers(List pagers , ViewGroup group){
		// Recursion stops at a ViewPager, so pagers nested inside another pager are not collected.
		final int childCount = group.getChildCount();
		for(int i = 0;i < childCount ; i++){
			final View child = group.getChildAt(i);
			if(child instanceof ViewPager)
				pagers.add((ViewPager)child);
			else if(child instanceof ViewGroup){
				collectViewPagers(pagers, (ViewGroup)child);
			}
				
		}
		
	}
	
	/** 
     * 返回xVelocity
     *  
     * @return  
     */  
    private int getScrollVelocity() {  
        // Units of 1000 give pixels per second, and the absolute value makes a fast leftward flick
        // count too.
        velocityTracker.computeCurrentVelocity(1000);  
        int xVelocity = (int) velocityTracker.getXVelocity();  
        return Math.abs(xVelocity);  
    } 
	public void attach(BaseActivity baseActivity) {

		activity = baseActivity;
		//获取既有布局中的窗口背景
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
		// Resource id of the theme's windowBackground, or 0 when the theme has none.
		int background = a.getResourceId(0, 0);
		a.recycle();
		//取出现有的decorView及其唯一子view
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		// The decor's first child is moved under this layout so the whole content sits inside it,
		// and the theme background goes onto that child first.
		ViewGroup decorViewChild = (ViewGroup) decorView.getChildAt(0);
		//设置窗口背景
		decorViewChild.setBackgroundResource(background);
		decorView.removeView(decorViewChild);
		addView(decorViewChild);
		decorView.addView(this);
		
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		ViewPager pager = findViewPagerAt(viewPagers, ev);
		
		// When the touch is on a pager showing a later page, the drag is left to the pager.
		if(pager == null || pager.getCurrentItem() == 0)
		
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				downY = (int) ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
	
				// The drag is taken once the finger has moved right by more than touchSlop while
				// staying within touchSlop vertically. A leftward drag never qualifies.
				int moveX = (int) ev.getRawX();
				// 满足此条件屏蔽里面子类的touch事件
				if (moveX - downX > touchSlop
						&& Math.abs((int) ev.getRawY() - downY) < touchSlop) {
					return true;
				}
				break;
			default:
				break;
			}
		else return super.onInterceptTouchEvent(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			viewPagers.clear();
			collectViewPagers(viewPagers, this);
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Obtained on the first event and recycled only in the branch of ACTION_UP that does not
		// finish.
		if (velocityTracker == null) {  
            velocityTracker = VelocityTracker.obtain();  
        }  
        velocityTracker.addMovement(event);  
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = (int) (event.getRawX() - downX);
			deltaY = (int) (event.getRawY() - downY);

			break;
		// On release, finish only if the drag went right by more than a twentieth of the screen
		// width (54 on a 1080-wide screen), by more than twice its vertical distance, and faster
		// than 1000 px/s.
		case MotionEvent.ACTION_UP:
			downX = downY = 0;
			
			 // 获取X方向的滑动速度,大于1000認為是滑動  
			

			if((deltaX>ModuleRegistry.getAppModule().getScreenWidth()/20) && (deltaX > Math.abs(deltaY)*2)&& getScrollVelocity() > 1000){
				activity.dismissKeyboardAndFinish();
			}else{
				deltaX = 0;
				deltaY = 0;
				releaseVelocityTracker();
			}
			break;
		}
		// 拦截所有触摸事件
		return true;
	}

}
