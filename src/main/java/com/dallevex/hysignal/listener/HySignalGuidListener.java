/*
 * Listener that receives a guid string through its single onGuid callback.
 */
package com.dallevex.hysignal.listener;

public interface HySignalGuidListener {
    void onGuid(String guid);
}
