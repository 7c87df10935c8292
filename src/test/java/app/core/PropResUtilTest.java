package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A downloaded resource zip is unpacked into its folder, as the banner downloader does. */
@RunWith(RobolectricTestRunner.class)
public class PropResUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fileInASubfolderWithoutItsOwnFolderEntryIsUnpacked() throws Exception {
        // many zip tools list only files, without an entry for the folder "anim/"
        File zip = tmp.newFile("res.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("anim/frame1.png"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        File folder = tmp.newFolder("res");

        String error = PropResUtil.unzipResFile(zip, folder.getPath());

        assertEquals("", error);
        File frame = new File(folder, "anim/frame1.png");
        assertTrue(frame.isFile());
        assertEquals(3, frame.length());
    }
}
