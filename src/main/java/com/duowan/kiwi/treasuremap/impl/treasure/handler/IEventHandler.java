/*
 * Callback contract for a treasure holder: status changes, per-second countdown ticks, prize
 * results, dismissal and view creation.
 */
package com.duowan.kiwi.treasuremap.impl.treasure.handler;

public interface IEventHandler {

    void onStatusChanged(int status);

    void onCountDownTick(int second);

    void onPrizeResult(int prizeType, int prizeNum, boolean isBoth);

    void onDismiss();

    void onViewCreated();
}
