package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.PicMessage;
import com.brireza.TripleFight.third.photopicker.PickBigImagesActivity;
import com.brireza.TripleFight.third.photoutils.PhotoTransferActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The picture, and deleting it (the input bar's attach button, 照片, the gallery): a picture picked in the room
 * is uploaded, then sent with its URL, and shows as a sent image bubble.
 */
public class PictureTest extends RoomTestBase {

    @Test
    public void aPictureIsUploadedAndSent() throws Exception {
        enterRoom();
        File png = new File(app.getCacheDir(), "photo.png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(png));
        // the attach button offers 照片 in the menu panel; its tap opens the picker, the gallery answers, 完成 sends
        device.step("tap chat_menu_attach_button");
        device.settle(100);
        ((android.view.ViewGroup) device.find("chat_panel_grid")).getChildAt(0).findViewById(com.brireza.TripleFight.R.id.container).performClick();
        assertTrue(until(() -> device.top() instanceof PhotoTransferActivity));
        shadowOf(device.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        assertTrue(until(() -> device.top() instanceof PickBigImagesActivity));
        device.step("tap bottom_title_bar");
        assertTrue(until(() -> !messages().isEmpty() && messages().get(messages().size() - 1) instanceof PicMessage
                && ((ChatMessage) messages().get(messages().size() - 1)).getStatus() == 1));

        JSONObject last = post(user, "s/message/RecentRoomMessages", new JSONObject().put("tag", "1").put("maxlen", 1))
                .getJSONArray("msgs").getJSONObject(0).getJSONObject("content");
        assertEquals("pic", last.getString("type"));
        try (InputStream in = new URL(last.getString("img")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // Delete: a long press on the own picture offers 删除; it is gone from the list and the room's history
        int at = messages().size() - 1;
        long msgid = ((ChatMessage) messages().get(at)).getMsgId();
        android.widget.ListView list = device.top().findViewById(com.brireza.TripleFight.R.id.chat_room_list);
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount() + at, null, list);
        android.view.View media = row.findViewById(com.brireza.TripleFight.R.id.chat_sess_media);
        (media.getVisibility() == android.view.View.VISIBLE ? media : row.findViewById(com.brireza.TripleFight.R.id.chat_sess_text))
                .findViewById(com.brireza.TripleFight.R.id.chat_item_bubble).performLongClick();
        device.settle(100);
        device.step("item dialog_buttom_list 0");
        assertTrue(until(() -> messages().stream().noneMatch(m -> ((ChatMessage) m).getMsgId() == msgid)));
        org.json.JSONArray history = post(user, "s/message/RecentRoomMessages", new JSONObject().put("tag", "1").put("maxlen", 20)).getJSONArray("msgs");
        for (int i = 0; i < history.length(); i++) assertTrue(history.getJSONObject(i).getLong("msgid") != msgid);
    }
}
