/*
 * Maps a background image name to a readable file path. An existing absolute path is returned as
 * is; otherwise the name is looked up under virtualBkgAdapter in the app's files directory. If
 * that copy is missing or too short, the bitmap is loaded from assets and written there through
 * saveBitmap, so later calls find it on disk.
 */
package app.core;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BackgroundImageCache {

    /**
     * Writes bm as a PNG with quality 100, which PNG ignores as a lossless format, after creating
     * parent directories. Failures are printed, not thrown. The bitmap is recycled after a
     * successful write, so the caller must not draw it again.
     */
    public final void saveBitmap(String filePath, Bitmap bm) {
        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fileOutputStream = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            bm.recycle();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    public String resolveBackgroundPath(String name) {
        if (!TextUtils.isEmpty(name) && new File(name).exists()) {
            return name;
        }
        // For name "bg.png" this gives <filesDir>/virtualBkgAdapter/bg.png.
        String localPath = ArkValue.gContext.getFilesDir().getAbsolutePath() + File.separator + "virtualBkgAdapter" + File.separator + name;
        File file = new File(localPath);
        // The file counts as present only if it exists and its length exceeds 1.
        if (file.exists() && file.length() > 1L) {
            return localPath;
        }
        Bitmap bitmap = AssetBitmapLoader.loadBitmapFromAsset(ArkValue.gContext, name);
        if(bitmap!=null) {
            saveBitmap(localPath, bitmap);
        }
        // Returned even when the asset could not be loaded, in which case no file may exist at
        // this path.
        return localPath;
    }

}
