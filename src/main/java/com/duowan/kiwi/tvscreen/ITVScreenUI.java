/*
 * Hands out the TV screen module's two Activity-bound UI pieces, the verify-code dialog and the
 * device list window, each obtained for the Activity passed in.
 */
package com.duowan.kiwi.tvscreen;

import android.app.Activity;

import com.duowan.kiwi.tvscreen.view.IDeviceListWindow;
import com.duowan.kiwi.tvscreen.view.IVerifyDialog;

/**
 * tv模块ui组件
 */
public interface ITVScreenUI {
    IVerifyDialog getVerifyDialog(Activity activity);

    IDeviceListWindow getDeviceListWindow(Activity activity);
}
