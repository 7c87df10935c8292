/*
 * Passes download and install state changes to every registered OnDownloadListener, taking them
 * from two sources. One is a system package-added broadcast registered in the constructor. The
 * other is two local download broadcasts, registered on the first addListener call. Each event
 * becomes an AppDownloadInfo handed to every listener in the shared list. Install events are built
 * with status 6, download-begin events get status -1 written over theirs, and plain
 * download-change events pass the received info unchanged.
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
import com.duowan.kiwi.download.IGameDownloadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 处理游戏下载各个状态监听<br/>
 */
public class GameDownloadListener {
    /**
     * Both receivers read this list to dispatch, and addListener treats an empty list as the
     * signal to register the download receivers.
     */
    public List<OnDownloadListener> listeners = Collections.synchronizedList(new ArrayList<OnDownloadListener>());

    /**
     * The package-added receiver built here is held only in a local and is registered with the
     * application context for package-added broadcasts.
     */
    public GameDownloadListener() {
        BroadcastReceiver packageAddReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    //截取包名
                    String packageName = intent.getDataString();
                    // The data string has the form "package:<name>", so substring(8) drops the
                    // 8-character prefix; for example "package:com.example.game" becomes
                    // "com.example.game".
                    if (!TextUtils.isEmpty(packageName) && packageName.contains("package:")) {
                        packageName = packageName.substring(8);
                        AppDownloadInfo appDownloadInfo = new AppDownloadInfo();
                        appDownloadInfo.setPackageName(packageName);
                        // Only the package name and status are set, and listeners get this info
                        // for every added package, not only for packages downloaded here.
                        appDownloadInfo.setStatus(6);
                        for (OnDownloadListener onDownloadListener : listeners) {
                            onDownloadListener.onDownloadInfo(appDownloadInfo);
                        }
                    } else {
                        KLog.error("GameDownloadManager", "packageName=%s", packageName);
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added intents carry a package: data URI, and a filter without this scheme would
        // not match them.
        packageFilter.addDataScheme("package");
        BaseApp.gContext.registerReceiver(packageAddReceiver, packageFilter);
    }

    public void addListener(OnDownloadListener onDownloadListener) {
        // Registration runs only while no listener is present. The first addListener call
        // registers the local download receiver and asks IGameDownloadHelper to register its
        // receiver, and later calls only add to the list.
        if (listeners.size() == 0) {
            registerReceiver2();
            IGameDownloadHelper gameDownloadHelper = ServiceCenter2.getService(IGameDownloadHelper.class);
            gameDownloadHelper.tryRegisterReceiver();
        }
        ListUtils.add(listeners, onDownloadListener);
    }

    public final void registerReceiver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast_begin");
        // LocalBroadcastManager delivers only broadcasts sent through the same in-process manager,
        // so senders of these two actions must use it rather than a system broadcast.
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(downloadReceiver, filter);
    }

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            AppDownloadInfo appDownloadInfo = null;
            // The two action checks are separate ifs, but a single action string can match at most
            // one of them.
            if (action.equals("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast")) {
                //下载信息改变
                appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
                if (appDownloadInfo == null) {
                    KLog.error("GameDownloadManager", "AppDownloadInfo is null");
                }
            }

            if (action.equals("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast_begin")) {
                //下载开始
                appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
                if (appDownloadInfo != null) {
                    // A begin event reuses the sent info but overwrites its status with -1 before
                    // dispatch.
                    appDownloadInfo.setStatus(-1);
                } else {
                    KLog.error("GameDownloadManager", "begin AppDownloadInfo is null");
                }

            }

            // A missing extra is only logged, and no listener is called for it.
            if (appDownloadInfo != null) {
                for (OnDownloadListener onDownloadListener : listeners) {
                    onDownloadListener.onDownloadInfo(appDownloadInfo);
                }
            }

        }
    };

    /**
     * Both receivers call this from onReceive on the main thread.
     */
    public interface OnDownloadListener {
        void onDownloadInfo(AppDownloadInfo appDownloadInfo);
    }
}
