/*
 * Horizontal scrolling tab strip bound to a ViewPager: each adapter page title becomes a weighted
 * tab view. A TabPageChangeListener copies the pager's position and fractional offset into
 * currentPosition and positionOffset, scrolls the strip and redraws it. Drawing places a highlight
 * drawable over text bounds interpolated between the current tab and the next. It then repaints
 * the titles of the current tab and its neighbours in black, clipped to that highlight, so text
 * under the highlight changes colour. setViewPager must be called, on a pager with an adapter,
 * before any of this works.
 */
package com.brireza.TripleFight.third.categorytabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;

public class CategoryTabStrip extends HorizontalScrollView {

	/**
	 * One listener per strip, which reads and writes the package-visible fields below.
	 */
	private final TabPageChangeListener pageChangeListener = new TabPageChangeListener(this);

	/**
	 * The scroll view's only child, holding one inflated tab per page.
	 */
	LinearLayout tabContainer;
	private LayoutInflater inflater;

	/** The tab layout params. */
	private LinearLayout.LayoutParams tabLayoutParams;

	/** The highlight drawable. */
	private Drawable highlightDrawable;

	/** The text drawables. */
	private TextDrawable[] textDrawables;

	/** The text bounds. */
	private Rect textBounds;

	/** The view pager. */
	ViewPager viewPager;

	/** The current position. */
	int currentPosition = 0;

	/** The position offset. */
	float positionOffset = 0.0f;

	/** The tab padding. */
	/**
	 * 整个标签与控制的左右距离 +- 10
	 */
	private int tabPadding = 10;

	/** The tab count. */
	int tabCount;

	/** The last scroll x. */
	private int lastScrollX = 0;

	/**
	 * Instantiates a new category tab strip.
	 * 
	 * @param context the context
	 * @param attrs the attrs
	 */
	public CategoryTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Instantiates a new category tab strip.
	 * 
	 * @param context the context
	 * @param attrs the attrs
	 * @param style the style
	 */
	public CategoryTabStrip(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);

		inflater = LayoutInflater.from(context);
		// Three drawables cover the previous, current and next tabs, the only ones draw()
		// repaints.
		textDrawables = new TextDrawable[3];
		for (int i = 0; i < textDrawables.length; i++) {
			textDrawables[i] = new TextDrawable(getContext());
		}

		textBounds = new Rect();

		// Stretches the container to the strip width, so the weighted tabs share it evenly when
		// they fit.
		setFillViewport(true);
		// A ViewGroup skips its own drawing by default, and this lets the overridden draw paint
		// the highlight.
		setWillNotDraw(false);

		// 标签选择内容的 布局
		tabContainer = new LinearLayout(context);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		addView(tabContainer);

		// Converts 10 dp to pixels, for example 20 px at density 2.0.
		tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, getResources().getDisplayMetrics());
		// A width of zero with weight 1 splits the container width equally, and every tab shares
		// this one params object.
		tabLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
		tabLayoutParams.weight = 1;
		highlightDrawable = getResources().getDrawable(R.drawable.checkbox);
	}

	/**
	 * Scroll to position.
	 * 
	 * @param position the position
	 * @param offset the offset
	 */
	void scrollToPosition(int position, int offset) {
		// There is nothing to measure before populateTabs has added tabs.
		if (tabCount == 0) {
			return;
		}

		// Scrolls only when the highlighted text leaves the visible window less tabPadding on
		// either side. Example: with scrollX 0, width 300 and padding 20, text spanning 290 to 350
		// scrolls to 350 - 300 + 20 = 70.
		int scrollX = lastScrollX;
		computeTextBounds(textBounds);
		if (textBounds.left < getScrollX() + tabPadding) {
			scrollX = textBounds.left - tabPadding;

		} else if (textBounds.right > getScrollX() + getWidth() - tabPadding) {
			scrollX = textBounds.right - getWidth() + tabPadding;

		}

		// lastScrollX skips repeated scrollTo calls for the same target, and the scrollTo calls
		// made in TabPageChangeListener do not change it.
		if (scrollX != lastScrollX) {
			lastScrollX = scrollX;
			scrollTo(scrollX, 0);
		}
	}

	/**
	 * Adds the tab.
	 * 
	 * @param position the position
	 * @param title the title
	 */
	private void addTab(final int position, String title) {
		// Inflated without attaching, so it can be inserted below at its position with the shared
		// weighted params.
		ViewGroup tabView = (ViewGroup) inflater.inflate(R.layout.module_category_tab, this, false);
		TextView textView = (TextView) tabView.findViewById(R.id.tabTxt);
		textView.setText(title);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine();
		textView.setFocusable(true);
		textView.setTextColor(getResources().getColor(R.color.white));
		// Each tab's listener captures its index and switches the pager to that page.
		tabView.setOnClickListener(new TabClickListener(this, position));
		tabContainer.addView(tabView, position, tabLayoutParams);
	}

	/**
	 * Compute text bounds.
	 * 
	 * @param bounds the bounds
	 */
	private void computeTextBounds(Rect bounds) {
		// If no tab exists at currentPosition, bounds keep their previous values, so the highlight
		// stays where it was.
		ViewGroup tabView = (ViewGroup) tabContainer.getChildAt(currentPosition);
		if (tabView != null) {
			TextView textView = (TextView) tabView.findViewById(R.id.tabTxt);

			float left = tabView.getLeft() + textView.getLeft();
			float right = left + textView.getWidth();

			// Blends toward the next tab while the pager is between pages; the last tab has no
			// next tab to blend with.
			if (positionOffset > 0.0f && currentPosition < (tabCount - 1)) {
				ViewGroup nextTab = (ViewGroup) tabContainer.getChildAt(currentPosition + 1);
				TextView nextTextView = (TextView) nextTab.findViewById(R.id.tabTxt);

				float nextLeft = nextTab.getLeft() + nextTextView.getLeft();
				float nextRight = nextLeft + nextTextView.getWidth();

				// Linear interpolation: with offset 0.25, left 100 and next left 300, left becomes
				// 0.25*300 + 0.75*100 = 150.
				left = (positionOffset * nextLeft) + (1.0f - positionOffset) * left;
				right = (positionOffset * nextRight) + (1.0f - positionOffset) * right;
			}

			// Positions are relative to the container, so the strip's padding is added; the
			// vertical extent comes from the current text view only.
			bounds.set((int) left + getPaddingLeft(), tabView.getTop() + getPaddingTop() + textView.getTop(), (int) right + getPaddingLeft(), tabView
					.getTop() + getPaddingTop() + textView.getTop() + textView.getHeight());
		}
	}

	/**
	 * Gets the scroll range.
	 * 
	 * @return the scroll range
	 */
	final int getScrollRange() {
		// Content width minus visible width plus horizontal padding, never below 0. For example,
		// 900 px of content in a 400 px strip with no padding gives 500. The page listener scrolls
		// here when the pager settles on the last page.
		return getChildCount() > 0 ? Math.max(0, getChildAt(0).getWidth() - getWidth() + getPaddingLeft() + getPaddingRight()) : 0;
	}

	/**
	 * Populate tabs.
	 */
	public void populateTabs() {
		// Clearing first makes repeated calls rebuild from the adapter instead of appending.
		tabContainer.removeAllViews();

		// Needs viewPager to be set, and each title goes through toString, so a null page title
		// throws here.
		tabCount = viewPager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			addTab(i, viewPager.getAdapter().getPageTitle(i).toString());
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Children, the white titles, are drawn first, so the highlight and the black overlay text
		// land on top.
		super.draw(canvas);

		computeTextBounds(textBounds);

		if (highlightDrawable != null) {
			highlightDrawable.setBounds(textBounds);
			highlightDrawable.draw(canvas);
		}

		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			// Only the previous, current and next tabs are repainted, matching the three text
			// drawables.
			if (i < (currentPosition - 1) || i > (currentPosition + 1)) {
				continue;
			}

			ViewGroup tabView = (ViewGroup) tabContainer.getChildAt(i);
			TextView textView = (TextView) tabView.findViewById(R.id.tabTxt);

			if (textView == null) {
				continue;
			}

			// Maps i = currentPosition - 1, currentPosition and currentPosition + 1 to slots 0, 1
			// and 2.
			TextDrawable textDrawable = textDrawables[i - currentPosition + 1];

			int restoreCount = canvas.save();
			// Clipping to the highlight shows only the part of each title under it in black. Save
			// and restore keep the clip from carrying over to the next tab.
			computeTextBounds(textBounds);
			canvas.clipRect(textBounds);

			textDrawable.setText(textView.getText());
			textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
			textDrawable.setTextColor(getResources().getColor(R.color.black));

			// Centres the drawable's intrinsic size inside the text view; a 120 px view holding 80
			// px of text gives a 20 px inset.
			int left = tabView.getLeft() + textView.getLeft() + (textView.getWidth() - textDrawable.getIntrinsicWidth()) / 2 + getPaddingLeft();
			int top = tabView.getTop() + textView.getTop() + (textView.getHeight() - textDrawable.getIntrinsicHeight()) / 2 + getPaddingTop();
			textDrawable.setBounds(left, top, left + textDrawable.getIntrinsicWidth(), top + textDrawable.getIntrinsicHeight());

			textDrawable.draw(canvas);
			canvas.restoreToCount(restoreCount);
		}
	}

	/**
	 * Sets the view pager.
	 * 
	 * @param view the new view pager
	 */
	public void setViewPager(ViewPager view) {
		viewPager = view;

		// The adapter is needed at once, because populateTabs reads its count and titles.
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}

		// This setter replaces any page change listener already on the pager.
		view.setOnPageChangeListener(pageChangeListener);
		populateTabs();
	}

}
