/*
 * Callback passed to IPK.componentPkClick; it reports whether a PK can start and receives whether
 * tips should show.
 */
package com.dallevex.live.link.pk.api;

public interface PKComponentOnClickCallback {
    boolean canStartedPK();
    void isShowTips(boolean isShowTips);
}
