package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.brireza.TripleFight.GameBridge;
import com.brireza.TripleFight.module.chat.message.GiftMessage;
import com.brireza.TripleFight.module.msgview.emoticon.GiftInfo;
import com.brireza.TripleFight.ui.utils.ChatDialog;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;

import stub.server.StandInServer;

/**
 * In a private chat the input bar's panel button shows the gift panel; a gift tapped there costs its price in
 * diamonds and comes back accepted with the gift level; too few diamonds gives the server's refusal, no bubble.
 */
public class GiftTest extends RoomTestBase {

    ChatDialog dialog;

    /** The last gift the private chat's list shows. */
    GiftMessage lastGift() {
        ListAdapter a = dialog.chatLayout.getChatAdapter().getChatInstance().messageList.getAdapter();
        GiftMessage last = null;
        for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i) instanceof GiftMessage) last = (GiftMessage) a.getItem(i);
        return last;
    }

    /** A tap on the gift at pos of the private chat's gift panel (found in the chat, as a loading dialog may be on top). */
    void tapGift(int pos) {
        GridView grid = dialog.chatLayout.findViewById(com.brireza.TripleFight.R.id.emoji_page_gridview);
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, grid.getAdapter().getItemId(pos));
        device.settle(100);
    }

    @Test
    public void giftsCostDiamondsAndTooFewAreRefused() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        user.diamond = 60;
        enterRoom();
        dialog = openChat(other.uid);
        device.step("tap chat_input_panel_toggle_button");
        device.settle(100);
        GiftInfo cake = (GiftInfo) ((GridView) device.find("emoji_page_gridview")).getAdapter().getItem(1);
        assertEquals(50, cake.getPrice());

        tapGift(1);
        assertTrue(until(() -> lastGift() != null && lastGift().getStatus() == 1));
        GiftMessage sent = lastGift();
        assertEquals(50, sent.getCost());
        assertEquals(50, sent.getGiftCount());
        assertEquals(10, user.diamond);
        assertEquals("10", ((TextView) device.top().findViewById(com.brireza.TripleFight.R.id.count_diamonds)).getText().toString());

        tapGift(1);
        // refused: the loading dialog goes, no new bubble
        assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        device.settle(300);
        assertTrue(lastGift() == sent);
        assertEquals(10, user.diamond);
    }

    /** Diamonds the server added after login (a task's reward): after a gift the header and the game have the server's balance. */
    @Test
    public void afterAGiftTheHeaderAndTheGameHaveTheServersBalance() throws Exception {
        StandInServer.User other = server.newUser();
        enterRoom();
        GameBridge.gameStarted();  // earlier events out
        Cocos2dxJavascriptJavaBridge.clearForTest();
        TextView shown = device.top().findViewById(com.brireza.TripleFight.R.id.count_diamonds);
        assertEquals("0", shown.getText().toString());
        user.diamond = 60;
        dialog = openChat(other.uid);
        device.step("tap chat_input_panel_toggle_button");
        device.settle(100);
        tapGift(0);
        assertTrue(until(() -> lastGift() != null && lastGift().getStatus() == 1));
        assertEquals(50, user.diamond);
        assertTrue(until(() -> "50".equals(shown.getText().toString())));
        GameBridge.gameStarted();
        assertTrue(Cocos2dxJavascriptJavaBridge.scriptsForTest().contains("tf.global.nativeHelper.onNotice('1', '{\"diamond\":50}')"));
    }
}
