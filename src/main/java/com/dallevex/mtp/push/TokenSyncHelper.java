/*
 * Keeps the latest push token for each channel in tokenMap and keeps the server's token bindings
 * in step with the signed-in identity. onPushInfoUpdated copies identity from PlayerInfo into
 * HuyaPushHelper, stores the token and binds it. rebindAllTokens binds every stored token again
 * after the identity changes, and unbindAllToken clears the uid and deletes the bindings of all
 * stored tokens. channelTypeMap turns each channel into the numeric code the server requests use,
 * and every network call goes through PushWupUi asynchronously, with results only logged.
 */
package com.dallevex.mtp.push;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.push.wup.PushWupUi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.core.HuyaPushManager;
import app.core.PlayerInfo;
import app.core.PushLogger;
import app.core.PushTokenBindingBuilder;
import app.core.PushTokenRequests;

public class TokenSyncHelper {
    private static final String TAG = "TokenSyncHelper";

    /**
     * Holds one token per channel, so a newer token for the same PushEnum replaces the old one.
     * Entries are never removed, so rebindAllTokens after unbindAllToken binds the same tokens
     * again.
     */
    public static HashMap<PushEnum, byte[]> tokenMap = new HashMap();

    public static String toTokenString(byte[] token) {
        return decodeToken(token);
    }

    /**
     * Decodes as US-ASCII, a charset every Java platform must support. Bytes above 127 become
     * replacement characters rather than failing.
     */
    public static String decodeToken(byte[] tokenBytes) {
        String tokenStr;
        try {
            tokenStr = new String(tokenBytes, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            tokenStr = "";
            MTPApi.LOGGER.error(TAG, e);
        }
        return tokenStr;
    }

    /**
     * Server-side channel codes, which differ from the integers PushEnum.pushChannelConvert reads;
     * for example, XIAOMI arrives as 1 but is reported as 8.
     */
    public static final HashMap<PushEnum, Integer> channelTypeMap = new HashMap<>();

    static {
        channelTypeMap.put(PushEnum.YY, 1);
        channelTypeMap.put(PushEnum.HUAWEI, 2);
        channelTypeMap.put(PushEnum.UMENG, 3);
        channelTypeMap.put(PushEnum.MIX, 4);
        channelTypeMap.put(PushEnum.OPPO, 6);
        channelTypeMap.put(PushEnum.MEIZU, 7);
        channelTypeMap.put(PushEnum.XIAOMI, 8);
        channelTypeMap.put(PushEnum.JIGUANG, 9);
        channelTypeMap.put(PushEnum.VIVO, 12);
        channelTypeMap.put(PushEnum.HUYA, 13);
        channelTypeMap.put(PushEnum.HONOR, 20);
    }

    /**
     * Every PushEnum value has an entry, so the fallback 1, the same code as YY, is returned only
     * for a null key.
     */
    public static int getChannelType(PushEnum pushType) {
        if (channelTypeMap.containsKey(pushType)) {
            return channelTypeMap.get(pushType);
        }
        return 1;
    }

    /**
     * Identity is updated and the token stored even when binding is skipped, so a later
     * rebindAllTokens still sends it.
     */
    public static void onPushInfoUpdated(Context context, PushEnum pushType, byte[] pushToken, PlayerInfo info) {
        long yyUid = info.timestamp;
        HuyaPushHelper.setYyUid(yyUid);
        HuyaPushHelper.setBizAccount(info.name);
        HuyaPushHelper.setDeviceId(info.url);

        tokenMap.put(pushType, pushToken);
        // Binding is skipped only when info.timestamp is 0 and info.name is non-empty; timestamp 0
        // with name "" still binds.
        boolean skipBind = 0L == info.timestamp && !TextUtils.isEmpty(info.name);
        if (!skipBind) {
            bindPushToken(context, getChannelType(pushType), pushToken);
        }
    }

    /*
       * 设置推送token信息
       */
    public static void bindPushToken(Context context, int type, byte[] yyPushToken) {

        // The request identity comes from HuyaPushHelper, which is why onPushInfoUpdated sets it
        // first; type is already the server code from getChannelType.
        BizUserId bizUserId = new BizUserId(HuyaPushManager.getInstance().getUserId(), HuyaPushHelper.getYyUid(), HuyaPushHelper.getDeviceId(), HuyaPushHelper.getBizAccount(), new AuthToken());

        // Nothing is queued for later here. Tokens that callers stored in tokenMap can be sent
        // again through rebindAllTokens.
        if (!NS.isApiInit(NSLongLinkApi.class)) {
            PushLogger.getInstance().log("setMobilePushTokenInfo  NS not init");
            return;
        }

        PushWupUi pushWupUi = NS.get(PushWupUi.class);
        pushWupUi.addPushTokenBinding(PushTokenBindingBuilder.getAddPushTokenBindingReq(context, type, yyPushToken, bizUserId)).enqueue(new NSCallback<AddPushTokenBindingRsp>() {
            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo error,token type:" + type + ","
                        + "token:" + toTokenString(yyPushToken), e);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo cancelled," +
                                "token type:%s," + "token:%s",
                        type, toTokenString(yyPushToken));
            }

            @Override
            public void onResponse(NSResponse<AddPushTokenBindingRsp> response) {
                AddPushTokenBindingRsp data = response.getData();
                MTPApi.LOGGER.info(TAG, "setMobilePushTokenInfo success," +
                                "token type:%s," + "token:%s,message:%s",
                        type, toTokenString(yyPushToken), data.getSMessage());
            }
        });
    }

    /**
     * Applies the same identity update and skip rule as onPushInfoUpdated, then sends one bind
     * request for each stored channel, in HashMap iteration order.
     */
    public static void rebindAllTokens(Context context, PlayerInfo info) {
        HuyaPushHelper.setYyUid(info.timestamp);
        HuyaPushHelper.setBizAccount(info.name);
        HuyaPushHelper.setDeviceId(info.url);

        boolean skipBind = 0L == info.timestamp && !TextUtils.isEmpty(info.name);
        if (!skipBind) {
            Set<PushEnum> keys = tokenMap.keySet();
            for (PushEnum pushType : keys) {
                byte[] token = tokenMap.get(pushType);
                bindPushToken(context, getChannelType(pushType), token);
            }
        }
    }

    /**
     * 删除登录信息，同步刷新token信息
     */
    public static void unbindAllToken() {
        MTPApi.LOGGER.info(TAG, "unbindAllToken");
        // The old uid is kept so the delete request still names the account the tokens were bound
        // to, while later reports carry 0.
        long yyUid = HuyaPushHelper.getYyUid();
        HuyaPushHelper.setYyUid(0);
        // The uid is cleared even when nothing is stored or the long link is not ready.
        if (tokenMap.isEmpty()) {
            MTPApi.LOGGER.info(TAG, "unbindAllToken,but token map is empty");
            PushLogger.getInstance().log("unbindAllToken,but token map is empty");
            return;
        }

        // All channels go into one delete request; for example, stored HUAWEI and HUYA tokens
        // become two PushToken entries with types 2 and 13.
        ArrayList<PushToken> list = new ArrayList<>();
        Set<PushEnum> keys = tokenMap.keySet();
        for (PushEnum pushType : keys) {
            PushToken pushToken = new PushToken();
            pushToken.setIType(getChannelType(pushType));
            pushToken.setSToken(decodeToken(tokenMap.get(pushType)));
            list.add(pushToken);
        }
        BizUserId bizUserId = new BizUserId(HuyaPushManager.getInstance().getUserId(), yyUid, HuyaPushHelper.getDeviceId(), HuyaPushHelper.getBizAccount(), new AuthToken());

        if (!NS.isApiInit(NSLongLinkApi.class)) {
            PushLogger.getInstance().log("unbindAllToken  NS not init");
            return;
        }

        PushWupUi pushWupUi = NS.get(PushWupUi.class);
        pushWupUi.delPushTokenBinding(PushTokenRequests.getDelPushTokenBindingReq(list, bizUserId)).enqueue(new NSCallback<DelPushTokenBindingRsp>() {
            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "unbindMobilePushToken failed", e);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info("unbindMobilePushToken canceled");
            }

            @Override
            public void onResponse(NSResponse<DelPushTokenBindingRsp> response) {
                DelPushTokenBindingRsp data = response.getData();
                MTPApi.LOGGER.info(TAG, "unbindMobilePushToken success,message:%s",
                        data.getSMessage());
            }
        });
    }
}
