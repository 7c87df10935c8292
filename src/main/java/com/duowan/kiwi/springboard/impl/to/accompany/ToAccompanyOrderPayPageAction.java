/*
 * Opens the accompany order payment page after a login check. When the context is a
 * FragmentActivity, the login UI's loginAlert, given the purse title string, decides whether to
 * proceed; any other context skips the check and counts as logged in. The source extension, skill
 * id, source type and master uid are then forwarded to accompany/orderPay as srcExt, skillId,
 * orderSource and masterId.
 */
package com.duowan.kiwi.springboard.impl.to.accompany;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HYAction.AccompanyOrderPayPage;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;
import app.core.ServiceCenter2;

/**
 * 陪练下单页
 */
@RouterAction(hyAction = "accompanyorderpaypage", desc = "陪练下单页")
public class ToAccompanyOrderPayPageAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // Starts true so callers whose context is not a FragmentActivity are not blocked.
        boolean isLogin = true;
        if (context instanceof FragmentActivity) {
            isLogin = ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) context, R.string.fragment_title_purse);
        }

        if (isLogin) {
            // Each read builds a new AccompanyOrderPayPage only for its key name.
            String source = ActionParamUtils.getNotNullString(actionParams, new AccompanyOrderPayPage().src_ext);
            int skillId = actionParams.getInt(new AccompanyOrderPayPage().skill_id);
            int orderSource = actionParams.getInt(new AccompanyOrderPayPage().src_type);
            long masterUid = actionParams.getLong(new AccompanyOrderPayPage().master_uid);
            KRouterCore.builderFromString("accompany/orderPay").withString("srcExt", source).
                    withInt("skillId", skillId).
                    withInt("orderSource", orderSource).
                    withLong("masterId", masterUid).start(context);
        }
    }
}
