package com.brireza.TripleFight.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.module.chat.ChatType;
import com.brireza.TripleFight.module.chat.SingleMessageListener;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.GiftMessage;
import com.brireza.TripleFight.module.msgview.emoticon.GiftInfo;
import com.brireza.TripleFight.module.msgview.emoticon.GiftShop;
import com.brireza.TripleFight.modules.ModuleRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;

import stub.server.StandInServer;

/**
 * Job 5 (the gift panel has no way in: see the report): a gift sent as GiftPanel sends it costs its price in
 * diamonds and comes back accepted with the gift level; too few diamonds gives the server's refusal, failed.
 */
public class GiftTest extends RoomTestBase {

    final List<ChatMessage> results = new CopyOnWriteArrayList<>();

    void send(GiftInfo gift, StandInServer.User to) {
        ModuleRegistry.getBindingService().sendGiftMessageFull(ChatType.whisper, null, String.valueOf(to.uid), 0L, to.uid, "", to.nickname,
                gift.getGiftId(), gift.getName(), gift.getInfo(), gift.getImg(), gift.getRes(), new SingleMessageListener() {
                    public void onMessage(boolean isNew, ChatMessage m) {
                        results.add(m);
                    }
                });
    }

    @Test
    public void giftsCostDiamondsAndTooFewAreRefused() throws Exception {
        StandInServer.User other = server.newUser();
        other.nickname = "小红";
        user.diamond = 60;
        enterRoom();
        GiftShop shop = new GiftShop();
        shop.parseJson(post(user, "user/GiftShop", new JSONObject()).toString());
        GiftInfo cake = (GiftInfo) shop.getGifts().get(1);
        assertEquals(50, cake.getPrice());

        send(cake, other);
        assertTrue(until(() -> results.size() == 1));
        GiftMessage sent = (GiftMessage) results.get(0);
        assertEquals(1, sent.getStatus());
        assertEquals(50, sent.getCost());
        assertEquals(50, sent.getGiftCount());
        assertEquals(10, user.diamond);

        send(cake, other);
        assertTrue(until(() -> results.size() == 2));
        assertEquals(2, results.get(1).getStatus());
        assertEquals(10, user.diamond);
    }
}
