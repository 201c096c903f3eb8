/*
 * Full-screen image viewer with one zoomable page per path in a ViewPager, opened at the given
 * index, plus a row of indicator dots when there are two or more images. Local paths are decoded
 * straight from disk. Remote paths are requested through the user center module, and only those
 * pages get a long-press menu whose save item downloads the current image to external storage.
 * Helper listeners in this package read currentIndex, indicatorViews and imagePaths directly.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.util.BitmapUtil;
import com.juxin.mumu.bean.utils.DirType;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.buttom.ActionItem;
import com.brireza.TripleFight.module.baseui.buttom.ButtomListDialog;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryDialog extends DialogHolder {


    /**
     * Indicator dots in page order; ImagePageChangeListener recolors them by index.
     */
    List indicatorViews = new ArrayList();
    private View rootView;
    /**
     * Page on screen; updated on each page change and read when saving.
     */
    int currentIndex;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private List imageViews = new ArrayList();
    private ViewPagerAdapter pagerAdapter;

    private boolean isLocalFile;
    private int imageCount;

    ArrayList imagePaths = new ArrayList();

    /**
     * The views must be looked up before the indicators and pages are built, since both add into
     * them. paths must be non-null because its size is read here.
     */
    public ImageGalleryDialog(Context context, ArrayList paths, int index, boolean isLocal) {
        super(context);
        imagePaths = paths;
        currentIndex = index;
        imageCount = paths.size();
        isLocalFile = isLocal;
        setLayoutResId(R.layout.image_gallery_view);
        getDialog().setWindowAnimations(-1);
        getDialog().setWidthRatio(1.0);
        getDialog().setHeightRatio(1.0);
        initViews();
        setupIndicators();
        setupPages();
    }

    /**
     * Saves only when external storage is mounted. The file name is the current time in
     * milliseconds plus .jpg, so each save creates a new file.
     */
    void saveBitmapToSd(final Bitmap bmp) {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtils.show("无SD卡");
        } else {
            BitmapUtil.saveBitmap(bmp,
                    DirManager.getPath(DirType.DT_SD_EXT_APP_Img) + System.currentTimeMillis()
                            + ".jpg");
            ToastUtils.show("已保存到"
                    + DirManager.getPath(DirType.DT_SD_EXT_APP_Img) + "文件夹中");
        }
    }

    private void initViews() {
        rootView = getContentView();
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) findView(R.id.indicator_bar);
    }

    private void setupPages() {
        // Every path gets its own page view up front, so all local files are decoded when the
        // dialog opens.
        for (int i = 0; i < imageCount; i++) {
            TouchImageView itemView = new TouchImageView(context);

            imageViews.add(itemView);
            if (isLocalFile) {
                itemView.setImageBitmap(BitmapFactory.decodeFile(
                        (String) imagePaths.get(i), null));
            } else {
                // Remote images are requested at half the screen width.
                ModuleRegistry.getUserCenterModule().reqImageLimitWidthNoDefaultImg(
                        itemView, (String) imagePaths
                        .get(i), ModuleRegistry.getAppModule()
                        .getScreenWidth() / 2);
                itemView
                        .setOnLongClickListener(new ImageLongClickListener(this));
            }
            itemView.setOnClickListener(new ImageClickListener(this));
        }
        pagerAdapter = new ViewPagerAdapter(imageViews);
        viewPager.setAdapter(pagerAdapter);
        // false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
    }

    final void showSaveMenu() {
        List list = new ArrayList();

        list.add(new ActionItem(1, "保存图片"));
        ButtomListDialog dialog = new ButtomListDialog(getContext());
        dialog.setListener(new SaveMenuItemListener(this));
        dialog.showList(list, true);
        dialog.show();
    }

    private void setupIndicators() {
        // Each dot is a square of this size with half that size as margin on each side; a single
        // image gets no dots.
        int indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.gallery_indicator_circle_size);
        if (imageCount > 1) {
            for (int i = 0; i < imageCount; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                params.setMargins(indicatorSize / 2, 0, indicatorSize / 2, 0);

                View indicatorView = new View(getContext());
                // The view id is the page index, and the dot at currentIndex starts highlighted.
                indicatorView.setId(i);
                indicatorView.setBackgroundResource(i == currentIndex ? R.drawable.image_indicator_hit : R.drawable.image_indicator_normal);
                indicatorView.setLayoutParams(params);
                indicatorViews.add(indicatorView);
                indicatorLayout.addView(indicatorView);
            }
        }
    }
}
