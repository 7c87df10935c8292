/*
 * Saves a web page bitmap to the gallery as a JPEG on a background thread and reports the result
 * to the JavaScript callback or through a toast. From API M up to, but not including, R, if
 * write-storage permission is missing, it first shows a dialog. The positive button requests the
 * permission, with grant and denial each handled by its own callback object. Any other button
 * reports the denial. A null bitmap returns without any callback.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.oakweb.interfaces.IWebImgSaveHandler;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.webview.WebImgSaveHandler$1;
import com.duowan.kiwi.webview.WebImgSaveHandler$2;
import com.dallevex.hybrid.webview.jssdk.JsCallback;

public class WebImgSaveHandlerImpl implements IWebImgSaveHandler {


    @Override
    public void saveImage(final Context context, final Bitmap bitmap, final JsCallback callback) {
        if (ArkValue.debuggable()) {
            KLog.debug("WebImgSaveHandler", "onLoadingComplete, bitmap = %s", bitmap);
        }
        if (bitmap == null) {
            return;
        }

        //Android 6.0至Android 10需检测存储权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                !PermissionFacade.with(context).runtime().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            KiwiAlert.Builder dialogBuilder = new KiwiAlert.Builder(context);
            dialogBuilder.setMessage(R.string.save_image_storage_reject_ark);
            dialogBuilder.setPositiveButton(R.string.settings);
            dialogBuilder.setNegativeButton(R.string.cancel);
            dialogBuilder.setOnClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // 申请存储权限
                    PermissionFacade.with(context).runtime().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new WebImgSaveHandler$2(this, bitmap, callback)).onDenied(new WebImgSaveHandler$1(this, callback)).start();
                } else {
                    notifyStorageDenied(callback);
                }
            });
            dialogBuilder.show();
        } else {
            saveBitmapAsync(bitmap, callback);
        }
    }

    public final void notifyStorageDenied(JsCallback callback) {
        KLog.warn("WebImgSaveHandler", "[onLoadingComplete] 未开启存储权限，无法保存图片");
        if (callback != null) {
            // The callback gets error code -1; the toast below appears whether or not a callback
            // exists.
            callback.onFailure(-1, "未开启存储权限，无法保存图片");
        }
        ToastUtil.showToast("未开启存储权限，无法保存图片");
    }

    public final void saveBitmapAsync(Bitmap bitmap, JsCallback callback) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file name is hyweb- followed by the current time in milliseconds.
                    MediaImageUtils.saveJpeg(BaseApp.gContext, bitmap, "hyweb-" + System.currentTimeMillis());
                    if (callback != null) {
                        callback.onSuccess("保存图片成功");
                    } else {
                        ToastUtil.showToastResId(R.string.save_to_gallery_success_ark);
                    }
                } catch (Exception e) {
                    KLog.error("WebImgSaveHandler", "onLoadingComplete, %s", e);
                    // On failure without a callback, the error is only logged.
                    if (callback != null) {
                        callback.onFailure(-1, "保存图片失败");
                    }
                }
            }
        });
    }
}
