package com.brireza.TripleFight.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.OtherAlbumAct;
import com.brireza.TripleFight.ui.utils.Navigator;
import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.DirType;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stub.server.CenterRoutes;
import stub.server.StandInServer;

/** Another user's profile with stage and arena, and that user's album. */
public class OtherUserTest extends CenterTestBase {

    StandInServer.User other;

    void otherUser(int photos) {
        other = server.newUser();
        other.nickname = "小红";
        other.age = 22;
        other.sex = 2;
        other.province = "浙江";
        other.city = "杭州";
        other.star = 5;
        other.win = 7;
        other.lose = 3;
        for (int i = 0; i < photos; i++) {
            CenterRoutes.Photo p = new CenterRoutes.Photo();
            p.id = 900 + i;
            // Every photo shares one picture URL; only the ids, starting at 900, tell them apart.
            p.pic = server.baseUrl() + "img/avatar.png";
            CenterRoutes.album(other.uid).add(p);
        }
    }

    @Test
    public void anotherUsersProfileShowsWithStageAndArena() throws Exception {
        otherUser(0);
        CenterRoutes.Arena arena = new CenterRoutes.Arena();
        arena.maxPassedLevel = 3;
        arena.comment = "青铜场";
        arena.ranking = 5;
        CenterRoutes.arenas.put(other.uid, arena);
        startLoggedIn();
        Navigator.openUserCenter(device.top(), other.uid, null);
        // The nickname is checked together with the activity, since the profile fields fill in
        // after the screen opens.
        assertTrue(until(() -> device.top() instanceof CenterActivity && "小红".equals(text("otherNickname"))));
        assertEquals("ID:" + other.uid, text("otherId"));
        assertEquals("22", text("otherAge"));
        assertEquals("女", text("otherGender"));
        assertEquals("浙江 杭州", text("otherLocation"));
        assertEquals("狮子座", text("otherConstellation"));
        assertEquals("7", text("otherWin"));
        // The stage text is polled because it comes from the arena answer, which can arrive after
        // the rest of the profile.
        assertTrue(until(() -> "第3关  已通过".equals(text("otherStage"))));
        assertEquals("青铜场  第5名", text("otherArena"));

        step("tap otherWinLose");
        assertTrue(until(() -> device.top() instanceof OtherAlbumAct));
        // With no photos seeded, the album screen shows its empty text.
        assertTrue(until(() -> "TA还没有上传照片".equals(text("text"))));
    }

    @Test
    public void anAlbumThatFailsToLoadSaysSo() throws Exception {
        otherUser(3);
        startLoggedIn();
        // The network goes off after login, so only the album request fails.
        step("net off");
        try {
            Navigator.openOtherAlbum(device.top(), other.uid);
            assertTrue(until(() -> device.top() instanceof OtherAlbumAct));
            assertTrue(until(() -> "加载失败".equals(text("text")) && !ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            // The network is turned back on in finally, so it returns even when an assertion
            // fails.
            step("net on");
        }
    }

    @Test
    public void anotherUsersAlbumPagesWithACounterAndSavesAPhoto() throws Exception {
        otherUser(3);
        startLoggedIn();
        Navigator.openOtherAlbum(device.top(), other.uid);
        assertTrue(until(() -> device.top() instanceof OtherAlbumAct));
        // The counter shows the current page counted from 1, followed by the total.
        assertTrue(until(() -> "1  /  3".equals(text("counter"))));
        ViewPager pager = (ViewPager) device.find("viewpager");
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        device.settle(100);
        assertEquals("2  /  3", text("counter"));

        // a long press offers to save the photo to a file
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The file count of the save directory is taken before the save, so one new file can be
        // detected.
        File dir = new File(DirManager.getPath(DirType.DT_SD_EXT_APP_Img));
        int before = dir.list().length;
        pager.getChildAt(0).performLongClick();
        device.settle(100);
        step("item dialog_buttom_list 0");
        // The save is done once the directory holds exactly one more file than before.
        assertTrue(until(() -> dir.list().length == before + 1));
    }
}
