package com.brireza.TripleFight.center;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.brireza.TripleFight.third.photoutils.PhotoPicker;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The photo picker: the gallery's pictures paged through, up to max chosen, the paths returned. */
public class PhotoPickerTest extends CenterTestBase {

    /**
     * Written only by the pick callback; null means no result has been delivered yet.
     */
    String[] picked;

    void page(int i) {
        ((ViewPager) device.find("photoPager")).setCurrentItem(i);
        // The settle lets the page change take effect before the title label or the select icon is
        // used.
        device.settle(50);
    }

    @Test
    public void choosesUpToMaxAndReturnsThePaths() throws Exception {
        startLoggedIn();
        File a = picture("a", 0xff0000), b = picture("b", 0x00ff00), c = picture("c", 0x0000ff);
        PhotoPicker.getInstance().pick(device.top(), 2, paths -> picked = paths);
        galleryAnswers(a, b, c);
        // the gallery's first two are chosen; a third is refused
        assertEquals("1/3", text("title_right_label"));
        // With a maximum of 2, the count reads 2/2 as soon as the gallery answers, before any tap,
        // so the picker starts with the first two pictures chosen.
        assertEquals("完成(2/2)", text("bottom_view"));
        page(2);
        assertEquals("3/3", text("title_right_label"));
        step("tap photoSelectIcon");
        // Choosing a third picture at the cap shows the limit toast instead of choosing it.
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        // unchoose the first, choose the third
        page(0);
        step("tap photoSelectIcon");
        // Tapping a picture that is already chosen unchooses it, so 2/2 drops to 1/2 and makes
        // room for the third picture.
        assertEquals("完成(1/2)", text("bottom_view"));
        page(2);
        step("tap photoSelectIcon");
        step("tap bottom_title_bar");
        assertTrue(until(() -> picked != null));
        // The result holds only the chosen pictures, b and c; a was unchosen and is left out.
        assertArrayEquals(new String[] {b.getPath(), c.getPath()}, picked);
    }

    @Test
    public void backingOutPicksNothing() throws Exception {
        startLoggedIn();
        PhotoPicker.getInstance().pick(device.top(), 1, paths -> picked = paths);
        galleryAnswers(picture("a", 0xff0000));
        step("back");
        device.settle(500);
        assertNull(picked);
    }
}
