/*
 * Saves and loads bitmaps as files in a "Portrait" directory under the app cache dir. Both
 * savePortrait and getPortrait first get that directory from getPortraitDir, which creates it or
 * replaces a non-directory at that path. Before writing the PNG, saving calls getImgFile to remove
 * any non-file at the target path. Failures are reported as null or false, and most are logged.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PortraitUtil {

    public static Bitmap getPortrait(String fileName) {
        File portraitDir = getPortraitDir();
        if (portraitDir == null) {
            return null;
        }
        if (FP.empty(fileName)) {
            return null;
        }
        File target = new File(portraitDir, fileName);
        // decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(target.getAbsolutePath());
    }

    public static boolean savePortrait(Bitmap bitmap, String fileName) {
        if (FP.empty(fileName)) {
            KLog.error("PortraitUtil", "portrait name is empty!");
            return false;
        }
        File portraitDir = getPortraitDir();
        if (portraitDir == null) {
            return false;
        }
        File imgFile = getImgFile(portraitDir, fileName);
        if (imgFile == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            // Passing false opens the file in overwrite mode, replacing any earlier portrait of
            // the same name.
            fos = new FileOutputStream(imgFile, false);
            // A failed compress returns false; the finally block still closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                return false;
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    @Nullable
    public static File getImgFile(File portraitDir, String fileName) {
        File file = new File(portraitDir, fileName);
        // A directory or other non-file at the path is deleted so the stream can write there.
        if (file.exists() && !file.isFile()) {
            boolean delete = file.delete();
            if (!delete) {
                KLog.error("PortraitUtil", "create portrait file fail");
                return null;
            }
        }
        return file;
    }

    @Nullable
    public static File getPortraitDir() {
        File root = new File(BaseApp.gContext.getCacheDir(), "Portrait");
        // A plain file at the directory path is removed and the directory recreated; null results
        // if either step fails.
        if (root.exists()) {
            if (root.isDirectory()) {
                return root;
            } else {
                boolean delete = root.delete();
                boolean mkdirs = false;
                if (delete) {
                    mkdirs = root.mkdirs();
                }
                if (mkdirs) {
                    return root;
                }
            }
        } else {
            boolean mkdirs = root.mkdirs();
            if (mkdirs) {
                return root;
            }
        }
        KLog.error("PortraitUtil", "create portrait dir fail");
        return null;
    }
}
