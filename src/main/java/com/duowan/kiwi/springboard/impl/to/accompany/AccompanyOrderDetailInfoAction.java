/*
 * Routes to the accompany order detail page, forwarding the parameter named by
 * AccompanyOrderDetail.order_id as the orderid string extra.
 */
package com.duowan.kiwi.springboard.impl.to.accompany;

import android.content.Context;

import com.duowan.HYAction.AccompanyOrderDetail;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

/**
 * 陪练订单详情页
 */
@RouterAction(hyAction = "accompanyorderdetail", desc = "陪练订单详情页")
public class AccompanyOrderDetailInfoAction implements ActionHandler {
    @Override
    public void doAction(final Context context, final ActionParams arguments) {
        // A fresh AccompanyOrderDetail is built only to read its key names.
        AccompanyOrderDetail info = new AccompanyOrderDetail();
        KRouterCore.builderFromString("accompany/orderDetail").withString("orderid", ActionParamUtils.getNotNullString(arguments, info.order_id)).start(context);
    }

}
