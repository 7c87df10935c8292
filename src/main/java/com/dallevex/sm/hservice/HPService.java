/*
 * Hosts the presentation side in its own process: on creation it hands its context to
 * HRemotePresentationManager and registers that manager's bridge through HServiceMessenger, keyed
 * by HPresentationBridge's canonical name and this process's name. It returns START_STICKY so the
 * system recreates it after it is killed. When it is started with the isRestart extra, which
 * HServiceManager.restartService sets, it asks the remote PresentationRestartHelper for the
 * restart data of this process.
 */
package com.dallevex.sm.hservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dallevex.sm.HSM;
import com.dallevex.sm.bridge.HPresentationBridge;
import com.dallevex.sm.bridge.PresentationRestartHelper;
import com.dallevex.sm.messenger.HServiceMessenger;
import com.dallevex.sm.presentation.HRemotePresentationManager;

import app.core.LogApiHolder;
import app.core.ProcessUtils5;

public class HPService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; other processes reach this service only through the bridge registered in
        // onCreate.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogApiHolder.getInstance().getLogApi().info("HPService", "onStartCommand:" +
                ProcessUtils5.getProcessName(this));
        // Set before the bridge is created and registered below, so the manager already holds a
        // context when the bridge is handed out.
        HRemotePresentationManager.getInstance().setContext(this);
        HServiceMessenger.getInstance(this)
                .registerHPService(HPresentationBridge.class.getCanonicalName(),
                        HRemotePresentationManager.getInstance().createBridge(),
                        ProcessUtils5.getProcessName(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogApiHolder.getInstance().getLogApi().info("HPService", "onStartCommand" +
                HPService.class.getCanonicalName());
        // A sticky restart by the system can deliver a null intent, hence the null check; only an
        // explicit start carrying isRestart=true takes the restart path.
        if (intent != null &&
                intent.getBooleanExtra("isRestart", false)) {
            LogApiHolder.getInstance().getLogApi().info("HPService", "onRestart");
            // If no helper binder can be obtained the restart request is only logged and the
            // service keeps running.
            PresentationRestartHelper helper = HSM.getInstance(this).getRemoteServiceBinder(PresentationRestartHelper.class);
            if (helper != null) {
                try {
                    helper.getRestartBundle(ProcessUtils5.getProcessName(this));
                } catch (Exception e) {
                    LogApiHolder.getInstance().getLogApi().info("HPService", "RemoteException:" + (e.getMessage() == null ? "registerMessenger error" : e.getMessage()));
                    e.printStackTrace();
                }
            } else {
                LogApiHolder.getInstance().getLogApi().info("HPService", "helper is null");
            }
        }
        return START_STICKY;
    }
}
