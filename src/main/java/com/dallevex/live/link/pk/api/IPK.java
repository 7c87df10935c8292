/*
 * Contract for the PK component as seen by its host. It covers layout adjustment through
 * AdjustPKBarCallback, hooks for resolution changes and stream start, stopping PK mode, and click
 * and touch handling. It also covers the invite confirmation and invite list screens, and queries
 * about PK and invite state.
 */
package com.dallevex.live.link.pk.api;

import android.view.MotionEvent;

public interface IPK {
    void adjustPKBarLayout(boolean isPortrait, AdjustPKBarCallback adjustStreamAnimatorLayoutCallback);

    void onChangedResolution();

    void onStartLiveStream();

    boolean forceStopPKMode();

    void stopPkMode();

    void componentPkClick(PKComponentOnClickCallback componentOnClickCallback);

    boolean onTouchEvent(MotionEvent event);

    void showInviteConfirm();

    void hideInviteConfirm();

    boolean isPkStarted();

    boolean isFacePkStarted();

    boolean isBeInviting();

    void showStarShowPkInviteListFragment();

    void closeStarShowPkInviteListFragment();

    void removeResponseTimeoutCallbacks();

    void setOrderMask(boolean isOrder);

}
