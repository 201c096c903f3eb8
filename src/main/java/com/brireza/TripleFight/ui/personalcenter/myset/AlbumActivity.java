/*
 * Shows the user's own photos in a grid under a profile header. onCreate builds the grid, requests
 * the photo list and listens for profile changes, and onResponse adds each page to photoData and
 * refills photoAdapter. Tapping the cell after the last photo opens a picker for up to 9 images;
 * uploadPhoto sends their paths one index at a time and then getContentView submits them as an
 * album. loadPhotoList and showPhotoTip take the album result, pair the kept paths with the
 * returned album ids and report rejected pictures.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.juxin.mumu.bean.model.PageList;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.activity.MediaType;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CommonDialog;
import com.brireza.TripleFight.module.baseui.CustomStatusGridView;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.baseui.buttom.ActionItem;
import com.brireza.TripleFight.module.baseui.buttom.ButtomListDialog;
import com.brireza.TripleFight.module.center.photo.MyPhoto;
import com.brireza.TripleFight.module.center.photo.PhotoAlbumResult;
import com.brireza.TripleFight.module.center.photo.PhotoPageList;
import com.brireza.TripleFight.third.GridViewWithHeaderAndFooter;
import com.brireza.TripleFight.third.photoutils.PhotoPickCallback;
import com.brireza.TripleFight.third.photoutils.PhotoPicker;
import com.brireza.TripleFight.ui.personalcenter.actions.PhotoGridView;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener, EventListener, ResponseCallback, PhotoPickCallback
{
    private CustomStatusGridView statusGridView;

    private GridViewWithHeaderAndFooter headerGridView;

    //加载头部
    private ProfileHeaderView headerAdapter;

    AlbumGridAdapter photoAdapter;

    /**
     * Accumulates loaded pages; onResponse adds each page and then reads the combined list back.
     */
    private PageList photoData = new PageList();

    /**
     * Local paths to submit as an album; loadPhotoList drops the rejected ones and pairs the rest
     * with album ids by position.
     */
    ArrayList selectedPaths = new ArrayList<String>();

    /**
     * Items behind the grid; onResponse replaces it with photoData's list, and loadPhotoList
     * appends to whichever list it holds at that point.
     */
    private List photoItems = new ArrayList();

    /**
     * Precondition: after the rejected paths are removed, selectedPaths needs at least as many
     * entries as there are album ids, in the same order. Example: paths [a, b, c], rejected [b]
     * and ids [11, 12] give a with 11 and c with 12.
     */
    void loadPhotoList(PhotoAlbumResult photoAlbumResult) {
        //去除掉无效的图片
        ArrayList invalidList = photoAlbumResult.getInvalidPics().getErrorPics();
        for (int i = 0; i < invalidList.size(); i++) {
            // remove drops only the first equal entry, so a path listed twice keeps its second
            // copy.
            if (selectedPaths.contains(invalidList.get(i))) {
                selectedPaths.remove(invalidList.get(i));
            }
        }

        for (int i = 0; i < photoAlbumResult.getAlbumIds().size(); i++) {
            MyPhoto myPhoto = new MyPhoto();
            myPhoto.setPic((String) selectedPaths.get(i));
            myPhoto.setAlbumId(((Long) photoAlbumResult.getAlbumIds().get(i)).longValue());
            photoItems.add(myPhoto);
        }
        updatePhotos(photoItems);
    }

    void showPhotoTip(PhotoAlbumResult photoAlbumResult) {
        // Runs only when pictures were rejected: it shows them in a dialog titled with the
        // returned reason and closes the loading dialog. With no rejects this method does nothing.
        if (photoAlbumResult.getInvalidPics().getErrorPics().size() != 0) {
            ArrayList photoList=photoAlbumResult.getInvalidPics().getErrorPics();
            String message = photoAlbumResult.getInvalidPics().getErrorReason();
            CommonDialog.createDialogWithView(this, new PhotoGridView(this, photoList).getContentView())
                    .setTitleText(message)
                    .setSingleButton("知道了", new AlbumCloseClickListener(this));
            LoadingDialog.dismiss();
        }
    }

    private void inflateSlideMenu()
    {
        headerAdapter = new ProfileHeaderView(this, ModuleRegistry.getUserCenterModule().getUserInfo());

        statusGridView = (CustomStatusGridView) findViewById(R.id.statusview);
        headerGridView = statusGridView.getHeaderGridView();
        headerGridView.addHeaderView(headerAdapter.getContentView());

        // The adapter starts on the same photoItems list that loadPhotoList appends to.
        photoAdapter = new AlbumGridAdapter(this, photoItems);

        headerGridView.setHorizontalSpacing(10);
        headerGridView.setVerticalSpacing(10);
        headerGridView.setAdapter(photoAdapter);

        headerGridView.setOnItemClickListener(this);
    }

    private void getContentView() {
        // Submits every path in selectedPaths in one album request, passing 0, and
        // AlbumUploadListener handles the result.
        ModuleRegistry.getUserCenterModule().addPhotos(new AlbumUploadListener(this), 0, (String[]) selectedPaths.toArray(new String[selectedPaths.size()]));
    }

    public void uploadPhoto(int index, String... uploadPaths) {
        // An index below the length uploads that one image, and PhotoBatchUploadListener receives
        // the index and all the paths. An index at or past the end submits the album instead. With
        // three pictures, index 0 shows progress 0/3 and index 3 starts the album upload.
        if (index >= uploadPaths.length) {
            LoadingDialog.show(this, "正在上传相册");
            getContentView();
        } else {
            LoadingDialog.show(this, "正在上传图片" + index + "/" + uploadPaths.length);

            ModuleRegistry.getChatModule().uploadImage2(MediaType.photo.toString(), uploadPaths[index], null,
                new PhotoBatchUploadListener(this, index, uploadPaths));
        }
    }

    @Override
    public void onEvent(MessageType type, EventData data)
    {
        switch (type)
        {
        // Only MT_MyInfo_Change is handled; every other type is ignored.
        case MT_MyInfo_Change:
            headerAdapter.bindData(ModuleRegistry.getUserCenterModule().getUserInfo());
            break;
        }
    }

    @Override
    public void onResponse(Response result)
    {
        if (result.isSuccess())
        {
            PhotoPageList photoPageList = (PhotoPageList) result.getData();
            // Pages accumulate rather than replace each other, because the adapter always receives
            // the combined list.
            photoData.addPage(photoPageList);
            photoItems = photoData.getList();
            photoAdapter.setItems(photoItems);
            statusGridView.showEmpty();
        }
        else
        {
            statusGridView.showError();
        }
    }

    public void updatePhotos(List list)
    {
        photoAdapter.setItems(list);
    }

    @Override
    public void onPicked(String... pictures) {
        // A null or empty pick ends with a prompt toast and starts no upload.
        if (pictures != null && pictures.length > 0) {
            uploadPhoto(0, pictures);
        } else {
            ToastUtils.show("请选择图片");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo);

        setBackButton(R.id.header_title_back, R.drawable.pic_title_left);

        inflateSlideMenu();

        // The reply arrives in onResponse because this activity is passed as the callback; the
        // loading state is shown until it does.
        ModuleRegistry.getUserCenterModule().loadPhotoList(this, 1, 60);
        statusGridView.showLoading();

        registerMessageHandler(MessageType.MT_MyInfo_Change, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The cell at position photoItems size comes after the last photo and opens the picker,
        // limited to 9 pictures. Any other cell opens a menu with three actions, ids 1 to 3, which
        // PhotoMenuListener resolves against the tapped position.
        if (position == photoAdapter.getItems().size())
        {
            PhotoPicker.getInstance().pick(this, 9, this);
        }
        else
        {
            List<ActionItem> items = new ArrayList<ActionItem>();
            items.add(new ActionItem(1, "查看大图"));
            items.add(new ActionItem(2, "设为背景"));
            items.add(new ActionItem(3, "删除"));

            final ButtomListDialog dialog = new ButtomListDialog(this);
            dialog.setListener(new PhotoMenuListener(this, position));
            dialog.showList(items, true);
            dialog.show();
        }
    }

}
