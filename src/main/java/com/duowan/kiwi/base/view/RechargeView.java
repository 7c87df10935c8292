/*
 * Base contract for recharge screens: show content or failure, show messages, finish, refresh the
 * cost, and report the chosen pay channel.
 */
package com.duowan.kiwi.base.view;

public interface RechargeView {

    void showContent();

    boolean isShowingContent();

    void showFail();

    void showMsg(String msg);

    void setRechargeFinish();

    void updateCost();

    void dismissProgressDialog();

    String getCurrentPayChannel();
}
