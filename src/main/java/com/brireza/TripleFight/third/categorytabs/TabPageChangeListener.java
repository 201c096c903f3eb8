package com.brireza.TripleFight.third.categorytabs;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab strip's scroll position and highlight in step with the
 * view pager.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	/** The tab strip. */
	final CategoryTabStrip tabStrip;

	/**
	 * Instantiates a new tab page change listener.
	 * 
	 * @param tabStrip the tab strip
	 */
	TabPageChangeListener(CategoryTabStrip tabStrip) {
		this.tabStrip = tabStrip;
	}

	@Override
	public void onPageScrolled(int currentPosition, float positionOffset, int positionOffsetPixels) {
		tabStrip.currentPosition = currentPosition;
		tabStrip.positionOffset = positionOffset;
		// Needs one tab per page. Otherwise getChildAt returns null here.
		tabStrip.scrollToPosition(currentPosition, (int) (positionOffset * tabStrip.tabContainer.getChildAt(currentPosition).getWidth()));
		// Redraw so the highlight follows the new position and offset.
		tabStrip.invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Once settled, the first and last pages pin the strip to its ends, so edge tabs are shown
		// in full.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			if (tabStrip.viewPager.getCurrentItem() == 0) {
				tabStrip.scrollTo(0, 0);
			} else if (tabStrip.viewPager.getCurrentItem() == (tabStrip.tabCount - 1)) {
				tabStrip.scrollTo(tabStrip.getScrollRange(), 0);
			} else {
				tabStrip.scrollToPosition(tabStrip.viewPager.getCurrentItem(), 0);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {

	}

}
