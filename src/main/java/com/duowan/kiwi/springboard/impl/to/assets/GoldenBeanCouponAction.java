/*
 * Handles "goldenbeancoupon" by calling RouterHelper.godelTicketDetail with the caller's context;
 * the action parameters are not read.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "goldenbeancoupon", desc = "金豆券")
public class GoldenBeanCouponAction implements ActionHandler {

    /**
     * The navigation is done by RouterHelper; this class only binds the route name to that call.
     */
    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        //业务：金豆券
        //hyaction: goldenbeancoupon

        RouterHelper.godelTicketDetail(context);
    }
}
