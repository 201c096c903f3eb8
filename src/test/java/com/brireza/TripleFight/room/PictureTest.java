package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.chat.ChatType;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.PicMessage;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Job 4, the picture, and job 11, deleting it (the input bar has no way to the picker: see the report): a picture sent to the room is
 * uploaded, then sent with its URL, and shows as a sent image bubble.
 */
public class PictureTest extends RoomTestBase {

    @Test
    public void aPictureIsUploadedAndSent() throws Exception {
        enterRoom();
        File png = new File(app.getCacheDir(), "photo.png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(png));
        ModuleRegistry.getBindingService().sendPicMessageFull(ChatType.whisper, "1", null, png.getPath());
        assertTrue(until(() -> !messages().isEmpty() && messages().get(messages().size() - 1) instanceof PicMessage
                && ((ChatMessage) messages().get(messages().size() - 1)).getStatus() == 1));

        JSONObject last = post(user, "s/message/RecentRoomMessages", new JSONObject().put("tag", "1").put("maxlen", 1))
                .getJSONArray("msgs").getJSONObject(0).getJSONObject("content");
        assertEquals("pic", last.getString("type"));
        try (InputStream in = new URL(last.getString("img")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // job 11, delete: a long press on the own picture offers 删除; it is gone from the list and the room's history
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
