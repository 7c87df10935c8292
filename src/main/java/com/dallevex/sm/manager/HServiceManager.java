/*
 * Acts as the registry behind the IServiceManager binder: named services and per-process
 * presentation services are stored as HBinderInfo entries, and one messenger binder is kept per
 * pid. Each registration links to the death of the registered binder. When that binder dies, its
 * entry is removed and guardService starts the recorded target again through an explicit intent
 * carrying isRestart, throttled per name. setContext should run before any death is handled,
 * because the death handlers and the process-name fallback in getHPBinderInfoByProcessName both
 * read the context.
 */
package com.dallevex.sm.manager;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.dallevex.sm.model.HBinderInfo;
import com.dallevex.sm.util.Singleton;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.LogApiHolder;
import app.core.ProcessUtils5;

public class HServiceManager extends IServiceManager.Stub {
    public static final Singleton<HServiceManager> instanceHolder = new Singleton<HServiceManager>() {
        @Override
        public HServiceManager create() {
            return new HServiceManager();
        }
    };

    /**
     * Static; it is shared by every guardService call in this process and used under the class lock.
     */
    public static Map<String, Long> lastGuardTimes = new HashMap<>();

    public Map<String, HBinderInfo> services = Collections.synchronizedMap(new HashMap<String, HBinderInfo>());
    public Map<String, HBinderInfo> processServices = Collections.synchronizedMap(new HashMap<String, HBinderInfo>());
    public Context context;
    public Map<Integer, IBinder> messengers = new HashMap<>();

    /**
     * Returns false when no intent can be built, otherwise whatever safeStartService reports;
     * HPService reads the isRestart extra to request its restart data.
     */
    public static boolean restartService(Context context, String clsName) {
        Intent intent = ProcessUtils5.componentIntent(context, clsName);
        if (intent != null) {
            intent.putExtra("isRestart", true);
            return ProcessUtils5.safeStartService(context, intent);
        }
        return false;
    }

    public static HServiceManager getInstance() {
        return instanceHolder.get();
    }

    private HServiceManager() {

    }

    public static synchronized boolean guardService(Context context, String serviceName) {
        Long lastGuardTime = lastGuardTimes.get(serviceName);
        Long now = System.currentTimeMillis();
        LogApiHolder.getInstance().getLogApi().info("HServiceManager", "guardService:" + serviceName);
        // Refuse to restart the same target again within 2 seconds to avoid a restart loop
        if (lastGuardTime != null && now - lastGuardTime < 2000L) {
            LogApiHolder.getInstance().getLogApi().error("HServiceManager", "stop guardService please check Exception");
            return false;
        }
        boolean restarted = restartService(context, serviceName);
        // The time is stored after every attempt, successful or not, and refused calls leave it
        // unchanged. Example: a restart at t=1000 ms blocks a second one at t=2500 (1500 < 2000),
        // but one at t=3100 goes ahead (2100 ms since the stored time).
        lastGuardTimes.put(serviceName, now);
        return restarted;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void registerService(final String serviceName, final String processName, IBinder binder) throws RemoteException {
        // A null binder is ignored entirely, leaving any existing entry for the name untouched.
        if (binder != null) {
            // linkToDeath throws RemoteException for a binder that has already died; that
            // exception propagates before the put below, so no entry is stored for it.
            binder.linkToDeath(new DeathRecipient() {
                @Override
                public void binderDied() {
                    HBinderInfo hBinderInfo = services.remove(serviceName);
                    LogApiHolder.getInstance().getLogApi().error("HServiceManager", "linkToDeath " + processName + "," + hBinderInfo);
                    if (hBinderInfo != null) {
                        // The restart target is the processName kept in the removed entry, not the
                        // service name.
                        guardService(context, hBinderInfo.getProcessName());
                    }
                }
            }, 0);
            HBinderInfo hBinderInfo = new HBinderInfo(binder, processName);
            services.put(serviceName, hBinderInfo);
            LogApiHolder.getInstance().getLogApi().error("HServiceManager", "registerService:" + hBinderInfo);
        }
    }

    @Override
    public void unregisterService(String serviceName) throws RemoteException {
        services.remove(serviceName);
    }

    @Override
    public HBinderInfo getBinderInfoByServiceName(String serviceName) throws RemoteException {
        HBinderInfo hBinderInfo = services.get(serviceName);
        return hBinderInfo;
    }

    @Override
    public void registerHPService(final String serviceName, final String processName, IBinder binder) throws RemoteException {
        if (binder != null) {
            binder.linkToDeath(new DeathRecipient() {
                @Override
                public void binderDied() {
                    // Keyed by process name rather than service name, so each process holds at
                    // most one presentation entry and a new registration from that process
                    // replaces the old one.
                    HBinderInfo hBinderInfo = processServices.remove(processName);
                    LogApiHolder.getInstance().getLogApi().error("HServiceManager", "linkToDeath:" + hBinderInfo);
                    if (hBinderInfo != null) {
                        guardService(context, hBinderInfo.getProcessName());
                    }
                }
            }, 0);
            HBinderInfo hBinderInfo = new HBinderInfo(binder, processName);
            LogApiHolder.getInstance().getLogApi().info("HServiceManager", "registerHPService processName " + hBinderInfo);
            processServices.put(processName, hBinderInfo);
        }
    }

    @Override
    public void unregisterHPService(String processName) throws RemoteException {
        processServices.remove(processName);
    }

    @Override
    public HBinderInfo getHPBinderInfoByProcessName(String processName)
            throws RemoteException {
        // Null or empty names return null without touching the map.
        if (processName == null || processName.isEmpty()) {
            return null;
        }
        HBinderInfo hBinderInfo = processServices.get(processName);
        // A short name such as ":remote" that is not found is retried as the package name plus
        // ":remote", which is the full process name Android gives a process declared with a
        // leading colon.
        if (hBinderInfo == null && processName.startsWith(":") && this.context != null) {
            hBinderInfo = processServices.get(this.context.getPackageName() + processName);
        }
        return hBinderInfo;
    }

    @Override
    public synchronized void registerMessenger(final int pid, IBinder messenger) throws RemoteException {
        // Negative pids are ignored, such as the -1 that HServiceManagerService passes when the
        // pid extra is missing; null binders are ignored too.
        if (pid < 0 || messenger == null) {
            return;
        }
        try {
            messenger.linkToDeath(new DeathRecipient() {
                @Override
                public void binderDied() {
                    messengers.remove(pid);
                }
            }, 0);
        } catch (RemoteException e) {
            LogApiHolder.getInstance().getLogApi().error("HServiceManager", e.getMessage() == null ? "registerMessenger error" : e.getMessage());
        } finally {
            // Placed in finally, so the messenger is stored even when linkToDeath failed; a later
            // registration for the same pid replaces the earlier binder.
            messengers.put(pid, messenger);
        }
    }
}
