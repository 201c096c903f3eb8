/*
 * Inflates a layout holding a SmartNineGridLayout and fills it with the given photo URLs. An empty
 * list hides the grid, a single photo shows one 100 dp square image, and more photos get one cell
 * each. Each image is requested at size 200, and tapping one opens an ImageGalleryDialog at that
 * photo's index.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.baseui.SmartNineGridLayout;

import java.util.ArrayList;

public class PhotoGridView extends LayoutHolder {

    /**
     * Package-visible so the click listeners can hand the same list to the gallery; each element
     * is cast to String as an image URL.
     */
    ArrayList photos;
    private SmartNineGridLayout gridLayout;

    public PhotoGridView(Context context, ArrayList photos) {
        super(context);

        inflateLayout(R.layout.dynamic_publish_errorpic_dialog);

        this.photos = photos;
        this.initGrid();
    }

    private void initGrid() {
        gridLayout = (SmartNineGridLayout) findView(R.id.item_grid);

        // Nine child ImageViews are created up front; the branches below fill only the first
        // photos.size() of them.
        for (int i = 0; i < 9; i++) {
            gridLayout.addView(new ImageView(getContext()));
        }

        if (photos.size() == 0) {
            gridLayout.setVisibility(View.GONE);
        } else if (photos.size() == 1) {
            gridLayout.setVisibility(View.VISIBLE);

            gridLayout.setSingleSize(DensityUtil.dp2px(100.0F), DensityUtil.dp2px(100.0F));
            int imgSize = 200;

            ModuleRegistry.requestHelper.reqImageBySize((ImageView)gridLayout.getChildAt(0), (String) photos.get(0), imgSize);
            gridLayout.getChildAt(0).setOnClickListener(new PhotoFirstClickListener(this));
        } else {
            gridLayout.setVisibility(View.VISIBLE);
            gridLayout.setCount(photos.size());
            int imgSize = 200;

            for (int i = 0; i < photos.size(); i++) {
                ModuleRegistry.requestHelper.reqImageBySize((ImageView)gridLayout.getChildAt(i), (String) photos.get(i), imgSize);
                gridLayout.getChildAt(i).setOnClickListener(new PhotoIndexClickListener(this, i));
            }
        }
    }
}
