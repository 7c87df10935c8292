/*
 * Handles "opennoble" by reading string and numeric parameters under keys taken from OpenNoble
 * descriptors. It normalizes and logs the strings. It then packs everything into a NobleOpParam
 * and a SimpleChannelInfo for IExchangeModule.showPayNobleView. Noble name and presenter name are
 * URL-decoded first. Every one of the seven strings then goes through checkNull, so each reaches
 * the pay view as "" rather than null or the text "null".
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.duowan.HYAction.OpenNoble;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "opennoble", desc = "开通贵族、续费贵族")
public class OpenNobleAction implements ActionHandler {

    /**
     * Each key is read from its own new OpenNoble instance at class initialization.
     */
    public static final String NEED_YY_COIN = new OpenNoble().need_yy_coin;
    public static final String NOBLE_LEVEL = new OpenNoble().noble_level;
    public static final String NOBLE_NAME = new OpenNoble().noble_name;
    public static final String TRANSMIT_DATA = new OpenNoble().transmit_data;
    public static final String TYPE = new OpenNoble().type;
    public static final String ANCHOR_UID = new OpenNoble().anchor_uid;
    public static final String CHANNEL_ID = new OpenNoble().channel_id;
    public static final String SUB_CHANNEL_ID = new OpenNoble().sub_channel_id;
    public static final String PRESENTER_NAME = new OpenNoble().presenter_name;
    public static final String SOURCE = new OpenNoble().source;

    /**
     * Maps null and the exact text "null" to ""; anything else, including "NULL" or " null", is
     * returned unchanged.
     */
    private String checkNull(String string) {
        return string == null || string.equals("null") ? "" : string;
    }

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        //业务：开通贵族、续费贵族

        String needYYCoin = ActionParamUtils.getNotNullString(actionParams, NEED_YY_COIN);
        String nobleLevel = ActionParamUtils.getNotNullString(actionParams, NOBLE_LEVEL);
        // Uri.decode turns percent escapes into characters, so "a%20b" becomes "a b". Decoding
        // runs before checkNull, so an encoded "null" is also caught.
        String nobleName = Uri.decode(ActionParamUtils.getNotNullString(actionParams, NOBLE_NAME));
        String transmitData = ActionParamUtils.getNotNullString(actionParams, TRANSMIT_DATA);
        String type = ActionParamUtils.getNotNullString(actionParams, TYPE);
        String source = ActionParamUtils.getNotNullString(actionParams, SOURCE);
        String presenterName = ActionParamUtils.getNotNullString(actionParams, PRESENTER_NAME);
        // The three ids are read directly with getLong, are not normalized, and are left out of
        // the log line below.
        long anchorUid = actionParams.getLong(ANCHOR_UID);
        long channelId = actionParams.getLong(CHANNEL_ID);
        long subChannelId = actionParams.getLong(SUB_CHANNEL_ID);
        presenterName = Uri.decode(presenterName);
        if (null == presenterName) presenterName = "";

        needYYCoin = checkNull(needYYCoin);
        nobleLevel = checkNull(nobleLevel);
        nobleName = checkNull(nobleName);
        transmitData = checkNull(transmitData);
        type = checkNull(type);
        source = checkNull(source);
        presenterName = checkNull(presenterName);
        // Logs the normalized strings under the tag "opennoble", separated by "|".
        KLog.info("opennoble", "needYYCoin:" + needYYCoin
                + "|nobleLevel:" + nobleLevel
                + "|nobleName:" + nobleName
                + "|transmitData:" + transmitData
                + "|type:" + type
                + "|source:" + source
                + "|presenterName:" + presenterName);

        // The argument order differs from the read order: type, level, source, name, coin, then
        // transmit data.
        NobleOpParam nobleOpParam = new NobleOpParam(
                type,
                nobleLevel,
                source,
                nobleName, needYYCoin,
                transmitData);
        // The channel info pairs the decoded presenter name with the three numeric ids.
        SimpleChannelInfo channelInfo = new SimpleChannelInfo(
                presenterName,
                anchorUid,
                channelId,
                subChannelId);
        ServiceCenter2.getService(IExchangeModule.class).showPayNobleView(context, nobleOpParam, channelInfo);
    }
}
