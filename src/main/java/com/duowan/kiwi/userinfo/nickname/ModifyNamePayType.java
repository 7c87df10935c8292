/*
 * Holds one payment option for a nickname change: the channel, the amount charged, the user's
 * balance on that channel, and a recharge click handler. The constructor sets all four, and
 * toString prints them for logs.
 */
package com.duowan.kiwi.userinfo.nickname;

import android.view.View;

import com.duowan.auk.NoProguard;

public class ModifyNamePayType implements NoProguard {
    public ModifyPayChannel mPayChannel;
    /**
     * Plain longs. Nothing here checks that the balance covers the amount.
     */
    public long mPayAmount;
    public long mPayBalance;
    /**
     * Stored as passed. If it is null, toString prints null.
     */
    public View.OnClickListener mGoRechargeAction;

    public ModifyNamePayType(ModifyPayChannel payChannel, long payAmount, long payBalance, View.OnClickListener goRechargeAction) {
        this.mPayChannel = payChannel;
        this.mPayAmount = payAmount;
        this.mPayBalance = payBalance;
        this.mGoRechargeAction = goRechargeAction;
    }

    public View.OnClickListener getGoRechargeAction() {
        return mGoRechargeAction;
    }

    public long getPayAmount() {
        return mPayAmount;
    }

    public long getPayBalance() {
        return mPayBalance;
    }

    public ModifyPayChannel getPayChannel() {
        return mPayChannel;
    }

    @Override
    public String toString() {
        return "ModifyNamePayType{" +
                "mPayChannel=" + mPayChannel +
                ", mPayAmount=" + mPayAmount +
                ", mPayBalance=" + mPayBalance +
                ", mGoRechargeAction=" + mGoRechargeAction +
                '}';
    }

}
