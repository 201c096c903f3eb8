/*
 * Exercises the logged-in user's own album screen against the photo list that CenterRoutes.album
 * returns for the user's uid. Tests change and read that list directly as the server's state.
 * openAlbum seeds the list, logs in, opens AlbumActivity from the center screen, and waits until
 * the grid shows one cell per photo plus the add cell. Positions are shifted past the header, so
 * tapCell(0) is the first photo and tapCell(photos) is the add cell. Tests cover adding through
 * the picker, the large viewer, setting a background, deleting, refused duplicates, review state
 * text and the nine-photo cap.
 */
package com.brireza.TripleFight.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.myset.AlbumActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.CenterRoutes;

/** The own album: listed, added to through the picker, viewed large, set as background, deleted. */
public class AlbumTest extends CenterTestBase {

    List<CenterRoutes.Photo> album;

    GridView grid() {
        return (GridView) device.find("custom_status_header_gridview");
    }

    /** The grid's cells after its header: the photos, then the add cell. */
    int cells() {
        // For example, with 4 columns, 1 photo and the add cell, getCount is 6 and header() is 4,
        // giving 2 cells.
        return grid().getAdapter().getCount() - header();
    }

    int header() {
        // A column count under 1 still counts as a header of one cell, so header() is never zero
        // or negative.
        return Math.max(1, grid().getNumColumns());
    }

    void tapCell(int i) {
        GridView g = grid();
        int pos = header() + i;
        // The cell's view is built from the adapter and clicked through performItemClick with its
        // position and id, so the cell need not be laid out on screen.
        g.performItemClick(g.getAdapter().getView(pos, null, g), pos, g.getAdapter().getItemId(pos));
        device.settle(100);
    }

    void openAlbum(int photos) throws Exception {
        album = CenterRoutes.album(user.uid);
        for (int i = 0; i < photos; i++) {
            CenterRoutes.Photo p = new CenterRoutes.Photo();
            // Ids stay distinct between users: for uid 7, photo 0 gets 7100 and photo 1 gets 7101.
            p.id = 100 + i + user.uid * 1000;
            // Photo i uses preset avatar i+1, so each seeded photo has its own picture.
            p.pic = server.baseUrl() + "img/avatar/" + (i + 1) + ".png";
            p.status = 1;
            album.add(p);
        }
        startLoggedIn();
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        step("tap photo_row");
        // Waiting for the cell count as well ensures the list has loaded, not merely that the
        // activity opened.
        assertTrue(until(() -> device.top() instanceof AlbumActivity && cells() == photos + 1));
    }

    @Test
    public void photosAreAddedViewedSetAsBackgroundAndDeleted() throws Exception {
        openAlbum(1);
        // add two through the picker: each is uploaded, then added
        tapCell(1);
        // With one seeded photo, cell 1 is the add cell, and two pictures go back from the gallery
        // at once.
        galleryAnswers(picture("a", 0xff0000), picture("b", 0x00ff00));
        step("tap bottom_title_bar");
        // One seeded photo plus two uploads gives 3 photos and 4 cells, counting the add cell.
        assertTrue(until(() -> album.size() == 3 && device.top() instanceof AlbumActivity && cells() == 4));
        // The seeded photo stays at index 0, and index 1 holds an uploaded URL.
        assertTrue(album.get(1).pic.startsWith(server.baseUrl() + "img/up/"));

        // view large, swipe to the next
        tapCell(0);
        // Item 0 of the photo's menu opens the large viewer, which pages through all three photos.
        step("item dialog_buttom_list 0");
        ViewPager pager = (ViewPager) device.find("view_pager");
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        // The viewer is a dialog, so it is closed by dismissing it rather than by going back.
        ShadowDialog.getLatestDialog().dismiss();
        device.settle(100);

        // the second as album background
        tapCell(1);
        // Item 1 sets the tapped photo as the album background, which the server records on the
        // user.
        step("item dialog_buttom_list 1");
        assertTrue(until(() -> album.get(1).pic.equals(user.albumBackground)));

        // delete the first
        long first = album.get(0).id;
        tapCell(0);
        // Item 2 deletes the tapped photo.
        step("item dialog_buttom_list 2");
        // The deleted id must be gone from the front of the list, leaving 2 photos and 3 cells.
        assertTrue(until(() -> album.size() == 2 && album.get(0).id != first && cells() == 3));
    }

    @Test
    public void aRefusedPhotoIsListedInItsDialog() throws Exception {
        openAlbum(0);
        File a = picture("a", 0xff0000);
        // With an empty album, cell 0 is the add cell.
        tapCell(0);
        galleryAnswers(a);
        step("tap bottom_title_bar");
        assertTrue(until(() -> album.size() == 1 && cells() == 2));
        // the same picture again: the server refuses it, the dialog lists it
        tapCell(1);
        galleryAnswers(a);
        step("tap bottom_title_bar");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && device.find("以下照片已在相册中") != null));
        // The refused upload adds nothing to the server list.
        assertEquals(1, album.size());
        // the refused photo, a new upload of the same picture, is the one listed
        String listed = String.valueOf(((ViewGroup) device.find("item_grid")).getChildAt(0).getTag());
        assertTrue(listed.startsWith(server.baseUrl() + "img/up/"));
        assertFalse(listed.startsWith(album.get(0).pic));
        step("tap 知道了");
        // After the dialog closes, the grid still shows one photo and the add cell.
        assertEquals(2, cells());
    }

    @Test
    public void reviewStatesShowInTheirColours() throws Exception {
        album = CenterRoutes.album(user.uid);
        openAlbum(2);
        // The statuses change after the album was opened, so the screen is left and reopened to
        // load them.
        album.get(0).status = 0;
        album.get(1).status = 2;
        step("back");
        step("tap photo_row");
        assertTrue(until(() -> device.top() instanceof AlbumActivity && cells() == 3));
        // header() is the adapter position of the first photo; the second photo is one past it.
        TextView reviewing = (TextView) grid().getAdapter().getView(header(), null, grid()).findViewById(R.id.status_text);
        TextView refused = (TextView) grid().getAdapter().getView(header() + 1, null, grid()).findViewById(R.id.status_text);
        assertEquals("审核中", reviewing.getText().toString());
        assertEquals("未通过审核", refused.getText().toString());
        assertNotEquals(reviewing.getCurrentTextColor(), refused.getCurrentTextColor());
    }

    @Test
    public void atMostNinePhotosAreAddedAtOnce() throws Exception {
        openAlbum(0);
        tapCell(0);
        File[] ten = new File[10];
        // Each colour is distinct: i=0 gives 0x101010 and i=9 gives 0xA0A0A0, so no two pictures
        // are the same file content.
        for (int i = 0; i < 10; i++) ten[i] = picture("p" + i, 0x101010 * (i + 1));
        galleryAnswers(ten);
        // Ten pictures are offered but the picker keeps nine, so the button reads 9 of 9.
        assertEquals("完成(9/9)", text("bottom_view"));
        step("tap bottom_title_bar");
        // Nine photos are added, giving ten cells with the add cell.
        assertTrue(until(() -> album.size() == 9 && device.top() instanceof AlbumActivity && cells() == 10));
    }
}
