package com.duowan.kiwi.tvscreen.api.mock;

import android.app.Activity;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.tvscreen.api.IDevicePopHelper;
import com.duowan.kiwi.tvscreen.api.ITVScreenUI;
import com.duowan.kiwi.tvscreen.api.view.IDeviceListWindow;
import com.duowan.kiwi.tvscreen.api.view.IVerifyDialog;

import kotlin.Pair;

/**
 * 投屏模块属于一个可有可无的模块，所以在兼容没有tvscreen这个模块时，添加一个没有任何实现的子mock类， 避免上层直接出现大量的@Nullable, 可读性和易维度
 * 原则都很差
 *
 */
public class TVScreenMockUI implements ITVScreenUI {

    /**
     * Used as the log tag for the error messages below.
     */
    public static final String TAG = "TVScreenMockUI";

    /**
     * Always false, so the TV badge is never offered.
     */
    @Override
    public boolean shouldShowTVBadgeView() {
        return false;
    }

    @Override
    public boolean shouldShowTVBadgeViewIfDeviceFound() {
        return false;
    }

    @Override
    public void showTVBadgeView(boolean needCallback) {

    }

    @Override
    public void requestInstallGuideShow() {

    }

    @Override
    public void requestTVDeviceListShow() {

    }

    /**
     * Returns null rather than a window, and, unlike some methods below, logs nothing.
     */
    @Override
    public IDeviceListWindow createDeviceListDialogFragment() {
        return null;
    }

    /**
     * Logs an error on every call, then reports that the list window is not showing.
     */
    @Override
    public boolean isDeviceListWindowShowing() {
        KLog.error(TAG, "isDeviceListWindowShowing mock");
        return false;
    }

    @Override
    public void onDeviceListWindowShowing() {

    }

    @Override
    public void onDeviceListWindowDismissing() {

    }

    /**
     * No reference info is kept: the getter returns null and the setter discards its argument.
     */
    @Override
    public RefInfo getViewRefInfo() {
        return null;
    }

    @Override
    public void setViewRefInfo(RefInfo refInfo) {

    }

    /**
     * Logs an error and returns null in place of a helper.
     */
    @Override
    public IDevicePopHelper createDevicePopHelper(Object f) {
        KLog.error(TAG, "createDevicePopHelper mock");
        return null;
    }

    /**
     * Logs an error and returns null, so no verify dialog is created for the activity.
     */
    @Override
    public IVerifyDialog createVerifyDialog(Activity activity) {
        KLog.error(TAG, "createVerifyDialog mock");
        return null;
    }

    /**
     * None of the bind methods store the receiver, so the view binder is never called and the
     * unbind methods have nothing to remove.
     */
    @Override
    public <RECEIVER> void bindDeviceListWindowStatus(RECEIVER receiver, ViewBinder<RECEIVER, Boolean> viewBinder) {

    }

    @Override
    public <RECEIVER> void bindDeviceListWindowStatus(long statusPoint, RECEIVER receiver,
            ViewBinder<RECEIVER, Boolean> viewBinder) {

    }

    @Override
    public <RECEIVER> void unbindDeviceListWindowStatus(RECEIVER receiver) {

    }

    @Override
    public <RECEIVER> void bindBadgeViewStatus(RECEIVER receiver, ViewBinder<RECEIVER, Boolean> viewBinder) {

    }

    @Override
    public <RECEIVER> void unbindBadgeViewStatus(RECEIVER receiver) {

    }

    @Override
    public <RECEIVER> void bindTVDeviceListShowRequest(long statusPoint, RECEIVER receiver,
            ViewBinder<RECEIVER, Pair<Boolean, Boolean>> viewBinder) {

    }

    @Override
    public <RECEIVER> void bindTVDeviceListShowRequest(RECEIVER receiver, ViewBinder<RECEIVER, Pair<Boolean, Boolean>> viewBinder) {

    }

    @Override
    public <RECEIVER> void unbindTVDeviceListShowRequest(RECEIVER receiver) {

    }

    /**
     * Nothing is queued, so there is no list-show request to consume.
     */
    @Override
    public void consumeTVDeviceListShowRequest() {

    }

}
