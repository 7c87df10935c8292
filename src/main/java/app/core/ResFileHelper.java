package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.live.bean.FileCons;

import java.io.File;
import java.security.NoSuchAlgorithmException;

/**
 * Local paths of downloaded beauty resources (face-shape configs): one folder per id, the file
 * named by the MD5 of its download url, laid out like the filter folders of BeautyFilterPaths.
 */
public class ResFileHelper {

    public static String getFilePath(String fileUrl, String id) {
        // Without a url there is nothing to download, so there is no path either.
        if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(id)) {
            return null;
        }
        String filesDir = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File dir = new File(new File(filesDir, "beautyres"), id);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            return dir.getAbsolutePath() + File.separator + Md5Utils2.getMD5(fileUrl.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
