/*
 * Keeps one shared client for a cross-process service registry, working through the
 * HServiceMessenger bound to the stored context. Callers register local binders by name, or look
 * up remote binders by interface class or by process name. Each lookup opens a connection to the
 * owning process through HConnectionManager and records it in one of two lists. Found binders are
 * then wrapped as typed AIDL interfaces.
 */
package com.dallevex.sm;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;

import com.dallevex.sm.bridge.HPresentationBridge;
import com.dallevex.sm.manager.HConnectionManager;
import com.dallevex.sm.messenger.HServiceMessenger;
import com.dallevex.sm.model.HBinderInfo;
import com.dallevex.sm.util.Singleton;

import java.util.ArrayList;
import java.util.List;

import app.core.AidlHelper;
import app.core.LogApiHolder;

public class HSM {
    public static final Singleton<HSM> instance = new Singleton<HSM>() {
        @Override
        public HSM create() {
            return new HSM();
        }
    };
    /**
     * Only init assigns it in this class, and only while it is still null, so the first non-null
     * context wins.
     */
    public Context context;
    // connection ids opened for remote service lookups
    public List<String> remoteConnections = new ArrayList<>();
    // process names whose presentation binder was connected
    public List<String> serviceNames = new ArrayList<>();

    /**
     * Initializes before returning, so a context passed on a later call is ignored; if the first
     * call passes null, the context stays null and the next call tries again.
     */
    public static HSM getInstance(Context context) {
        instance.get().initIfNeeded(context);
        return instance.get();
    }

    private HSM() {
    }

    public final void initIfNeeded(Context context) {
        if (this.context == null) {
            this.init(context);
        }
    }

    public final synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
            HServiceMessenger.getInstance(context);

        }
    }

    public synchronized void addService(String interfaceName, IBinder iBinder) {
        HServiceMessenger.getInstance(context).registerService(interfaceName, iBinder);

    }

    private IBinder getRemoteServiceInner(Class<?> serviceInterfaceClass) {
        if (serviceInterfaceClass == null) {
            return null;
        }
        // getCanonicalName is null for anonymous and local classes, and isEmpty also catches null,
        // so those classes yield null.
        String key = serviceInterfaceClass.getCanonicalName();
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        HBinderInfo info = HServiceMessenger
                .getInstance(context).queryBinderByService(key);
        if (info == null) {
            return null;
        }
        // Each successful lookup adds one connection id, possibly null or a duplicate, to
        // remoteConnections.
        String id = HConnectionManager.getInstance().connect(context, info.getProcessName());
        remoteConnections.add(id);
        return info.getBinder();
    }

    /**
     * The class's canonical name serves as the descriptor; a Throwable from wrapping leaves the
     * result null.
     */
    public synchronized <T> T getRemoteServiceBinder(Class<T> serviceInterfaceClass) {
        IBinder iBinder = getRemoteServiceInner(serviceInterfaceClass);
        if (iBinder == null) {
            return null;
        }
        T t = null;
        try {
            t = AidlHelper.getAIDL(iBinder, serviceInterfaceClass.getCanonicalName(), serviceInterfaceClass);
            LogApiHolder.getInstance().getLogApi().info("HSM", t + "");
        } catch (Throwable e) {
        }
        return t;
    }

    public synchronized HPresentationBridge getPresentationBridge(String processName) {
        IBinder iBinder = getBinder(processName);
        if (iBinder == null) {
            return null;
        }
        HPresentationBridge iPresentationBridge = null;
        try {
            iPresentationBridge = AidlHelper.getAIDL(iBinder,
                    HPresentationBridge.class.getCanonicalName(), HPresentationBridge.class);

        } catch (Throwable e) {
        }
        return iPresentationBridge;
    }

    /**
     * Not synchronized itself, unlike its public callers; the process name is recorded only when
     * the connection returns a non-empty id, and repeated calls can add duplicates.
     */
    public final IBinder getBinder(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return null;
        }
        HBinderInfo info = HServiceMessenger.getInstance(context)
                .queryHpBinderByProcess(processName);
        if (info == null) {
            return null;
        }
        String id = HConnectionManager.getInstance().connect(context, info.getProcessName());
        if (id != null && !id.isEmpty()) {
            serviceNames.add(processName);
        }
        return info.getBinder();

    }
}
