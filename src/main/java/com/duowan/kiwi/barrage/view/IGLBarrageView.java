/*
 * Extends the barrage view contract with two boolean capability queries and a toast call that
 * takes a string.
 */
package com.duowan.kiwi.barrage.view;

public interface IGLBarrageView<CONTENT> extends IBarrageView<CONTENT> {

    boolean isNeedClearEnable();

    boolean isStencilEnable();

    @Override
    int getQueueLine();

    @Override
    boolean isQueueFixed();

    void showToast(String content);
}
