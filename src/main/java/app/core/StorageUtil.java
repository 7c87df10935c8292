package app.core;

import android.os.Environment;

import java.io.File;

/**
 * Where files saved for the user go: the camera folder of the shared storage.
 */
public class StorageUtil {

    public static String getSaveDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
