/*
 * Coordinates one-time proto SDK start-up with the static nsinited readiness flag.
 * initYyProtoAndPost parks its runnable until nsinited is set. Once the flag is set, it posts the
 * SDK init and the parked work to the UDB handler, followed by the runnable. onNsInitialed sets
 * the flag and drains callbacks queued by addNsInitialedCallback.
 */
package com.duowan.kiwi.sdkproxy.yy;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.IYYProtoSdkModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.LoginBlockStack;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UdbThreadHolder;

@Service
public class YyProtoIniter extends AbsXService implements IYyProtoIniter {

    public static final String TAG = "YyProtoIniter";

    public static AtomicBoolean inited = new AtomicBoolean(false);
    public static AtomicBoolean nsinited = new AtomicBoolean(false);

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }


    /**
     * Guarded by the static inited flag, which is set before init runs, so later calls return at
     * once even if init threw.
     */
    public static void initYyProto() {
        if (inited.get()) {
            return;
        }
        inited.set(true);
        IYYProtoSdkModule service = ServiceCenter2.getService(IYYProtoSdkModule.class);
        try {
            service.init();
        } catch (SecurityException e) {
            KLog.error(TAG, e);
            inited.set(true);
        }
    }

    public LoginBlockStack mLoginBlcokStack = new LoginBlockStack();

    private void initInner(final Runnable postRunnable, boolean nsCongfigInited) {
        // With nsinited false, the runnable is only stored; it runs when a later call takes the
        // else branch, whose handler task calls runAll.
        if (!nsinited.get() && !nsCongfigInited) {
            mLoginBlcokStack.push(postRunnable);
        } else {
            UdbThreadHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    YyProtoIniter.initYyProto();
                    mLoginBlcokStack.runAll();
                }
            });
            // Posted after the init task on the same handler, so it runs after init and the parked
            // runnables.
            if (postRunnable != null) {
                UdbThreadHolder.getHandler().post(postRunnable);
            }
        }
    }

    @Override
    public void initYyProtoAndPost(final Runnable postRunnable) {
        initInner(postRunnable, false);
    }

    @Override
    public boolean isNsInitialed() {
        return nsinited.get();
    }

    public final List<NsInitialedCallback> nsInitialedCallbackList = new CopyOnWriteArrayList<>();
    @Override
    public void addNsInitialedCallback(NsInitialedCallback callback) {
        // The flag check and the add share a lock with onNsInitialed's flag set. A callback
        // therefore either enters the list before the flag flips and is drained there, or sees the
        // flag set and runs here at once.
        synchronized (nsInitialedCallbackList) {
            if (!nsinited.get()) {
                ListUtils.add(nsInitialedCallbackList, callback);
                return;
            }
        }
        callback.onNsInitialed();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onNsInitialed() {
        synchronized (nsInitialedCallbackList) {
            nsinited.getAndSet(true);
        }
        // Drains from the head outside the lock, calling each callback before removing it.
        while (nsInitialedCallbackList.size() > 0) {
            NsInitialedCallback callback = ListUtils.get(nsInitialedCallbackList, 0, null);
            callback.onNsInitialed();
            ListUtils.remove(nsInitialedCallbackList, 0);
        }
    }

}
