/*
 * Builds the client identity attached to WUP requests: several UserId variants for different
 * protocol packages, the UA string and the app source string. init must run first to set
 * sPlatformId and sAppSrc; getHuYaUA and getHuYaAppSrc call crashIfDebug when these are still
 * empty. The UA joins platform id, app version, channel name and SDK level; the version is
 * sDefineVersion when set (restored from Config at class load in debuggable builds, written by
 * setDefineVersion) or else the installed version name. Each UserId builder takes guid from the
 * HAL service and uid and token from the login service; the token becomes an empty string when not
 * logged in.
 */
package com.duowan.biz.wup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.duowan.AdxServer.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.dynamic.DynamicConfigInterface;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.taf.jce.JceParser;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;

import org.jetbrains.annotations.Nullable;

import app.core.AbiTypeUtil;
import app.core.CommonParams;
import app.core.ServiceCenter2;

/**
 * simple wup helper
 */
public class WupHelper {
    /**
     * Manifest meta-data key read in init; its value, when present, becomes sAppSrc.
     */
    public static final String KEY_APP_SRC = "APP_SRC";
    /**
     * Fallback app source format: init puts its header into %s, so header "abc" gives
     * "abc&CN&2052".
     */
    public static final String DEFAULT_APP_SRC = "%s&CN&2052";

    public static final String TAG = "WupHelper";

    /**
     * Set by init and used as the first field of the UA string.
     */
    public static String sPlatformId;
    /**
     * When non-null, replaces the installed version name in both UA variants.
     */
    public static String sDefineVersion;
    /**
     * Set by init from the manifest or the fallback format; null until then.
     */
    public static String sAppSrc;

    /**
     * Config key under which the version override is persisted by setDefineVersion and read back
     * at class load.
     */
    public static String KEY_CACHE_VERSION = "define_version";

    static {
        // Only debuggable builds restore a stored override; release builds start with null and use
        // the installed version until setDefineVersion is called.
        if (ArkValue.debuggable()) {
            sDefineVersion = Config.getInstance(BaseApp.gContext).getString(KEY_CACHE_VERSION, null);
        }
    }

    /**
     * Builds an AdxServer identity for the current user; uid is the logged-in uid or the anonymous
     * uid, and iTokenType keeps its default when there is no token.
     */
    public static UserId getAdxServerUserId() {
        UserId aUserId = new UserId();
        String guid = ServiceCenter2.getService(IHal.class).getGuid();
        // A null guid is sent as an empty string.
        if (guid == null) {
            aUserId.sGuid = "";
        } else {
            aUserId.sGuid = guid;
        }
        aUserId.sHuYaUA = getHuYaUA();
        aUserId.lUid = getUid();
        aUserId.sDeviceInfo = SystemInfoUtils.getModel();
        // Null when not logged in; then sToken is empty and the token type is left untouched.
        ILoginModel.UdbToken udbToken = getUdbToken();
        if (udbToken == null) {
            aUserId.sToken = "";
        } else {
            aUserId.iTokenType = udbToken.tokenType;
            aUserId.sToken = udbToken.token;
        }
        return aUserId;
    }

    /**
     * Delegates with the current uid; see the long overload for how the fields are filled.
     */
    public static com.duowan.ExtComm.UserId getExtCommUserId() {
        return getExtCommUserId(getUid());
    }

    public static String getDefineVersion(){
        return sDefineVersion;
    }

    public static String getGuid() {
        return ServiceCenter2.getService(IHal.class).getGuid();
    }

    /**
     * Unlike the other builders, this one does not fill sDeviceInfo.
     */
    public static com.duowan.HUYAVIDEO.UserId getHUYAVIDEOUserId() {
        //build the user id
        com.duowan.HUYAVIDEO.UserId hyUserId = new com.duowan.HUYAVIDEO.UserId();
        String guid = ServiceCenter2.getService(IHal.class).getGuid();
        if (guid == null) {
            hyUserId.sGuid = "";
        } else {
            hyUserId.sGuid = guid;
        }
        hyUserId.sHuYaUA = getHuYaUA();
        hyUserId.lUid = getUid();

        ILoginModel.UdbToken udbToken = getUdbToken();
        if (udbToken == null) {
            hyUserId.sToken = "";
        } else {
            hyUserId.iTokenType = udbToken.tokenType;
            hyUserId.sToken = udbToken.token;
        }
        return hyUserId;
    }

    /**
     * Returns whatever init stored; before init this is null, and debug builds crash to surface
     * the missing setup.
     */
    public static String getHuYaAppSrc() {
        if (FP.empty(sAppSrc)) {
            ArkUtils.crashIfDebug(TAG, "sAppSrc is null, WupHelper may not be inited!");
        }
        return sAppSrc;
    }

    public static String getHuYaUA() {
        // Example: with no override and installed name "1.2.3", appVersion starts as "1.2.3".
        String appVersion = sDefineVersion != null ? sDefineVersion : getLocalVersion();
        // When the flag is on, hotfix version and APK ABI are appended with dots, e.g. "1.2.3"
        // with hotfix H and ABI A becomes "1.2.3.H.A".
        if (Config.getInstance(BaseApp.gContext).getBoolean(DynamicConfigInterface.KEY_ATTACH_VERSION_CODE_AND_ABI_TYPE, false)) {
            appVersion = String.format("%s.%s.%s", appVersion, ArkValue.hotfixVersion(), AbiTypeUtil.getCurApkAbiType(BaseApp.gContext));
        }
        if (FP.empty(sPlatformId)) {
            ArkUtils.crashIfDebug(TAG, "sPlatformId is null, WupHelper may not be inited!");
        }
        // Example: platform "p", version "1.2.3", channel "c" and SDK 30 give "p&1.2.3&c&30"; if
        // init never ran the first field is the text "null".
        return String.format("%s&%s&%s&%s", sPlatformId, appVersion, ArkValue.channelName(), Integer.toString(Build.VERSION.SDK_INT));
    }

    /**
     * Variant that ignores init and the attach flag: the platform field is fixed to "adr" and no
     * hotfix or ABI suffix is added.
     */
    public static String getHuYaUAWithoutConfig() {
        String localVersion = sDefineVersion != null ? sDefineVersion : getLocalVersion();
        return String.format("adr&%s&%s&%s", localVersion, ArkValue.channelName(), Integer.toString(Build.VERSION.SDK_INT));
    }

    /**
     * Installed version name, or "0.0.0" when the lookup throws or yields null or empty, so the
     * result is never null or empty.
     */
    public static String getLocalVersion() {
        String version = "0.0.0";
        try {
            String localName = VersionUtil.getLocalName(ArkValue.gContext);
            if (!StringUtils.isNullOrEmpty(localName))
                version = localName;
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            if (StringUtils.isNullOrEmpty(version))
                version = "0.0.0";
        }
        return version;
    }

    /**
     * get metadata from the manifest
     *
     * @param ctx          ApplicationContext
     * @param key          key in metadata
     * @param defaultValue default value
     * @return metadata/defaultValue
     */
    public static String getMetaData(Context ctx, String key, String defaultValue) {
        // The default is returned when the package lookup throws or no meta-data exists; if the
        // key is absent, getString yields null instead of defaultValue.
        String value = defaultValue;
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // ai.metaData is null when the manifest declares no meta-data at all.
            if (ai.metaData != null) {
                value = ai.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error(TAG, "getMetaData Excep: " + e, e);
        }
        return value;
    }

    public static com.duowan.MidExtComm.UserId getMidExtCommUserId() {
        return getMidExtCommUserId(getUid());
    }

    /**
     * Token for the current server port when logged in, otherwise null; every builder treats null
     * as anonymous.
     */
    public static ILoginModel.UdbToken getUdbToken(){
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ?
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()) :
                null;
    }

    /**
     * Logged-in uid, or the anonymous uid for guests, so callers always receive some uid.
     */
    public static long getUid() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ?
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() :
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAnonymousUid();
    }

    /**
     * > in order to convert android-wup-code more easier,
     * > we provide the default userId function here,
     * > please rewrite if this function is doNotNeed
     *
     * @return The Default UserId.
     */
    public static com.duowan.HUYA.UserId getUserId() {
        return getUserId(getUid());
    }

    /**
     * Must run before the UA and app-source getters; empty inputs only crash debug builds and are
     * otherwise stored as given.
     */
    public static void init(String platformId, String appSrcHeader) {
        if (FP.empty(platformId) || FP.empty(appSrcHeader)) {
            ArkUtils.crashIfDebug(TAG, "platformId or appSrcHeader is null!");
        }
        sPlatformId = platformId;
        // A manifest APP_SRC value wins over the header; the header is used only when the
        // meta-data lookup yields null.
        String appSrcFooter = getMetaData(BaseApp.gContext, KEY_APP_SRC, null);
        if (null == appSrcFooter) {
            appSrcFooter = String.format(DEFAULT_APP_SRC, appSrcHeader);
            KLog.warn(TAG, "WTF: init sAppSrc get NULL! set default val: %s", appSrcFooter);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "init sAppSrc: %s", appSrcFooter);
        }
        sAppSrc = appSrcFooter;
    }

    /**
     * Thin wrapper over JceParser; the result may be null, as the annotation states.
     */
    @Nullable
    public static <T extends JceStruct> T parseJce(byte[] data, T jceStruct) {
        return JceParser.parseJce(data, jceStruct);
    }

    /**
     * Writes the override to Config and memory; debuggable builds reload it at the next class
     * load, release builds keep it only for this process.
     */
    public static void setDefineVersion(String version) {
        Config.getInstance(BaseApp.gContext).setString(KEY_CACHE_VERSION, version);
        sDefineVersion = version;
    }

    /**
     * Unlike getUserId(long), a null guid is passed through unchanged, and the given uid is paired
     * with the token of whoever is currently logged in.
     */
    public static com.duowan.ExtComm.UserId getExtCommUserId(long uid) {
        com.duowan.ExtComm.UserId aUserId = new com.duowan.ExtComm.UserId();
        aUserId.sGuid = ServiceCenter2.getService(IHal.class).getGuid();
        aUserId.sHuYaUA = getHuYaUA();
        aUserId.lUid = uid;
        aUserId.sDeviceInfo = SystemInfoUtils.getModel();
        ILoginModel.UdbToken udbToken = getUdbToken();
        if (udbToken == null) {
            aUserId.sToken = "";
        } else {
            aUserId.iTokenType = udbToken.tokenType;
            aUserId.sToken = udbToken.token;
        }
        return aUserId;
    }

    /**
     * Same fields and rules as the ExtComm builder, for the MidExtComm type; guid is likewise not
     * null-checked.
     */
    public static com.duowan.MidExtComm.UserId getMidExtCommUserId(long uid) {
        com.duowan.MidExtComm.UserId aUserId = new com.duowan.MidExtComm.UserId();
        aUserId.sGuid = ServiceCenter2.getService(IHal.class).getGuid();
        aUserId.sHuYaUA = getHuYaUA();
        aUserId.lUid = uid;
        aUserId.sDeviceInfo = SystemInfoUtils.getModel();
        ILoginModel.UdbToken udbToken = getUdbToken();
        if (udbToken == null) {
            aUserId.sToken = "";
        } else {
            aUserId.iTokenType = udbToken.tokenType;
            aUserId.sToken = udbToken.token;
        }
        return aUserId;
    }

    /**
     * Builds the HUYA identity for any uid; guid, UA, device model and token still come from the
     * current device and login, so a different uid is paired with the current user's token.
     */
    public static com.duowan.HUYA.UserId getUserId(long uid) {
        //build the user id
        com.duowan.HUYA.UserId hyUserId = new com.duowan.HUYA.UserId();
        String guid = ServiceCenter2.getService(IHal.class).getGuid();
        if (guid == null) {
            hyUserId.sGuid = "";
        } else {
            hyUserId.sGuid = guid;
        }
        hyUserId.sHuYaUA = getHuYaUA();
        hyUserId.lUid = uid;
        hyUserId.sDeviceInfo = SystemInfoUtils.getModel();

        ILoginModel.UdbToken udbToken = getUdbToken();
        if (udbToken == null) {
            hyUserId.sToken = "";
        } else {
            hyUserId.iTokenType = udbToken.tokenType;
            hyUserId.sToken = udbToken.token;
        }
        return hyUserId;
    }
}
