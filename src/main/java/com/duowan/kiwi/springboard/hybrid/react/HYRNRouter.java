/*
 * Exposes navigation commands to React Native JavaScript as a native module named SpringBoard: its
 * @ReactMethod methods open URLs, push React pages, close the current activity or set its result,
 * and start cross-platform routes. openUrl, openUrlWithTransitionAnim, pop, push and setResult
 * read getCurrentActivity() at call time and stop early when it is null. Several methods first
 * hand the caller's reactTag to LocationReporter2 before delegating; openUrlWithViewRef and
 * startWithViewRef do only that and then reuse openUrl and start. The ReactInstanceManager given
 * at construction is passed to HYReactRouter in push, and its hash is appended to newrn URLs.
 */
package com.duowan.kiwi.springboard.hybrid.react;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.CommonUtils;
import com.facebook.react.bridge.Arguments;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import app.core.KRouterCore;
import app.core.ServiceCenter2;
import app.core.LocationReporter2;

public final class HYRNRouter extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNRouter";

    /**
     * Used by push through HYReactRouter.openWithBridge, and its hashCode is written into newrn
     * URLs by openUrlWithTransitionAnim; public and non-final, so it can be replaced after
     * construction.
     */
    public ReactInstanceManager mReactInstanceManager;

    public HYRNRouter(final ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext);
        mReactInstanceManager = reactInstanceManager;
    }

    /**
     * JavaScript reaches these methods under the module name SpringBoard, not the class name, so
     * renaming it cuts off every JS caller.
     */
    @Override
    public String getName() {
        return "SpringBoard";
    }

    /**
     * Only writes a log line; params is never read.
     */
    @ReactMethod
    public void clear(final ReadableMap params) {
        KLog.info(TAG, "send clear event");
    }

    /**
     * 支持应用内跳转
     *
     * @param url
     */
    @Deprecated
    @ReactMethod
    public void openUrl(final String url) {

        // A missing activity or an empty url is reported through ArkUtils.crashIfDebug, and the
        // call returns without navigating.
        Activity activity = getCurrentActivity();

        if (activity == null || TextUtils.isEmpty(url)) {
            ArkUtils.crashIfDebug("getCurrentActivity return null or url is empty");
            return;
        }

        KLog.info(TAG, "prepare to start h5 activity with url %s", url);

        // The url is parsed as given, with no normalisation, and routing is left entirely to
        // ISPringBoardHelper.startH5JumpNativeActivity.
        Uri uri = Uri.parse(url);

        ISPringBoardHelper springBoard = ServiceCenter2.getService(ISPringBoardHelper.class);
        springBoard.startH5JumpNativeActivity(activity, uri);
    }


    /**
     * 添加上一个View和面跳转属性
     *
     * @param url
     * @param reactTag
     * @param viewTag
     */
    @SuppressLint("DefaultLocale")
    @ReactMethod
    public void openUrlWithTransitionAnim(String url, int reactTag, int viewTag) {

        // The reactTag is reported before any check, so it is recorded even when the call then
        // returns on a null activity or an empty url.
        LocationReporter2.getInstance().getReactRefInfoWithOpenPage(getReactApplicationContext(), reactTag);
        Activity activity = getCurrentActivity();

        if (activity == null || TextUtils.isEmpty(url)) {
            ArkUtils.crashIfDebug("getCurrentActivity return null or url is empty");
            return;
        }

        KLog.info(TAG, "prepare to start h5 activity with url %s", url);

        Uri uri = Uri.parse(url);
        // viewTag picks the native view to animate from; when no view matches, the else branch
        // starts the route with no transition.
        View view = CommonUtils.reactGetViewByTag(getReactApplicationContext(), viewTag);
        if (view != null) {
            // Only for hyaction=newrn are the view tag and the bridge's ReactInstanceManager hash
            // appended, e.g. viewTag 12 and hash 345 add
            // &animateviewtag=12&reactinstancemanager=345; the leading & fits because a hyaction
            // query parameter was just found, and the URL is then re-parsed.
            if ("newrn".equals(getHyActionFromUri(uri))) {
                url += String.format("&%s=%d&%s=%d",
                        "animateviewtag", viewTag,
                        "reactinstancemanager", mReactInstanceManager.hashCode());
                uri = Uri.parse(url);
            }

            // A snapshot of the view serves as the thumbnail that scales up from offset 0,0 in the
            // view, and the options bundle travels with the KRouter builder.
            Bitmap bitmap = CommonUtils.getBitmapFromView(view);
            ActivityOptions activityOptions = ActivityOptions.makeThumbnailScaleUpAnimation(view, bitmap, 0, 0);
            KRouterCore.builderFromUri(uri).withOptionsCompat(activityOptions.toBundle()).start(getCurrentActivity());
        } else {
            KRouterCore.builderFromUri(uri).start(getCurrentActivity());
        }
    }


    /**
     * 支持应用内跳转
     *
     * @param url
     * @param reactTag
     */
    @Deprecated
    @ReactMethod
    public void openUrlWithViewRef(final String url, final int reactTag) {
        // Reports reactTag, then follows openUrl exactly, so the null and empty checks run only
        // after the report.
        LocationReporter2.getInstance().getReactRefInfoWithOpenPage(getReactApplicationContext(), reactTag);
        openUrl(url);
    }

    /**
     * Reads the hyaction query parameter with "" as the default, so the newrn comparison works
     * when it is absent.
     */
    private String getHyActionFromUri(Uri uri) {
        return ReactUriHelper.safelyParseString(uri, "hyaction", "");
    }

    /**
     * 关闭当前view
     */
    @ReactMethod
    public void pop(final ReadableMap params) {
        // Closes whichever activity currently hosts the React view.
        if (getCurrentActivity() == null) {
            KLog.error(TAG, "current activity is null");
            return;
        }

        getCurrentActivity().finish();
    }

    /**
     * 跳转到新的页面
     */
    @ReactMethod
    public void push(final ReadableMap params) {
        // module, entry and title default to null when absent, and reactTag to Integer.MIN_VALUE.
        final String module = ReactHelper.safelyParseString(params, "module", null);
        final String entry = ReactHelper.safelyParseString(params, "entry", null);
        final String title = ReactHelper.safelyParseString(params, "title", null);
        final ReadableMap extras = ReactHelper.safelyParseMap(params, "extra");
        final int reactTag = ReactHelper.safelyParseInt(params, "reactTag", Integer.MIN_VALUE, true);
        // The tag is reported and extras converted before validation, so a push that is then
        // rejected is still recorded.
        LocationReporter2.getInstance().getReactRefInfoByTag(getReactApplicationContext(), reactTag);

        final Bundle bundle = Arguments.toBundle(extras);

        // entry is required; module and title may be null. They and the bundle go to
        // HYReactRouter.openWithBridge with the shared ReactInstanceManager, and a false result is
        // only logged.
        if (getCurrentActivity() == null || TextUtils.isEmpty(entry)) {
            KLog.error(TAG, "current activity is null,or entry is empty");
            return;
        }

        if (!HYReactRouter.openWithBridge(getCurrentActivity(), mReactInstanceManager, module, entry, title, bundle)) {
            ReactLog.error(TAG, "open with bridge failed");
        }
    }

    /**
     * 返回数据
     */
    @Deprecated
    @ReactMethod
    public void setResult(final ReadableMap params) {
        if (getCurrentActivity() == null) {
            KLog.error(TAG, "current activity is null");
            return;
        }

        // resultCode defaults to Activity.RESULT_OK; the whole params map, resultCode included, is
        // stored as the extras bundle on the activity's own launch Intent, which then becomes the
        // result.
        final int resultCode = ReactHelper.safelyParseInt(params, "resultCode", Activity.RESULT_OK);
        final Intent intent = getCurrentActivity().getIntent();

        intent.putExtra("extras", Arguments.toBundle(params));
        getCurrentActivity().setResult(resultCode, intent);
    }

    /**
     * 支持跨平台跳转
     *
     * @param uri
     * @param name
     */
    @ReactMethod
    public void start(final String uri, final String name) {
        // No null or empty checks happen here; ISpringBoard.iStart gets the activity, uri and name
        // as they are, and SpringBoard passes name on as the KRouter title and drops an empty uri.
        ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
        springBoard.iStart(getCurrentActivity(), uri, name);
    }

    /**
     * 添加viewRef，用于关联Rn跳转视图
     *
     * @param uri
     * @param name
     * @param reactTag
     */
    @ReactMethod
    public void startWithViewRef(final String uri, final String name, final int reactTag) {
        // The debug log is written only in debuggable builds; the reactTag is reported before
        // start, so the report happens even if start then does nothing.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startWithViewRef uri:%s, title:%s, reactTag:%s", uri, name, reactTag);
        }

        LocationReporter2.getInstance().getReactRefInfoWithOpenPage(getReactApplicationContext(), reactTag);
        start(uri, name);
    }
}
