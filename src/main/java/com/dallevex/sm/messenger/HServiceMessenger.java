/*
 * Keeps a per-process registry of Binder objects and looks them up through a central service
 * manager reached by starting HServiceManagerService. On the first attach of a context, the
 * messenger starts that service with an intent carrying its own binder. It then waits up to 500 ms
 * for the manager to call back registerServiceManager, which stores the IServiceManager proxy.
 * Registrations are stored locally and forwarded to the manager, or sent by intent while no
 * manager is connected. Lookups check local, then cached remote entries, before asking the
 * manager, over two map pairs: one keyed by service name, the Hp pair keyed by process name.
 */
package com.dallevex.sm.messenger;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.dallevex.sm.manager.HServiceManagerService;
import com.dallevex.sm.manager.IServiceManager;
import com.dallevex.sm.model.HBinderInfo;
import com.dallevex.sm.util.Singleton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.LogApiHolder;
import app.core.ProcessUtils5;


public class HServiceMessenger extends IServiceMessenger.Stub {
    /**
     * Lazy holder; getInstance fetches the instance through it and attaches the context before
     * returning it.
     */
    public static Singleton<HServiceMessenger> singleton = new Singleton<HServiceMessenger>() {
        @Override
        public HServiceMessenger create() {
            return new HServiceMessenger();
        }
    };

    /**
     * While null, buildRegisterIntent returns null, so no registration intent can be built.
     */
    public Context context;

    /**
     * Binders registered in this process, keyed by service name; they take precedence over remote
     * entries in findBinderInfo.
     */
    public Map<String, IBinder> localBinders = new ConcurrentHashMap<>();
    /**
     * Cache of manager lookups keyed by service name, emptied per key by binder death or by
     * unregisterRemoteService from the manager.
     */
    public Map<String, HBinderInfo> remoteBinderInfos = new ConcurrentHashMap<>();
    /**
     * Binders registered through registerHPService, keyed by the process name passed in rather
     * than by service name.
     */
    public Map<String, IBinder> localHpBinders = new ConcurrentHashMap<>();
    public Map<String, HBinderInfo> remoteHpBinderInfos = new ConcurrentHashMap<>();

    /**
     * Null until the manager calls registerServiceManager, and reset to null when the manager's
     * binder dies, which makes the next ensureServiceManager send a fresh start intent.
     */
    public IServiceManager serviceManager;

    private HServiceMessenger() {}

    public static HServiceMessenger getInstance(Context context) {
        singleton.get().attachContext(context);
        return singleton.get();
    }


    /**
     * Once a non-null context is stored, later calls do nothing, so the blocking wait runs only
     * until a context is kept.
     */
    public final void attachContext(Context context) {
        if (null == this.context) {
            this.context = context;
            waitServiceManager();
        }
    }

    /**
     * Returns the local binder for processName, else a cached remote entry, else the manager's
     * answer; returns null when no manager is connected, when the manager has no binder, or when
     * the call throws.
     */
    public synchronized HBinderInfo queryHpBinderByProcess(final String processName) {
        HBinderInfo binder = findHpBinderInfo(processName);
        if (binder != null) {
            return binder;
        }

        // ensureServiceManager only sends the start intent and does not wait, so serviceManager
        // may still be null here and the query returns null; a later call can succeed once the
        // manager has called back.
        ensureServiceManager();

        if (serviceManager == null) {
            return null;
        }

        try {
            binder =  serviceManager.getHPBinderInfoByProcessName(processName);

            if(binder == null) {
                LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", "getHPBinderInfoByProcessName null -- %s", processName);
                return null;
            }

            try {
                // The recipient removes only this cache entry; if linkToDeath fails the binder is
                // still cached and returned, and is then not removed when it dies.
                binder.getBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        remoteHpBinderInfos.remove(processName);
                    }
                }, 0);
            } catch (RemoteException e) {
                LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", e);
            }
            remoteHpBinderInfos.put(processName, binder);
            return binder;
        } catch (Exception e) {
            LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", e);
        }
        return null;
    }

    /**
     * Same flow as queryHpBinderByProcess, keyed by service name, without logging when the manager
     * has no such service.
     */
    public synchronized HBinderInfo queryBinderByService(final String serviceName) {
        HBinderInfo binder = findBinderInfo(serviceName);
        if (binder != null) {
            return binder;
        }

        ensureServiceManager();

        if (serviceManager == null) {
            return null;
        }

        try {
            binder = serviceManager.getBinderInfoByServiceName(serviceName);

            if (binder == null) {
                return null;
            }

            try {
                binder.getBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        remoteBinderInfos.remove(serviceName);
                    }
                }, 0);
            } catch (RemoteException e) {
                LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", e);
            }

            remoteBinderInfos.put(serviceName, binder);
            return binder;
        } catch (Exception e) {
            LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", e);
        }
        return null;
    }


    public synchronized void registerHPService(String serviceName, final IBinder binder, String processName) {
        LogApiHolder.getInstance().getLogApi().info("HServiceMessenger", "registerHPService %s", processName);

        ensureServiceManager();

        // Stored before forwarding, so findHpBinderInfo in this process finds the binder even if
        // forwarding fails.
        localHpBinders.put(processName, binder);

        if (serviceManager == null) {
            // With no manager, the registration rides on the start intent itself: this messenger's
            // binder, the service binder and the service name.
            Intent intent = buildRegisterIntent("hsm_register_hp_service_action");
            if (intent != null) {
                intent.putExtra("hsm_register_stub_service_binder_info", new HBinderInfo(binder));
                intent.putExtra("hsm_service_name", serviceName);
                ProcessUtils5.safeStartService(context, intent);
            }
        } else {
            try {
                serviceManager.registerHPService(serviceName, ProcessUtils5.getProcessName(context), binder);
            } catch (Exception e) {
                LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", e);
            }
        }
    }

    public synchronized void registerService(String serviceName, IBinder binder) {
        ensureServiceManager();

        localBinders.put(serviceName, binder);

        if (serviceManager == null) {
            Intent intent = buildRegisterIntent("hsm_register_service_action");
            if (intent != null) {
                intent.putExtra("hsm_register_stub_service_binder_info", new HBinderInfo(binder));
                intent.putExtra("hsm_service_name", serviceName);
                ProcessUtils5.safeStartService(context, intent);
            }
        } else {
            try {
                serviceManager.registerService(serviceName, ProcessUtils5.getProcessName(context), binder);
            } catch (Exception e) {
                LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", e);
            }
        }
    }

    /**
     * Blocks for at most 500 ms; registerServiceManager holds the same monitor and calls
     * notifyAll, so a manager that connects in time ends the wait early.
     */
    public final synchronized void waitServiceManager() {
        if (serviceManager == null) {
            startTime = System.currentTimeMillis();
            ProcessUtils5.safeStartService(context, buildRegisterIntent("hsm_register_service_action"));

            try {
                wait(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", e);
            }
        }
    }

    /**
     * Non-blocking counterpart of waitServiceManager, used by the query and register methods.
     */
    public final void ensureServiceManager() {
        if (serviceManager == null) {
            startTime = System.currentTimeMillis();
            ProcessUtils5.safeStartService(context, buildRegisterIntent("hsm_register_service_action"));
        }
    }

    /**
     * Called over Binder by the manager; if its binder is already dead, linkToDeath throws and
     * serviceManager stays unset.
     */
    @Override
    public synchronized void registerServiceManager(IBinder binder) throws RemoteException {
        binder.linkToDeath(new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                serviceManager = null;
            }
        }, 0);
        serviceManager = IServiceManager.Stub.asInterface(binder);

        // Reuses startTime as a duration, for example start 1000 and arrival 1120 give 120 ms.
        // This is only meaningful when waitServiceManager or ensureServiceManager set the start first.
        startTime = System.currentTimeMillis() - startTime;
        LogApiHolder.getInstance().getLogApi().error("HServiceMessenger", "StartServiceCost=" + startTime);

        // Wakes any thread blocked in waitServiceManager.
        notifyAll();
    }

    /**
     * Called by the manager to drop a cached process-name entry; a missing key is ignored.
     */
    @Override
    public void unregisterHPRemoteService(String serviceName) throws RemoteException {
        remoteHpBinderInfos.remove(serviceName);
    }

    @Override
    public void unregisterRemoteService(String serviceName) throws RemoteException {
        remoteBinderInfos.remove(serviceName);
    }


    /**
     * Packs this messenger's binder, pid and process name into an intent for
     * HServiceManagerService so the manager can call back on that binder.
     */
    public final Intent buildRegisterIntent(String action) {
        if (context == null){
            return null;
        }
        HBinderInfo binderInfo = new HBinderInfo(this.asBinder());
        Intent intent = new Intent(context, HServiceManagerService.class);
        intent.putExtra("hsm_messenger_binder_info", binderInfo);
        intent.setAction(action);
        intent.putExtra("hsm_pid", android.os.Process.myPid());
        intent.putExtra("hsm_process_name", ProcessUtils5.getProcessName(context));
        return intent;
    }

    /**
     * Static, so shared by every use: holds the time of the last start attempt until
     * registerServiceManager overwrites it with the elapsed time.
     */
    public static long startTime;

    /**
     * A local registration wins over a cached remote one; a local hit builds a new HBinderInfo
     * tagged with this process's name, while a remote hit returns the cached object itself.
     */
    public final HBinderInfo findBinderInfo(final String serviceName) {
        if (localBinders.get(serviceName) != null) {
            LogApiHolder.getInstance().getLogApi().debug("HServiceMessenger", "bingo local");
            return new HBinderInfo(localBinders.get(serviceName), ProcessUtils5.getProcessName(context));
        } else if (remoteBinderInfos.get(serviceName) != null) {
            LogApiHolder.getInstance().getLogApi().debug("HServiceMessenger", "bingo remote");
            return remoteBinderInfos.get(serviceName);
        }
        return null;
    }

    /**
     * Same lookup order as findBinderInfo, over the process-name maps.
     */
    public final HBinderInfo findHpBinderInfo(final String processName) {
        if (localHpBinders.get(processName) != null) {
            LogApiHolder.getInstance().getLogApi().debug("HServiceMessenger", "bingo local");
            return new HBinderInfo(localHpBinders.get(processName), ProcessUtils5.getProcessName(context));
        } else if (remoteHpBinderInfos.get(processName) != null) {
            LogApiHolder.getInstance().getLogApi().debug("HServiceMessenger", "bingo remote");
            return remoteHpBinderInfos.get(processName);
        }
        return null;
    }
}
