/*
 * Handles "payGuard" by building a GuardOpParam and a SimpleChannelInfo from the action
 * parameters, then opening the guard pay view through IExchangeModule with code 20005. Each helper
 * creates its own PayGuard descriptor for key names. The presenter uid and nickname are read by
 * both helpers: the uid as a string for the op param and as a long for the channel info.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.HYAction.PayGuard;
import com.duowan.kiwi.common.helper.activityparam.GuardOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "payGuard", desc = "跳转到守护付费页面")
public class PayGuardAction implements ActionHandler {
    /**
     * Reads nine values as non-null strings and one boolean that defaults to false when
     * needBackRefresh is absent.
     */
    private GuardOpParam readGuardOpParamFromUri(ActionParams actionParams) {
        PayGuard action = new PayGuard();
        String type = ActionParamUtils.getNotNullString(actionParams, action.type);
        String needYyCoin = ActionParamUtils.getNotNullString(actionParams, action.needYYCoin);
        String guardLevel = ActionParamUtils.getNotNullString(actionParams, action.guardLevel);
        String month = ActionParamUtils.getNotNullString(actionParams, action.month);
        String transmitData = ActionParamUtils.getNotNullString(actionParams, action.transmitData);
        boolean needBackRefresh = actionParams.getBoolean(action.needBackRefresh, false);

        String beforeGuardLevel = ActionParamUtils.getNotNullString(actionParams, action.guardLevelBefore);
        String presenterUid = ActionParamUtils.getNotNullString(actionParams, action.presenterUid);
        String presenterNick = ActionParamUtils.getNotNullString(actionParams, action.presenterNick);
        String presenterYYId = ActionParamUtils.getNotNullString(actionParams, action.presenterYYId);

        // Constructor order: type, coin, level, month, refresh flag, transmit data, previous
        // level, then the three presenter fields.
        return new GuardOpParam(type, needYyCoin, guardLevel, month, needBackRefresh, transmitData, beforeGuardLevel, presenterUid, presenterNick, presenterYYId);
    }

    /**
     * Uses the same presenterNick key as the op param for the presenter name in the channel info.
     */
    private SimpleChannelInfo readSimpleChannelInfo(ActionParams actionParams){
        PayGuard action = new PayGuard();
        String presenter = ActionParamUtils.getNotNullString(actionParams, action.presenterNick);
        // The presenter uid is parsed as a long here, while the op param keeps its string form.
        long presenterUid = actionParams.getLong(action.presenterUid);
        long channelId = actionParams.getLong(action.channel_id);
        long subChannelId = actionParams.getLong(action.sub_channel_id);
        return new SimpleChannelInfo(presenter, presenterUid, channelId, subChannelId);
    }

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        // Both helpers only read from the same ActionParams, so the order of these two calls does
        // not matter.
        GuardOpParam guardOpParam = readGuardOpParamFromUri(actionParams);
        SimpleChannelInfo simpleChannelInfo = readSimpleChannelInfo(actionParams);
        ServiceCenter2.getService(IExchangeModule.class).showPayGuardView(context, guardOpParam, simpleChannelInfo, 20005);
    }
}
