/*
 * Service facade for TV casting that logs each call and forwards it to the TVScreenHelper
 * singleton, which owns the real state. Device checks, session stops, the cast state and UI
 * visibility all live in that helper, so calls made here and calls made on the helper directly
 * change the same state. A few methods read DeviceValidator or DynamicHelper instead. The
 * verify-cancel path updates the state, re-checks devices, reports and broadcasts, in that order.
 * destroy unbinds the Lebo SDK before releasing the helper.
 */
package com.duowan.kiwi.tvscreen.impl;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenModule;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.impl.lebo.IleboSdkModule;
import com.duowan.kiwi.tvscreen.impl.module.DynamicHelper;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;
import com.duowan.kiwi.tvscreen.state.TVState;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DeviceValidator;
import app.core.ServiceCenter2;

@Service
public class TVScreenModule extends AbsXService implements ITVScreenModule {
    public static final String TAG = "TVScreenModule";

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void init() {
        KLog.info(TAG, "init: ");
        TVScreenHelper.getInstance().initModule();
    }

    @Override
    public void changeTVDevices() {
        KLog.info(TAG, "changeTVDevices: ");
        TVScreenHelper.getInstance().showTvDeviceList();
    }

    @Override
    public void checkDevices() {
        KLog.info(TAG, "checkDevices: ");
        TVScreenHelper.getInstance().checkDevices();
    }

    @Override
    public void checkDevicesWhenVisible() {
        KLog.info(TAG, "checkDevicesWhenVisible: ");
        TVScreenHelper.getInstance().refreshDevices();
    }

    @Override
    public void closeTVPlaying() {
        KLog.info(TAG, "closeTVPlaying: ");
        TVScreenHelper.getInstance().stopTvPlayingSession();
    }

    @Override
    public String getBitrateText() {
        // The live max bitrate is divided by 1000 before it goes into the base_bitrate format, so
        // a value of 8000 is shown as 8.
        return String.format(BaseApp.gContext.getString(R.string.base_bitrate), DynamicHelper.getLiveMaxBitrate() / 1000);
    }

    @Override
    public TVState getCurrentState() {
        KLog.info(TAG, "getCurrentState: ");
        return TVScreenHelper.getInstance().getTvState();
    }

    @Override
    public String getInstallIpAddress() {
        KLog.info(TAG, "getInstallIpAddress: ");
        // Returns the helper's play ref, despite the method's name.
        return TVScreenHelper.getInstance().getPlayRef();
    }

    @Override
    public boolean getRecordTvTips() {
        KLog.info(TAG, "getRecordTvTips: ");
        // Comes from DeviceValidator, not from the helper.
        return DeviceValidator.isTvRecordTips();
    }

    @Override
    public boolean handlerClickMyTab(String ref, String id) {
        KLog.info(TAG, "handlerClickMyTab: ");
        // The helper's boolean result is passed back unchanged.
        return TVScreenHelper.getInstance().handleClickMyTab(ref, id);
    }

    @Override
    public void installTVApp(Activity activity) {
        KLog.info(TAG, "installTVApp: ");
        // The activity is not used: the app is installed to the chosen device, or the device
        // choice is asked for when several are found.
        TVScreenHelper.getInstance().bindActivity(activity);
    }

    @Override
    public boolean isNetWorkEnable() {
        KLog.info(TAG, "isNetWorkEnable: ");
        return TVScreenHelper.getInstance().isNetworkAvailableForCast();
    }

    @Override
    public boolean isOnWifiActivity() {
        KLog.info(TAG, "isOnWifiActivity: ");
        return TVScreenHelper.getInstance().isCastEnabled();
    }

    @Override
    public void onVerifyDialogCancel() {
        KLog.info(TAG, "onVerifyDialogCancel: ");
        // The state is set to VERIFY_ERROR before checkDevices, so the device check already runs
        // in that state.
        TVScreenHelper.getInstance().setTvState(TVState.VERIFY_ERROR);
        TVScreenHelper.getInstance().checkDevices();
        // Clears the verified flag so that a later flow does not treat the cancelled code as
        // accepted.
        DeviceValidator.setVerified(false);
        ServiceCenter2.getService(IReportModule.class).event("click/InstallationTV/CodePop/Cancle");
        // Broadcasts the current play ref so that the channel page can refresh its TV tips after
        // the cancel.
        ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(TVScreenHelper.getInstance().getPlayRef()));
    }

    @Override
    public void setCurrentState(TVState state) {
        KLog.info(TAG, "setCurrentState: ");
        TVScreenHelper.getInstance().setTvState(state);
    }

    @Override
    public void showMultiDevice(Activity activity) {
        KLog.info(TAG, "showMultiDevice: ");
        TVScreenHelper.getInstance().updateActivity(activity);
    }

    @Override
    public void startLeboBrowseIfNeed() {
        // Unlike most methods here, this one writes no log line.
        TVScreenHelper.getInstance().startLeboBrowseIfNeeded();
    }

    @Override
    public void initLeboModuleIfNeed() {
        TVScreenHelper.getInstance().initLeboModuleIfNeeded();
    }

    @Override
    public void visible(boolean visible) {
        KLog.info(TAG, "visible: ");
        // Any Throwable from the helper is caught and logged under the DLNA tag, so a visibility
        // change never throws to the caller.
        try {
            TVScreenHelper.getInstance().setUiVisible(visible);
        } catch (Throwable e) {
            KLog.error("DLNA", "init error, wtf");
        }
    }

    @Override
    public void destroy() {
        // The SDK is unbound first, then the helper releases its own state.
        ServiceCenter2.getService(IleboSdkModule.class).unbindSdk();
        TVScreenHelper.getInstance().release2();
    }

    @Override
    public void closeTVPlayingAndStartMedia() {
        KLog.info(TAG, "closeTVPlayingAndStartMedia: ");
        TVScreenHelper.getInstance().closeTvAndResumeMedia();
    }
}
