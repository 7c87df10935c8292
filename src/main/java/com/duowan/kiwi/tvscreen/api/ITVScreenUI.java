/*
 * Declares the UI side of screen casting. Receivers bind through ViewBinder to badge visibility,
 * device-list window state and device-list show requests, with vid-keyed overloads, and unbind by
 * receiver. Factory methods create the device-list window, the verify dialog and the device pop
 * helper, and a RefInfo for the view is stored and read back.
 */
package com.duowan.kiwi.tvscreen.api;

import android.app.Activity;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.tvscreen.api.view.IDeviceListWindow;
import com.duowan.kiwi.tvscreen.api.view.IVerifyDialog;

import kotlin.Pair;

public interface ITVScreenUI {
    <RECEIVER> void bindBadgeViewStatus(RECEIVER receiver, ViewBinder<RECEIVER, Boolean> viewBinder);

    <RECEIVER> void bindDeviceListWindowStatus(long vid, RECEIVER receiver, ViewBinder<RECEIVER, Boolean> viewBinder);

    <RECEIVER> void bindDeviceListWindowStatus(RECEIVER receiver, ViewBinder<RECEIVER, Boolean> viewBinder);

    <RECEIVER> void bindTVDeviceListShowRequest(long vid, RECEIVER receiver, ViewBinder<RECEIVER, Pair<Boolean, Boolean>> viewBinder);

    <RECEIVER> void bindTVDeviceListShowRequest(RECEIVER receiver, ViewBinder<RECEIVER, Pair<Boolean, Boolean>> viewBinder);

    /**
     * Counterpart of requestTVDeviceListShow below.
     */
    void consumeTVDeviceListShowRequest();

    IDeviceListWindow createDeviceListDialogFragment();

    IDevicePopHelper createDevicePopHelper(Object livingView);

    IVerifyDialog createVerifyDialog(Activity activity);

    RefInfo getViewRefInfo();

    boolean isDeviceListWindowShowing();

    /**
     * These showing and dismissing notices sit beside isDeviceListWindowShowing, which reports the
     * window state.
     */
    void onDeviceListWindowDismissing();

    void onDeviceListWindowShowing();

    void requestInstallGuideShow();

    void requestTVDeviceListShow();

    void setViewRefInfo(RefInfo refInfo);

    boolean shouldShowTVBadgeView();

    boolean shouldShowTVBadgeViewIfDeviceFound();

    void showTVBadgeView(boolean isShow);

    <RECEIVER> void unbindBadgeViewStatus(RECEIVER receiver);

    <RECEIVER> void unbindDeviceListWindowStatus(RECEIVER receiver);

    <RECEIVER> void unbindTVDeviceListShowRequest(RECEIVER receiver);
}
