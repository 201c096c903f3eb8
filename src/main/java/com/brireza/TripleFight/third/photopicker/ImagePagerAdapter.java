/*
 * Pager adapter that builds a new ImageView for each page of PickBigImagesActivity and removes it
 * on destroy, so only the pages the pager keeps stay in memory. Each picture is read twice: first
 * for its size only, then decoded with a power-of-two sample size.
 */
package com.brireza.TripleFight.third.photopicker;

import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per picture of PickBigImagesActivity, decoded from its file at about screen size.
 */
class ImagePagerAdapter extends PagerAdapter {
    final PickBigImagesActivity activity;

    ImagePagerAdapter(PickBigImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is the view itself, which is why instantiateItem returns the view it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String path = activity.getPath(position);
        // 先读尺寸, 再按屏幕宽度缩小解码
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Doubles while the width after another halving would still be at least the screen width;
        // a 4000-pixel-wide file on a 1080-pixel screen stops at sample 2, giving 2000 pixels.
        while (width > 0 && options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
