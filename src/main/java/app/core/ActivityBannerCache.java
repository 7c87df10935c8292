/*
 * Maps a numeric material id to a cache folder and a sibling zip file under an "activityBanner"
 * directory inside the base directory that PropResUtil resolves for the app-wide context. The same
 * folder lookup is then used to delete the cache, to check whether it has entries, and to read its
 * index.html as text. Every path goes through getBannerDir, so changing the base directory moves
 * all of these lookups together.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class ActivityBannerCache {
    public static File getBannerFolder(long materialId) {
        return new File(getBannerDir(), String.format(Locale.US, "%d", materialId));
    }

    public static File getBannerZip(long materialId) {
        // The zip sits next to the folder of the same id: id 42 gives folder "42" and file
        // "42.zip". Locale.US keeps the digits ASCII whatever the device locale is.
        return new File(getBannerDir(), String.format(Locale.US, "%d.zip", materialId));
    }

    public static File getBannerDir() {
        return getBannerDirFor(ArkValue.gContext);
    }

    public static File getBannerDirFor(Context context) {
        String baseDir = PropResUtil.resolveBaseDir(context);
        return new File(baseDir + "/activityBanner");
    }

    /**
     * delete materialId cache
     */
    public static boolean removeBanner(long materialId) {
        return PropResUtil.deleteRecursive(getBannerFolder(materialId));
    }

    public static boolean hasContent(long materialId) {
        File cache = getBannerFolder(materialId);
        // The exists and isDirectory checks run first, so list() is only consulted for a real
        // directory; a folder with no entries counts as no content.
        return cache.exists() && cache.isDirectory() && !FP.empty(cache.list());
    }

    /**
     * Reads the file line by line and appends "\n" after each line, so the result always ends with
     * a newline. Any failure, such as a missing index.html, is printed and returns null instead of
     * throwing.
     */
    public static String readIndexHtml(long materialId) {
        File indexFile = new File(getBannerFolder(materialId), "index.html");
        try {
            FileInputStream fileInputStream = new FileInputStream(indexFile);//获得输入流
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            bufferedReader.close();
            fileInputStream.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
