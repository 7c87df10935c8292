/*
 * Handles "paymentdetail" by starting the bill detail activity through RouterHelper with the fixed
 * code 1000; no parameter is read.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "paymentdetail", desc = "跳转收支明细页面")
public class PaymentDetailAction implements ActionHandler {

    /**
     * The caller's context is passed straight through to RouterHelper.
     */
    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        //业务：跳转收支明细页面
        //hyaction: paymentdetail
        RouterHelper.startBillDetailActivity(context, 1000);
    }
}
