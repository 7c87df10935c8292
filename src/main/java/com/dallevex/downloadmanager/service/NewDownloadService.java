/*
 * Runs download commands sent by start intents on one background HandlerThread. onStartCommand
 * posts each non-null intent to the lazily created handler. For the "download_order" action,
 * handleIntent first initialises the DownloadManagerHolder singleton if it is not yet initialised,
 * using the intent's configuration and optional delay-manager binder. It then handles each
 * NewDownloadOrder in list order, mapping its action string to one call on that singleton. onBind
 * returns a new DownloadServiceStub2 for each bind, and onDestroy stops the worker thread and
 * clears the handler under the same lock that getHandler uses.
 */
package com.dallevex.downloadmanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.aidl.IDownloadDelayManagerAIDL;
import com.dallevex.downloadmanager.aidl.IDownloadService;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.core.NewDownloadOrder;

import java.util.ArrayList;

import app.core.DownloadLog2;
import app.core.DownloadManagerHolder;
import app.core.DownloadServiceStub2;

public class NewDownloadService extends Service {

    private static final String TAG = "NewDownloadService";

    public HandlerThread workerThread = null;
    public Handler handler = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        IDownloadService.Stub binder = new DownloadServiceStub2();
        binder.asBinder();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadLog2.infof(TAG, "%s onCreate", getLogTag());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            DownloadLog2.errorf(TAG, "%s onStartCommand, intent is null !", getLogTag());
            // START_NOT_STICKY, here and below, means the system does not restart the service with
            // a null intent after killing it.
            return START_NOT_STICKY;
        }

        // Work runs on the worker thread, so orders are handled one at a time in the order their
        // intents arrived, and onStartCommand returns without waiting.
        getHandler().post(() -> handleIntent(intent));
        return START_NOT_STICKY;
    }

    private void handleIntent(@NonNull Intent intent) {
        String action = intent.getAction();
        if ("download_order".equals(action)) {
            // Initialisation comes before the orders so a first download order can run in the same
            // intent; any other action skips both init and orders and is only logged.
            tryInitIfNot(intent);
            // 从意图中获取命令
            ArrayList<NewDownloadOrder> orders = intent.getParcelableArrayListExtra("download_order_list");
            // A missing list is skipped, and an empty list does nothing.
            if (orders != null) {
                for (NewDownloadOrder order : orders) {
                    handleOrder(order);
                }
            }
        }
        DownloadLog2.infof(TAG, "%s onStartCommand, action %s", getLogTag(), action);
    }

    private void handleOrder(@NonNull NewDownloadOrder order) {
        // Orders without an action are logged and dropped; an action matching none of the cases
        // below falls out of the switch and is only logged.
        if (order.getAction() == null) {
            DownloadLog2.errorf(TAG, "%s handleOrder, intent.getAction() is null !", getLogTag());
            return;
        }
        switch (order.getAction()) {
            // 新下载
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_download": {
                NewDownloadInfo downloadInfo = (NewDownloadInfo) order.getParcelableExtra("download_info");
                DownloadManagerHolder.getInstance().download(downloadInfo);
            }
            break;

            // 暂停某个任务
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_pause": {
                String id = order.getStringExtra("id");
                DownloadManagerHolder.getInstance().pause(id);
            }
            break;

            // 取消某个任务
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_cancel": {
                String id = order.getStringExtra("id");
                DownloadManagerHolder.getInstance().cancel(id);
            }

            break;

            // 暂停所有任务
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_pause_all": {
                DownloadManagerHolder.getInstance().pauseAll();
            }
            break;

            // 取消所有任务
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_cancel_all": {
                DownloadManagerHolder.getInstance().cancelAll();
            }
            break;
            // 全局速度限制
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_set_global_speed_limit": {
                // -1 is the default when the extra is absent, so a missing or negative limit is
                // logged and not applied, while zero passes the check.
                long maxSpeed = order.getLongExtra("max_speed", -1L);
                if (maxSpeed < 0) {
                    DownloadLog2.errorf(TAG, "set global speed limit with illegal maxSpeed %s", maxSpeed);
                } else {
                    DownloadManagerHolder.getInstance().setGlobalSpeedLimit(maxSpeed);
                }
            }
            break;
            // 停止全局速度限制
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_stop_global_speed_limit": {
                DownloadManagerHolder.getInstance().stopGlobalSpeedLimit();
            }
            break;
            // 限制某个下载任务的速度
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_set_url_speed_limit": {
                String id = order.getStringExtra("id");
                // Same check as the global limit: an absent max_speed gives -1 and is rejected,
                // while 0 or 1024 reaches setSpeedLimit for the given id.
                long maxSpeed = order.getLongExtra("max_speed", -1L);
                if (maxSpeed < 0) {
                    DownloadLog2.errorf(TAG, "set id %s speed limit with illegal maxSpeed %s", id, maxSpeed);
                } else {
                    DownloadManagerHolder.getInstance().setSpeedLimit(id, maxSpeed);
                }
            }
            break;
            // 停止特定下载任务的速度限制
            case "com.dallevex.downloadmanager.service.NewDownloadService:action_stop_url_speed_limit": {
                String id = order.getStringExtra("id");
                DownloadManagerHolder.getInstance().stopSpeedLimit(id);
            }
            break;
        }

        DownloadLog2.infof(TAG, "%s handleOrder, action %s", getLogTag(), order.getAction());
    }

    private void tryInitIfNot(@NonNull Intent intent) {
        if (!DownloadManagerHolder.getInstance().isInitialized()) {

            // Without a configuration in the intent, init is skipped and the orders that follow
            // still go to the uninitialised holder; the next intent tries again.
            DownloadConfiguration conf = intent.getParcelableExtra("download_configuration");
            Bundle extrasBundle = intent.getExtras();
            IDownloadDelayManagerAIDL delayManager = new IDownloadDelayManagerAIDL.DefaultImpl();
            // When the extras hold a "download_delay_manager_binder" entry, the default delay
            // manager is replaced by whatever asInterface returns for it.
            if (extrasBundle != null) {
                IBinder binder = extrasBundle.getBinder("download_delay_manager_binder");
                if (binder != null) {
                    delayManager = IDownloadDelayManagerAIDL.Stub.asInterface(binder);
                }
            }

            if (conf != null) {
                DownloadManagerHolder.getInstance().init(this, conf, delayManager);
                DownloadLog2.info(TAG, "do init NewDownloadManagerImpl ！");
            }
        }
    }

    /**
     * Overridden by subclasses to name both the log lines and the worker thread.
     */
    public String getLogTag() {
        return TAG;
    }

    /**
     * Synchronized so two callers cannot each start a HandlerThread; after onDestroy has nulled
     * both fields, the next call starts a fresh thread and handler.
     */
    public final synchronized Handler getHandler(){
        if(workerThread == null){
            workerThread = new HandlerThread(getLogTag() + "Thread");
            workerThread.start();
        }
        if(handler == null){
            handler = new Handler(workerThread.getLooper());
        }
        return handler;
    }

    @Override
    public void onDestroy() {
        DownloadLog2.infof(TAG, "%s is destroy", getLogTag());
        synchronized (this) {
            if(workerThread != null){
                // quitSafely lets messages that are already due be processed before the looper
                // ends, while delayed ones are dropped.
                workerThread.quitSafely();
                workerThread = null;
            }
            handler = null;
        }
        super.onDestroy();
    }

}
