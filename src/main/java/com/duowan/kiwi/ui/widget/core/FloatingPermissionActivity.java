/*
 * Activity base that forwards runtime permission results to a React Native PermissionListener and
 * rechecks the overlay permission after a result for request code 9903. requestPermissions keeps
 * the caller's listener, and onRequestPermissionsResult passes each result on to it. The recheck
 * shows a toast when the permission is missing. On Android 8.0 and 8.1 it first tries a test
 * overlay window and shows the toast only if that attempt fails.
 */
package com.duowan.kiwi.ui.widget.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import app.core.OverlayPermissionHelper;

public class FloatingPermissionActivity extends AbsLifeCycleViewActivity implements PermissionAwareActivity {

    /**
     * Set by requestPermissions and never cleared, so every later result goes to the latest
     * listener.
     */
    public PermissionListener mPermissionListener;

    /**
     * 是否需要进行打开悬浮窗权限检查逻辑
     */
    public boolean needFloatingPermissionCheckLogic() {
        // Off by default, so onCreate skips the background check unless a subclass returns true.
        return false;
    }

    private void checkPermissionStatus() {
        if (!OverlayPermissionHelper.getInstance().hasPermission(BaseApp.gContext)) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                try {
                    // The test view is zero-size, non-focusable and non-touchable, and it is
                    // removed right after it is added. A null window manager also leads to the
                    // toast.
                    WindowManager mgr = (WindowManager) BaseApp.gContext.getSystemService(Context.WINDOW_SERVICE);
                    if (mgr == null) {
                        ToastUtil.showToast(BaseApp.gContext.getString(2131821853));
                    } else {
                        View mView = new View(BaseApp.gContext);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
                        mView.setLayoutParams(lp);
                        mgr.addView(mView, lp);
                        mgr.removeView(mView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(BaseApp.gContext.getString(2131821853));
                }
            } else {
                ToastUtil.showToast(BaseApp.gContext.getString(2131821853));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9903) {
            checkPermissionStatus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (needFloatingPermissionCheckLogic()) {
            // The helper check runs off the main thread before super.onCreate, and its return
            // value is not used here.
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    OverlayPermissionHelper.getInstance().hasPermission(BaseApp.gContext);
                }
            });
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionListener != null) {
            mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Below API 23 nothing is stored or requested, so the listener is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionListener = listener;
            requestPermissions(permissions, requestCode);
        }
    }
}
