/*
 * Holds one game-download event as a serializable record built from an AppDownloadInfo, or from an
 * AppInfo that transformation first turns into one. The main constructor copies the game's
 * identity fields and resolves fromId in order: the explicit argument, then the fromId inside the
 * JSON download extra, then "other". The parsed extra is cached in a transient field by
 * getGameDownloadExtraInfo, so it is not serialized and is parsed again on the next call after
 * deserialization. equals and hashCode compare the descriptive fields only, so two events that
 * differ only in progress, error, trace id, pre-download code or needReportStatics are equal.
 */
package com.duowan.kiwi.event;

import android.text.TextUtils;

import com.duowan.GameCenter.GameWelfareInfoContent;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.AppInfo;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import ryxq.DownloadDirUtils;
import ryxq.GameDownloadExtra;

public class GameDownloadEvent implements Serializable {
    public static final String TAG = "GameDownloadEvent";
    public int gameId;
    public String packageName;
    public int downloadEvent;
    public int area;
    public int downloadType;
    public String actid;
    public String anchoruid;
    public String url;
    public String gameName;
    public String gameIcon;
    public String fileSuffix;
    public String downloadFolderDir; //下载文件保存路径
    public String fromId;
    public String gameBrief;
    public String dlWndContent;
    public ArrayList<GameWelfareInfoContent> welfareInfoContents;
    /**
     * Cache for the parsed download extra; null means it has not been parsed yet or there is
     * nothing to parse, and only getGameDownloadExtraInfo fills it.
     */
    public transient GameDownloadExtra mExtraInfo;

    /**
     * Status fields below are set after construction and are left out of equals and hashCode;
     * progress and error start at 0 and reporting starts enabled.
     */
    public int mPreDownloadResultCode;
    public String mTraceId;
    public int mDownloadProgress = 0;
    public int mDownloadError = 0;
    public boolean needReportStatics = true;
    public AppDownloadInfo mAppDownloadInfo;

    /**
     * Copies the AppInfo fields one by one into a new AppDownloadInfo and always turns on the
     * notification and auto-install flags; a null appInfo throws NullPointerException on the first
     * field read.
     */
    public static AppDownloadInfo transformation(AppInfo appInfo) {
        AppDownloadInfo appDownloadInfo = new AppDownloadInfo();
        appDownloadInfo.setGameId(appInfo.gameId);
        appDownloadInfo.setName(appInfo.name);
        appDownloadInfo.setUrl(appInfo.url);
        appDownloadInfo.setCustomTag(appInfo.customTag);
        appDownloadInfo.setIconUrl(appInfo.iconUrl);
        appDownloadInfo.setPackageName(appInfo.packageName);
        appDownloadInfo.setGameDownloadExtra(appInfo.gameDownloadExtra);
        appDownloadInfo.setExtra(appInfo.extra);
        appDownloadInfo.setDownloadArea(appInfo.downloadArea);
        appDownloadInfo.setVersionCode(appInfo.versionCode);
        appDownloadInfo.setNeedNotification(true);
        appDownloadInfo.setNeedAutoInstall(true);
        appDownloadInfo.setDownloadFileName(appInfo.downloadFileName);
        // The download folder comes from the application context, not from AppInfo, so every
        // converted info shares the same directory.
        appDownloadInfo.setDownloadFolderDir(DownloadDirUtils.getDownloadDir(BaseApp.gContext));
        // The suffix is set only when a package name exists; otherwise it keeps whatever default
        // AppDownloadInfo has.
        if (!StringUtils.isNullOrEmpty(appInfo.packageName)) {
            appDownloadInfo.setFileSuffix(".apk");
        }
        appDownloadInfo.setWebId(appInfo.webId);
        appDownloadInfo.setAdConfig(appInfo.adConfig);

        appDownloadInfo.setIsDownloadDirectly(appInfo.isDownloadDirectly);
        appDownloadInfo.setTraceId(appInfo.getTraceId());
        return appDownloadInfo;
    }

    /**
     * Leaves every field at its default; with mAppDownloadInfo null, getGameDownloadExtraInfo
     * returns null.
     */
    public GameDownloadEvent() {
    }

    /**
     * Uses "other" for both actid and anchoruid.
     */
    public GameDownloadEvent(AppDownloadInfo appDownloadInfo, int event, int area, int downloadType, String fromId) {
        this(appDownloadInfo, event, area, downloadType, "other", "other", fromId);
    }

    public GameDownloadEvent(AppInfo appInfo, int event, int area, int downloadType, String fromId) {
        this(appInfo, event, area, downloadType, "other", "other", fromId);
    }

    /**
     * Converts the AppInfo first, so events built this way carry the forced notification,
     * auto-install and download-folder values.
     */
    public GameDownloadEvent(AppInfo appInfo, int event, int area, int downloadType, String actid, String anchoruid, String fromId) {
        this(transformation(appInfo), event, area, downloadType, actid, anchoruid, fromId);
    }

    /**
     * Takes a snapshot of the info's fields at construction, so later edits to appDownloadInfo do
     * not change them; appDownloadInfo must not be null. fileSuffix, downloadFolderDir, gameBrief,
     * dlWndContent and welfareInfoContents are not set here.
     */
    public GameDownloadEvent(AppDownloadInfo appDownloadInfo,
                             int event,
                             int area,
                             int downloadType,
                             String actid,
                             String anchoruid,
                             String fromId) {
        mAppDownloadInfo = appDownloadInfo;
        gameId = appDownloadInfo.getGameId();
        packageName = appDownloadInfo.getPackageName();
        downloadEvent = event;
        gameName = appDownloadInfo.getName();
        gameIcon = appDownloadInfo.getIconUrl();
        url = appDownloadInfo.getUrl();

        this.area = area;
        this.downloadType = downloadType;
        this.actid = actid;
        this.anchoruid = anchoruid;
        this.fromId = getFromId(appDownloadInfo, fromId);
        this.mTraceId = appDownloadInfo.getTraceId();
    }

    /**
     * Prefers the caller's value; for example, a null or empty fromId with an extra of
     * {"fromId":"banner"} gives "banner", while an empty extra, a parse result of null or an empty
     * fromId in it gives "other".
     */
    private String getFromId(AppDownloadInfo appDownloadInfo,
                             String fromId) {
        if (!TextUtils.isEmpty(fromId)) {
            return fromId;
        }
        String extraInfo = appDownloadInfo.getGameDownloadExtra();
        if (!TextUtils.isEmpty(extraInfo)) {
            // The extra is parsed here just for the id and is not stored in mExtraInfo.
            GameDownloadExtra downloadExtra = JsonUtils.parseJson(extraInfo, GameDownloadExtra.class);
            if (downloadExtra != null && !TextUtils.isEmpty(downloadExtra.fromId)) {
                return downloadExtra.fromId;
            }
        }
        return "other";
    }

    /**
     * Parses lazily and caches the result. A missing info or an empty extra returns null without
     * caching, and a null parse result leaves the cache empty, so the next call parses again.
     */
    public GameDownloadExtra getGameDownloadExtraInfo() {
        if (mExtraInfo == null) {
            if (mAppDownloadInfo == null) return null;
            String jsonString = mAppDownloadInfo.getGameDownloadExtra();
            if (StringUtils.isNullOrEmpty(jsonString)) {
                return null;
            }
            mExtraInfo = JsonUtils.parseJson(jsonString, GameDownloadExtra.class);
        }
        return mExtraInfo;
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

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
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

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        mDownloadProgress = downloadProgress;
    }

    public int getPreDownloadResultCode() {
        return mPreDownloadResultCode;
    }

    public void setPreDownloadResultCode(int preDownloadResultCode) {
        mPreDownloadResultCode = preDownloadResultCode;
    }

    public int getDownloadError() {
        return mDownloadError;
    }

    public void setDownloadError(int downloadError) {
        mDownloadError = downloadError;
    }

    /**
     * An empty id is only logged; the null or empty value is still returned.
     */
    public String getTraceId() {
        if (TextUtils.isEmpty(mTraceId)) {
            KLog.error(TAG,"getTraceId: IS EMPTY");
        }
        return mTraceId;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }

    /**
     * Codes are shown by name through the two helpers below, while fields such as mAppDownloadInfo
     * and needReportStatics are omitted.
     */
    @Override
    public String toString() {
        return "GameDownloadEvent{" +
                "gameId=" + gameId +
                ", packageName='" + packageName + '\'' +
                ", downloadEvent=" + downloadEvent +
                ", area=" + area +
                ", downloadType=" + downloadType +
                ", actid='" + actid + '\'' +
                ", anchoruid='" + anchoruid + '\'' +
                ", url='" + url + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameIcon='" + gameIcon + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", downloadFolderDir='" + downloadFolderDir + '\'' +
                ", fromId='" + fromId + '\'' +
                ", gameBrief=" + gameBrief + '\'' +
                ", dlWndContent=" + dlWndContent + '\'' +
                ", welfareInfoContents=" + welfareInfoContents +
                ", mTraceId=" + mTraceId +
                ", mDownloadProgress=" + mDownloadProgress +
                ", preDownloadResultCode=" + getPreDownloadResultCodeValue(mPreDownloadResultCode) +
                ", mDownloadError=" + getDownloadErrorString(mDownloadError) +
                '}';
    }

    /**
     * Hashes the same fields that equals compares, so equal events have equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getGameId(), getPackageName(), getDownloadEvent(),
                getArea(), getDownloadType(),
                getActid(), anchoruid, getUrl(),
                getGameName(), mAppDownloadInfo,
                getGameIcon(), fileSuffix, downloadFolderDir,
                fromId, gameBrief, dlWndContent, welfareInfoContents);
    }

    /**
     * Any GameDownloadEvent, including a subclass, can be equal; ints are compared with != and
     * objects with the null-safe Objects.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GameDownloadEvent)) {
            return false;
        }
        GameDownloadEvent info1 = this;
        GameDownloadEvent info2 = (GameDownloadEvent) obj;
        //Compare property value
        return !(info1.getGameId() != info2.getGameId()
                || info1.getDownloadEvent() != info2.getDownloadEvent()
                || info1.getArea() != info2.getArea()
                || info1.getDownloadType() != info2.getDownloadType()
                || !Objects.equals(info1.getPackageName(), info2.getPackageName())
                || !Objects.equals(info1.getActid(), info2.getActid())
                || !Objects.equals(info1.anchoruid, info2.anchoruid)
                || !Objects.equals(info1.getUrl(), info2.getUrl())
                || !Objects.equals(info1.getGameName(), info2.getGameName())
                || !Objects.equals(info1.mAppDownloadInfo, info2.mAppDownloadInfo)
                || !Objects.equals(info1.getGameIcon(), info2.getGameIcon())
                || !Objects.equals(info1.fileSuffix, info2.fileSuffix)
                || !Objects.equals(info1.downloadFolderDir, info2.downloadFolderDir)
                || !Objects.equals(info1.fromId, info2.fromId)
                || !Objects.equals(info1.gameBrief, info2.gameBrief)
                || !Objects.equals(info1.dlWndContent, info2.dlWndContent)
                || !Objects.equals(info1.welfareInfoContents, info2.welfareInfoContents));
    }

    /**
     * Turns known error codes into names; any other number is returned as its digits, for example
     * 3 gives "3".
     */
    private String getDownloadErrorString(int mode) {
        switch (mode) {
            case 2:
                return "DOWNLOAD_ERROR";
            case 7:
                return "TASK_PAUSE";
            case 4:
                return "TASK_CANCEL";
            case 6:
                return "NET_SWITCH_TO_MOBILE";
            case 5:
                return "PERMISSION_CANCEL";
            default:
                return String.valueOf(mode);
        }
    }

    /**
     * Turns known pre-download result codes into names; unmatched codes fall through the switch to
     * their digits, for example 2 gives "2".
     */
    private String getPreDownloadResultCodeValue(int preDownloadResultCode) {
        switch (preDownloadResultCode) {
            case 1:
                return "PERMISSION_NOT_GRANTED";
            case 6:
                return "NETWORK_UNAVAILABLE";
            case 7:
                return "MOBILE_NETWORK_REJECT";
            case 5:
                return "TASK_RUNNING";
            case 4:
                return "READY_DOWNLOAD";
        }
        return String.valueOf(preDownloadResultCode);
    }
}
