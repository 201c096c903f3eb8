/*
 * Follows the loading screen shown between enterGame and the engine activity. It checks the
 * update-check tip, the progress and speed of the two downloads, the begin and end reports, and
 * the error tip when a download fails or an archive is cut short. watch records each change of the
 * tip into the shared tips list while waiting. It only reads the tip at each poll, so a text that
 * appears and goes between two polls is not recorded.
 */
package com.brireza.TripleFight.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brireza.TripleFight.LoadGameActivity;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.module.setting.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

import stub.server.GameRoutes;
import stub.server.StandInServer;

/** The loading screen between entering the game and the engine's activity. */
public class LoadGameTest extends GameTestBase {

    /**
     * Tip texts in the order seen, with consecutive repeats stored once.
     */
    final List<String> tips = new ArrayList<>();

    /** Settles until the condition holds, noting each new text of the loading screen's tip. */
    boolean watch(java.util.function.BooleanSupplier condition) {
        return until(() -> {
            if (device.top() instanceof LoadGameActivity) {
                String tip = ((TextView) device.top().findViewById(R.id.load_tip)).getText().toString();
                // A tip that stays through many polls is added once; the same text coming back
                // after another tip is added again.
                if (tips.isEmpty() || !tips.get(tips.size() - 1).equals(tip)) tips.add(tip);
            }
            return condition.getAsBoolean();
        });
    }

    @Test
    public void showsProgressLoadsTheLibraryReportsAndEntersTheGame() throws Exception {
        StandInServer.User user = StandInServer.get().newUser();
        GameSdk.getInstance().initWith(app, "", "");
        GameSdk.getInstance().enterGame(app, user.uid, user.sid, 2, "");
        assertTrue(watch(() -> device.top() instanceof AppActivity));
        assertEquals("检查更新...", tips.get(0));
        // Only the first download's prefix and its 100% ending are checked; its speed figure can
        // be anything.
        assertTrue(tips.toString(), tips.stream().anyMatch(t -> t.startsWith("正在下载1/2(") && t.endsWith("..:100%")));
        // the second download's speed counts its own bytes
        long resBytes = new java.net.URL(StandInServer.get().baseUrl() + "tripleFight/game_resource2.zip").openStream().readAllBytes().length;
        // The expected speed is the second archive's bytes over 1024 at two decimals, for example
        // 2048 bytes gives 2.00 KB/s; %% prints a literal percent sign.
        assertTrue(tips.toString(), tips.contains(String.format("正在下载2/2(%.2f KB/s)..:100%%", resBytes / 1024.0)));
        assertTrue(until(() -> GameRoutes.reports.size() == 2));
        assertTrue(GameRoutes.reports.contains("LoadingBegin " + user.uid + " 2"));
        assertTrue(GameRoutes.reports.contains("LoadingEnd " + user.uid + " 2"));
    }

    @Test
    public void aFailedDownloadShowsTheError() {
        AppConstants.downHost = StandInServer.get().baseUrl() + "gone/";
        GameSdk.getInstance().initWith(app, "", "");
        GameSdk.getInstance().enterGame(app, 1, "", 2, "");
        assertTrue(watch(() -> tips.contains("下载出错!")));
        // After a failure the loading screen stays on top and the engine is not opened.
        assertTrue(device.top() instanceof LoadGameActivity);
    }

    @Test
    public void aTruncatedResourceArchiveShowsTheError() throws Exception {
        String path = "tripleFight/game_resource2.zip";
        StandInServer.Route whole = route(path);
        // Serves only the first 45 bytes of the real archive; the full route is kept so the
        // finally block can restore it for later tests.
        server.route(path, r -> java.util.Arrays.copyOf((byte[]) whole.handle(r), 45));
        try {
            GameSdk.getInstance().initWith(app, "", "");
            GameSdk.getInstance().enterGame(app, 1, "", 2, "");
            assertTrue(watch(() -> tips.contains("下载出错!")));
            assertTrue(device.top() instanceof LoadGameActivity);
        } finally {
            server.route(path, whole);
        }
    }
}
