/*
 * Lets an extension's React Native code download APK files, inspect and control those downloads,
 * install a downloaded APK and launch an installed app, all through the HYExtDownloadMgr held by
 * the module instance. Each method except the listener pair checks extension info, params and a
 * canInvoke permission string before touching the manager. JS opts into progress by calling
 * addEventListener with onDownload, which registers this module with the manager. updateData then
 * turns each task update into a map and dispatches it to JS under that same event name. File paths
 * built from a caller-supplied name are checked with isInDirectory so the resolved file stays
 * inside the manager's directory.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.download.DownloadTaskEntity;
import com.dallevex.live.hyext.common.download.HYExtDownloadMgr;
import com.dallevex.live.hyext.common.download.IDownloadListener;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import app.core.PackageInstallRequest;
import app.core.PermissionFacade;
import app.core.PromiseErrors;
import app.core.ReactHelper2;

public class HYExtDc extends BaseHyExtModule implements IDownloadListener {

    public static final String TAG = "HYExtDC";
    /**
     * Every download, callback registration and directory path in this module goes through this
     * one manager.
     */
    public HYExtDownloadMgr mgr = new HYExtDownloadMgr();
    /**
     * Matched against listener requests and also used as the name of every progress event sent to
     * JS.
     */
    public static final String EVENT_DC_CALLBACK = "onDownload";

    public HYExtDc(ReactApplicationContext reactContext, ReactInstanceManager rnMgr) {
        super(reactContext, rnMgr);
    }

    @ReactMethod
    public void addEventListener(String eventName, Promise promise) {
        L.info(TAG, "addEventListener eventName=" + eventName);
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        // Only onDownload registers this module; any other name still resolves with an empty map
        // and changes nothing.
        if (eventName.equals(EVENT_DC_CALLBACK)) {
            mgr.addDownloadCallback(this);
        }
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void removeEventListener(String eventName, Promise promise) {
        L.info(TAG, "removeEventListener eventName=" + eventName);
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        // Only onDownload unregisters; other names resolve without effect.
        if (eventName.equals(EVENT_DC_CALLBACK)) {
            mgr.removeDownloadCallback();
        }
        promise.resolve(Arguments.createMap());
    }


    @ReactMethod
    public void getDownloadInfo(ReadableMap params, final Promise promise) {
        if (getExtInfo() == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.dc.getDownloadInfo", promise)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        String pkg = ReactHelper2.getStringOr(params, "package", "");
        ReactHelper2.getStringOr(params, "name", "");
        String url = ReactHelper2.getStringOr(params, "url", "");


        // package and url must both be nonempty, yet the task is then looked up by url alone.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pkg)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        DownloadTaskEntity taskEntity = mgr.getDownloadInfo(url);
        // No task for this url rejects with code -1 and a message rather than resolving empty.
        if (taskEntity == null) {
            promise.reject("-1", "找不到对应的下载");
            return;
        }

        // Resolves with the same map shape that updateData dispatches, so polling and events look
        // alike to JS.
        promise.resolve(mgr.getDownload(taskEntity));

    }

    @ReactMethod
    public void cancelDownload(ReadableMap params, final Promise promise) {
        if (getExtInfo() == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.dc.cancelDownload", promise)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // When cancelAll is true the call goes to onCancelAll and tag is ignored. Otherwise a
        // nonempty tag is required and only onCancel for that tag runs.
        boolean all = ReactHelper2.getBoolean(params, "cancelAll", false);
        String tag = ReactHelper2.getStringOr(params, "tag", "");
        if (all) {
            mgr.onCancelAll();
            promise.resolve(Arguments.createMap());
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        mgr.onCancel(tag);
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void pauseDownload(ReadableMap params, final Promise promise) {
        if (getExtInfo() == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.dc.pauseDownload", promise)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Follows the same rule as cancelDownload: pauseAll true ignores tag, otherwise a nonempty
        // tag is required.
        boolean all = ReactHelper2.getBoolean(params, "pauseAll", false);
        String tag = ReactHelper2.getStringOr(params, "tag", "");
        if (all) {
            mgr.onPauseAll();
            promise.resolve(Arguments.createMap());
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        mgr.onPause(tag);
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void installApk(ReadableMap params, final Promise promise) {
        if (getExtInfo() == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.dc.installApk", promise)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }

        // name is required, and the target file is name plus .apk in the manager's directory, so
        // name game means game.apk there.
        final String fileName = ReactHelper2.getStringOr(params, "name", "");
        if (TextUtils.isEmpty(fileName)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        File file = new File(mgr.getDirectoryPath(), fileName + ".apk");
        // A name such as ../x resolves outside the directory through its canonical path, so it is
        // rejected as invalid before the existence check.
        if (!isInDirectory(mgr.getDirectoryPath(), file)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // A missing file rejects with code -1 instead of starting an install.
        if (!file.exists()) {
            promise.reject("-1", "找不到apk包");
            return;
        }
        // The install goes through PermissionFacade with the application context, and the promise
        // resolves as soon as executeRequest returns.
        PackageInstallRequest installRequest = PermissionFacade.with(ArkValue.gContext).install().request();
        installRequest.setFile(file);
        installRequest.executeRequest();
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void startDownload(ReadableMap params, final Promise promise) {
        if (getExtInfo() == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.dc.startDownload", promise)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // url and extra are required, while package and name are not validated and default to
        // empty.
        String pkg = ReactHelper2.getStringOr(params, "package", "");
        String name = ReactHelper2.getStringOr(params, "name", "");
        String url = ReactHelper2.getStringOr(params, "url", "");
        String extra = ReactHelper2.getStringOr(params, "extra", "");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(extra)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // Uses the same containment check as installApk, run on name.apk before any task exists;
        // an empty name checks ".apk" inside the directory.
        if (!isInDirectory(mgr.getDirectoryPath(), new File(mgr.getDirectoryPath(), name + ".apk"))) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // The task keeps the bare name and the .apk suffix separately, with the manager's
        // directory as the file path.
        DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
        downloadTaskEntity.setFileName(name);
        downloadTaskEntity.setPackageName(pkg);
        downloadTaskEntity.setFileSuffix(".apk");
        downloadTaskEntity.setExtra(extra);
        downloadTaskEntity.setFilePath(mgr.getDirectoryPath());
        downloadTaskEntity.setUrl(url);
        mgr.startDownload(downloadTaskEntity);
        // Resolves as soon as the task is handed to the manager; progress reaches JS only through
        // onDownload events.
        promise.resolve(Arguments.createMap());
    }


    @ReactMethod
    public void startApp(ReadableMap params, final Promise promise) {
        if (getExtInfo() == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.dc.startApp", promise)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        String pkg = ReactHelper2.getStringOr(params, "package", "");
        if (TextUtils.isEmpty(pkg)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        // A missing package and a failed launch reject with the same -1 message, so JS cannot tell
        // the two apart.
        boolean isInstalled = mgr.isAppInstalled(pkg);
        if (!isInstalled) {
            promise.reject("-1", "该应用没有安装");
            return;
        }
        try {
            mgr.onOpenApp(pkg);
        } catch (Exception e) {
            promise.reject("-1", "该应用没有安装");
            return;
        }
        promise.resolve(Arguments.createMap());
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. A separator is
     * appended to the base so that a sibling such as /d/dl2 is not taken to be inside /d/dl, and
     * any IOException counts as outside.
     */
    private static boolean isInDirectory(String directory, File file) {
        try {
            String base = new File(directory, "").getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void updateData(@NotNull DownloadTaskEntity taskEntity) {
        WritableMap data = mgr.getDownload(taskEntity);
        dispatchEvent(EVENT_DC_CALLBACK, data);
    }
}
