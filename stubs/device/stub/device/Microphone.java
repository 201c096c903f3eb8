// The start's microphone (a stand-in, part of the phone): Robolectric's MediaRecorder records nothing, so a
// recording that the app starts and stops leaves a short audio file at its output path: an AMR-NB file of
// silent 12.2 kbit/s frames, one a 20 ms of the time it ran (at least one, at most 60 s).
package stub.device;

import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) return;
        long frames = Math.max(1, Math.min(3000, (System.currentTimeMillis() - started) / 20));
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            byte[] frame = new byte[32];
            frame[0] = 0x3C;
            for (long i = 0; i < frames; i++) out.write(frame);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
