/*
 * Handles the launchapp action. It either starts or offers to install another app, or, when there
 * is nothing to launch, falls back to a banner action. decodeParameters runs first: it fills the
 * public fields from the URI query and removes each known key from mKeyAndValueMap, so only
 * unknown keys stay there, and those are later copied into the AppInfo as extras. When the user is
 * logged in and the target app has this app's signature, login data is added under dynamic-config
 * switches. The outcome is reported through launchAppTaskFinished when a task id was given.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.HYAction.LaunchApp;
import com.duowan.android.base.Tea;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.event.LaunchAppWithTaskEvent;
import com.dallevex.mtp.utils.FP;
import com.brisaria.login.LoginInfo;
import com.draviria.krouter.annotation.RouterAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.AppUtils3;
import app.core.DownloadUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;
import app.core.UriHelper;

@RouterAction(hyAction = "launchapp", desc = "唤起或下载第三方APP")
public class LaunchAppAction implements ActionHandler {

    /**
     * This key is a literal, unlike the keys below.
     */
    public static final String TAKE_OVER_SESSIONID = "take_over_session_id";

    /**
     * The parameter key names are taken from the fields of a fresh LaunchApp instance.
     */
    public static final String DOWNLOAD_URL = (new LaunchApp()).downloadurl;
    public static final String APP_NAME = (new LaunchApp()).appname;
    public static final String APP_KEY = (new LaunchApp()).appkey;
    public static final String PAGE_NAME = (new LaunchApp()).pagename;
    public static final String TIP = (new LaunchApp()).tip;
    public static final String BANNER_ACTION = (new LaunchApp()).banneraction;
    public static final String SECTION_ID = (new LaunchApp()).sectionid;
    public static final String USER_UID = (new LaunchApp()).user_uid;
    public static final String VERSION_NAME = (new LaunchApp()).version;
    public static final String UA = (new LaunchApp()).ua;
    public static final String REPORT_SRC = (new LaunchApp()).report_src;
    public static final String TASK_ID = (new LaunchApp()).taskid;

    // 启动失败是否提示弹框
    public boolean showFailDialog = true;
    // 启动失败回调
    public AppInfo.StartAppFailCallback failCallBack;

    /**
     * Filled by decodeParameters on each doAction call from the matching query values, overwriting
     * any earlier values.
     */
    public String downloadUrl;
    public String appName;
    public String appKey;
    public String pageName;
    /**
     * After decodeParameters this holds only the query entries whose keys are not among the known
     * keys, with keys lowercased and values decoded.
     */
    public Map<String, String> mKeyAndValueMap = new HashMap<String, String>();
    public String tip;
    public String sectionId;
    public String takeOverSessionId;
    public String userUid;
    public String src;
    public String taskId;

    /**
     * Passed to AppInfo; doAction sets it to false for one specific app key when no tip is given.
     */
    public boolean isShowConfirmDialog = true;

    @SuppressLint("AvoidExMethodDefaultNull")
    private void appendOtherParamToInfo(AppInfo info) {
        Set<String> set = MapUtils.keySet(mKeyAndValueMap);
        if (set != null) {
            for (String key : set) {
                if (!FP.empty(MapUtils.get(mKeyAndValueMap, key, null))) {
                    info.putExtraInfo(key, MapUtils.get(mKeyAndValueMap, key, null));
                } else {
                    KLog.error("LaunchAppInfo", "key empty [%s]", key);
                }
            }
        }
    }

    private String decode(String url) {
        return UriHelper.decodeUrl(url);
    }
    /**
     * Returns the installed version name of the package, or "" when the package manager is missing
     * or the lookup throws, for example when the package is not installed. A missing app therefore
     * passes the version check in doAction.
     */
    private String getPackageVersionName(final String packageName) {
        PackageManager pm = BaseApp.gContext.getPackageManager();
        if (null == pm) {
            return "";
        }
        String versionName = "";
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);

            int versionCode = info.versionCode;
            versionName = info.versionName;
            if(ArkValue.debuggable()) {
                KLog.debug("LaunchAppHandler", " versioncode = " + versionCode + "  " + "versionName = " + versionName + "isstartwith3" + versionName.startsWith("3"));
            }

        } catch (Exception e) {
            KLog.error("LaunchAppInfo", "getPackageCode Error! ErrorMessage = " + e.getMessage());
        }
        return versionName;

    }

    /**
     * Order: decode the parameters, apply the report and version gate for one app key, choose
     * between launching and the fallback, gather login data, build AppInfo, then start. The
     * version gate returns early without any task event.
     */
    @Override
    public void doAction(Context context, ActionParams params) {
        decodeParameters(params);
        KLog.debug("LaunchAppHandler", "downloadUrl %s ,appName %s ,appKey %s ,pagename %s,tip %s, sectionId %s, take_over_session_id %s", downloadUrl, appName, appKey, pageName, tip, sectionId, takeOverSessionId);
        // For this one app key, a click event with src and gid is reported before the version
        // check, so it is logged even when the launch is then blocked.
        if ("com.duowan.live".equals(appKey)) {
            Map map = new HashMap();
            MapUtils.put(map, "src", src);
            MapUtils.put(map, "gid", sectionId);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/livestartbtn/jumpapp", map);
            // Android 10 及以上不唤起版本号以 0、1、2 开头的该应用
            String versionName = getPackageVersionName(appKey);
            // Example: on API 29 an installed version "2.5.0" starts with "2" and the action
            // stops; a "" from a missing package passes on.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && null != versionName &&
                    (versionName.startsWith("0") ||versionName.startsWith("1")||versionName.startsWith("2") ))  {
                return;
            }
        }

        boolean isLaunch = false;
        boolean isLogin = false;

        Context launchContext = context;
        // A null context falls back to the application context for the install check and the
        // launch; the fallback action below still gets the original context.
        if (null == launchContext) {
            launchContext = BaseApp.gContext;
        }

        // Launching is chosen when a download URL is given, even if the app is absent, or when the
        // app key names an installed package.
        if (!TextUtils.isEmpty(downloadUrl) ||
                (!TextUtils.isEmpty(appKey) && DownloadUtils.isAppInstalled(launchContext, appKey))) {
            isLaunch = true;
        }

        if (!isLaunch) {
            String action = ActionParamUtils.getNotNullString(params, BANNER_ACTION);
            action = decode(action);
            // The banner action is started unless it is empty or its lowercased form starts with
            // the LaunchApp action value. Type 2 reports a started fallback and type 1 reports
            // that nothing was started.
            if (!FP.empty(action) && !action.toLowerCase().startsWith((new LaunchApp()).action)) {
                ServiceCenter2.getService(ISpringBoard.class).iStartByContext(context, action, appName);
                launchAppTaskFinished(2);
            } else {
                launchAppTaskFinished(1);
            }
            return;
        }

        // Login data is passed only when the user is logged in and the target app is signed with
        // the same signature as this app.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && AppUtils3.isSameSignature(BaseApp.gContext, appKey, BaseApp.gContext.getPackageName())) {
            isLogin = true;

        }

        boolean isShowTitle = false;
        byte[] account = null;
        byte[] token = null;
        String sLoginToken = "";
        long uid = 0;

        if ("com.dallevex.pitaya".equals(appKey)) {
            isShowTitle = true;
            if (TextUtils.isEmpty(tip)) {
                isShowConfirmDialog = false;
            }
        }

        if (isLogin) {
            // Account and password are encrypted with Tea.encryptValue only on API levels up to P,
            // only when the switch is on, and only when both are non-empty; otherwise account and
            // token stay null.
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("lauch_app_take_login_state", true) && Build.VERSION_CODES.P >= Build.VERSION.SDK_INT) {  // 传递登陆态并且是支持的版本
                try {
                    LoginInfo loginInfo = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginInfo();
                    if (!TextUtils.isEmpty(loginInfo.account) && !TextUtils.isEmpty(loginInfo.password)) {
                        account = Tea.encryptValue(LaunchAppAction.APP_NAME, loginInfo.account);
                        token = Tea.encryptValue(LaunchAppAction.APP_NAME, loginInfo.password);
                    }
                } catch (Exception e) {
                    ArkUtils.crashIfDebug("Tea.encrypt", e);
                }
            }
            // Token and uid are gathered on any API level under a separate switch. The uid comes
            // from the account object when there is one, else from getUid.
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("lauch_app_take_login_token_state", true)) {
                try {  // 无需系统版本限制
                    sLoginToken = ServiceCenter2.getService(ILoginModule.class).getUdbToken();
                    if (null != ServiceCenter2.getService(ILoginModule.class).getAccount()) {
                        uid = ServiceCenter2.getService(ILoginModule.class).getAccount().uid;
                    } else {
                        uid = ServiceCenter2.getService(ILoginModule.class).getUid();
                    }
                    if (ArkValue.debuggable()) {
                        KLog.info("devuser", "set token|uid:" + uid);
                    }
                } catch (Exception e) {
                    ArkUtils.crashIfDebug("Tea.encrypt", e);
                }
            }
        }

        // Known fields go into the constructor. The extras below add the session, the user uid,
        // the section id and a fixed UA value, then the leftover query entries.
        AppInfo info = new AppInfo(downloadUrl, appName, tip, appKey, pageName, "", account, token, false, sLoginToken, uid, isShowConfirmDialog);
        if (!TextUtils.isEmpty(takeOverSessionId)) {
            info.putExtraInfo(TAKE_OVER_SESSIONID, takeOverSessionId);
        }

        if (!TextUtils.isEmpty(userUid)) {
            info.putExtraInfo(USER_UID, userUid);
        }

        info.putExtraInfo(SECTION_ID, sectionId);
        info.putExtraInfo(UA, "huya_adr");

        // 启动失败弹框
        info.mIsShowFailDialog = showFailDialog;
        // 启动失败回调
        info.mStartAppFailCallback = failCallBack;
        if (isShowTitle) {
            info.mTxtTitle = "下载提示";
        }

        // Leftover entries are added last, after the fixed extras.
        appendOtherParamToInfo(info);

        // Type 1 is reported right after the hand-off, whatever the outcome of the start or the
        // install prompt.
        ServiceCenter2.getService(ILaunchAppModule.class).startAppOrAskInstall(launchContext, info);
        //告诉用户跳转的结果
        launchAppTaskFinished(1);
    }

    /**
     * Must run before the fields are read. It replaces mKeyAndValueMap with the URI's query map,
     * then pulls each known key out with getValueFromMapAndRemove and decodes its value.
     */
    public void decodeParameters(ActionParams params) {
        mKeyAndValueMap = UriHelper.getKeyValueMapFromUri(params.getUri());

        downloadUrl = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, DOWNLOAD_URL);
        downloadUrl = decode(downloadUrl);

        appName = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, APP_NAME);
        appName = decode(appName);

        appKey = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, APP_KEY);
        appKey = decode(appKey);

        pageName = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, PAGE_NAME);
        pageName = decode(pageName);

        tip = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, TIP);
        tip = decode(tip);

        sectionId = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, SECTION_ID);
        sectionId = decode(sectionId);

        takeOverSessionId = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, TAKE_OVER_SESSIONID);
        takeOverSessionId = decode(takeOverSessionId);

        userUid = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, USER_UID);
        userUid = decode(userUid);

        src = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, REPORT_SRC);
        src = decode(src);

        taskId = UriHelper.getValueFromMapAndRemove(mKeyAndValueMap, TASK_ID);
        taskId = decode(taskId);

        // The remaining entries are put back with lowercased keys and decoded values; an empty key
        // becomes "".
        Set<Map.Entry<String, String>> entrySet = MapUtils.entrySet(mKeyAndValueMap);
        if (entrySet != null) {
            for (Map.Entry<String, String> entry : entrySet) {
                String key = FP.empty(entry.getKey()) ? "" : entry.getKey().toLowerCase();
                MapUtils.put(mKeyAndValueMap, key, decode(entry.getValue()));
            }
        }
    }

    /**
     * Sends a LaunchAppWithTaskEvent only when a task id was given; a non-numeric id is sent as
     * -1.
     */
    private void launchAppTaskFinished (int type) {
        if (!FP.empty(taskId)) {
            KLog.info("LaunchAppAction", "launchAppTaskFinished type " + type + " taskId " + taskId);
            int id = ParseUtil2.parseInt(taskId, -1);
            ArkUtils.send(new LaunchAppWithTaskEvent(id, type));
        }
    }

    /**
     * Call before doAction so the AppInfo built there carries the fail-dialog flag and the
     * callback.
     */
    public void setStartAppFailCall(boolean isFailDialog, AppInfo.StartAppFailCallback callback) {
        showFailDialog = isFailDialog;
        failCallBack = callback;
    }
}
