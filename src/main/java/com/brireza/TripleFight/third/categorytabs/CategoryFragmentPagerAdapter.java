package com.brireza.TripleFight.third.categorytabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The CategoryFragmentPagerAdapter class holds the list of fragments and
 * titles and overrides the methods from the superclass FragmentPagerAdapter
 * to return the specific fragment and title.
 */
public class CategoryFragmentPagerAdapter extends FragmentPagerAdapter {

	/** The fragment list. */
	private List fragments;

	/** The fragment's title list. */
	private List titles;

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the strip shows no tabs.
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Fragments and titles are raw lists indexed by the same position. An element of the wrong
		// type throws ClassCastException at the cast.
		return (Fragment) fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return (CharSequence) titles.get(position);
	}

	/**
	 * Instantiates a new category fragment pager adapter.
	 */
	protected CategoryFragmentPagerAdapter() {
		super(null);
	}
}
