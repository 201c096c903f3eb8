/*
 * Records a voice message in a private chat by holding the talk button. The recording is produced
 * by writing bytes to the path kept in `ChatInputBar`'s private `recordPath` field, between the
 * down and up touch events. The test checks that the sent voice has an http URL and a length of at
 * least 1. The other user then sends a voice back; after the chat is reopened, that voice shows
 * its icon until a tap plays it, which sets read status 0 and hides the icon. `list` and
 * `lastVoice` always read the current dialog's message list.
 */
package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.chat.message.VoiceMessage;
import com.brireza.TripleFight.module.msgview.chatview.input.ChatInputBar;
import com.brireza.TripleFight.ui.utils.ChatDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.StandInServer;

/** Voice: hold to talk records, uploads and sends; a received voice shows unread until a tap plays it. */
public class VoiceTest extends RoomTestBase {

    /**
     * Reassigned when the chat is reopened, so `list` follows the dialog on screen.
     */
    ChatDialog dialog;

    ListView list() {
        return dialog.chatLayout.getChatAdapter().getChatInstance().messageList;
    }

    /** The position in the list of the last voice message from sender, or -1. */
    int lastVoice(long sender) {
        // Keeps the highest matching index, so the last voice by list order wins; -1 when there is
        // none, which the waits test with >= 0.
        int found = -1;
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            Object m = list().getAdapter().getItem(i);
            if (m instanceof VoiceMessage && ((VoiceMessage) m).getSenderUid() == sender) found = i;
        }
        return found;
    }

    void touch(View v, int action) {
        // Down time, event time, x, y and meta state are all 0; only the action matters to the
        // hold button.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void aVoiceIsRecordedSentAndPlayed() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        enterRoom();
        dialog = openChat(other.uid);
        // Switches the input bar to voice mode so the hold button can be reached.
        dialog.chatLayout.findViewById(R.id.chat_input_voice_switch_button).performClick();
        View hold = dialog.chatLayout.findViewById(R.id.chat_input_hold_button);
        touch(hold, MotionEvent.ACTION_DOWN);
        // the microphone: what the recorder writes to its file
        ChatInputBar bar = dialog.chatLayout.getChatAdapter().getChatInstance().topBar;
        // The field is read after the press and written before the release, so the file holds
        // bytes when the press ends.
        Field path = ChatInputBar.class.getDeclaredField("recordPath");
        path.setAccessible(true);
        Files.write(Paths.get((String) path.get(bar)), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // Holds for 1200 ms before release; the test then expects a length of at least 1.
        device.settle(1200);
        touch(hold, MotionEvent.ACTION_UP);
        assertTrue(until(() -> lastVoice(user.uid) >= 0 && ((VoiceMessage) list().getAdapter().getItem(lastVoice(user.uid))).getStatus() == 1));
        VoiceMessage mine = (VoiceMessage) list().getAdapter().getItem(lastVoice(user.uid));
        assertTrue(mine.getUrl().startsWith("http"));
        assertTrue(mine.getLength() >= 1);

        // The other user sends a voice reusing the uploaded URL, with length 2.
        post(other, "s/message/Send", new JSONObject().put("tag", "").put("to", user.uid)
                .put("content", new JSONObject().put("type", "voice").put("url", mine.getUrl()).put("length", 2)));
        assertTrue(until(() -> lastVoice(other.uid) >= 0));
        // reopened from the store, the received voice is marked unread; a tap plays it and clears the mark
        dialog.dismiss();
        device.settle(300);
        dialog = openChat(other.uid);
        assertTrue(until(() -> lastVoice(other.uid) >= 0));
        int pos = lastVoice(other.uid);
        View whole = list().getAdapter().getView(pos, null, list());
        View text = whole.findViewById(R.id.chat_sess_text);
        View row = text.getVisibility() == View.VISIBLE ? text : whole.findViewById(R.id.chat_sess_media);
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_item_icon).getVisibility());
        // `ShadowMediaPlayer.MediaInfo` takes a duration of 2000 ms and a preparation delay of 0,
        // so playback of the tapped voice can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        row.findViewById(R.id.chat_item_bubble).performClick();
        assertEquals(0, ((VoiceMessage) list().getAdapter().getItem(lastVoice(other.uid))).getReadStatus());
        // The same row view is checked, so the tap must update its icon in place.
        assertEquals(View.GONE, row.findViewById(R.id.chat_item_icon).getVisibility());
    }
}
