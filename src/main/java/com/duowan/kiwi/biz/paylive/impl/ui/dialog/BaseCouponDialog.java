/*
 * Base for the coupon dialogs: a title-less, full-screen dialog fragment with a transparent,
 * undimmed window. It dismisses itself on any configuration change and posts
 * CouponDismissEvent(false) on every dismissal. In landscape, onStart sets window flag 8 before
 * the superclass starts the dialog, then clears it after applying SYSTEM_UI_FLAG_HIDE to the decor
 * view.
 */
package com.duowan.kiwi.biz.paylive.impl.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;

import app.core.CouponDismissEvent;

/**
 * Base Dialog
 */

public class BaseCouponDialog extends BaseDialogFragment {

    public static final int SYSTEM_UI_FLAG_HIDE = 5894;

    public BaseCouponDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // dismissAllowingStateLoss does not throw when the state has already been saved, which can
        // happen around a configuration change.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each dismissal path, including the one from onConfigurationChanged, reaches here and
        // posts the event.
        ArkUtils.send(new CouponDismissEvent(false));
    }

    /**
     * 隐藏状态栏和导航栏，沉浸式全屏
     */
    private void flagsHideNav() {
        getDialog().getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE);
    }

    /**
     * 横屏时在父类onStart()之前设置不可获取焦点的Flag
     */
    private boolean isPortrait() {
        // Reads the orientation from the application context. When it is not portrait, the method
        // also sets flag 8 on the dialog window as a side effect.
        final Resources re = BaseApp.gContext.getResources();
        final int screenOri = re.getConfiguration().orientation;
        boolean portrait = false;
        if (screenOri == Configuration.ORIENTATION_PORTRAIT) {
            portrait = true;
        } else {
            getDialog().getWindow().setFlags(8, 8);
            portrait = false;
        }
        return portrait;
    }

    @Override
    public void onStart() {
        // Must run before super.onStart() so that the flag is already on the window when the
        // dialog starts.
        boolean isPortrait = isPortrait();
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.dimAmount = 0;
                window.setAttributes(attributes);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Landscape only: applies the system UI flags, then removes the flag set in isPortrait.
        if (!isPortrait) {
            flagsHideNav();
            getDialog().getWindow().clearFlags(8);
        }
    }
}
