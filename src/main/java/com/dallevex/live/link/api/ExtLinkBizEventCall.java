/*
 * Marker callback extended with an onExtReady readiness notification.
 */
package com.dallevex.live.link.api;

public interface ExtLinkBizEventCall extends RNEventBaseCallback{
    void onExtReady();
}
