/*
 * Lets the user choose pictures from the device's gallery, then passes them to
 * PickBigImagesActivity to confirm the choice, and returns the confirmed paths through
 * PhotoPicker. onCreate asks the gallery once, using the maxCount that PhotoPicker.pick stored
 * just before. onActivityResult runs twice: first with the gallery's answer, which loadImages
 * turns into file paths with selections preset, and then with the confirm screen's answer.
 * PhotoPicker.deliver is called only on that second pass. Every path that doesn't open the confirm
 * screen ends in finish, so the activity never stays on screen by itself.
 */
package com.brireza.TripleFight.third.photoutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brireza.TripleFight.third.photopicker.PickBigImagesActivity;
import com.brireza.TripleFight.third.photopicker.PickItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Windowless go-between for PhotoPicker: the device's gallery lets the user choose pictures,
 * PickBigImagesActivity pages through them to confirm the choice (at most the picker's max) and
 * the chosen paths go to PhotoPicker.
 */
public class PhotoTransferActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_GALLERY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity was recreated while the gallery was already open;
        // its result still comes back here, so asking again would open a second gallery.
        if (savedInstanceState != null)
            return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Multiple choice is only offered when more than one picture may be taken; with a max of 1
        // the gallery answers through getData rather than a clip list.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PhotoPicker.getInstance().maxCount > 1);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * The gallery's pictures, as files: a content uri is copied into the cache first.
     */
    private ArrayList<PickItem> loadImages(Intent data) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // When the gallery fills the clip list, it takes precedence over getData; a single-choice
        // answer usually comes through getData only.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++)
                uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<PickItem> images = new ArrayList<PickItem>();
        for (Uri uri : uris) {
            PickItem item = new PickItem();
            // Only a file uri already names a path on disk; any other scheme is copied.
            // images.size() counts the copies that have succeeded so far, so two copies in the
            // same millisecond still get different names, e.g. the third picture after two
            // successes becomes pick_<ms>_2.jpg.
            item.path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri, images.size());
            // A failed copy yields null and the picture is dropped, so the list can be shorter
            // than the gallery's choice or empty.
            if (item.path != null)
                images.add(item);
        }
        return images;
    }

    private String copyToCache(Uri uri, int n) {
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + n + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; )
                    out.write(buffer, 0, count);
            } finally {
                in.close();
                if (out != null)
                    out.close();
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The gallery's choice is shown chosen, up to the max; only a pick ended with the complete
     * button reaches the callback, and backing out picks nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            ArrayList<PickItem> images = loadImages(data);
            if (!images.isEmpty()) {
                int max = PhotoPicker.getInstance().maxCount;
                ArrayList<String> chosen = new ArrayList<String>();
                // Preselects at most max pictures: with 7 returned and a max of 5, the first 5 are
                // marked chosen and no slots remain; with 2 returned, both are chosen and 3 slots
                // remain.
                for (int i = 0; i < images.size() && i < max; i++) {
                    images.get(i).selected = true;
                    chosen.add(images.get(i).path);
                }
                Intent intent = new Intent(this, PickBigImagesActivity.class);
                intent.putExtra("extra_data", images);
                intent.putExtra("extra_pick_data", chosen);
                intent.putExtra("extra_current_pic", 0);
                intent.putExtra("extra_last_pic", max - chosen.size());
                intent.putExtra("extra_total_pic", max);
                startActivityForResult(intent, REQUEST_PICK);
                return;
            }
        }
        // A cancelled gallery, an empty list, or leaving the confirm screen without isFinish all
        // skip delivery and go straight to finish.
        if (requestCode == REQUEST_PICK && data != null && data.getBooleanExtra("isFinish", false)) {
            ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("pick_data");
            PhotoPicker.getInstance().deliver(paths.toArray(new String[paths.size()]));
        }
        finish();
    }
}
