/*
 * Sorts integer download statuses and download types into groups through static predicates, then
 * combines them into a category and an action type. getDownloadCategory and isActiveDownloadStatus
 * both rest on isDownloadableStatus plus isFailedStatus. getDownloadActionType first resolves an
 * unset type (-1) from the WiFi auto-download list held by the IGameDownloadHelper service, then
 * tests it with isAppDownloadType. The nested interfaces declare no members, and the status sets
 * overlap: status 2, for example, is pending, downloadable and valid at once.
 */
package com.duowan.kiwi.gamedownload;

import android.text.TextUtils;

import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;

import app.core.ServiceCenter2;

public class GameDownloadConstants {


    public interface AREA {
    }

    public interface CrossPlatformParams {
    }

    public interface FromId {
    }

    public interface PRE_DL_CODE {
    }

    public interface PRE_DOWNLOAD_RESULT {
    }

    public interface DL_ERROR {
    }

    public interface DOWNLOAD_EVENT {
    }

    public interface ACTID {
    }

    public interface ANCHORUID {
    }

    public interface GAME_ID {
    }

    public interface DOWNLOAD_TYPE {
    }


    public interface DownloadStatus {
    }


    /**
     * Returns 2 for any status counted by isDownloadableStatus or isFailedStatus and 1 for
     * everything else. For example, 10 gives 2 through the failed check, while 7 or 11 gives 1.
     * The condition is the same as the one in isActiveDownloadStatus.
     */
    public static int getDownloadCategory(int status) {
        if (isDownloadableStatus(status) || isFailedStatus(status)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Picks one of four codes from the resolved type and the subscribe flag. App types (1, 2, 5)
     * give 5 when subscribed and 1 otherwise, and every other type gives 6 or 4. For example, type
     * 2 with isSubscribe true returns 5, and type 3 without subscribe returns 4.
     */
    public static int getDownloadActionType(AppDownloadInfo appDownloadInfo, boolean isSubscribe) {
        int type = appDownloadInfo.getDownloadType();
        // -1 means the info carries no type, so the WiFi auto-download entry matched by game id
        // and base game id is consulted. When no entry exists, the type stays -1 and the extra
        // string is never read, which ends in 4 or 6.
        if (type == -1) {
            LocalGameInfo info = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().findWifiAutoDownloadInfo(appDownloadInfo.getGameId(), appDownloadInfo.getBaseGameId());
            if (info != null) {
                type = info.downloadType;
                // The type comes from parsing the game download extra string only when the stored
                // entry is also untyped and the info's extra string holds text.
                if (type == -1 && !TextUtils.isEmpty(appDownloadInfo.getGameDownloadExtra())) {
                    type = GameDownloadObjectUtil.getGameDownloadType(GameDownloadObjectUtil.getGameDownloadExtraInfo(appDownloadInfo.getGameDownloadExtra()));
                }
            }
        }
        boolean isAppDownloadType = isAppDownloadType(type);

        if (isSubscribe) {
            if (isAppDownloadType) {
                return 5;
            } else {
                return 6;
            }
        } else {
            if (isAppDownloadType) {
                return 1;
            } else {
                return 4;
            }
        }
    }

    public static boolean isFailedStatus(int status) {
        return status == 10;
    }

    public static boolean isInstallReadyInfo(AppDownloadInfo appDownloadInfo) {
        return appDownloadInfo.getStatus() == 8 || appDownloadInfo.getStatus() == 7;
    }

    /**
     * Tests the same single value, 99, as isUnknownStatus, so the two always agree.
     */
    public static boolean isDisabledStatus(int status) {
        return status == 99;
    }

    /**
     * 2 and 3 also count as downloadable, and 3 and 4 as stopped, so a status can fall into
     * several groups.
     */
    public static boolean isPendingStatus(int status) {
        return status == 3 ||
            status == 4 ||
            status == -1 ||
            status == 2;
    }

    public static boolean isAppDownloadType(int downloadType) {
        return (downloadType == 1 || downloadType == 2 || downloadType == 5);
    }

    public static boolean isDownloadableStatus(int status) {
        return status == 1
            || status == 2
            || status == 3
            || status == 4
            || status == 5
            || status == 6
            || status == 8
            || status == 108
            || status == 109
            || status == 12
            || status == 9
            || status == 101;
    }

    public static boolean isActiveDownloadStatus(int status) {
        return isDownloadableStatus(status) || isFailedStatus(status);
    }

    public static boolean isSpecialStatus(int status) {
        return status == 120;
    }


    public static boolean isInstallingStatus(int status) {
        return  status == 11;
    }

    public static boolean isUnknownStatus(int status) {
        return status == 99;
    }

    public static boolean isStoppedStatus(int status) {
        return status == 3
            || status == 4
            || status == 6;
    }

    public static boolean isValidStatus(int status) {
        return status == -1
            || status == 1
            || status == 2
            || status == 3
            || status == 5
            || status == 21
            || status == 22
            || status == 23;
    }

    public static boolean isUnavailableStatus(int status) {
        // True for 11, 7 or 120, through isInstallingStatus, isThirdAreaDownload and
        // isSpecialStatus.
        return isInstallingStatus(status) || isThirdAreaDownload(status) || isSpecialStatus(status);
    }

    public static boolean isThirdAreaDownload(int status) {
        // Also applied by LocalGameInfo to its downloadArea field, not only to statuses.
        return status == 7;
    }

    public static boolean isRetryableStatus(int status) {
        return status == 1
            || status == 4
            || status == 6;
    }

    public static boolean isReservedStatus(int status) {
        return status == 1 || status == 4;
    }

    public static boolean isOnlineDownloadStatus(int status) {
        return status == 6
            || status == 21
            || status == 22;
    }


}
