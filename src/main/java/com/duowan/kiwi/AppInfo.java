/*
 * Carries everything needed to launch an app or, when it is not installed, to download and install
 * it. That covers the package and activity to start, the download url and checksum, credentials,
 * dialog texts, download flags, reporting ids and callbacks. Every constructor except the empty
 * one funnels into one of two full constructors. Those fill the launch dialog texts from app
 * string resources, so BaseApp.gContext must be set before they run. Fields are public and are
 * changed directly; the few setters return this so calls can be chained.
 */
package com.duowan.kiwi;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.core.MapUtils;

public class AppInfo {
    public String mPackageName;
    public String mName;
    public String mIconUrl;
    public String mUrl;
    public String mCustomTag;
    public String mActivityName;
    public String mFileMd5;
    public int mJoint;
    public boolean mFinishActivityAfterStartApp;
    public byte[] mUserName;
    public byte[] mPassword;
    public String mToken;
    public long mUid;
    public int mGameId;
    public String mExtra;
    /**
     * Free-form extra pairs written through putExtraInfo and printed by toString; it starts as an
     * empty map rather than null, so callers can add entries without checking.
     */
    public Map<String, String> mExtraInfo = new HashMap<>();

    public String mTxtTitle;
    public String mTxtMessage;
    public String mTxtCancel;
    public String mTxtConfirm;
    public String mTxtStated;//已安装按钮文字
    public String mTxtDownloading;//下载中按钮文字

    public String mWebId;
    public String mAdConfig;

    public boolean mIsShowFailDialog;
    public String mGameDownloadExtra;
    public long mVersionCode;
    public String mDownloadFileName;//指定本地文件名(包括后缀）

    /**
     * Stays -1 unless a caller assigns it; no constructor sets it.
     */
    public int mDownloadArea = -1;

    public StartAppFailCallback mStartAppFailCallback;

    public boolean needAutoInstall = true;//默认true
    /**
     * Of the constructors, only the twelve-argument one overrides this default.
     */
    public boolean isShowConfirmDialog = true;// 是否显示Wi-Fi/流量环境下载应用确认框
    public boolean isDownloadDirectly = true; // 是否直接启动下载
    public IAppDownloadStateListener downloadStateListener;

    /**
     * 对应广告的traceId， 用于上报
     */
    public String mTraceId;


    /**
     * 对应上报slotCode
     */
    public String slotCode;
    /**
     * 是否显示断点续传二次确认窗
     */
    public boolean mIsShowInterceptDialog = true;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean mIsDownloadCompleteBefore = false;

    public AppInfo() {
    }

    /**
     * The argument order differs from the longer constructors: packageName comes first here and is
     * moved when forwarded. The message, activity name and md5 are passed as empty strings, and
     * finishActivityAfterStartApp as false.
     */
    public AppInfo(String packageName, String name, String url) {
        this(url, name, "", packageName, "", "", false);
    }

    /**
     * Same as the three-argument form but keeps the supplied md5.
     */
    public AppInfo(String packageName, String name, String url, String md5) {
        this(url, name, "", packageName, "", md5, false);
    }


    /**
     * Forwards with a null user name and password.
     */
    public AppInfo(String url, String name, String message, String packageName, String activityName, String md5, boolean finishActivityAfterStartApp) {
        this(url, name, message, packageName, activityName, md5, null, null, finishActivityAfterStartApp);
    }

    /**
     * Forwards with an empty token and uid 0.
     */
    public AppInfo(String url, String name, String message, String packageName, String activityName, String md5, byte[] userName, byte[] password, boolean finishActivityAfterStartApp) {
        this(url, name, message, packageName, activityName, md5, userName, password, finishActivityAfterStartApp, "", 0L);
    }

    public AppInfo(String url, String name, String message, String packageName, String activityName, String md5, byte[] userName, byte[] password, boolean finishActivityAfterStartApp, String token, long uid) {
        mPackageName = packageName;
        mName = name;
        mUrl = url;
        mActivityName = activityName;
        mFileMd5 = md5;

        mFinishActivityAfterStartApp = finishActivityAfterStartApp;
        mUserName = userName;
        mPassword = password;
        mToken = token;
        mUid = uid;

        // The fallback name must be set before the texts below, because the message and
        // downloading texts format mName into their strings. When name is empty, url must be
        // non-null, since getNameFromUrl calls lastIndexOf on it.
        if (TextUtils.isEmpty(name)) {
            mName = getNameFromUrl(mUrl);
        }
        mTxtTitle = BaseApp.gContext.getString(R.string.launch_app_title);
        // A non-empty message is used as given; otherwise the default launch message is built
        // around mName. mTxtStated is not filled here and stays null.
        mTxtMessage = TextUtils.isEmpty(message) ? BaseApp.gContext.getString(R.string.launch_app_message, mName) : message;
        mTxtCancel = BaseApp.gContext.getString(R.string.launch_app_cancel);
        mTxtConfirm = BaseApp.gContext.getString(R.string.launch_app_sure);
        mTxtDownloading = BaseApp.gContext.getString(R.string.launch_app_downloading, mName);
    }

    /**
     * Repeats the eleven-argument body step for step and also sets isShowConfirmDialog, so a
     * change to one body has to be mirrored in the other.
     */
    public AppInfo(String url, String name, String message, String packageName, String activityName, String md5, byte[] userName, byte[] password, boolean finishActivityAfterStartApp, String token, long uid, boolean isShowConfirmDialog) {
        this.mPackageName = packageName;
        this.mName = name;
        this.mUrl = url;
        this.mActivityName = activityName;
        this.mFileMd5 = md5;
        this.mFinishActivityAfterStartApp = finishActivityAfterStartApp;
        this.mUserName = userName;
        this.mPassword = password;
        this.mToken = token;
        this.mUid = uid;
        if (TextUtils.isEmpty(name)) {
            this.mName = getNameFromUrl(this.mUrl);
        }
        this.mTxtTitle = BaseApp.gContext.getString(R.string.launch_app_title);
        this.mTxtMessage = TextUtils.isEmpty(message) ? BaseApp.gContext.getString(R.string.launch_app_message, this.mName) : message;
        this.mTxtCancel = BaseApp.gContext.getString(R.string.launch_app_cancel);
        this.mTxtConfirm = BaseApp.gContext.getString(R.string.launch_app_sure);
        this.mTxtDownloading = BaseApp.gContext.getString(R.string.launch_app_downloading, this.mName);
        this.isShowConfirmDialog = isShowConfirmDialog;
    }


    public void putExtraInfo(String key, String value) {
        MapUtils.put(mExtraInfo, key, value);
    }

    public final String getNameFromUrl(String url) {
        int slashIndex = url.lastIndexOf("/");
        int dotIndex = url.lastIndexOf(".");
        if (slashIndex != -1 && dotIndex != -1 && slashIndex < dotIndex) {
            return url.substring(slashIndex + 1, dotIndex);
        } else {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * Joins name, custom tag, url and version code with "|", and null fields print as "null". For
     * example, name "game", no tag, url "u" and version 3 give "key: game|null|u|3". A name
     * derived from the url can be a random UUID, so two instances built from the same url may
     * yield different keys.
     */
    public String getKey() {
        return String.format("key: %s|%s|%s|%s", mName, mCustomTag, mUrl, mVersionCode);
    }

    public String getSlotCode() {
        return slotCode;
    }

    /**
     * An empty trace id is only logged as an error; the value, even if null or empty, is still
     * returned.
     */
    public String getTraceId() {
        if (TextUtils.isEmpty(mTraceId)) {
            KLog.error("AppInfo", "getTraceId: IS EMPTY");
        }
        return mTraceId;
    }

    /**
     * Returns this, like setTraceId and setWebId, so the three setters can be chained.
     */
    public AppInfo setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
        return this;
    }

    public AppInfo setTraceId(String traceId) {
        this.mTraceId = traceId;
        return this;
    }

    public AppInfo setWebId(String webId) {
        this.mWebId = webId;
        return this;
    }

    /**
     * Implementations are stored in mStartAppFailCallback.
     */
    public interface StartAppFailCallback {
        /**
         * 启动APP失败或取消的时候调用
         */
        void onStartAppFail();

        /**
         * 启动APP取消的时候调用
         */
        void onStartAppCancel();
    }

    /**
     * Lists every field; slotCode is printed under the label mSlotCode, and the byte arrays are
     * printed element by element.
     */
    @Override
    public String toString() {
        return "AppInfo{" +
                "mPackageName='" + mPackageName + '\'' +
                ", mName='" + mName + '\'' +
                ", mIconUrl='" + mIconUrl + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mCustomTag='" + mCustomTag + '\'' +
                ", mActivityName='" + mActivityName + '\'' +
                ", mFileMd5='" + mFileMd5 + '\'' +
                ", mJoint=" + mJoint +
                ", mFinishActivityAfterStartApp=" + mFinishActivityAfterStartApp +
                ", mUserName=" + Arrays.toString(mUserName) +
                ", mPassword=" + Arrays.toString(mPassword) +
                ", mToken='" + mToken + '\'' +
                ", mUid=" + mUid +
                ", mGameId=" + mGameId +
                ", mExtra='" + mExtra + '\'' +
                ", mExtraInfo=" + mExtraInfo +
                ", mTxtTitle='" + mTxtTitle + '\'' +
                ", mTxtMessage='" + mTxtMessage + '\'' +
                ", mTxtCancel='" + mTxtCancel + '\'' +
                ", mTxtConfirm='" + mTxtConfirm + '\'' +
                ", mTxtStated='" + mTxtStated + '\'' +
                ", mTxtDownloading='" + mTxtDownloading + '\'' +
                ", mWebId='" + mWebId + '\'' +
                ", mAdConfig='" + mAdConfig + '\'' +
                ", mIsShowFailDialog=" + mIsShowFailDialog +
                ", mGameDownloadExtra='" + mGameDownloadExtra + '\'' +
                ", mVersionCode=" + mVersionCode +
                ", mDownloadArea=" + mDownloadArea +
                ", mDownloadFileName='" + mDownloadFileName + '\'' +
                ", mStartAppFailCallback=" + mStartAppFailCallback +
                ", needAutoInstall=" + needAutoInstall +
                ", isShowConfirmDialog=" + isShowConfirmDialog +
                ", isDownloadDirectly=" + isDownloadDirectly +
                ", mTraceId='" + mTraceId + '\'' +
                ", mSlotCode='" + slotCode + '\'' +
                ", mIsShowInterceptDialog=" + mIsShowInterceptDialog +
                ", mIsDownloadCompleteBefore=" + mIsDownloadCompleteBefore +
                '}';
    }
}
