/*
 * Home UI states delivered to IHomeBridgeCallBack.notifyLifeEvent. Each constant stores the
 * ordinal of a Lifecycle.Event, and ON_WINDOW_FOCUSED reuses ON_ANY's ordinal.
 */
package com.duowan.kiwi.base.homepage.api;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

public enum HomeUiStateEvent {
    ON_CREATE(Lifecycle.Event.ON_CREATE.ordinal(), null),
    ON_START(Lifecycle.Event.ON_START.ordinal(), null),
    ON_RESUME(Lifecycle.Event.ON_RESUME.ordinal(), null),
    ON_PAUSE(Lifecycle.Event.ON_PAUSE.ordinal(), null),
    ON_STOP(Lifecycle.Event.ON_STOP.ordinal(), null),
    ON_DESTROY(Lifecycle.Event.ON_DESTROY.ordinal(), null),
    /**
     * Enum constants are single instances, so this one Bundle is shared by every receiver of
     * ON_WINDOW_FOCUSED; the other constants carry null.
     */
    ON_WINDOW_FOCUSED(Lifecycle.Event.ON_ANY.ordinal(), new Bundle());

    /**
     * Each field defaults to its own name and is a public mutable field on a shared constant.
     */
    public String arg1 = "arg1";
    public String arg2 = "arg2";
    public String arg3 = "arg3";
    public int lifeEvent;
    public Bundle bundle;

    HomeUiStateEvent(int lifeEvent, @Nullable Bundle bundle) {
        this.lifeEvent = lifeEvent;
        this.bundle = bundle;
    }
}
