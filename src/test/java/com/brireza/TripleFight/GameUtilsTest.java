/*
 * Tests GameUtils.unzip against small archives built on the fly. One test checks that folders,
 * files, and a file whose folder has no entry of its own are all unpacked with their text intact.
 * The other checks that an entry naming a path above the destination is refused with an
 * IOException and no file appears there.
 */
package com.brireza.TripleFight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Arguments come in pairs of entry name and text. A null text writes an entry with no bytes,
     * as for a folder entry like "res/". An odd count throws ArrayIndexOutOfBoundsException at the
     * text read.
     */
    private File zip(String... namesAndTexts) throws IOException {
        File f = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                if (namesAndTexts[i + 1] != null) out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
                out.closeEntry();
            }
        }
        return f;
    }

    @Test
    public void unzipUnpacksFoldersAndFiles() throws Exception {
        File dest = tmp.newFolder("gamerun");
        // img/bg.png comes without an entry of its folder, as many archives have it
        GameUtils.unzip(zip("res/", null, "res/main.js", "game()", "project.json", "{}", "img/bg.png", "png").getPath(), dest.getPath());
        assertEquals("game()", new String(Files.readAllBytes(new File(dest, "res/main.js").toPath()), "UTF-8"));
        assertEquals("{}", new String(Files.readAllBytes(new File(dest, "project.json").toPath()), "UTF-8"));
        assertEquals("png", new String(Files.readAllBytes(new File(dest, "img/bg.png").toPath()), "UTF-8"));
    }

    @Test
    public void unzipRefusesAnEntryThatLeavesItsFolder() throws Exception {
        File dest = tmp.newFolder("libs");
        try {
            // The entry ../evil.so would land beside the destination folder, so the test also
            // checks afterwards that the parent holds no such file.
            GameUtils.unzip(zip("../evil.so", "x").getPath(), dest.getPath());
            fail("an entry outside the folder was written");
        } catch (IOException expected) {
        }
        assertFalse(new File(dest.getParentFile(), "evil.so").exists());
    }
}
