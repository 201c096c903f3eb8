package com.brireza.TripleFight.ui.personalcenter.myset;

import android.support.v4.view.ViewPager;

/**
 * Keeps the shown index of OtherAlbumAct and its counter in step with the pager; the counter is
 * 1-based.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final OtherAlbumAct activity;

    PhotoPageChangeListener(OtherAlbumAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.startIndex = position;
        activity.updateCounter(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
