/*
 * Exposes the current guid and client IP, either of which may be null, and lets
 * HySignalGuidListener instances be added or removed, each call returning a boolean.
 */
package com.dallevex.hysignal.wrapper.business;

import androidx.annotation.Nullable;

import com.dallevex.hysignal.listener.HySignalGuidListener;

public interface LiveLaunchBiz {

    @Nullable
    String getGuid();

    @Nullable
    String getClientIp();

    boolean addGuidListener(HySignalGuidListener listener);

    boolean removeGuidListener(HySignalGuidListener listener);
}
