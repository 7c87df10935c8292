/*
 * Reads coupon-list URL parameters and starts the accompanyKiwi/voucher_list route with them. The
 * union id, threshold and status are read under the keys named by AccompanyCouponPage's fields and
 * forwarded as union_id, voucher_price and voucher_state, with choose_coupon becoming the boolean
 * choose_to_pay_order.
 */
package com.duowan.kiwi.springboard.impl.to.accompany;

import android.content.Context;

import com.duowan.HYAction.AccompanyCouponPage;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

/**
 * 陪练优惠券列表
 */
@RouterAction(hyAction = "accompanycouponpage")
public class ToAccompanyCouponPageAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        AccompanyCouponPage coupon = new AccompanyCouponPage();
        // A missing union id or threshold defaults to 0 instead of failing.
        long unionId = actionParams.getLongOrDefault(coupon.union_id, 0L);
        int voucherPrice = actionParams.getIntOrDefault(coupon.threshold, 0);
        // Only the literal key choose_coupon with value 1 turns on choose_to_pay_order; an absent
        // key or any other number gives false.
        boolean isFromChooseCoupon = actionParams.getIntOrDefault("choose_coupon", 0) == 1;
        String voucherState = ActionParamUtils.getNotNullString(actionParams, coupon.status);

        String toVoucherListUrl = "accompanyKiwi/voucher_list";
        KRouterCore.builderFromString(toVoucherListUrl)
                .withLong("union_id", unionId)
                .withInt("voucher_price", voucherPrice)
                .withBoolean("choose_to_pay_order", isFromChooseCoupon)
                .withString("voucher_state", voucherState)
                .start(context);
    }
}
