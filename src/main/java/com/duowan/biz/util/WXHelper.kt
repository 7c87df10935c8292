/*
 * Helpers for the app whose package is WECHAT_APP_PACKAGE. isAppInstalled asks the package manager
 * whether the package exists. openScanner relies on that check, then launches the launcher
 * activity with the scanner extra and falls back to openWeiXin when that launch fails.
 * saveImageToLocal asks the shared ImageLoader for a decoded bitmap. The object keeps no state, so
 * its methods can be called in any order.
 */
package com.duowan.biz.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap

import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder

/**
 * @description: 微信相关的操作
 */
object WXHelper {

    const val TAG = "WXHelper"

    /**
     * 微信的包名
     */
    const val WECHAT_APP_PACKAGE = "com.tencent.mm"

    /**
     * 微信主页面的 UI 的 class 名
     */
    const val WECHAT_LAUNCHER_UI_CLASS = "com.tencent.mm.ui.LauncherUI"

    /**
     * 微信定义的扫一扫的扩展值
     */
    const val WECHAT_OPEN_SCANER_NAME = "LauncherUI.From.Scaner.Shortcut"

    /**
     * 判断微信客户端是否安装了
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the line
        // after it means the package exists; no other exception is caught here.
        val isAppInstalled: Boolean = try {
            // 通过包名去系统中查找微信的包名
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        KLog.info(TAG, " isAppInstalled packageName $packageName app_installed$isAppInstalled")
        return isAppInstalled
    }

    /**
     * 启动微信的扫一扫的UI
     */
    fun openScanner(context: Context?) {
        // A null context ends the call silently, without showing the install toast.
        if (context == null) {
            return
        }
        if (isAppInstalled(context, WECHAT_APP_PACKAGE)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.component = ComponentName(WECHAT_APP_PACKAGE, WECHAT_LAUNCHER_UI_CLASS)
            // Apart from ACTION_VIEW in place of ACTION_MAIN, this extra is the only difference
            // from the intent that openWeiXin builds.
            intent.putExtra(WECHAT_OPEN_SCANER_NAME, true)
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start
            // the activity; CLEAR_TOP closes activities stacked above an existing instance of the
            // target instead of adding another.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // 在某些手机上还要捕获 ActivityNotFoundException！
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // 尝试去用 Intent 启动微信
                KLog.error(TAG, "openScanner fail and try to open wx")
                // The fallback opens the same component with ACTION_MAIN; if that also fails, the
                // failure is only logged.
                openWeiXin(context)
            }
        } else {
            ToastUtil.showToast("请先安装微信")
        }
    }

    /**
     * 打开微信
     */
    fun openWeiXin(context: Context?) {
        val intent = Intent(Intent.ACTION_MAIN)
        val comp = ComponentName(WECHAT_APP_PACKAGE, WECHAT_LAUNCHER_UI_CLASS)
        intent.component = comp
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Unlike openScanner, no install check runs here; any exception from startActivity,
        // including a missing package, is logged and dropped.
        if (context != null) {
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                KLog.error(TAG, "openWeiXin fail")
            }
        }
    }

    /**
     * 保存图片到本地相册
     */
    fun saveImageToLocal(
            imageUrl: String?,
            callBack: IImageLoaderStrategy.BitmapLoadListener
    ) {
        // A null URL returns without ever invoking callBack, so a caller waiting on it gets no
        // answer.
        if (imageUrl == null) {
            return
        }
        val imageLoader = ImageLoader.getInstance()
        //使用fresco框架来加载图片
        val builder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
        val options = ImageDecodeOptions(
                ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                        .setBitmapConfig(Bitmap.Config.ARGB_8888)
        )
        builder.setDecodeOptions(options)
        builder.setLoadAsBitmap(true)
        // The request sets ARGB_8888 decoding and load-as-bitmap, so callBack receives a
        // full-colour Bitmap; nothing in this method writes the image to storage.
        imageLoader.loaderImage(imageUrl, builder.build(), callBack)
    }
}
