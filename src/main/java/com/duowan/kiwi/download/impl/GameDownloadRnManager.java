/*
 * Forwards download-progress broadcasts and package-added broadcasts to a list of
 * OnDownloadListener callbacks through one shared instance. Both receivers are registered when a
 * listener is added to an empty list and unregistered when removing a listener leaves the list
 * empty, so they only run while someone is listening. The download receiver goes through
 * LocalBroadcastManager, while the package receiver is registered on the application context
 * because package broadcasts come from the system. Cancelling and download-and-install are passed
 * straight to services looked up through ServiceCenter2.
 */
package com.duowan.kiwi.download.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.ILaunchAppModule;
import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GameDownloadRnManager {

    /**
     * Receives every AppDownloadInfo that either receiver forwards; it is called while the
     * listeners lock is held.
     */
    public interface OnDownloadListener {
        void onDownloadInfo(AppDownloadInfo appDownloadInfo);
    }

    public static GameDownloadRnManager getInstance() {
        return GameDownloadRnManagerHolder.getInstance();
    }

    /**
     * A synchronized list guards single calls only, so both receivers hold its lock for the whole
     * loop while they iterate.
     */
    public final List<OnDownloadListener> listeners = Collections.synchronizedList(new ArrayList<>());


    /**
     * The receivers are registered before the listener is added, and only when the list is empty.
     * For example, the first listener registers both receivers, and a second listener registers
     * nothing.
     */
    public void addListener(GameDownloadRnManager.OnDownloadListener l) {
        if (listeners.size() == 0) {
            registerDownloadReceiver();
            registerPackageReceiver();
        }
        ListUtils.add(listeners, l);
    }

    /**
     * When isCancelAll is true, the given url and tag are ignored and empty strings are passed to
     * cancel instead.
     */
    public void cancelDownload(Context context, boolean isCancelAll, String url, String tag) {
        if (isCancelAll) {
            ServiceCenter2.getService(IDownloadComponent.class).cancel(context, "", "");
        } else {
            ServiceCenter2.getService(IDownloadComponent.class).cancel(context, url, tag);
        }
    }

    public final void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // This action string must stay identical to the one checked in downloadReceiver.onReceive.
        intentFilter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(downloadReceiver, intentFilter);
    }

    public final void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        // Package broadcasts carry a package: data URI, and a filter with no data scheme would not
        // match them.
        intentFilter.addDataScheme("package");
        BaseApp.gContext.registerReceiver(packageReceiver, intentFilter);
    }


    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast")) {
                // Entries without a package name are logged and dropped, so listeners only ever
                // see infos that have one.
                AppDownloadInfo info = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
                if (info != null && !TextUtils.isEmpty(info.getPackageName())) {

                    synchronized (listeners) {
                        for (OnDownloadListener l : listeners) {
                            l.onDownloadInfo(info);
                        }
                    }
                } else {
                    // Only whether the info was null is logged, not its contents.
                    ReactLog.error("DownloadManagerDelegate", "received AppDownloadInfo:%s", info == null ? "null" : "notNull");
                }
            }
        }
    };

    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_PACKAGE_INSTALL is in the filter, but only ACTION_PACKAGE_ADDED is handled
            // here.
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {

                String packageName = intent.getDataString();
                if (!TextUtils.isEmpty(packageName) && packageName.contains("package:")) {
                    // Strips the 8-character "package:" prefix, e.g. "package:com.example.game"
                    // becomes "com.example.game".
                    packageName = packageName.substring(8);
                    // The forwarded info has only its package name and status 6 set; every other
                    // field keeps its default.
                    AppDownloadInfo info = new AppDownloadInfo();
                    info.setPackageName(packageName);
                    info.setStatus(6);
                    synchronized (listeners) {
                        for (OnDownloadListener l : listeners) {
                            l.onDownloadInfo(info);
                        }
                    }
                } else {
                    ReactLog.error("DownloadManagerDelegate", "packageName=%s", packageName);
                }
            }
        }
    };

    /**
     * Once the last listener is gone, both receivers are dropped, and a later addListener
     * registers them again.
     */
    public void removeListener(OnDownloadListener l) {
        ListUtils.remove(listeners, l);
        if (listeners.size() == 0) {
            unregisterDownloadReceiver();
            unregisterPackageReceiver();
        }
    }

    public void downloadAndInstall(Activity activity, AppDownloadInfo info) {
        ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(activity, info, null);

    }

    public final void unregisterDownloadReceiver() {
        LocalBroadcastManager.getInstance(BaseApp.gContext).unregisterReceiver(downloadReceiver);

    }

    public final void unregisterPackageReceiver() {
        try {
            BaseApp.gContext.unregisterReceiver(packageReceiver);
        } catch (IllegalArgumentException e) {
            //ignore
        }//防止没有注册就取消注册报异常

    }


    /**
     * The instance is created during class initialization of this holder, which the JVM performs
     * once and thread-safely on first access.
     */
    public static class GameDownloadRnManagerHolder {
        public static final GameDownloadRnManager instance = new GameDownloadRnManager();

        public static GameDownloadRnManager getInstance() {
            return instance;
        }
    }
}
