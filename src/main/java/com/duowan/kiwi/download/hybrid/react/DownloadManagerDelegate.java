/*
 * Keeps one shared list of download listeners and forwards two kinds of events to them. Download
 * updates arrive as in-process local broadcasts carrying an AppDownloadInfo. Package-installed
 * system broadcasts are turned into an AppDownloadInfo holding only the package name and a fixed
 * status. Both receivers are registered when the list goes from empty to one listener and
 * unregistered when it goes back to empty, under the list's lock; cancelDownload separately
 * forwards to the download component from ServiceCenter2.
 */
package com.duowan.kiwi.download.hybrid.react;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class DownloadManagerDelegate {

    /**
     * Listeners get both forwarded download records and the built install records, so they must
     * tell them apart by status.
     */
    public interface OnDownloadListener {
        void onDownloadUpdate(AppDownloadInfo appInfo);
    }

    /**
     * The synchronized wrapper guards single calls only; iteration and the size-then-register
     * steps lock the list itself, so they are atomic with add and remove.
     */
    public final List<OnDownloadListener> listeners = Collections.synchronizedList(new ArrayList<>());

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                // Only this action is handled; other actions reaching the receiver are ignored.
                if (action.equals("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast")) {
                    AppDownloadInfo downloadInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
                    // A record with no package name is logged, not delivered; the log shows only
                    // whether the record was null.
                    if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getPackageName())) {
                        // Callbacks run while holding the list lock, so a callback must not add or
                        // remove listeners on this list during iteration.
                        synchronized (listeners) {
                            for (OnDownloadListener l : listeners) {
                                l.onDownloadUpdate(downloadInfo);
                            }
                        }
                    } else {
                        ReactLog.error("DownloadManagerDelegate", "received AppDownloadInfo:%s",
                                ((downloadInfo == null) ? "null" : "notNull"));
                    }
                }
            }
        }
    };

    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter also admits ACTION_PACKAGE_INSTALL, but only ACTION_PACKAGE_ADDED reaches
            // this branch; other actions are dropped silently.
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                String packageName = intent.getDataString();
                if (!TextUtils.isEmpty(packageName) && packageName.contains("package:")) {
                    // Example: the data string "package:com.example.app" loses its first 8
                    // characters and becomes "com.example.app".
                    packageName = packageName.substring("package:".length());
                    AppDownloadInfo info = new AppDownloadInfo();
                    info.setPackageName(packageName);
                    // Every install event carries this same status value 6.
                    info.setStatus(6);
                    synchronized (listeners) {
                        for (OnDownloadListener l : listeners) {
                            l.onDownloadUpdate(info);
                        }
                    }
                } else {
                    ReactLog.error("DownloadManagerDelegate", "packageName=%s", packageName);
                }
            }
        }
    };

    /**
     * The instance is created when this holder class is first initialised, which the JVM does once
     * even across threads.
     */
    public static class InstanceHolder {
        public static final DownloadManagerDelegate instance = new DownloadManagerDelegate();

        public static DownloadManagerDelegate getInstance() {
            return instance;
        }
    }

    public static DownloadManagerDelegate getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addListener(OnDownloadListener listener) {
        // Receivers are registered only when the first listener arrives; the size check and add
        // run together under the list lock.
        synchronized (listeners) {
            // Registration happens only on the empty-to-one step, so a repeated add never
            // registers the receivers twice.
            if (listeners.size() == 0) {
                registerDownloadReceiver();
                registerPackageReceiver();
            }
            ListUtils.add(listeners, listener);
        }
    }

    public void cancelDownload(Context context, boolean cancelBatch, String url, String filePath) {
        if (cancelBatch) {
            // A batch cancel passes empty url and path strings instead of the caller's values.
            ServiceCenter2.getService(IDownloadComponent.class).cancel(context, "", "");
        } else {
            ServiceCenter2.getService(IDownloadComponent.class).cancel(context, url, filePath);
        }
    }

    public final void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        // Download updates are in-process broadcasts, so they go through LocalBroadcastManager
        // rather than the Context.
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(downloadReceiver, filter);
    }

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        // Package broadcasts carry a package: data URI, and a filter without a matching scheme
        // would not match them.
        filter.addDataScheme("package");
        BaseApp.gContext.registerReceiver(packageReceiver, filter);
    }

    public void removeListener(OnDownloadListener listener) {
        synchronized (listeners) {
            ListUtils.remove(listeners, listener);
            // This also runs when the list was already empty, so both unregister calls may run for
            // receivers that are not registered.
            if (listeners.size() == 0) {
                unregisterDownloadReceiver();
                unregisterPackageReceiver();
            }
        }
    }

    public final void unregisterDownloadReceiver() {
        LocalBroadcastManager.getInstance(BaseApp.gContext).unregisterReceiver(downloadReceiver);
    }

    public final void unregisterPackageReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets removeListener run again on an empty list.
        try {
            BaseApp.gContext.unregisterReceiver(packageReceiver);
        } catch (IllegalArgumentException e) {
        }
    }
}
