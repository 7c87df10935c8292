/*
 * Callback contract letting a detail view react to logout.
 */
package com.duowan.kiwi.lottery.impl.view;

public interface ILotteryDetailView {
    void onLogout();
}
