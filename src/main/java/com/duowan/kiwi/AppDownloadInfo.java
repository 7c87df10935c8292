/*
 * Holds the state of one app or game package download: where it comes from, where it is saved, how
 * far it has got, its status code, and extra game, ad and tracking attributes. Every field is
 * public and also has a getter and setter, so callers can change state either way. Only a few
 * methods compute anything: getDownloadName and getDownloadTag pick a fallback when a field is
 * empty, getKey joins name, tag and url, setProgress rounds its input, and isAppointed and
 * isDownloadState test the status against the constants. Writing the progress field directly skips
 * the rounding that setProgress applies.
 */
package com.duowan.kiwi;

import android.text.TextUtils;

import com.duowan.auk.NoProguard;

import java.io.Serializable;

public class AppDownloadInfo implements Serializable, NoProguard {

    /**
     * The values are ordered so that isDownloadState can use one comparison: -1 through 6 are
     * download states, and 7 and above (appointment, game release and the 20-22 update states) are
     * not.
     */
    public static final int STATUS_BEGINNING = -1;
    public static final int STATUS_NOT_DOWNLOAD = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_DOWNLOAD_ERROR = 4;
    public static final int STATUS_COMPLETE = 5;
    public static final int STATUS_INSTALLED = 6;
    public static final int STATUS_APPOINTED_DONE = 7;
    public static final int STATUS_APPOINTED_NOT_YET = 8;
    public static final int STATUS_GAME_COMING_SOON = 9;
    public static final int STATUS_GAME_LAUNCHED = 10;
    public static final int STATUS_UPDATE_NOT_START = 20;
    public static final int STATUS_UPDATE_PAUSED = 21;
    public static final int STATUS_UPDATE_COMPLETE = 22;

    /**
     * Used by getDownloadName when downloadFileName is empty, and always included in getKey.
     */
    public String name;
    /**
     * When non-empty, getDownloadName returns this instead of name.
     */
    public String downloadFileName;
    public String fileSuffix;
    public String packageName;
    public long mVersionCode;
    public String fileMd5;
    /**
     * Used by getDownloadTag when customTag is empty, and always included in getKey.
     */
    public String url;
    public String customTag;
    public String downloadPerSize;
    public String downloadSpeed;
    public String downloadFolderDir;
    /**
     * Set through setProgress, this holds at most two decimal places; getIntProgress rounds it to
     * a whole number. No range is enforced here.
     */
    public float progress;
    /**
     * Meant to hold one of the STATUS_ constants; a new instance starts at 0, which is
     * STATUS_NOT_DOWNLOAD.
     */
    public int status;
    /**
     * Nothing here ties finished and total to each other or to progress; callers must keep them in
     * step.
     */
    public long finished;
    public long total;
    public int joint = 0;
    public boolean isShownNetworkDialog = false;
    public boolean showPopup;

    public int gameId;
    public int baseGameId;
    public int appId;
    public long personalUid;
    public int liveId;
    public String iconUrl;

    public boolean needNotification;
    /**
     * Defaults to true, while needNotification defaults to false.
     */
    public boolean needAutoInstall = true;


    public String extra;

    public String mWebId;
    public String mAdConfig;//游戏包所属广告配置
    public String slotCode;//游戏包所属ad slotcode
    public String mGameDownloadExtra;//游戏包附加字段
    /**
     * The defaults below give a new instance direct download, automatic file cleanup on failure,
     * priority 2 and download type -1 until a setter changes them.
     */
    public boolean isDownloadDirectly = true;
    public boolean forceNewDownloader = false;
    public int mDownloadArea = 0;
    public String mTraceId;
    public boolean isShowInterceptDialog = true;
    public boolean mIsDownloadCompleteBefore = false;
    public int mDownloadType = -1; //下载类型
    @Deprecated
    public String mFromId = ""; //点击入口
    public boolean mCleanFileWhenFail = true;
    public int mDownloadPriority = 2;

    public String extFromId = "";

    public String curFromId = "";
    public long preVid; // 上一个视频id
    public long vid; // 视频id
    public long prePost; // 上一条动态id
    public long post; // 动态id

    /**
     * Leaves every field at its declared default, with status 0 (STATUS_NOT_DOWNLOAD) and url,
     * name and packageName null.
     */
    public AppDownloadInfo() {
    }

    /**
     * Sets only these four fields; packageName stays null and everything else keeps its default.
     */
    public AppDownloadInfo(String name, String fileSuffix, String url, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.downloadFolderDir = downloadFolderDir;
    }

    /**
     * Same as the four-argument constructor, but also records packageName.
     */
    public AppDownloadInfo(String name, String fileSuffix, String url, String packageName, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.packageName = packageName;
        this.downloadFolderDir = downloadFolderDir;
    }

    public String getAdConfig() {
        return mAdConfig;
    }

    public int getAppId() {
        return appId;
    }

    public int getBaseGameId() {
        return baseGameId;
    }

    public boolean getCleanFileWhenFail() {
        return mCleanFileWhenFail;
    }

    public String getCurFromId() {
        return curFromId;
    }

    public String getCustomTag() {
        return customTag;
    }

    public int getDownloadArea() {
        return mDownloadArea;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public String getDownloadFolderDir() {
        return downloadFolderDir;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both fall back to name. For example, with
     * downloadFileName null and name "game" the result is "game"; with downloadFileName
     * "game_v2.apk" it is "game_v2.apk".
     */
    public String getDownloadName() {
        return TextUtils.isEmpty(downloadFileName) ? name : downloadFileName;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public int getDownloadPriority() {
        return mDownloadPriority;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    /**
     * Falls back to url when customTag is null or "". Both can be null, in which case the result
     * is null.
     */
    public String getDownloadTag() {
        return TextUtils.isEmpty(customTag) ? url : customTag;
    }

    public int getDownloadType() {
        return mDownloadType;
    }

    public String getExtFromId() {
        return extFromId;
    }

    public String getExtra() {
        return extra;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public long getFinished() {
        return finished;
    }

    @Deprecated
    public String getFromId() {
        return mFromId;
    }

    public String getGameDownloadExtra() {
        return mGameDownloadExtra;
    }

    public int getGameId() {
        return gameId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Math.round on a float returns an int with halves rounded up, so 45.5 gives 46 and 45.49
     * gives 45.
     */
    public int getIntProgress() {
        return Math.round(progress);
    }

    public boolean getIsDownloadCompleteBefore() {
        return mIsDownloadCompleteBefore;
    }

    public int getJoint() {
        return joint;
    }

    /**
     * Unlike getDownloadTag, this uses customTag as it stands, with no fallback. String.format
     * prints null as "null": name "a", customTag null and url "u" give "key: a|null|u". Two infos
     * with the same url but different tags therefore have different keys.
     */
    public String getKey() {
        return String.format("key: %s|%s|%s", name, customTag, url);
    }

    public int getLiveId() {
        return liveId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPersonalUid() {
        return personalUid;
    }

    public long getPost() {
        return post;
    }

    public long getPrePost() {
        return prePost;
    }

    public long getPreVid() {
        return preVid;
    }

    public float getProgress() {
        return progress;
    }

    public String getSlotCode() {
        return slotCode;
    }

    public int getStatus() {
        return status;
    }

    public long getTotal() {
        return total;
    }

    public String getTraceId() {
        return mTraceId;
    }

    public String getUrl() {
        return url;
    }

    public long getVersionCode() {
        return mVersionCode;
    }

    public long getVid() {
        return vid;
    }

    public String getWebId() {
        return mWebId;
    }

    /**
     * Only STATUS_APPOINTED_DONE (7) counts; STATUS_APPOINTED_NOT_YET (8) returns false.
     */
    public boolean isAppointed() {
        return status == STATUS_APPOINTED_DONE;
    }

    public boolean isDownloadDirectly() {
        return isDownloadDirectly;
    }

    /**
     * True for every status below 7. That includes STATUS_COMPLETE, STATUS_INSTALLED,
     * STATUS_BEGINNING and any other negative value. The update states 20-22 return false even
     * though they concern downloads.
     */
    public boolean isDownloadState() {
        return status < STATUS_APPOINTED_DONE;
    }

    public boolean isForceNewDownloader() {
        return forceNewDownloader;
    }

    public boolean isNeedAutoInstall() {
        return needAutoInstall;
    }

    public boolean isNeedNotification() {
        return needNotification;
    }

    public boolean isShowInterceptDialog() {
        return isShowInterceptDialog;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public boolean isShownNetworkDialog() {
        return isShownNetworkDialog;
    }

    public void setAdConfig(String adConfig) {
        mAdConfig = adConfig;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setBaseGameId(int baseGameId) {
        this.baseGameId = baseGameId;
    }

    public void setCleanFileWhenFail(boolean cleanFileWhenFail) {
        mCleanFileWhenFail = cleanFileWhenFail;
    }

    public void setCurFromId(String curFromId) {
        this.curFromId = curFromId;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public void setDownloadArea(int downloadArea) {
        mDownloadArea = downloadArea;
    }

    public void setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
    }

    public void setDownloadFolderDir(String downloadFolderDir) {
        this.downloadFolderDir = downloadFolderDir;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public void setDownloadPriority(int downloadPriority) {
        mDownloadPriority = downloadPriority;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setDownloadType(int downloadType) {
        mDownloadType = downloadType;
    }

    public void setExtFromId(String extFromId) {
        this.extFromId = extFromId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public void setForceNewDownloader(boolean forceNewDownloader) {
        this.forceNewDownloader = forceNewDownloader;
    }

    @Deprecated
    public void setFromId(String fromId) {
        mFromId = fromId;
    }

    public void setGameDownloadExtra(String gameDownloadExtra) {
        mGameDownloadExtra = gameDownloadExtra;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsDownloadCompleteBefore(boolean isDownloadComplete) {
        mIsDownloadCompleteBefore = isDownloadComplete;
    }

    public void setIsDownloadDirectly(boolean isDownloadDirectly) {
        this.isDownloadDirectly = isDownloadDirectly;
    }

    public void setIsShownNetworkDialog(boolean isShownNetworkDialog) {
        this.isShownNetworkDialog = isShownNetworkDialog;
    }

    public void setJoint(int joint) {
        this.joint = joint;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedAutoInstall(boolean needAutoInstall) {
        this.needAutoInstall = needAutoInstall;
    }

    public void setNeedNotification(boolean needNotification) {
        this.needNotification = needNotification;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPersonalUid(long personalUid) {
        this.personalUid = personalUid;
    }

    public void setPost(long post) {
        this.post = post;
    }

    public void setPrePost(long prePost) {
        this.prePost = prePost;
    }

    public void setPreVid(long preVid) {
        this.preVid = preVid;
    }

    /**
     * Keeps two decimal places by scaling, rounding and scaling back. For example, 37.456 becomes
     * 3745.6, rounds to 3746, and is stored as 37.46. The cast to float comes before the division,
     * so the division is not done in integers. Math.round saturates at Integer.MAX_VALUE, so
     * inputs above about 21474836 come out capped.
     */
    public void setProgress(float progress) {
        this.progress = (float)Math.round(progress * 100f) / 100f;
    }

    public void setShowInterceptDialog(boolean showInterceptDialog) {
        isShowInterceptDialog = showInterceptDialog;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public void setSlotCode(String slotCode) {
        this.slotCode = slotCode;
    }

    /**
     * Accepts any int without checking it against the STATUS_ constants. isDownloadState and
     * isAppointed read this value as it stands.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(long versionCode) {
        mVersionCode = versionCode;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    public void setWebId(String webId) {
        mWebId = webId;
    }
    /**
     * Lists each instance field in declaration order. String fields are wrapped in single quotes,
     * so a null prints as 'null'. A new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "AppDownloadInfo{" +
                "name='" + name + '\'' +
                ", downloadFileName='" + downloadFileName + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", packageName='" + packageName + '\'' +
                ", mVersionCode=" + mVersionCode +
                ", fileMd5='" + fileMd5 + '\'' +
                ", url='" + url + '\'' +
                ", customTag='" + customTag + '\'' +
                ", downloadPerSize='" + downloadPerSize + '\'' +
                ", downloadSpeed='" + downloadSpeed + '\'' +
                ", downloadFolderDir='" + downloadFolderDir + '\'' +
                ", progress=" + progress +
                ", status=" + status +
                ", finished=" + finished +
                ", total=" + total +
                ", joint=" + joint +
                ", isShownNetworkDialog=" + isShownNetworkDialog +
                ", showPopup=" + showPopup +
                ", gameId=" + gameId +
                ", baseGameId=" + baseGameId +
                ", appId=" + appId +
                ", personalUid=" + personalUid +
                ", liveId=" + liveId +
                ", iconUrl='" + iconUrl + '\'' +
                ", needNotification=" + needNotification +
                ", needAutoInstall=" + needAutoInstall +
                ", extra='" + extra + '\'' +
                ", mWebId='" + mWebId + '\'' +
                ", mAdConfig='" + mAdConfig + '\'' +
                ", slotCode='" + slotCode + '\'' +
                ", mGameDownloadExtra='" + mGameDownloadExtra + '\'' +
                ", isDownloadDirectly=" + isDownloadDirectly +
                ", forceNewDownloader=" + forceNewDownloader +
                ", mDownloadArea=" + mDownloadArea +
                ", mTraceId='" + mTraceId + '\'' +
                ", isShowInterceptDialog=" + isShowInterceptDialog +
                ", mIsDownloadCompleteBefore=" + mIsDownloadCompleteBefore +
                ", mDownloadType=" + mDownloadType +
                ", mFromId='" + mFromId + '\'' +
                ", mCleanFileWhenFail=" + mCleanFileWhenFail +
                ", mDownloadPriority=" + mDownloadPriority +
                ", extFromId='" + extFromId + '\'' +
                ", curFromId='" + curFromId + '\'' +
                ", preVid=" + preVid +
                ", vid=" + vid +
                ", prePost=" + prePost +
                ", post=" + post +
                '}';
    }

    /**
     * Declares no members. Any constant added later would be implicitly public, static and final,
     * and would be reachable as AppDownloadInfo.PARAMS_KEYS.
     */
    public interface PARAMS_KEYS {
    }
}
