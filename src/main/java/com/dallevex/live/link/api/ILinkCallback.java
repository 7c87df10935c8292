/*
 * Queried to decide whether linking or interactive games may start, and to report PK and
 * other-link states.
 */
package com.dallevex.live.link.api;

public interface ILinkCallback {
    /**
     * 是否可以开启连麦
     */
    boolean canLinkStart();

    /**
     * 是否可以开启互动游戏
     */
    boolean canRunInteractGame();

    String linkStreamName();

    boolean isPKing();

    boolean pkOtherLinkStarted();

    boolean multiLinkOtherLinkStarted();
}
