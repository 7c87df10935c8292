/*
 * Handles the "launchdeeplink" router action: it reads the deeplink, the H5 URL and the trace,
 * task and biz ids from the action params, finds a live activity, and asks the package manager
 * whether any installed activity can view the deeplink. If one can and the scheme passes
 * UrlSchemeChecker, it reports a native click, sends a task-progress event and opens the target
 * app, falling back to the H5 page if the launch throws. Whitelisted deeplinks also open the H5
 * page before the app. If nothing can handle the deeplink, it reports an H5 click and opens only
 * the H5 URL. launchH5 sends the URL to a half-screen event, the springboard or a router web page.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HYAction.LaunchDeepLink;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardEvent;
import com.duowan.kiwi.springboard.impl.report.ReportConst;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.draviria.krouter.annotation.RouterAction;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.AppUtils3;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SystemActivityLauncher;
import app.core.UrlSchemeChecker;

@RouterAction(hyAction = "launchdeeplink", desc ="跳转原生app or h5")
public class LaunchDeepLinkAction implements ActionHandler {
    public final String TAG = "LaunchDeepLinkInfo";
    /**
     * The resolved package is compared against this value; a match is launched by package name
     * instead of by the deeplink URI.
     */
    public final String LOLM_PACKAGE_NAME = "com.tencent.lolm";

    //保证activity是存活的
    private Activity getActivity(Context context){
        // The given context is used only if it is an Activity that is neither destroyed nor
        // finishing; otherwise the top of the app's activity stack is returned, which may be null,
        // and doAction checks for that.
        if(context instanceof Activity && !(((Activity) context).isDestroyed() || ((Activity) context).isFinishing())){
            return (Activity) context;
        }else{
            KLog.info(TAG," activity is null");
            return (Activity) BaseApp.gStack.getCurrentActivity();
        }
    }

    /**
     * The label is read through the app-wide package manager and is used only in log lines and the
     * crashIfDebug message.
     */
    private String getThirdAppName(ApplicationInfo applicationInfo){
        PackageManager packageManager = BaseApp.gContext.getPackageManager();
        return applicationInfo.loadLabel(packageManager).toString();
    }

    /**
     * 是否在白名单内，打开原生&h5
     */
    private boolean isInWhiteList(String deeplink){
        String whiteJson = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_deeplink_both_whitelist","");
        if(!FP.empty(whiteJson) && !FP.empty(deeplink)){
            try {
                JSONArray jsonArray = new JSONArray(whiteJson);
                for(int i = 0;i < jsonArray.length();i++){
                    JSONObject jsonObject = (JSONObject)jsonArray.get(i);
                    String scheme = jsonObject.getString("scheme");
                    // The first matching entry ends the scan.
                    if(deeplink.startsWith(scheme)){
                        if(ArkValue.debuggable()){
                            KLog.debug(TAG,"in whiteList:" + deeplink);
                        }
                        return true;
                    }
                }
            } catch (JSONException e) {
                if(ArkValue.debuggable()){
                    KLog.debug(TAG,"JSONException:" + e,toString());
                }
                e.printStackTrace();
            }

        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG,"not in whiteList:" + deeplink);
        }
        return false;
    }

    private void launchH5(String url, Activity activity, ActionParams actionParams){
        if(ArkValue.debuggable()){
            KLog.debug(TAG,"start h5");
        }
        // The half-screen check runs before the empty check, but needHalfScreen itself returns
        // false for an empty url.
        if(needHalfScreen(url, actionParams)) {
            return;
        }
        if(TextUtils.isEmpty(url)){
            return;
        }

        // URLs the springboard recognises as its own actions are dispatched through it; any other
        // URL opens as a router web page.
        if (ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(url)) {
            ServiceCenter2.getService(ISpringBoard.class).iStart(activity, url);
        } else {
            RouterHelper.web(activity, "", url, activity.getPackageName(), true);
        }
    }

    private boolean needHalfScreen(String url, ActionParams actionParams) {
        // This is a plain substring test on the raw url, not a parsed query parameter.
        if (TextUtils.isEmpty(url) || !url.contains("halfscreen=1")) {
            return false;
        }
        String webId = ActionParamUtils.getNotNullString(actionParams, "webId");
        KLog.info(TAG, "start halfscreen h5=%s", url);
        // The event carries the url and the webId param; the page is shown by whoever handles the
        // event, so the caller stops here.
        ArkUtils.send(new SpringBoardEvent.OpenHalfScreenEvent(url, webId));
        return true;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        LaunchDeepLink deeplinkHandler = new LaunchDeepLink();
        String deeplink = ActionParamUtils.getNotNullString(actionParams,deeplinkHandler.deeplink);
        String h5_url = ActionParamUtils.getNotNullString(actionParams,deeplinkHandler.h5url);
        String traceId = ActionParamUtils.getNotNullString(actionParams,"traceid");
        String taskId = ActionParamUtils.getNotNullString(actionParams,deeplinkHandler.taskid);
        String deeplinkBizId = ActionParamUtils.getNotNullString(actionParams,deeplinkHandler.bizid);

    Activity activity = getActivity(context);
    if (activity == null) {
        KLog.error(TAG, "activity is null");
        return;
    }
    // With MATCH_DEFAULT_ONLY, the query lists only activities that accept ACTION_VIEW for this
    // URI with the default category, which is how an installed target app is detected.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
    PackageManager packageManager = BaseApp.gContext.getPackageManager();
    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    // The report payload is filled only when a traceId is present, and the same object is sent
    // with either the native or the h5 event.
    JsonObject obj = new JsonObject();
    if (!StringUtils.isNullOrEmpty(traceId)) {
        obj.addProperty("uid", ServiceCenter2.getService(ILoginModule.class).getUid());
        obj.addProperty("time", ReportConst.DEEPLINK.dateFormat.format(new Date(System.currentTimeMillis())));
        obj.addProperty("trace_id", traceId);
    }
    // Both conditions are needed: a handler must exist and the scheme must be valid, or the code
    // falls to the H5 branch.
    if (resolveInfos.size() > 0 && UrlSchemeChecker.isValidScheme(deeplink)) {//是否存在能够处理desturi的activity,确认手机中已安装app
        // A whitelisted deeplink opens the H5 page first and then still goes on to launch the
        // native app.
        if(isInWhiteList(deeplink)){
            if(ArkValue.debuggable()){
                KLog.debug(TAG,"in whiteList,open both native & h5");
            }
            launchH5(h5_url, activity,actionParams);
        }
        if (!StringUtils.isNullOrEmpty(traceId)) {
            ServiceCenter2.getService(IReportModule.class).event("usr/click/deeplink/native", obj);
        }
        // Only the first resolved activity is used; the null guard covers an empty result from
        // ListUtils.
        ResolveInfo info = ListUtils.get(resolveInfos, 0, null);
        if (info == null) {
            return;
        }
        String appName = getThirdAppName(info.activityInfo.applicationInfo);
        KLog.info(TAG, "open third app" + appName);
        String packageName = info.activityInfo.applicationInfo.packageName;
        if (TextUtils.equals(packageName, LOLM_PACKAGE_NAME)) {
            KLog.info(TAG, "start to update task progress, appName is " + appName);
            // A missing or non-numeric taskId becomes -1. The progress event is sent before the
            // launch in both branches.
            int taskIdInt = ParseUtil2.parseInt(taskId, -1);
            ArkUtils.send(new SpringBoardEvent.UpdateTaskProgressEvent(taskIdInt, deeplinkBizId));
            RouterHelper.startActivityWihPackageName(AppUtils3.getActivity(activity), packageName);
        } else {
            // Only this URI launch is guarded; a failure crashes in debug builds and otherwise
            // falls back to the H5 URL.
            try {
                KLog.info(TAG, "start to update task progress, appName is " + appName);
                int taskIdInt = ParseUtil2.parseInt(taskId, -1);
                ArkUtils.send(new SpringBoardEvent.UpdateTaskProgressEvent(taskIdInt, deeplinkBizId));
                SystemActivityLauncher.openUriAndMarkFloatPermission(AppUtils3.getActivity(activity), deeplink);
            } catch (Exception e) {
                ArkUtils.crashIfDebug("启动第三方app出错 ：" + appName);
                launchH5(h5_url, activity, actionParams);
            }
        }
    } else {//应用中不存在能够处理desturi的activity
        // No activity can handle the deeplink, or its scheme is rejected, so only the H5 page is
        // opened.
        if (!StringUtils.isNullOrEmpty(traceId)) {
            ServiceCenter2.getService(IReportModule.class).event("usr/click/deeplink/h5", obj);
        }
        launchH5(h5_url, activity,actionParams);
    }

}
}
