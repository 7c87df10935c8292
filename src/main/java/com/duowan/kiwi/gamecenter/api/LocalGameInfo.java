/*
 * A serializable record of one game's identity, download source and progress status, read by
 * download and reporting code. The status field takes one of the five STATUS_ constants, and the
 * helper methods derive display and lookup values from the raw fields. The download name and the
 * download tag fall back to the game name and the URL when their override fields are empty.
 * getTraceId only logs when the trace id is empty, and still returns it.
 */
package com.duowan.kiwi.gamecenter.api;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;

import java.io.Serializable;

/**
 * 游戏信息/状态
 */
@Keep
public class LocalGameInfo implements Serializable, NoProguard {
    /** 游戏的ID */
    public int    gameId;
    /** 游戏的名称 */
    public String gameName;
    /** 游戏的包名 */
    public String packageName;

    /** 下载游戏的URL */
    public String url;

    /** 下载游戏的TAG */
    public String customTag;

    /** App下载后的图标 */
    public String gameIcon;

    /** 游戏信息下载后的文件名 */
    public String fileName;

    /** 游戏的状态 */
    public int status;

    public String adConfig;

    /** 上报用位置信息 **/
    public String positionForReport;

    /** 游戏所属框名称 **/
    public String cardName = "";

    /** 游戏所属游戏框gid **/
    public String gid = "";

    /** 游戏中心透传参数 **/
    public String gameDownloadExtra;

    /** 游戏中心webid **/
    public String webId;

    /** 游戏中心versionCode **/
    public long versionCode;

    /** 游戏下载地区 */
    public int downloadArea = -1;

    /** 文件下载完成名称,区分游戏名称 */
    public String mDownloadFileName;

    /**
     * Null and empty both fall back to gameName, because TextUtils.isEmpty treats them alike.
     */
    public String getDownloadName() {
        if (TextUtils.isEmpty(mDownloadFileName)) {
            return gameName;
        } else {
            return mDownloadFileName;
        }
    }

    public boolean isDownloadDirectly;

    /**
     * customTag when non-empty, else the URL; with both unset, the URL's value, possibly null, is
     * returned.
     */
    public String getDownloadTag() {
        if (TextUtils.isEmpty(customTag)) {
            return url;
        } else {
            return customTag;
        }
    }

    /** 未预约 */
    public static final int STATUS_NONE = 0;

    /** 已预约 */
    public static final int STATUS_RESERVED = 1;

    /** 待安装 */
    public static final int STATUS_READY_FOR_INSTALL = 2;

    /**
     * 下载中
     */
    public static final int STATUS_DOWNLOADING = 3;

    /**
     * 暂停中
     */
    public static final int STATUS_PAUSE = 4;

    /**
     * Maps status to a label for logs; any value outside 0 to 4, for example 6, yields "UNKNOWN".
     */
    public String getStatusString() {
        switch (status) {
            case STATUS_NONE:
                return "NONE";
            case STATUS_DOWNLOADING:
                return "DOWNLOADING";
            case STATUS_PAUSE:
                return "PAUSE";
            case STATUS_READY_FOR_INSTALL:
                return "READY_FOR_INSTALL";
            case STATUS_RESERVED:
                return "RESERVED";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Static fields are not serialized anyway, so transient changes nothing in the serialized
     * form.
     */
    public static final transient String TAG = "LocalGameInfo";

    /**
     * True for RESERVED (1), DOWNLOADING (3) and PAUSE (4); false for NONE (0), READY_FOR_INSTALL
     * (2) and any other value.
     */
    public boolean startedAndNotFinished() {
        return status == STATUS_RESERVED || status == STATUS_DOWNLOADING || status == STATUS_PAUSE;
    }

    /** traceId **/
    public String mTraceId;

    /**
     * Logs an error when the id is null or empty but does not substitute a value, so callers may
     * still receive null.
     */
    public String getTraceId() {
        if (TextUtils.isEmpty(mTraceId)) {
            KLog.error(TAG, "getTraceId: IS EMPTY");
        }
        return mTraceId;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }

    /**
     * 是否为第三方区域游戏
     *
     * @return <code>true</code>表示第三方区域游戏
     */
    public boolean isFromThirdArea() {
        return GameDownloadConstants.isThirdAreaDownload(downloadArea);
    }

    @Override
    public String toString() {
        // Leaves out adConfig and isDownloadDirectly.
        return "LocalGameInfo{" +
                "gameId=" + gameId +
                ", gameName='" + gameName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", url='" + url + '\'' +
                ", customTag='" + customTag + '\'' +
                ", gameIcon='" + gameIcon + '\'' +
                ", fileName='" + fileName + '\'' +
                ", status=" + status +
                ", positionForReport='" + positionForReport + '\'' +
                ", cardName='" + cardName + '\'' +
                ", gid='" + gid + '\'' +
                ", gameDownloadExtra='" + gameDownloadExtra + '\'' +
                ", webId='" + webId + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", downloadArea='" + downloadArea + '\'' +
                ", mDownloadFileName='" + mDownloadFileName + '\'' +
                ", mTraceId='" + mTraceId + '\'' +
                '}';
    }
}
