/*
 * Small Android helpers that read screen metrics, classify the screen and read UTF-8 text from the
 * app's assets. readAssetText opens an asset, joins its lines and closes the reader through
 * closeQuietly. getRnBundleVersion reads one bundled JSON asset through readAssetText and caches
 * the parsed version in a static field. The screen checks use the global application context, not
 * a passed one.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils2 {
    public static String TAG = "AppUtils";

    /**
     * Closes each non-null argument in turn. A failing close is printed and the rest are still
     * closed, and a null array does nothing.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null)
            return;
        for (Closeable cb : closeables) {
            try {
                if (cb == null)
                    continue;
                cb.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.heightPixels;
    }

    public static boolean isTallScreen() {
        // Divides height by width, with the width floored at 1 so it never divides by zero. For
        // example, 2340x1080 gives about 2.17 and returns true, while 1920x1080 equals 16/9
        // exactly and returns false.
        return (getScreenHeight(ArkValue.gContext) * 1.0F / Math.max(getScreenWidth(ArkValue.gContext), 1))
                > (16F / 9F);
    }

    /**
     * True on tablets: the screen's size class is large or above.
     */
    public static boolean isLargeScreen() {
        int size = ArkValue.gContext.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String rnBundleVersion;

    public static String getRnBundleVersion() {
        // Retried on every call until a version is cached. Any failure below, such as missing or
        // malformed JSON, is caught and leaves the field empty.
        if (TextUtils.isEmpty(rnBundleVersion)) {
            String json = readAssetText(ArkValue.gContext, "rn/hyrnbundle.json");
            try {
                JSONObject obj = new JSONArray(json).getJSONObject(0);
                rnBundleVersion = obj.getString("version");
                return rnBundleVersion;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rnBundleVersion;
    }

    public static String readAssetText(Context context, String path) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        InputStream in;

        StringBuilder sb = new StringBuilder();

        BufferedReader br = null;
        try {
            in = context.getAssets().open(path);
            if (null == in) {
                return null;
            }

            br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            // Lines are appended with no separator, so line breaks are dropped.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (final Exception e) {
            // on failure the text read so far is still returned
            L.error(TAG, "fail to read json" + path, e);
        } finally {
            // Closing the reader also closes the asset stream. If open failed, br is still null
            // and is skipped.
            closeQuietly(br);
        }
        return sb.toString();
    }
}
