// Stands in for the GIF drawable library (pl.droidsonroids.gif): a drawable read from an asset or a
// file. This stand-in shows the first frame only, decoded by BitmapFactory; an unreadable file
// throws IOException as the callers expect.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        super((Resources) null, firstFrame(assets.open(assetName)));
    }

    public GifDrawable(String filePath) throws IOException {
        super((Resources) null, firstFrame(new FileInputStream(filePath)));
    }

    private static Bitmap firstFrame(InputStream in) throws IOException {
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not a readable image");
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
