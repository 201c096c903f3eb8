package com.brireza.TripleFight.third.categorytabs;

import android.view.View;

/**
 * Switches the tab strip's view pager to the clicked tab.
 */
class TabClickListener implements View.OnClickListener {

	/** The tab strip. */
	final CategoryTabStrip tabStrip;

	/** The index. */
	final int index;

	/**
	 * Instantiates a new tab click listener.
	 * 
	 * @param tabStrip the tab strip
	 * @param index the index
	 */
	TabClickListener(CategoryTabStrip tabStrip, int index) {
		this.tabStrip = tabStrip;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Only moves the pager. The strip follows through the page change callbacks.
		tabStrip.viewPager.setCurrentItem(index);
	}

}
