/*
 * Declares the teenager-mode screens: the guide dialog, the lock screen, entering and quitting the
 * mode, and navigation to the password, quit and guide pages.
 */
package com.duowan.kiwi.teenager.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

public interface ITeenagerUI {
    /**
     * Lock reason codes with distinct values; lock takes an int parameter named timeType.
     */
    int LOCK_TIMEOUT = 1;
    int LOCK_FORBIDDEN_TIME = 2;

    boolean tryShowGuideDialog(@Nullable Activity activity, @Nullable DialogInterface.OnDismissListener dismissListener);

    boolean tryShowGuideDialog();

    void doNotCheckGuideDialog();

    void lock(int timeType);

    void cancelLock();

    void enterTeenagerMode();

    void quitTeenagerMode();

    void goOpenTeenagerPage(Context context);

    void goForgetPasswordPage(Context context);

    void goQuitTeenagerPage(Context context);

    void goQuitGuidePage(Context context);

    /**
     * 需要比青少年模式的优先级低，平行与其他国战会议非法主播弹窗等
     */
    boolean otherLowLevelBizDialogCanShow();

}
