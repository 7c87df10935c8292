/*
 * Runs as a started service that receives registrations as intents. onStartCommand dispatches on
 * the action to handlers that read the binder, name, pid and process-name extras and forward them
 * to the HServiceManager singleton. Registration intents may also carry a messenger binder, which
 * is stored under the sender's pid. That messenger is then given this manager's binder through
 * IServiceMessenger.registerServiceManager, so the client receives the manager without binding.
 * onCreate first gives the manager this service's context, which its death handlers use when
 * restarting services.
 */
package com.dallevex.sm.manager;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dallevex.sm.messenger.IServiceMessenger;
import com.dallevex.sm.model.HBinderInfo;

import app.core.LogApiHolder;
import app.core.ProcessUtils5;

public class HServiceManagerService extends Service {
    /**
     * Created when the service object is constructed, which Android does on the main thread, so
     * anything posted runs on the main looper.
     */
    public Handler handler = new Handler();

    /**
     * The messenger is stored before the client is called back, and a RemoteException from either
     * step is printed without stopping the other.
     */
    public final void registerMessenger2(int pid, IBinder messenger) {
        try {
            HServiceManager.getInstance().registerMessenger(pid, messenger);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        IServiceMessenger serviceMessenger = IServiceMessenger.Stub.asInterface(messenger);
        if (serviceMessenger != null) {
            try {
                // Hands the client this process's HServiceManager binder so it can call the
                // registry directly.
                serviceMessenger.registerServiceManager(HServiceManager.getInstance().asBinder());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void handleRegisterHPService(Intent intent) {
        LogApiHolder.getInstance().getLogApi().info("HServiceManagerService", "registerHPService");
        HBinderInfo messengerBinderInfo = intent.getParcelableExtra("hsm_messenger_binder_info");
        HBinderInfo hpServiceInfo = intent.getParcelableExtra("hsm_register_stub_service_binder_info");
        String conn = intent.getStringExtra("hsm_service_name");
        // -1 when the extra is absent, which makes registerMessenger ignore the messenger.
        int pid = intent.getIntExtra("hsm_pid", -1);
        String processName = intent.getStringExtra("hsm_process_name");
        try {
            // Registration is skipped for an empty service name, but the messenger step in finally
            // still runs.
            if (!TextUtils.isEmpty(conn)) {
                HServiceManager.getInstance().registerHPService(conn, processName, hpServiceInfo.getBinder());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Because this is in finally, the messenger is registered even when registering the
            // service threw.
            if (messengerBinderInfo != null) {
                registerMessenger2(pid, messengerBinderInfo.getBinder());
            }
        }
    }

    public final void handleRegisterService(Intent intent) {
        HBinderInfo messengerBinderInfo = intent.getParcelableExtra("hsm_messenger_binder_info");
        HBinderInfo hpServiceInfo = intent.getParcelableExtra("hsm_register_stub_service_binder_info");
        String conn = intent.getStringExtra("hsm_service_name");
        int pid = intent.getIntExtra("hsm_pid", -1);
        String processName = intent.getStringExtra("hsm_process_name");
        try {
            // Same flow as handleRegisterHPService, but the binder goes into the name-keyed
            // registry instead of the per-process one.
            if (!TextUtils.isEmpty(conn)) {
                HServiceManager.getInstance().registerService(conn, processName, hpServiceInfo.getBinder());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            if (messengerBinderInfo != null) {
                registerMessenger2(pid, messengerBinderInfo.getBinder());
            }
        }
    }

    public final void handleUnregisterHPService(Intent intent) {
        String processName = intent.getStringExtra("hsm_process_name");
        try {
            HServiceManager.getInstance().unregisterHPService(processName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void handleUnregisterService(Intent intent) {
        String conn = intent.getStringExtra("hsm_service_name");
        try {
            // A missing name passes null to unregisterService, and removing an absent key from the
            // map changes nothing.
            HServiceManager.getInstance().unregisterService(conn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; every request arrives as a startService intent
        // handled in onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogApiHolder.getInstance().getLogApi().error("hsm_dev", "HServiceManagerService oncreate|process:" + ProcessUtils5.getProcessName(this));
        // onCreate runs before any onStartCommand, so the manager has a context before the first
        // registration is handled.
        HServiceManager.getInstance().setContext(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, which goes straight to the default handling.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if ("hsm_register_service_action".equals(intent.getAction())) {
            handleRegisterService(intent);
        } else if ("hsm_un_register_service_action".equals(intent.getAction())) {
            handleUnregisterService(intent);
        } else if ("hsm_register_hp_service_action".equals(intent.getAction())) {
            handleRegisterHPService(intent);
        } else if ("hsm_un_register_hp_service_action".equals(intent.getAction())) {
            handleUnregisterHPService(intent);
        }
        // Unknown actions are ignored; every path returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }
}
