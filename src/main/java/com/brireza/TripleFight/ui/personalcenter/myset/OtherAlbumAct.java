/*
 * Full-screen pager over another user's photos, chosen by the uid intent extra. onCreate reads the
 * uid and calls inflateSlideMenu, which builds the pager, shows a loading dialog and requests that
 * user's photo list. onResponse collects picture URLs, sets the counter and has getContentView add
 * one zoomable image view for each missing page, or shows an empty message when there are no
 * photos or the load failed. A long press on an image leads to a save menu, and savePhoto writes
 * the bitmap into the app's image folder on external storage.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.model.PageList;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.BitmapUtil;
import com.juxin.mumu.bean.utils.DirType;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.baseui.TouchImageView;
import com.brireza.TripleFight.module.baseui.ViewPagerAdapter;
import com.brireza.TripleFight.module.baseui.buttom.ActionItem;
import com.brireza.TripleFight.module.baseui.buttom.ButtomListDialog;
import com.brireza.TripleFight.module.center.photo.MyPhoto;
import com.brireza.TripleFight.module.center.photo.PhotoPageList;

import java.util.ArrayList;
import java.util.List;

public class OtherAlbumAct extends BaseActivity implements ResponseCallback {

    /**
     * Picture URLs in load order; URL i is shown on pager page i.
     */
    ArrayList photoUrls = new ArrayList<String>();

    private List photoViews = new ArrayList();

    private ViewPagerAdapter pagerAdapter;

    private FrameLayout photoContainer;

    private ViewPager viewPager;

    /**
     * Page the pager opens on; this class never assigns it, so here it keeps the default 0.
     */
    int startIndex;

    private TextView counterText;

    private LinearLayout emptyLayout;

    private TextView emptyText;

    /**
     * Count of known photos: getContentView builds views up to it, and the counter shows it as the
     * total.
     */
    private int photoCount;

    private long uid;

    private PageList photoData = new PageList();

    void savePhoto(Bitmap bitmap) {
        // Saving needs mounted external storage, otherwise only a toast appears. The file is named
        // after the current time in milliseconds plus .jpg, so saves made at different
        // milliseconds get different files.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.show("无SD卡");
        } else {
            BitmapUtil.saveBitmap(bitmap, DirManager.getPath(DirType.DT_SD_EXT_APP_Img) + System.currentTimeMillis() + ".jpg");
            ToastUtils.show("已保存到" + DirManager.getPath(DirType.DT_SD_EXT_APP_Img) + "文件夹中");
        }
    }

    final void updateCounter(int index) {
        // For example, index 1 with 5 photos shows "1  /  5".
        counterText.setText(index + "  /  " + photoCount);
    }

    private void inflateSlideMenu()
    {
        emptyLayout = (LinearLayout)findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.text);
        emptyLayout.setVisibility(View.GONE);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        counterText = (TextView) findViewById(R.id.counter);
        photoContainer = (FrameLayout) findViewById(R.id.photo_container);
        photoContainer.setVisibility(View.GONE);
        LoadingDialog.show(this, "加载中");

        pagerAdapter = new ViewPagerAdapter(photoViews);
        viewPager.setAdapter(pagerAdapter);
        // Set while no pages exist yet; getContentView sets it again after adding views.
        viewPager.setCurrentItem(startIndex, false);
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));

        // -1 is the default when the intent carries no uid, and in that case no request is made.
        if (uid != -1)
        {
            ModuleRegistry.getUserCenterModule().loadOtherPhotoList(this, uid, 1, 50);
        }
    }

    private void getContentView() {
        // Builds only the views missing between photoViews.size() and photoCount: with 2 views and
        // photoCount 5 it adds views for indexes 2, 3 and 4. Each image loads at half the screen
        // width.
        int start = photoViews.size();
        int end = photoCount;
        for (int i = start; i < end; i++) {
            TouchImageView imageView = new TouchImageView(this);
            photoViews.add(imageView);
            ModuleRegistry.requestHelper.reqImageLimitWidthNoDefaultImg(imageView, (String) photoUrls.get(i), ModuleRegistry.getAppModule().getScreenWidth() / 2);

            imageView.setOnLongClickListener(new AlbumLongClickListener(OtherAlbumAct.this));
        }
        viewPager.setCurrentItem(startIndex, false);
        // The notify comes after the views are added so the pager picks up the new pages.
        pagerAdapter.notifyDataSetChanged();
    }

    final void showSaveMenu() {
        List<ActionItem> actionItems = new ArrayList<ActionItem>();
        // The single action has id 1, and AlbumItemClickListener handles the choice.
        actionItems.add(new ActionItem(1, "保存图片"));
        ButtomListDialog dialog = new ButtomListDialog(this);
        dialog.setListener(new AlbumItemClickListener(this));
        dialog.showList(actionItems, true);
        dialog.show();
    }

    @Override
    public void onResponse(Response result)
    {
        if (result.isSuccess())
        {
            PhotoPageList photoPageList = (PhotoPageList) result.getData();
            photoData.addPage(photoPageList);
            List<MyPhoto> loadItems = photoData.getList();
            for (MyPhoto myPhoto: loadItems) {
                photoUrls.add(myPhoto.getPic());
            }
            // photoCount grows by the size of photoUrls, which holds every URL collected so far.
            photoCount += photoUrls.size();
            if (photoCount > 0) {
                updateCounter(1);
                getContentView();
                photoContainer.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("TA还没有上传照片");
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("加载失败");
        }
        // Runs on every path and closes the dialog that inflateSlideMenu showed.
        LoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setSlideEnabled(false);
        super.onCreate(savedInstanceState);
        uid = getIntent().getLongExtra("uid", -1);
        Logger.info("uid==="+uid);
        setContentView(R.layout.act_previous_img);

        setBackButton(R.id.header_title_back, R.drawable.common_backbtn);

        inflateSlideMenu();
    }

}
