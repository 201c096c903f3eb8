package com.brireza.TripleFight.third.photoutils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brireza.TripleFight.third.photopicker.PickBigImagesActivity;
import com.brireza.TripleFight.third.photopicker.PickItem;

import java.util.ArrayList;

/**
 * Windowless go-between for PhotoPicker: lists the pictures of the device, newest first, lets
 * PickBigImagesActivity choose among them and passes the choice to PhotoPicker.
 */
public class PhotoTransferActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<PickItem> images = loadImages();
        if (images.isEmpty()) {
            // 没有图片
            PhotoPicker.getInstance().deliver();
            finish();
            return;
        }
        int max = PhotoPicker.getInstance().maxCount;
        Intent intent = new Intent(this, PickBigImagesActivity.class);
        intent.putExtra("extra_data", images);
        intent.putExtra("extra_pick_data", new ArrayList<String>());
        intent.putExtra("extra_current_pic", 0);
        intent.putExtra("extra_last_pic", max);
        intent.putExtra("extra_total_pic", max);
        startActivityForResult(intent, REQUEST_PICK);
    }

    private ArrayList<PickItem> loadImages() {
        ArrayList<PickItem> images = new ArrayList<PickItem>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null)
            return images;
        try {
            while (cursor.moveToNext()) {
                PickItem item = new PickItem();
                item.path = cursor.getString(0);
                images.add(item);
            }
        } finally {
            cursor.close();
        }
        return images;
    }

    /**
     * Only a pick ended with the complete button reaches the callback; backing out picks nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && data != null && data.getBooleanExtra("isFinish", false)) {
            ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("pick_data");
            PhotoPicker.getInstance().deliver(paths.toArray(new String[paths.size()]));
        }
        finish();
    }
}
