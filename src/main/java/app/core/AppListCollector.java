/*
 * Builds a comma-separated list of the package names of installed non-system apps, encrypts it
 * with AES and returns it Base64 encoded. getAppList collects the list only once per process. The
 * static flag and cache make every later call return the first result, even when that result was
 * null. encryption and isSystemApp are the helpers it calls along the way.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppListCollector {
    private static final String KEY = "PLACEHOLDER_KEY!";

    public static String appListCache;

    /**
     * Set before collection starts, so a second call returns appListCache even when the first call
     * produced null because encryption failed.
     */
    public static boolean collected;

    public static String encryption(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        try {
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // Uses the URL-safe alphabet with no padding or line breaks, so the result can go into
            // a URL or query string unchanged.
            return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING );
        } catch (Exception e) {
            AdLog.e("AppListUtil", String.format("encryption failed, error: %s", e));
        }
        // Reached only when encryption throws, so callers get null and never the plain text.
        return null;
    }

    public static String getAppList(Context context) {
        if (context == null) {
            AdLog.e("AppListUtil", "getAppList failed, cause: context is null");
            return null;
        }

        if (collected) {
            return appListCache;
        }

        collected = true;

        StringBuilder sb = new StringBuilder("");
        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> appList = SystemInfoUtils.getInstalledPackages(packageManager, 0);

        if (appList != null && !appList.isEmpty()) {
            // The loop stops one short of the end so that the last entry is appended without a
            // trailing comma. If the last app is a system app, the string still ends with a comma,
            // for example "a,b,".
            for (int i = 0; i < appList.size() - 1; i++) {
                if (!isSystemApp(appList.get(i))) {
                    sb.append(appList.get(i).packageName).append(",");
                }
            }
            if (!isSystemApp(appList.get(appList.size() - 1))) {
                sb.append(appList.get(appList.size() - 1).packageName);
            }
        }

        // An empty list gives an empty string, which encryption returns unchanged instead of
        // encrypting.
        String appListStr = encryption(sb.toString());
        appListCache = appListStr;
        AdLog.d("AppListUtil", appListStr);

        return appListCache;
    }

    public static boolean isSystemApp(PackageInfo pi) {
        // FLAG_SYSTEM is the value 1, so the masked result is either 0 or 1 and the comparison
        // with 1 holds. Updated system apps also count as system apps.
        boolean isSysApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        boolean isSysUpd = (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        return isSysApp || isSysUpd;
    }
}
