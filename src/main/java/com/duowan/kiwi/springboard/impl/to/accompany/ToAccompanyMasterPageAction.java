/*
 * Opens the accompany skill detail page for one master, copying the master uid, skill id, source
 * type and real-time report server parameters into the route under BundleKeys names.
 */
package com.duowan.kiwi.springboard.impl.to.accompany;

import android.content.Context;

import com.duowan.HYAction.AccompanyMasterPage;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.BundleKeys;
import app.core.KRouterCore;

/**
 * 陪练大神页面
 */
@RouterAction(hyAction = "accompanymasterpage", desc = "陪练大神页面")
public class ToAccompanyMasterPageAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        AccompanyMasterPage masterPage = new AccompanyMasterPage();
        // Unlike the coupon action these reads use getLong, getInt and getString with no default,
        // so a missing parameter yields whatever ActionParams returns for it.
        long masterUid = actionParams.getLong(masterPage.master_uid) ;
        int skillId = actionParams.getInt(masterPage.skill_id);
        int orderSrcType = actionParams.getInt(masterPage.src_type);
        String reportRTServer = actionParams.getString(masterPage.reportrtserver);
        KRouterCore.builderFromString("accompany/skill_detail")
                .withLong(BundleKeys.MASTER_UID, masterUid)
                .withInt(BundleKeys.SKILL_ID, skillId)
                .withInt(BundleKeys.SRC_TYPE, orderSrcType)
                .withString(BundleKeys.REPORTRT_SERVER, reportRTServer)
                .start(context);
    }
}
