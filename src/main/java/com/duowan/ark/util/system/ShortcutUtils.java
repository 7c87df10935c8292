package com.duowan.ark.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.List;

/**
 * 桌面快捷方式：是否支持、是否已创建、创建
 */
public class ShortcutUtils {

    public static boolean isSupportShortcut() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 已固定到桌面的快捷方式里有同名的即视为已创建；8.0 以下无法查询，视为未创建
     */
    public static boolean hasShortcut(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        List<ShortcutInfo> pinned = manager.getPinnedShortcuts();
        for (ShortcutInfo info : pinned) {
            if (info.getShortLabel() != null && name.contentEquals(info.getShortLabel())) {
                return true;
            }
        }
        return false;
    }

    public static boolean createShortcut(Context context, Intent intent, String name, int iconRes) {
        if (context == null || intent == null || TextUtils.isEmpty(name)) {
            return false;
        }
        return requestPin(context, new ShortcutInfoCompat.Builder(context, name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build());
    }

    public static boolean createShortcut(Context context, Intent intent, String name, Bitmap icon) {
        return createShortcutOnAndroidO(context, intent, name, null, icon);
    }

    public static boolean createShortcutOnAndroidO(Context context, Intent intent, String name, String id, Bitmap icon) {
        if (context == null || intent == null || TextUtils.isEmpty(name) || icon == null) {
            return false;
        }
        return requestPin(context, new ShortcutInfoCompat.Builder(context, TextUtils.isEmpty(id) ? name : id)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithBitmap(icon))
                .setIntent(intent)
                .build());
    }

    private static boolean requestPin(Context context, ShortcutInfoCompat info) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }
        return ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
