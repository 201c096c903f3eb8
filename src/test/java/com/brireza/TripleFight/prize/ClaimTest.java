/*
 * Claims prizes given by the test server from the prize list. The type passed to give picks the
 * claim view: 2 gives goods with name, phone and address fields; 3 gives a phone top-up; 4 gives a
 * card code revealed after a phone number. Each test opens a claim from the list or Navigator,
 * enters data, and checks the form, the toasts and the prize's fields in PrizeRoutes. A failed
 * claim leaves status 0 and a claim the server takes sets it to 1. After a claim the entered
 * values stay in the form as hints and can no longer be edited.
 */
package com.brireza.TripleFight.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.ui.Message.award.GetGameAwardAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.MyPrizeAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizeCompleteAct;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizePhoneWrite;
import com.brireza.TripleFight.ui.utils.Navigator;

import org.junit.Test;

import stub.server.PrizeRoutes;

/** Claiming goods, a phone top-up and a card code from the prize list; the prize's type picks the claim view. */
public class ClaimTest extends PrizeTestBase {

    /** Taps the claim action of the prize listed at pos and waits for its claim screen. */
    void claim(int pos) {
        // The claim is reached through the row's detail action, not a tap on the row.
        tap(row(prizeList(), pos, R.id.pi_detail));
        assertTrue(until(() -> device.top() instanceof GetGameAwardAct));
        // Gives the claim screen time to finish loading before fields are typed into.
        device.settle(300);
    }

    boolean shown(int id) {
        View v = device.top().findViewById(id);
        return v != null && v.isShown();
    }

    String hint(int id) {
        // String.valueOf turns a missing hint into the text null instead of throwing.
        return String.valueOf(((EditText) device.top().findViewById(id)).getHint());
    }

    @Test
    public void goodsAreClaimedWithNamePhoneAndAddressAndThenListedAsClaimed() throws Exception {
        login();
        PrizeRoutes.Prize goods = PrizeRoutes.give(user, 2, "蓝牙耳机", "周赛第一名");
        openPrizes();
        claim(0);
        step("type edit_nickname 张三");
        // Ten digits only, so the submit must be refused and the prize stay unclaimed.
        step("type edit_phone 1380013800");
        step("type edit_network 广州天河路1号");
        step("tap btn_entity_submit");
        assertEquals("为了您能准确收货，请输入您准确的手机号！", toast());
        assertEquals(0, goods.status);

        step("type edit_phone 13800138000");
        step("tap btn_entity_submit");
        // After a claim the form shows the entered values as hints, so a hint equal to the name
        // marks the claim as done.
        assertTrue(until(() -> "张三".equals(hint(R.id.edit_nickname))));
        assertEquals(1, goods.status);
        assertEquals("13800138000", goods.addressPhone);
        assertEquals("广州天河路1号", goods.address);
        assertEquals("领取成功，我们会尽快为您发货", toast());
        // what was entered now stands locked in the form
        assertNull(((EditText) device.top().findViewById(R.id.edit_phone)).getKeyListener());

        step("back");
        // Back on the list, the row's status icon must be the goods-in-process drawable; the icon
        // is checked by the resource it was made from.
        assertTrue(until(() -> device.top() instanceof MyPrizeAct && ((ImageView) row(prizeList(), 0, R.id.pi_status)).getDrawable() != null
                && shadowOf(((ImageView) row(prizeList(), 0, R.id.pi_status)).getDrawable()).getCreatedFromResId() == R.drawable.icon_goods_process));
        // opened again, the claim shows what was entered before
        claim(0);
        // Reopening the claim refills the form from the claimed prize.
        assertTrue(until(() -> "13800138000".equals(hint(R.id.edit_phone)) && "广州天河路1号".equals(hint(R.id.edit_network))));
    }

    @Test
    public void theProfilesAddressIsOfferedAndChangedInItsDialogBeforeTheClaim() throws Exception {
        // A new user replaces the one from setup, so the profile address is in place before login.
        user = stub.server.StandInServer.get().newUser();
        user.addressName = "张三";
        user.addressPhone = "13800138000";
        user.address = "广州天河路1号";
        login();
        PrizeRoutes.Prize goods = PrizeRoutes.give(user, 2, "蓝牙耳机", "周赛第一名");
        openPrizes();
        claim(0);
        assertEquals("广州天河路1号", hint(R.id.edit_network));
        // A profile address is shown as a hint with no key listener, so it can only be changed
        // through the edit dialog.
        assertNull(((EditText) device.top().findViewById(R.id.edit_network)).getKeyListener());

        step("tap btn_entity_edit");
        // The dialog starts from the profile's phone.
        assertEquals("13800138000", text(R.id.edit_phone));
        // Eleven digits that start with 12 are still refused, so the check is more than a length
        // test.
        step("type edit_phone 12800138000");
        step("tap btn_integral_exchange");
        assertEquals("为了您能准确收货，请输入您准确的手机号！", toast());
        step("type edit_phone 13900139000");
        step("type edit_network 上海南京路2号");
        step("tap btn_integral_exchange");
        // Confirming the dialog updates the profile on the server as well as the claim form.
        assertTrue(until(() -> "上海南京路2号".equals(user.address) && "13900139000".equals(user.addressPhone)));
        assertEquals("上海南京路2号", hint(R.id.edit_network));

        step("tap btn_entity_submit");
        assertTrue(until(() -> goods.status == 1));
        assertEquals("13900139000", goods.addressPhone);
        assertEquals("上海南京路2号", goods.address);
        // The claim takes the name from the profile and the phone and address from the dialog's
        // change.
        assertEquals("张三", goods.addressName);
    }

    @Test
    public void aPhoneTopUpShowsTheCarrierAreaAndEndsOnTheClaimedScreen() throws Exception {
        login();
        PrizeRoutes.Prize card = PrizeRoutes.give(user, 3, "10元话费", "每日任务");
        openPrizes();
        claim(0);
        // A ten-digit number must be refused before any top-up is made.
        step("type input_award_detail_phone 1380013800");
        step("tap btn_award_detail_confirm");
        assertEquals("为了能给您正确充值，请输入您准确的手机号！", toast());
        step("type input_award_detail_phone 13800138000");
        // A valid number makes the screen look up and show the number's area and carrier.
        assertTrue(until(() -> "广东广州移动".equals(text(R.id.text_award_detail_status))));
        step("tap btn_award_detail_confirm");
        assertTrue(until(() -> device.top() instanceof PrizeCompleteAct));
        // The top-up number is stored on the prize as the charge phone.
        assertEquals("13800138000", card.chargePhone);
        assertEquals(1, card.status);
    }

    @Test
    public void thePhoneScreenShowsTheCarrierAreaAndEndsOnTheClaimedScreen() throws Exception {
        login();
        PrizeRoutes.Prize card = PrizeRoutes.give(user, 3, "10元话费", "每日任务");
        // Opens the phone screen for this prize id directly, without the prize list.
        Navigator.openPrizePhone(device.top(), card.id);
        assertTrue(until(() -> device.top() instanceof PrizePhoneWrite));
        // Submit stays disabled until a number has been typed.
        assertFalse(device.find("btnPrizePhoneSubmit").isEnabled());
        step("type editPrizePhone 23800138000");
        step("tap btnPrizePhoneSubmit");
        // A number the server refuses shows its message in the status tip, not a toast.
        assertTrue(until(() -> device.top().findViewById(R.id.custom_status_tip_rlay).isShown()));
        assertEquals("手机号错误", text(R.id.custom_status_tip_textview));
        assertEquals(0, card.status);

        step("type editPrizePhone 13800138000");
        assertTrue(until(() -> "广东广州移动".equals(text(R.id.editPhoneArea))));
        step("tap btnPrizePhoneSubmit");
        assertTrue(until(() -> device.top() instanceof PrizeCompleteAct));
        // The claimed screen repeats the number the top-up goes to.
        assertEquals("话费将充值到13800138000，请耐心等候", text(R.id.prizeCompleteInfo));
        assertEquals(1, card.status);
        step("tap btOk");
        // OK closes the claimed screen.
        assertTrue(until(() -> !(device.top() instanceof PrizeCompleteAct)));
    }

    @Test
    public void aCardCodeIsShownAsIssuedAndALongPressCopiesIt() throws Exception {
        login();
        PrizeRoutes.Prize jd = PrizeRoutes.give(user, 4, "京东卡50元", "活动奖励");
        openPrizes();
        claim(0);
        // The code area stays hidden until the claim has been made.
        assertFalse(shown(R.id.layout_award_detail_code));
        step("type input_award_detail_phone 13800138000");
        step("tap btn_award_detail_confirm");
        assertTrue(until(() -> shown(R.id.layout_award_detail_code) && !text(R.id.input_award_detail_code).isEmpty()));
        // The code shown is the one the server issued for this prize.
        assertEquals(jd.code, text(R.id.input_award_detail_code));

        // A long press on the code copies it to the clipboard and confirms with a toast.
        device.find("input_award_detail_code").performLongClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(jd.code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toast());
    }

    @Test
    public void eachTypeOfPrizeGetsItsClaimViewAndTheServersRefusalIsShown() throws Exception {
        login();
        PrizeRoutes.Prize goods = PrizeRoutes.give(user, 2, "蓝牙耳机", "周赛");
        PrizeRoutes.Prize jd = PrizeRoutes.give(user, 4, "京东卡", "活动");
        PrizeRoutes.give(user, 3, "话费", "任务");
        openPrizes();
        // The test relies on the list showing the prize given last first, so position 0 is the
        // top-up, 1 the card and 2 the goods.
        claim(0);
        assertTrue(shown(R.id.input_award_detail_phone));
        assertFalse(shown(R.id.edit_nickname));
        step("back");
        assertTrue(until(() -> device.top() instanceof MyPrizeAct));
        claim(2);
        assertTrue(shown(R.id.edit_nickname) && shown(R.id.btn_entity_submit));
        // The goods view does not show the panel the other claim types use.
        assertFalse(shown(R.id.panel));
        step("back");
        assertTrue(until(() -> device.top() instanceof MyPrizeAct));
        // a number the server refuses: its message, and the code stays hidden
        claim(1);
        // A number starting with 2 is refused by the server, not by the form.
        step("type input_award_detail_phone 23800138000");
        step("tap btn_award_detail_confirm");
        assertTrue(until(() -> "手机号错误".equals(toast())));
        assertEquals(0, jd.status);
        assertFalse(shown(R.id.layout_award_detail_code));
        // The refused card claim leaves the untouched goods prize unclaimed too.
        assertEquals(0, goods.status);
    }
}
