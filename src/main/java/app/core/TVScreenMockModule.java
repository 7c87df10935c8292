/*
 * Implements ITVScreenModule without doing any TV-screen work. Most methods only log an
 * error-level message under KEY naming the method, then return fixed values. Callers always get
 * DOWNLOAD_CANCEL as the state, false from every boolean query, and null for the bitrate text and
 * install address. checkDevicesWhenVisible, initLeboModuleIfNeed and startLeboBrowseIfNeed do
 * nothing, not even log.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tvscreen.api.ITVScreenModule;
import com.duowan.kiwi.tvscreen.state.TVState;

public class TVScreenMockModule implements ITVScreenModule {
    /**
     * The log tag for every message in this class.
     */
    public static final String KEY = "TVScreenMockModule";

    public void changeTVDevices() {
        KLog.error(KEY, "changeTVDevices mock");
    }

    public void checkDevices() {
        KLog.error(KEY, "checkDevices mock");
    }

    public void checkDevicesWhenVisible() {
    }

    public void closeTVPlaying() {
        KLog.error(KEY, "closeTVPlaying mock");
    }

    public void closeTVPlayingAndStartMedia() {
        KLog.error(KEY, "closeTVPlayingAndStartMedia mock");
    }

    public void destroy() {
        KLog.error(KEY, "destroy mock");
    }

    public String getBitrateText() {
        KLog.error(KEY, "getBitrateText mock");
        // Callers receive null, so code that shows this text must handle it.
        return null;
    }

    public TVState getCurrentState() {
        KLog.error(KEY, "getCurrentState mock");
        // Fixed no matter what setCurrentState received, so every caller sees DOWNLOAD_CANCEL.
        return TVState.DOWNLOAD_CANCEL;
    }

    public String getInstallIpAddress() {
        KLog.error(KEY, "getInstallIpAddress mock");
        return null;
    }

    public boolean getRecordTvTips() {
        KLog.error(KEY, "getRecordTvTips mock");
        return false;
    }

    public boolean handlerClickMyTab(String str, String str2) {
        KLog.error(KEY, "handlerClickMyTab mock");
        return false;
    }

    public void init() {
        KLog.error(KEY, "init mock");
    }

    public void initLeboModuleIfNeed() {
    }

    public void installTVApp(Activity activity) {
        KLog.error(KEY, "installTVApp mock");
    }

    public boolean isNetWorkEnable() {
        KLog.error(KEY, "isNetWorkEnable mock");
        return false;
    }

    public boolean isOnWifiActivity() {
        KLog.error(KEY, "isOnWifiActivity mock");
        return false;
    }

    public void onVerifyDialogCancel() {
        KLog.error(KEY, "onVerifyDialogCancel mock");
    }

    /**
     * The state argument is discarded and nothing is stored.
     */
    public void setCurrentState(TVState state) {
        KLog.error(KEY, "setCurrentState mock");
    }

    public void showMultiDevice(Activity activity) {
        KLog.error(KEY, "showMultiDevice mock");
    }

    public void startLeboBrowseIfNeed() {
    }

    public void visible(boolean visible) {
        KLog.error(KEY, "visible mock");
    }
}
