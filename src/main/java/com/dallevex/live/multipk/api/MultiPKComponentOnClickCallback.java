/*
 * Lets the PK component ask whether multi PK may start, show or hide tips, and close other games.
 */
package com.dallevex.live.multipk.api;

public interface MultiPKComponentOnClickCallback {
    boolean canStartedMultiPK();

    void isShowTips(boolean isShow);

    void closeOtherGame();
}
