/*
 * Host hooks the guessing feature relies on: a start permission check, the live state, and lookup
 * or hiding of an interaction entrance by type.
 */
package com.duowan.live.live.living.guess;

import com.dallevex.live.interact.IInteractFastEntrance;

public interface IGuessCallback {
    boolean canStartGuess();

    /**
     * 是否正在直播
     */
    boolean isLiving();

    /**
     * 获取你画我猜的互动入口
     */
    IInteractFastEntrance getFastEntrance(int type);

    /**
     * 隐藏互动入口
     */
    void hideFastEntrance(int type);
}
