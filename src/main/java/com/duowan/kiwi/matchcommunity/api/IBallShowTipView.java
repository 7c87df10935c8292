/*
 * Contract for a floating ball tip view that covers landscape eligibility, visibility checks,
 * notice-driven visibility and its BallFromType origin.
 */
package com.duowan.kiwi.matchcommunity.api;

public interface IBallShowTipView {
    boolean canLandscapeShow();

    void checkBallVisibleIfNeed();

    IMatchCommunityUI.BallFromType fromType();

    void setFloatingViewVisibilityByNotice(boolean visible);
}
