/*
 * Describes one game queued or reserved for download, holding identity, file, report, ad and
 * source fields together with live progress numbers. @Keep and NoProguard keep the class through
 * code shrinking. It is Serializable, so renaming its public fields changes its serialized form.
 * The status field takes the codes from STATUS_WAITING to STATUS_ONLINE_NOT_DOWNLOAD. Small
 * getters supply fallbacks: the download tag falls back to url, the download name to gameName, and
 * third-area detection reuses GameDownloadConstants on downloadArea.
 */
package com.duowan.kiwi.gamedownload;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;

import java.io.Serializable;

@Keep
public class LocalGameInfo implements Serializable, NoProguard {
    /**
     * Status codes run from -1 to 7, but getStatusString names only 0 through 5.
     */
    public final static int STATUS_WAITING = -1;//等待中
    public final static transient String TAG = "LocalGameInfo";
    public static final int STATUS_NONE = 0;
    public static final int STATUS_RESERVED = 1;
    public static final int STATUS_READY_FOR_INSTALL = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_RESERVED_NOT_DOWNLOAD = 5;
    public static final int STATUS_ONLINE_CAN_DOWNLOAD = 6;
    public static final int STATUS_ONLINE_NOT_DOWNLOAD = 7;

    public int gameId;
    /**
     * -1 marks a base game id that was never set.
     */
    public int baseGameId = -1;
    public String gameName; //游戏名字
    public String packageName; //包名
    public String url;//游戏下载地址
    public String customTag;//自定义等于tag
    public String gameIcon;//应用Icon
    public String fileName;//文件名字
    public String mFileMd5;
    public int joint = 0;
    public boolean isShowInterceptDialog = true;
    public int status = STATUS_NONE;
    public String positionForReport;//点击的位置(上报用)
    public String cardName = "";//卡牌名称
    public String gid = "";
    public String gameDownloadExtra;
    public int appId;
    public int personalTabId;
    public long personalUid;
    public String webId;
    public String adConfig;
    public boolean isDownloadDirectly;
    public long versionCode;
    public int downloadArea = 0;
    public String mDownloadFileName;
    public String mTraceId;
    public String slotCode;
    public String downloadFolderDir;
    public String gameBrief;
    public String dlWndContent;
    /**
     * -1 means no type. GameDownloadConstants.getDownloadActionType reads this field from the
     * matching WiFi entry when the AppDownloadInfo has no type, and falls back to the extra string
     * only if this is also -1.
     */
    public int downloadType = -1;//下载类型
    public String fromId;
    public String extFromid;
    public String curFromid;
    public long preVid;
    public long vid;
    public long prePost;
    public long post;


    /*-------↓↓↓以下是下载需要用到的数据--------*/
    public float progress;//游戏下载加载进动
    /**
     * finished and total sit beside progress, but nothing in this class derives one from the
     * others.
     */
    public long finished;
    public long total;
    public String downloadPerSize;//下载进度
    /*-------↓↓↓以上是下载需要用到的数据--------*/

    public String getStatusString() {
        // Turns status into a log label. STATUS_WAITING, STATUS_ONLINE_CAN_DOWNLOAD and
        // STATUS_ONLINE_NOT_DOWNLOAD have no case and fall to UNKNOWN.
        // STATUS_RESERVED_NOT_DOWNLOAD returns its full constant name, unlike the short labels of
        // the others.
        String ret = "";
        switch (status) {
            case STATUS_NONE:
                ret = "NONE";
                break;
            case STATUS_RESERVED:
                ret = "RESERVED";
                break;
            case STATUS_READY_FOR_INSTALL:
                ret = "READY_FOR_INSTALL";
                break;
            case STATUS_DOWNLOADING:
                ret = "DOWNLOADING";
                break;
            case STATUS_PAUSE:
                ret = "PAUSE";
                break;
            case STATUS_RESERVED_NOT_DOWNLOAD:
                ret = "STATUS_RESERVED_NOT_DOWNLOAD";
                break;
            default:
                ret = "UNKNOWN";
                break;
        }
        return ret;
    }

    public String getDownloadFolderDir() {
        return downloadFolderDir;
    }

    public void setDownloadFolderDir(String downloadDir) {
        this.downloadFolderDir = downloadDir;
    }

    /**
     * Returns customTag when it holds text, otherwise url, which may itself be null. For example,
     * customTag "" with url set gives the url.
     */
    public String getDownloadTag() {
        if (TextUtils.isEmpty(customTag)) {
            return url;
        } else {
            return customTag;
        }
    }

    /**
     * Applies the same fallback to the name: mDownloadFileName if non-empty, otherwise gameName.
     */
    public String getDownloadName() {
        if (TextUtils.isEmpty(mDownloadFileName)) {
            return gameName;
        } else {
            return mDownloadFileName;
        }
    }

    /**
     * Passes the area, not a status, to GameDownloadConstants.isThirdAreaDownload, so only
     * downloadArea 7 gives true and the default 0 gives false.
     */
    public boolean isFromThirdArea() {
        return GameDownloadConstants.isThirdAreaDownload(downloadArea);
    }

    /**
     * Logs an error when the trace id is null or empty, and still returns it as is.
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

    @Override
    public String toString() {
        // Lists every instance field, leaving out the static TAG and the status constants.
        return "LocalGameInfo{" +
            "gameId=" + gameId +
            ", baseGameId=" + baseGameId +
            ", gameName='" + gameName + '\'' +
            ", packageName='" + packageName + '\'' +
            ", url='" + url + '\'' +
            ", customTag='" + customTag + '\'' +
            ", gameIcon='" + gameIcon + '\'' +
            ", fileName='" + fileName + '\'' +
            ", mFileMd5='" + mFileMd5 + '\'' +
            ", joint=" + joint +
            ", isShowInterceptDialog=" + isShowInterceptDialog +
            ", status=" + status +
            ", positionForReport='" + positionForReport + '\'' +
            ", cardName='" + cardName + '\'' +
            ", gid='" + gid + '\'' +
            ", gameDownloadExtra='" + gameDownloadExtra + '\'' +
            ", appId=" + appId +
            ", personalTabId=" + personalTabId +
            ", personalUid=" + personalUid +
            ", webId='" + webId + '\'' +
            ", adConfig='" + adConfig + '\'' +
            ", isDownloadDirectly=" + isDownloadDirectly +
            ", versionCode=" + versionCode +
            ", downloadArea=" + downloadArea +
            ", mDownloadFileName='" + mDownloadFileName + '\'' +
            ", mTraceId='" + mTraceId + '\'' +
            ", slotCode='" + slotCode + '\'' +
            ", downloadFolderDir='" + downloadFolderDir + '\'' +
            ", gameBrief='" + gameBrief + '\'' +
            ", dlWndContent='" + dlWndContent + '\'' +
            ", downloadType=" + downloadType +
            ", fromId='" + fromId + '\'' +
            ", extFromid='" + extFromid + '\'' +
            ", curFromid='" + curFromid + '\'' +
            ", preVid=" + preVid +
            ", vid=" + vid +
            ", prePost=" + prePost +
            ", post=" + post +
            ", progress=" + progress +
            ", finished=" + finished +
            ", total=" + total +
            ", downloadPerSize='" + downloadPerSize + '\'' +
            '}';
    }
}
