/*
 * Carries one download event for a game as a serializable value, filled from an AppDownloadInfo
 * plus an event code and later adjusted through setters. The constructor copies identity, URL,
 * area, type and trace id from the info, and reads actid and anchoruid out of its parsed extra
 * string. The full parsed extra object is kept only in the transient mExtraInfo, which
 * getGameDownloadExtraInfo fills lazily from the same string. equals and hashCode cover the same
 * sixteen values, and toString renders the pre-download and error codes through two small lookup
 * tables.
 */
package com.duowan.kiwi.gamedownload;

import android.text.TextUtils;

import com.duowan.GameCenter.GameWelfareInfoContent;
import com.duowan.HUYA.AdLuckyTaskAward;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.dallevex.mtp.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.GameDownloadExtraInfo;

public class GameDownloadEvent implements Serializable {
    public final static String TAG ="GameDownloadEvent";
    /**
     * Transient, so Java serialization drops it and it comes back null after deserialization;
     * getGameDownloadExtraInfo rebuilds it from mAppDownloadInfo on demand.
     */
    public transient GameDownloadExtraInfo mExtraInfo;

    public String mTraceId;

    /**
     * 游戏信息
     */
    public int gameId;
    public int gameBaseId;
    public int appId;
    public String packageName;
    /**
     * Stays "other" when the constructor gets a null info or the extra string parses to null.
     */
    public String actid = "other";
    public String anchoruid;



    public int downloadEvent;
    public int area;
    public int downloadType;
    public String gameName;
    public String gameIcon;
    public String url;
 
    public AppDownloadInfo mAppDownloadInfo;
    public String fileSuffix;
    public String downloadFolderDir;
    public String gameBrief;
    public String dlWndContent;
    public ArrayList<GameWelfareInfoContent> welfareInfoContents;
    public List<AdLuckyTaskAward> luckyAdAwardList;

    public long gameUid;

    // PRE_DL_CODE
    public String mPreDownloadResultCode = "";

    /**
     * Changed only through its setter, and takes no part in equals or hashCode.
     */
    public int mDownloadProgress = 0;

    /**
     * Starts as "0", which toString prints unchanged because the error lookup has no "0" case.
     */
    public String mDownloadError = "0";

    //是否需要上报，默认需要上报
    public boolean needReportStatics = true;


    /**
     * Leaves every field at its default: actid is "other", the error is "0", the pre-download code
     * is empty and needReportStatics is true.
     */
    public GameDownloadEvent() {}

    /**
     * With a null info, only downloadEvent is set and all copied fields keep their defaults.
     */
    public GameDownloadEvent(AppDownloadInfo appDownloadInfo, int downloadEvent) {
        if (appDownloadInfo != null){
            this.mAppDownloadInfo = appDownloadInfo;
            this.gameId = appDownloadInfo.getGameId();
            this.packageName = appDownloadInfo.getPackageName();
            this.gameName = appDownloadInfo.getName();
            this.gameIcon = appDownloadInfo.getIconUrl();
            this.url = appDownloadInfo.getUrl();
            this.area = appDownloadInfo.getDownloadArea();
            this.downloadType = appDownloadInfo.getDownloadType();
            this.mTraceId = appDownloadInfo.getTraceId();
            this.gameBaseId = appDownloadInfo.getBaseGameId();

            // The parse result goes into a local that shadows the field of the same name. The
            // field therefore stays null here, and only actid and anchoruid are taken from the
            // parsed object.
            GameDownloadExtraInfo mExtraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(appDownloadInfo.getGameDownloadExtra());
            if (mExtraInfo != null) {
                this.actid = mExtraInfo.actid;
                this.anchoruid = mExtraInfo.anchorUid;
            }
        }
        this.downloadEvent = downloadEvent;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }
    public int getDownloadEvent() {
        return downloadEvent;
    }

    public void setDownloadEvent(int downloadEvent) {
        this.downloadEvent = downloadEvent;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String appIcon) {
        this.gameIcon = appIcon;
    }

    public String getPreDownloadResultCode() {
        return mPreDownloadResultCode;
    }

    public void setPreDownloadResultCode(String preDownloadResultCode) {
        this.mPreDownloadResultCode = preDownloadResultCode;
    }

    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.mDownloadProgress = downloadProgress;
    }

    public String getDownloadError() {
        return mDownloadError;
    }

    public void setDownloadError(String mDownloadError) {
        this.mDownloadError = mDownloadError;
    }

    /**
     * Logs an error when the trace id is null or empty, but still returns it unchanged, so callers
     * receive null or "" in that case.
     */
    public String getTraceId() {
        if (TextUtils.isEmpty(mTraceId)) {
            KLog.error(TAG, "getTraceId: IS EMPTY");
        }
        return mTraceId;
    }

    public void setTraceId(String mTraceId) {
        this.mTraceId = mTraceId;
    }



    /**
     * Hashes exactly the values equals compares, so equal events hash alike. Left out of both are
     * the trace id, base game id, app id, gameUid, lucky ad awards, progress, both code strings,
     * the report flag and mExtraInfo. Two events that differ only in progress or error therefore
     * compare and hash as equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getGameId(), getPackageName(), getDownloadEvent(), getArea(), getDownloadType(), getActid(), anchoruid, getUrl(), getGameName(), mAppDownloadInfo, getGameIcon(), fileSuffix, downloadFolderDir, gameBrief, dlWndContent, welfareInfoContents);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameDownloadEvent)) return false;

        GameDownloadEvent that = (GameDownloadEvent) o;

        // mAppDownloadInfo and welfareInfoContents are compared through their own equals, so event
        // equality also depends on those classes.
        return getGameId() == that.getGameId() && getDownloadEvent() == that.getDownloadEvent() && getArea() == that.getArea()
            && getDownloadType() == that.getDownloadType() && Objects.equals(getPackageName(), that.getPackageName())
            && Objects.equals(getActid(), that.getActid())
            && Objects.equals(anchoruid, that.anchoruid)
            && Objects.equals(getUrl(), that.getUrl())
            && Objects.equals(getGameName(), that.getGameName())
            && Objects.equals(mAppDownloadInfo, that.mAppDownloadInfo)
            && Objects.equals(getGameIcon(), that.getGameIcon())
            && Objects.equals(fileSuffix, that.fileSuffix)
            && Objects.equals(downloadFolderDir, that.downloadFolderDir)
            && Objects.equals(gameBrief, that.gameBrief)
            && Objects.equals(dlWndContent, that.dlWndContent)
            && Objects.equals(welfareInfoContents, that.welfareInfoContents);
    }

    /**
     * Maps known pre-download codes to names for logging and echoes any other code. For example,
     * "6" becomes NETWORK_UNAVAILABLE, while the default "" and an unlisted "3" come back as they
     * are. A null code makes the string switch throw NullPointerException, which would surface
     * from toString.
     */
    private String getPreDownloadResultCodeValue(String mPreDownloadResultCode) {
        switch (mPreDownloadResultCode) {
            case "1":
                return "PERMISSION_NOT_GRANTED";
            case "4":
                return "READY_DOWNLOAD";
            case "5":
                return "TASK_RUNNING";
            case "6":
                return "NETWORK_UNAVAILABLE";             //网络不支持
            case "7":
                return "MOBILE_NETWORK_REJECT";
            case "8":
                return "LOCAL_SAME_PACKAGE";
            default:
                return String.valueOf(mPreDownloadResultCode);
        }
    }

    /**
     * Uses the same scheme for error codes: only the exact strings "2-", "4" and "7" are renamed,
     * so "4" gives TASK_CANCEL. The default "0" is echoed, and a null value throws from the switch
     * as above.
     */
    private String getDownloadErrorString(String mDownloadError) {
        switch (mDownloadError) {
            case "2-":
                return "DOWNLOAD_ERROR";
            case "4":
               return "TASK_CANCEL";
            case "7":
               return "TASK_PAUSE";
            default:
                return String.valueOf(mDownloadError);
        }
    }

    @Override
    public String toString() {
        // Prints every instance field, including the transient extra object and the lucky ad award
        // list, with the two code fields passed through the lookups above.
        return "GameDownloadEvent{" + "mExtraInfo=" + mExtraInfo + ", mTraceId='" + mTraceId + '\''
                + ", gameId=" + gameId + ", packageName='" + packageName + '\'' + ", gameBaseId=" + gameBaseId
                + ", appId=" + appId + ", gameUid=" + gameUid + ", downloadEvent=" + downloadEvent
                + ", area=" + area + ", downloadType=" + downloadType + ", actid='" + actid + '\''
                + ", anchoruid='" + anchoruid + '\'' + ", url='" + url + '\'' + ", gameName='" + gameName
                + '\'' + ", mAppDownloadInfo=" + mAppDownloadInfo + ", gameIcon='" + gameIcon + '\''
                + ", fileSuffix='" + fileSuffix + '\'' + ", downloadFolderDir='" + downloadFolderDir + '\''
                + ", gameBrief='" + gameBrief + '\'' + ", dlWndContent='" + dlWndContent + '\''
                + ", welfareInfoContents=" + welfareInfoContents + ", luckyAdAwardList=" + luckyAdAwardList
                + ", mPreDownloadResultCode=" + getPreDownloadResultCodeValue(mPreDownloadResultCode)  + ", mDownloadProgress=" + mDownloadProgress
                + ", mDownloadError='" + getDownloadErrorString(mDownloadError) + '\''
                + ", needReportStatics=" + needReportStatics + '}';
    }
    /**
     * 获取游戏下载额外信息
     */
    public GameDownloadExtraInfo getGameDownloadExtraInfo() {
        // Parses lazily and keeps only a non-null result. A null info, an empty extra string, a
        // thrown exception or a null parse result all leave the field null, so the next call tries
        // again.
        if (mExtraInfo == null) {
            try {
                if (mAppDownloadInfo == null) {
                    return null;
                }

                String gameDownloadExtra = mAppDownloadInfo.getGameDownloadExtra();

                if (StringUtils.isNullOrEmpty(gameDownloadExtra)) {
                    return null;
                }

                mExtraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(gameDownloadExtra);
            } catch (Exception e) {
                // Only this message is logged, not the exception, and the method then returns the
                // still-null field.
                KLog.error(TAG, "getGameDownloadExtraInfo error");
            }
        }
        return mExtraInfo;
    }
}
