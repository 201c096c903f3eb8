package com.brireza.TripleFight.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.brireza.TripleFight.DownloadState;
import com.brireza.TripleFight.GameUtils;
import com.brireza.TripleFight.ResourceDownloader;
import com.brireza.TripleFight.callback.GameSdk;

import java.io.File;

import org.junit.Test;

import stub.device.Device;
import stub.server.GameRoutes;

/** The chat room's background update (GameSdk.prepareGame): versions, downloads, unzipping, saving. */
public class GameUpdateTest extends GameTestBase {

    int requests() {
        // Counts every DownloadManager request made so far; the count keeps growing across
        // freshProcess within a test.
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    /** What ChatRoomActivity and ReconnectTask do: init the SDK, then prepare the game; waits for the end. */
    DownloadState prepare() {
        GameSdk.getInstance().initWith(app, "", "");
        GameSdk.getInstance().prepareGame();
        // Any state at or after Finish ends the wait; the result of until is ignored, so after a
        // timeout the state reached so far is returned.
        until(() -> ResourceDownloader.getInstance().getState().ordinal() >= DownloadState.Finish.ordinal());
        return ResourceDownloader.getInstance().getState();
    }

    @Test
    public void newerLibraryAndResourcesAreDownloadedUnpackedAndSaved() throws Exception {
        GameRoutes.libVersion = 3;
        GameRoutes.resVersion = 2;
        assertEquals(DownloadState.Finish, prepare());
        // One request for the library and one for the resources.
        assertEquals(2, requests());
        assertTrue(new File(GameUtils.getLibPath(app)).length() > 0);
        // The archive is unpacked under gamerun in the files directory, keeping its inner path
        // res/main.js.
        assertEquals("tf.global.start();", read(new File(app.getFilesDir(), "gamerun/res/main.js")));
        assertEquals(3, GameUtils.readLibVersion(app));
        assertEquals(2, GameUtils.readResVersion(app));
    }

    @Test
    public void onlyWhatIsNewerThanTheSavedVersionsIsDownloaded() throws Exception {
        assertEquals(DownloadState.Finish, prepare());
        Device.freshProcess();  // the app's next start: the saved files stay
        GameRoutes.resVersion = 2;
        GameRoutes.resources.put("res/main.js", "tf.global.start(2);");
        assertEquals(DownloadState.Finish, prepare());
        // The first prepare made two requests and this one adds a single request, for the
        // resources only, because the library is still at the saved 1.
        assertEquals(3, requests());
        assertEquals("tf.global.start(2);", read(new File(app.getFilesDir(), "gamerun/res/main.js")));
        assertEquals(2, GameUtils.readResVersion(app));

        Device.freshProcess();
        // With both saved versions equal to the server's, prepare reports NoNeed and requests
        // nothing.
        assertEquals(DownloadState.NoNeed, prepare());
        assertEquals(3, requests());
    }
}
