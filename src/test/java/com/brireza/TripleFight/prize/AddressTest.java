/*
 * Covers the address book under settings and the choice of an address when a goods prize is
 * claimed. The tests fill the address form and save it through the bottom title bar. They then
 * check both the list on screen and the server's per-user list in PrizeRoutes.addresses. One test
 * shows that a list whose load failed recovers when the screen comes back to the front. The two
 * prize tests end on the claimed screen and check the prize's status and recipient on the server.
 */
package com.brireza.TripleFight.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizeCompleteAct;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myaddress.MyAddressMgrActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.UsersSetAct;
import com.brireza.TripleFight.ui.Message.award.GetGameAwardAct;
import com.brireza.TripleFight.ui.personalcenter.myaddress.MyAddressSelectActivity;
import com.brireza.TripleFight.ui.personalcenter.myaddress.UpdateAddressActivity;
import com.brireza.TripleFight.ui.utils.Navigator;

import java.util.List;

import org.junit.Test;

import stub.server.PrizeRoutes;

/** My addresses (add, edit, delete) and choosing where a goods prize goes. */
public class AddressTest extends PrizeTestBase {

    /**
     * The list is looked up by id name each time, since the screen on top can change between
     * calls.
     */
    ListView addressList() {
        return (ListView) device.find("address_list");
    }

    /**
     * Counts the adapter's rows, not the views on screen, so rows scrolled out of view still
     * count.
     */
    int listed() {
        return addressList().getAdapter().getCount();
    }

    /**
     * Reads the name view inside the row at pos.
     */
    String listedName(int pos) {
        return ((TextView) row(addressList(), pos, R.id.name)).getText().toString();
    }

    /** Fills the address form; the area comes from the city picker's first choice. */
    void fill(String name, String phone, String detail) throws Exception {
        step("type name " + name);
        step("type phone " + phone);
        step("type detail " + detail);
        // Opening the area picker fills the area with its first choice, as the save needs one.
        step("tap area_layout");
        // Closes the picker with its choice before the form is saved.
        step("tap address_ok");
    }

    /**
     * False both when the id is absent from the top screen and when the view is hidden.
     */
    boolean shown(int id) {
        android.view.View v = device.top().findViewById(id);
        return v != null && v.isShown();
    }

    /**
     * The server's address list for this user, keyed by uid.
     */
    List<PrizeRoutes.Address> saved() {
        return PrizeRoutes.addresses.get(user.uid);
    }

    /** Logs in and walks from the room to the settings screen, where 我的地址 is. */
    void openSettings() throws Exception {
        login();
        // Tapping the owner's level badge opens the personal center.
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        step("tap user_set_row");
        assertTrue(until(() -> device.top() instanceof UsersSetAct));
    }

    @Test
    public void addressesAreAddedEditedAndDeletedAndTheListFollows() throws Exception {
        openSettings();
        step("tap tv_my_address");
        // Waits for the content container, not only the screen, so the count below reads the
        // loaded list.
        assertTrue(until(() -> device.top() instanceof MyAddressMgrActivity && device.top().findViewById(R.id.content_container).isShown()));
        assertEquals(0, listed());

        step("tap add_address");
        assertTrue(until(() -> device.top() instanceof UpdateAddressActivity));
        // The empty name leaves the one required field blank to check its message first.
        fill("", "13800138000", "天河路1号");
        // The bottom title bar saves the form.
        step("tap bottom_title_bar");
        assertEquals("请填写收货人", toast());
        step("type name 李四");
        // Clearing the detail shows that it is checked after the name.
        step("type detail ");
        step("tap bottom_title_bar");
        assertEquals("请填写具体地址", toast());
        step("type detail 天河路1号");
        step("tap bottom_title_bar");
        assertTrue(until(() -> device.top() instanceof MyAddressMgrActivity && listed() == 1));
        assertEquals("李四", listedName(0));
        String area = ((TextView) row(addressList(), 0, R.id.detail)).getText().toString();
        // The row shows the picked area before the detail, so the text ends with the detail and is
        // longer than it.
        assertTrue(area.endsWith("天河路1号") && area.length() > "天河路1号".length());

        // a tap opens it for editing
        tap(row(addressList(), 0, 0));
        assertTrue(until(() -> device.top() instanceof UpdateAddressActivity));
        assertEquals("李四", text(R.id.name));
        step("type name 王五");
        step("tap bottom_title_bar");
        assertTrue(until(() -> device.top() instanceof MyAddressMgrActivity && "王五".equals(listedName(0))));
        // The edit must reach the server's record, not only the list row.
        assertEquals("王五", saved().get(0).name);

        tap(row(addressList(), 0, 0));
        assertTrue(until(() -> device.top() instanceof UpdateAddressActivity));
        step("tap delete");
        assertTrue(until(() -> device.top() instanceof MyAddressMgrActivity && listed() == 0));
        // Deleting from the edit screen removes the server record as well as the row.
        assertTrue(saved().isEmpty());
    }

    @Test
    public void aListThatFailedToLoadShowsWhenTheScreenComesBack() throws Exception {
        openSettings();
        step("net off");
        // The finally block turns the network back on even when the wait fails, so the later steps
        // can reload.
        try {
            step("tap tv_my_address");
            assertTrue(until(() -> device.top() instanceof MyAddressMgrActivity && shown(R.id.server_error)));
        } finally {
            step("net on");
        }
        // Sending the app home and back brings the screen to the front again, which must reload
        // the list and replace the error view.
        step("home");
        step("front");
        assertTrue(until(() -> shown(R.id.content_container)));
        assertTrue(shown(R.id.add_address));
    }

    /** The goods prize's claim screen; with no profile address its edit button opens the address choice. */
    void chooseFromClaim() throws Exception {
        openPrizes();
        // Opens the claim of the first listed prize through its detail action.
        tap(row(prizeList(), 0, R.id.pi_detail));
        assertTrue(until(() -> device.top() instanceof GetGameAwardAct));
        // Lets the claim screen finish its loading before the edit button is used.
        device.settle(300);
        step("tap btn_entity_edit");
        // With no address in the profile, editing asks for an address first and moves to the
        // address choice.
        assertEquals("请先填写收货地址", toast());
        assertTrue(until(() -> device.top() instanceof MyAddressSelectActivity && shown(R.id.add_address)));
    }

    @Test
    public void aSavedAddressIsChosenForAGoodsPrize() throws Exception {
        login();
        PrizeRoutes.Prize goods = PrizeRoutes.give(user, 2, "蓝牙耳机", "周赛第一名");
        PrizeRoutes.Address a = new PrizeRoutes.Address();
        a.id = 801; a.name = "李四"; a.phone = "13800138000"; a.province = "广东"; a.city = "广州"; a.detail = "天河路1号";
        // Seeds the server's list directly, creating it if this user has none.
        PrizeRoutes.addresses.computeIfAbsent(user.uid, k -> new java.util.ArrayList<>()).add(a);
        chooseFromClaim();
        assertTrue(until(() -> shown(R.id.address_list) && listed() == 1));
        step("tap bottom_title_bar");
        // Saving before a row is tapped asks the user to choose an address.
        assertEquals("请选择地址", toast());
        tap(row(addressList(), 0, 0));
        step("tap bottom_title_bar");
        assertTrue(until(() -> device.top() instanceof PrizeCompleteAct));
        // The claimed text joins province, city and detail with no separators, e.g. 广东 + 广州 +
        // 天河路1号.
        assertEquals("您的奖品将寄往广东广州天河路1号", text(R.id.prizeCompleteInfo));
        // Status 1 marks the prize as claimed on the server.
        assertEquals(1, goods.status);
        assertEquals("李四", goods.addressName);
    }

    @Test
    public void aNewAddressIsSavedAndThenChosenForAGoodsPrize() throws Exception {
        login();
        PrizeRoutes.Prize goods = PrizeRoutes.give(user, 2, "蓝牙耳机", "周赛第一名");
        chooseFromClaim();
        step("tap add_address");
        // The phone has only ten digits, so saving must be refused.
        fill("赵六", "1380013800", "中山路2号");
        step("tap bottom_title_bar");
        assertEquals("请填写正确的手机号码", toast());
        step("type phone 13800138000");
        step("tap bottom_title_bar");
        assertTrue(until(() -> device.top() instanceof PrizeCompleteAct));
        // The new address is saved to the book as well as being used for the prize.
        assertEquals(1, saved().size());
        assertEquals("赵六", goods.addressName);
        assertEquals("中山路2号", goods.address);
        assertEquals(1, goods.status);
    }
}
