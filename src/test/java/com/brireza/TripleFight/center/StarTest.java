/*
 * Starts the user with star 2, checks that the profile shows 金牛座, opens the zodiac grid of twelve
 * signs, taps 巨蟹座, and checks that star 4 is saved and shown after the return to the profile.
 */
package com.brireza.TripleFight.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;
import com.brireza.TripleFight.ui.personalcenter.stat.StarAct;

import org.junit.Test;

/** The zodiac screen lists the twelve signs; a tap saves one and the profile shows it. */
public class StarTest extends CenterTestBase {

    @Test
    public void aTappedSignIsSavedAndShown() throws Exception {
        // Set before login so the profile loads this value.
        user.star = 2;
        startLoggedIn();
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));
        assertEquals("金牛座", text("star_text"));
        step("tap star_row");
        assertTrue(until(() -> device.top() instanceof StarAct));
        assertEquals(12, ((GridView) device.find("star_grip_view")).getAdapter().getCount());

        ((View) device.find("巨蟹座").getParent()).performClick();
        assertTrue(until(() -> user.star == 4 && device.top() instanceof CenterActivity));
        assertTrue(until(() -> "巨蟹座".equals(text("star_text"))));
    }
}
