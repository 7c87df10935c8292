package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest 的 meta-data 和按名字取资源
 */
public class ResourceUtils {

    public static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getMetaValue(Context context, String key) {
        return getMetaValue(context, key, null);
    }

    public static String getMetaValue(Context context, String key, String def) {
        Bundle meta = getMetaData(context);
        Object value = meta == null ? null : meta.get(key);
        return value == null ? def : String.valueOf(value);
    }

    public static boolean getBoolMetaValue(Context context, String key, boolean def) {
        Bundle meta = getMetaData(context);
        return meta == null || !meta.containsKey(key) ? def : meta.getBoolean(key, def);
    }

    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
