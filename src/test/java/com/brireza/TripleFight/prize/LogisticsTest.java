/*
 * Two tests give prizes through PrizeRoutes, open the prize list with the PrizeTestBase helpers,
 * and follow a row's buttons. A row's process button opens the logistics screen, and its detail
 * button opens the claim screen. The first test checks that a shipped prize shows its recipient,
 * region and carrier, and that an unclaimed prize opens nothing. The second checks that a top-up
 * prize reads as claimed, with its number and region blocks hidden.
 */
package com.brireza.TripleFight.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.ui.Message.award.GetGameAwardAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.MyPrizeAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizeLogisticsAct;

import org.junit.Test;

import stub.server.PrizeRoutes;

/** A prize on its way opens its logistics from the list; the claim screen tells the shipping. */
public class LogisticsTest extends PrizeTestBase {

    @Test
    public void aShippedPrizeShowsWhereItGoesAndHowItShips() throws Exception {
        login();
        // This prize is given first, so it lands at row 1: the list puts the newest first, which
        // puts the goods given next at row 0.
        PrizeRoutes.Prize unclaimed = PrizeRoutes.give(user, 2, "充电宝", "周赛第二名");
        PrizeRoutes.Prize goods = PrizeRoutes.give(user, 2, "蓝牙耳机", "周赛第一名");
        goods.addressName = "张三";
        goods.addressPhone = "13800138000";
        goods.province = "广东";
        goods.city = "广州";
        goods.address = "天河路1号";
        // Status 1 with the address fields filled is what the process button needs; the unclaimed
        // prize keeps its starting status.
        goods.status = 1;
        PrizeRoutes.ship(goods, "顺丰速运", "9876543210");
        openPrizes();

        // an unclaimed prize has no logistics
        tap(row(prizeList(), 1, R.id.pi_process));
        // The pause gives any screen change time to happen, so the check that the list is still on
        // top means something.
        device.settle(300);
        assertTrue(device.top() instanceof MyPrizeAct);

        tap(row(prizeList(), 0, R.id.pi_process));
        // until polls for up to 15 s, because the screen opens first and its status text only
        // arrives with the server's answer.
        assertTrue(until(() -> device.top() instanceof PrizeLogisticsAct && "等待发货".equals(text(R.id.txt_status))));
        assertEquals("张三", text(R.id.txt_name));
        assertEquals("13800138000", text(R.id.txt_phone));
        // The region is the province followed by the city with no separator, so the two fields set
        // above read as one string.
        assertEquals("广东广州", text(R.id.txt_region));
        // The address block stays hidden on this screen even though the street address was set.
        assertFalse(device.top().findViewById(R.id.block_address).isShown());

        step("back");
        assertTrue(until(() -> device.top() instanceof MyPrizeAct));
        tap(row(prizeList(), 0, R.id.pi_detail));
        // The claim screen's tip is checked first for the carrier name, then for the label
        // followed by the tracking number passed to ship.
        assertTrue(until(() -> device.top() instanceof GetGameAwardAct && text(R.id.entity_tip).contains("顺丰速运")));
        assertTrue(text(R.id.entity_tip).contains("物流单号：9876543210"));
        // Tapping around the shipped prize leaves the unclaimed prize's status at 0.
        assertEquals(0, unclaimed.status);
    }

    @Test
    public void aToppedUpPhoneShowsItAsClaimed() throws Exception {
        login();
        // A type 3 prize carrying a charge phone is the top-up case, as opposed to the shipped
        // goods above.
        PrizeRoutes.Prize card = PrizeRoutes.give(user, 3, "10元话费", "每日任务");
        card.chargePhone = "13800138000";
        card.status = 1;
        openPrizes();
        tap(row(prizeList(), 0, R.id.pi_process));
        assertTrue(until(() -> device.top() instanceof PrizeLogisticsAct && "已领取".equals(text(R.id.txt_status))));
        // A top-up has no tracking number or region, so both blocks are expected to be hidden.
        assertFalse(device.top().findViewById(R.id.block_num).isShown());
        assertFalse(device.top().findViewById(R.id.block_region).isShown());
    }
}
