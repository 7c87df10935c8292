/*
 * Fans download progress and package-install broadcasts out to registered listeners as
 * AppDownloadInfo objects. Adding the first listener registers two receivers: a local one for the
 * download service's progress and begin actions, and a system one on the application context for
 * package events. The download receiver forwards the info carried in the intent, tagging begin
 * events with status -1. The package receiver builds a new info holding only the added package's
 * name and status 6.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ListUtils;

public class GameDownloadManager {
    public interface OnDownloadListener {
        void onDownloadUpdate(AppDownloadInfo appDownloadInfo);
    }

    /**
     * Wrapped with Collections.synchronizedList so individual adds and reads are serialized.
     */
    public List<OnDownloadListener> listeners = Collections.synchronizedList(new ArrayList<OnDownloadListener>());

    public void addListener(OnDownloadListener listener) {
        // Checked before the add, so the receivers register only when the list is empty, that is,
        // for the first listener.
        if (listeners.size() == 0) {
            this.registerDownloadReceiver();
            this.registerPackageReceiver();
        }
        ListUtils.add(listeners, listener);
    }

    public final void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast_begin");
        // Registered with LocalBroadcastManager, so only broadcasts sent within this app through
        // that manager reach downloadReceiver.
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(downloadReceiver, filter);
    }

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        // The package scheme is required: package broadcasts carry a package: data URI, and a
        // filter without a data scheme would not match them.
        filter.addDataScheme("package");
        BaseApp.gContext.registerReceiver(packageReceiver, filter);
    }

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            AppDownloadInfo appDownloadInfo = null;
            if (action.equals("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast")) {
                appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
                if (appDownloadInfo == null) {
                    KLog.error("GameDownloadManager", "AppDownloadInfo is null");
                }
            }
            if (action.equals("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast_begin")) {
                appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
                if (appDownloadInfo != null) {
                    // Begin broadcasts are marked with status -1 before dispatch, replacing
                    // whatever status the sender set.
                    appDownloadInfo.setStatus(-1);
                } else {
                    KLog.error("GameDownloadManager", "begin AppDownloadInfo is null");
                }
            }

            // Listeners are called only when an info object was found; unrecognized actions and
            // missing extras reach no listener.
            if (appDownloadInfo != null) {
                for (OnDownloadListener listener : listeners) {
                    listener.onDownloadUpdate(appDownloadInfo);
                }
            }
        }
    };

    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                String dataString = intent.getDataString();
                if (!TextUtils.isEmpty(dataString) && dataString.contains("package:")) {
                    //移除"package:"头
                    String packageName = dataString.substring(8);
                    AppDownloadInfo info = new AppDownloadInfo();
                    info.setPackageName(packageName);
                    info.setStatus(6);
                    for (OnDownloadListener listener : listeners) {
                        listener.onDownloadUpdate(info);
                    }
                } else {
                    KLog.error("GameDownloadManager", "packageName=%s", dataString);
                }
            }
        }
    };
}
