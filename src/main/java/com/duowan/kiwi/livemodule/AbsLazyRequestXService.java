/*
 * Base for a service that stays idle until activate() is called. onStart() drops any ArkUtils
 * registration, and only activate() registers, sets the atomic flag and runs the subclass's
 * request(). inActivate() undoes this: it clears the flag, unregisters and calls resetData().
 * Subclass overrides must call super to keep this sequence.
 */
package com.duowan.kiwi.livemodule;

import androidx.annotation.CallSuper;

import com.duowan.ark.ArkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsLazyRequestXService extends AbsXService implements ILazyRequest {
    public AtomicBoolean mHasActivated = new AtomicBoolean(false);

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        // Unregistering here means the service gets no ArkUtils deliveries until activate()
        // registers it.
        ArkUtils.unregister(this);
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
    }

    @CallSuper
    @Override
    public void activate() {
        ArkUtils.register(this);
        mHasActivated.set(true);
        request();
    }

    public abstract void request();

    public boolean hasActivated() {
        return mHasActivated.get();
    }

    @CallSuper
    @Override
    public void inActivate() {
        mHasActivated.set(false);
        ArkUtils.unregister(this);
        resetData();
    }

    public abstract void resetData();
}
