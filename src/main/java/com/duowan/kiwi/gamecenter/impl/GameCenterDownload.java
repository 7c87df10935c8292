/*
 * Game-center download service. It forwards download start and manual pause events to the wifi
 * auto-download helper, and it decides whether to open an install interception dialog.
 * checkIfNeedShowingInterceptionDialog first requires a non-empty game name and package, a stored
 * device-info flag, a passing package or download-state check, and no recorded successful install.
 * It then applies a per-day and per-week display limit kept in Config, and a running total
 * compared against a stored cap. When it decides to show, it builds a dialog route with
 * getJumpRnUrl, starts it on the top activity via KRouterCore and returns true; every other path
 * returns false.
 */
package com.duowan.kiwi.gamecenter.impl;

import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DateUtil;
import app.core.KRouterCore;
import app.core.ServiceCenter2;

@Service
public class GameCenterDownload extends AbsXService implements IGameCenterDownload {

    public static final String TAG = "GameCenterDownload";

    @Override
    public void downloadPausedManually(AppDownloadInfo appDownloadInfo) {
        // Reports a manual pause to the wifi auto-download helper with code 4; downloadStart makes
        // the same call with -1. Any result of canAutoDownload is ignored.
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().canAutoDownload(appDownloadInfo, 4);
    }

    @Override
    public void downloadStart(AppDownloadInfo appDownloadInfo) {
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().canAutoDownload(appDownloadInfo, -1);
    }

    /**
     * Returns true only after it has itself started the dialog route, so callers must not start it
     * again. LastShowInterceptionTime and LastShowInterceptionCount hold the current week window;
     * allShowInterceptionCount holds the running total of calls that passed the day and week
     * limits.
     */
    @Override
    public boolean checkIfNeedShowingInterceptionDialog(int gameId, String gameName, String packageName, long gameVersionCode, int downloadState, boolean isPackage) {
        // An empty name or package ends here with no Config change.
        if (FP.empty(gameName) || FP.empty(packageName)) {
            return false;
        }
        // All three gates must hold. The device flag defaults to true and the install flag to
        // false, so with neither key stored only the package check decides.
        if (checkIfExistDeviceInfo() && checkIfExistPackageName(packageName, downloadState) && !checkLastIfSuccessInstall()) {
            KLog.info(TAG, "[checkIfNeedShowingInterceptionDialog]try to show interception dialog");
            long lastShowTime = Config.getInstance(BaseApp.gContext).getLong("LastShowInterceptionTime", 0);
            // The count is stored as an int but held in a long here.
            long lastShowCount = Config.getInstance(BaseApp.gContext).getInt("LastShowInterceptionCount", 0);
            // Both values zero means no window has been recorded yet. A window starts now with
            // count 1, and the day and week checks are skipped.
            if (lastShowTime == 0 && lastShowCount == 0) {
                Config.getInstance(BaseApp.gContext).setLong("LastShowInterceptionTime", System.currentTimeMillis());
                Config.getInstance(BaseApp.gContext).setInt("LastShowInterceptionCount", 1);
                KLog.info(TAG, "[checkIfNeedShowingInterceptionDialog]try to show interception dialog first");
                // The running total rises before the cap check, so it counts eligible calls even
                // when the cap then blocks the dialog.
                int tempSize = Config.getInstance(BaseApp.gContext).getInt("allShowInterceptionCount", 0) + 1;
                Config.getInstance(BaseApp.gContext).setInt("allShowInterceptionCount", tempSize);
                int allCountService = Config.getInstance(BaseApp.gContext).getInt("allShowInterceptionCountService", 0);
                // Shows while the stored cap is above the previous total, and always when the cap
                // is -1. Example: cap 3 with a previous total of 2 gives tempSize 3, and 3 > 2, so
                // the dialog is shown. A previous total of 3 gives tempSize 4, and 3 > 3 fails.
                // With no cap stored, the default 0 never exceeds a total of 0 or more.
                if (allCountService > tempSize - 1 || allCountService == -1) {
                    // When isPackage is false, the id, package and version slots stay empty.
                    // isPermission is 1 when PermissionUtils.canRequestPackageInstalls2 allows it,
                    // otherwise 0.
                    String jumpString = getJumpRnUrl(gameName, isPackage ? String.valueOf(gameId) : "", isPackage ? packageName : "",
                            isPackage ? String.valueOf(gameVersionCode) : "", PermissionUtils.canRequestPackageInstalls2() ? 1 : 0);
                    KRouterCore.builderFromString(jumpString).start(PermissionUtils.getTopActivity());
                    return true;
                } else {
                    return false;
                }
            }
            // 同一天不重复弹出，7天内最多弹出两次
            long newShowTime = System.currentTimeMillis();
            // lastShowTime is the window start, so a call on that same calendar day returns false
            // without touching any counter.
            if (DateUtil.isSameDay(lastShowTime, newShowTime)) {
                KLog.info(TAG, "[checkIfNeedShowingInterceptionDialog]the same day return");
                return false;
            } else {
                if (lastShowCount > 1 && DateUtil.isWithinWeek(lastShowTime, newShowTime)) {
                    KLog.info(TAG, "[checkIfNeedShowingInterceptionDialog]7天内两次了");
                    return false;
                }
            }
            // Within the week the count becomes 2 but the start time stays, so the week is
            // measured from the first show of the pair; outside it, a fresh window starts now with
            // count 1. These writes happen before the cap check, so a blocked cap still uses up
            // the window. Example: shows on day 1 and day 3 block every later call until
            // isWithinWeek no longer holds against day 1.
            if (DateUtil.isWithinWeek(lastShowTime, newShowTime)) {
                Config.getInstance(BaseApp.gContext).setInt("LastShowInterceptionCount", 2);
            } else {
                Config.getInstance(BaseApp.gContext).setLong("LastShowInterceptionTime", newShowTime);
                Config.getInstance(BaseApp.gContext).setInt("LastShowInterceptionCount", 1);
            }
            int tempSize = Config.getInstance(BaseApp.gContext).getInt("allShowInterceptionCount", 0) + 1;
            Config.getInstance(BaseApp.gContext).setInt("allShowInterceptionCount", tempSize);
            int allCountService = Config.getInstance(BaseApp.gContext).getInt("allShowInterceptionCountService", 0);
            // Same cap rule as the first-show branch; when it fails, control falls through to the
            // final false.
            if (allCountService > tempSize - 1 || allCountService == -1) {
                String jumpString = getJumpRnUrl(gameName, isPackage ? String.valueOf(gameId) : "", isPackage ? packageName : "",
                        isPackage ? String.valueOf(gameVersionCode) : "", PermissionUtils.canRequestPackageInstalls2() ? 1 : 0);
                KRouterCore.builderFromString(jumpString).start(PermissionUtils.getTopActivity());
                return true;
            }
        }
        // Reached when a gate fails or the cap blocks in the later branch.
        KLog.info(TAG, "[checkIfNeedShowingInterceptionDialog]no need to show this");
        return false;
    }

    /**
     * Plain substring test anywhere in the name, whatever the state. For example, com.a.ucx
     * matches ".uc". Any other package passes only when downloadState is 1.
     */
    private boolean checkIfExistPackageName(String packageName, int downloadState) {
        if (packageName.contains("com.dallevex.berry") || packageName.contains(".uc")
                || packageName.contains(".aligames") || packageName.contains("huya")) {
            return true;
        }
        return downloadState == 1;
    }

    /**
     * Fills the placeholders with plain replace; the game name is encoded once per URL level. Callers pass empty strings
     * for id, package and version when isPackage is false.
     */
    private String getJumpRnUrl(String gameName, String gameID, String gamePackage,
                                String versionCode, int isPermission) {
        String rnUrl = "https://m.app.example/?hyaction=dynamic_dialog&_dynamic_type=rn&_background_color=%2300000077&_animationin_type=2&_click_dismiss=0&_url=https%3A%2F%2Fm.app.example%3Fhyaction%3Dnewrn%26rnmodule%3Dkiwi-GameCenter%26rnentry%3Dkiwi-GameCenterInterceptPopup%26isDialog%3D1%26isPermission%3D__IS_PERMISSION__%26gameName%3D__GAME_NAME__%26gameId%3D__GAME_ID__%26pkg%3D__PACK_NAME__%26versionCode%3D__VERSION_CODE__";
        // Example: gameName "A B" encodes to A%20B and then to A%2520B. Once the outer link's _url
        // value is decoded, the inner link reads gameName=A%20B, which decodes to "A B". The id,
        // package and version are inserted unencoded.
        return rnUrl.replace("__GAME_NAME__", Uri.encode(Uri.encode(gameName)))
                .replace("__IS_PERMISSION__", String.valueOf(isPermission))
                .replace("__GAME_ID__", gameID)
                .replace("__PACK_NAME__", gamePackage)
                .replace("__VERSION_CODE__", versionCode);
    }

    /**
     * Defaults to true, so the device gate passes until something stores false under ifExistBrand.
     */
    private boolean checkIfExistDeviceInfo() {
        return Config.getInstance(BaseApp.gContext).getBoolean("ifExistBrand", true);
    }

    /**
     * Defaults to false; a stored true blocks the dialog for every game.
     */
    private boolean checkLastIfSuccessInstall() {
        return Config.getInstance(BaseApp.gContext).getBoolean("IsSuccessInstallLastTime", false);
    }

}
