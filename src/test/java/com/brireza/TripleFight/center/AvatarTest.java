package com.brireza.TripleFight.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;

import org.junit.Test;

/** A photo picked for the avatar is uploaded, set, and shown. */
public class AvatarTest extends CenterTestBase {

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        startLoggedIn();
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));

        step("tap avatar_image");
        galleryAnswers(picture("me", 0x3366cc));
        step("tap bottom_title_bar");
        // Waiting for both conditions ensures the upload finished and the screen returned to
        // CenterActivity.
        assertTrue(until(() -> user.avatar.startsWith(server.baseUrl()) && device.top() instanceof CenterActivity));
        String shown = ModuleRegistry.requestHelper.getImgSizeUrl(user.avatar, 120);
        // The view's tag is compared because it records the URL the image was loaded from.
        assertTrue(until(() -> shown.equals(device.find("avatar_image").getTag())));
        assertEquals(user.avatar, ModuleRegistry.getUserCenterModule().getUserInfo().getAvatar());
    }
}
