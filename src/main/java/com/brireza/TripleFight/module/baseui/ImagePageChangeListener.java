/*
 * Keeps the gallery's current index and dot row in step with the pager.
 */
package com.brireza.TripleFight.module.baseui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.brireza.TripleFight.R;

 class ImagePageChangeListener implements ViewPager.OnPageChangeListener {


    final ImageGalleryDialog gallery;

    ImagePageChangeListener(ImageGalleryDialog g) {
        gallery = g;
    }

    public void onPageScrollStateChanged(int i) {

    }

    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Records the new page, then highlights only the dot at that index. With one image the dot
     * list is empty, so nothing is recolored.
     */
    public void onPageSelected(int i) {
        gallery.currentIndex = i;
        for (int j = 0; j < gallery.indicatorViews.size(); j++)
            ((View) gallery.indicatorViews.get(j)).setBackgroundResource(((j == i) ? R.drawable.image_indicator_hit : R.drawable.image_indicator_normal));
    }
}
