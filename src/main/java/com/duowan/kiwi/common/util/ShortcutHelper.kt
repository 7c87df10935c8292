/*
 * Static helpers around launcher shortcuts. createH5GameShortcut validates its input, normalizes
 * the icon URL and loads a square bitmap asynchronously. In the load callback it builds an intent
 * for the splash activity and pins it through ShortcutUtils, choosing the API 26+ path or the
 * legacy one. The other helpers delegate directly to ShortcutUtils or PermissionUtils.
 */
package com.duowan.kiwi.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.system.ShortcutUtils
import com.duowan.biz.util.PermissionUtils
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.imagepipeline.common.ResizeOptions

class ShortcutHelper {
    companion object {
        const val TAG: String = "ShortcutHelper"

        @JvmStatic
        fun createH5GameShortcut(title:String?, url:String?, gameId:String?, icon:String?) {
            // Title and gameId may be null; only url and icon are required.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(icon)) {
                KLog.error(TAG, "createH5GameShortcut parameter error")
                return
            }
            val urlPrefix = if (icon?.startsWith("http") == true) {
                icon
            } else {
                "https:$icon"
            }
            // getDimension returns pixels as a float, truncated here, and the same dimension is
            // used for both sides, giving a square size.
            val width = BaseApp.gContext.getResources().getDimension(R.dimen.hy_pic_128).toInt()
            val height = BaseApp.gContext.getResources().getDimension(R.dimen.hy_pic_128).toInt()

            val builder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
            builder.setResizeOptions(ResizeOptions(width, height))
            val config = builder.build()
            // Loading is asynchronous, so this method returns before any shortcut exists, and a
            // failed load creates nothing.
            ImageLoader.getInstance().loaderImage(urlPrefix, config, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    bitmap?.let {
                        try {
                            val shortcutIntent = Intent()
                            shortcutIntent.setClassName(ArkValue.gContext, "com.duowan.kiwi.simpleactivity.SplashActivity")
                            // The launched intent carries the marker value 1 plus the title and
                            // url, for the splash activity to read.
                            shortcutIntent.putExtra("key_shortcut_from", 1)
                            shortcutIntent.putExtra("h5_game_title", title)
                            shortcutIntent.putExtra("h5_game_url", url)
                            KLog.info(TAG, "createShortCut")
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Since let is inline, this return leaves onLoadingComplete
                                // without creating a shortcut.
                                val pm = BaseApp.gContext.getPackageManager() ?: return
                                //Permission check
                                val permission = ("com.android.launcher.permission.INSTALL_SHORTCUT")
                                // The permission is checked for this app's own package. If it is
                                // not granted, the method returns silently.
                                val asShortcutPermission =
                                    pm.checkPermission(permission, BaseApp.gContext.getPackageName()) == PackageManager.PERMISSION_GRANTED
                                KLog.info(TAG, "asShortcutPermission %b", asShortcutPermission)
                                if (!asShortcutPermission) {
                                    return
                                }
                                // The shortcut id is built from gameId: "42" gives
                                // "hy-h5-game-42", and a null gameId gives "hy-h5-game-null".
                                ShortcutUtils.createShortcutOnAndroidO(
                                    ArkValue.gContext,
                                    shortcutIntent,
                                    title,
                                    String.format("hy-h5-game-%s", gameId),
                                    bitmap
                                )
                            } else {
                                ShortcutUtils.createShortcut(ArkValue.gContext, shortcutIntent, title, bitmap)
                            }
                        } catch (e: Exception) {
                            // Any exception while building or pinning the shortcut is caught here
                            // and handed to ArkUtils.crashIfDebug.
                            ArkUtils.crashIfDebug("create shortcut fail", e)
                        }
                    }
                }

                override fun onLoadingFail(reason: String?) {
                }
            })
        }

        @JvmStatic
        fun goAppDetailSettingsPage(context: Context) {
            // Non-Activity contexts make this a no-op.
            if (context is Activity) {
                PermissionUtils.openAppDetailsSettings(context, -1)
            }
        }

        @JvmStatic
        fun hasCreateShortcutPermission(): Boolean {
            // The result comes entirely from ShortcutUtils.isSupportShortcut.
            return ShortcutUtils.isSupportShortcut()
        }

        /**
         * 判断Shortcut是否已经存在桌面
         *
         * @param title 快捷方式标题
         * @see com.duowan.ark.util.system.ShortcutUtils.hasShortcut
         */
        @JvmStatic
        fun isShortCutExist(title: String): Boolean {
            // The lookup is by title and uses the application-wide context.
            return ShortcutUtils.hasShortcut(ArkValue.gContext, title)
        }
    }
}
