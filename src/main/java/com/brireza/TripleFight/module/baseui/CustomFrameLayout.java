package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that shows one of its state views at a time. setList names the state views by id;
 * showView shows one by id and hides the others of the list; showChild does the same by child
 * index over all children.
 */
public class CustomFrameLayout extends FrameLayout {
	private int[] viewIds = new int[0];

	public CustomFrameLayout(Context context) {
		super(context);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setList(int[] viewIds) {
		this.viewIds = viewIds;
	}

	public void showView(int viewId) {
		for (int id : viewIds) {
			View view = findViewById(id);
			if (view != null) {
				view.setVisibility(id == viewId ? View.VISIBLE : View.GONE);
			}
		}
		View view = findViewById(viewId);
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	public void showChild(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}

	public void hideAll() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(View.GONE);
		}
	}
}
