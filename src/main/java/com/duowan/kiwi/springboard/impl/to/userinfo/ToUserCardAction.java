/*
 * Opens a user profile card dialog from a router action named "user_card" or its backup
 * "user_card_detail". doAction picks the host activity from the app's activity stack rather than
 * the passed context, stepping past an IH5JumpNativeActivity on top, and stops if no usable
 * activity is found or it is finishing. It then reads channel ids, uids, profile strings and
 * noble-level ints under one of two key sets, chosen by the action name, and passes them in the
 * same order to ISPringBoardHelper.toAnchorDetailFragmentDialog.
 */
package com.duowan.kiwi.springboard.impl.to.userinfo;

import android.app.Activity;
import android.content.Context;

import com.duowan.HYAction.UserCardDetail;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.IH5JumpNativeActivity;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

/**
 * @description: 个人资料卡片
 */
@RouterAction(backupHyAction = "user_card_detail", desc = "个人资料卡片", hyAction = "user_card")
public class ToUserCardAction implements ActionHandler {
    /**
     * Parameter keys read for the "user_card" action; the "user_card_detail" action takes its key
     * names from the fields of UserCardDetail instead.
     */
    public static final String user_card_uid = "user_card_uid";
    public static final String user_card_nickname = "user_card_nickname";
    public static final String user_card_avatar = "user_card_avatar";
    public static final String user_card_liveuid = "user_card_liveuid";
    public static final String user_card_message = "user_card_message";
    public static final String user_card_channelid = "user_card_channelid";
    public static final String user_card_channelsubid = "user_card_channelsubid";
    public static final String user_card_noblelevel = "user_card_noblelevel";
    public static final String usercard_logo_decourl = "usercard_logo_decourl";
    public static final String usercard_noblelevel_attrtype = "usercard_noblelevel_attrtype";
    public static final String user_card_source = "user_card_source";

    private Activity getActivity(Context activity) {
        if (activity instanceof Activity) {
            return (Activity) activity;
        } else {
            return ArkValue.getCurrentActiveActivity();
        }
    }

    @Override
    public void doAction(final Context context, final ActionParams params) {
        Activity topActivity = null;

        /* 栈顶为IH5JumpNativeActivity时取其下面的activity */
        {
            // When the top is an IH5JumpNativeActivity the card is shown over the activity one
            // below it (depth 1); a result that is not an Activity leaves topActivity null.
            Context topActivityTemp = BaseApp.gStack.getCurrentActivity();
            if (topActivityTemp instanceof IH5JumpNativeActivity) {
                topActivityTemp = BaseApp.gStack.getBelowActivity(1);
            }
            if (topActivityTemp instanceof Activity) {
                topActivity = (Activity) topActivityTemp;
            }
        }

        // Showing a dialog needs a live window, so a missing or finishing activity makes the
        // action return without effect.
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        // Any action name other than the two handled here does nothing.
        if (params.getAction().equals("user_card")) {
            // Argument order is channel id, sub channel id, live uid, user uid, avatar, nickname,
            // message, noble level, noble attribute type, source and logo decoration URL. Strings
            // default to "" through ActionParamUtils, while the long and int values come straight
            // from params.getLong and getInt.
            ServiceCenter2.getService(ISPringBoardHelper.class).
                    toAnchorDetailFragmentDialog(topActivity,
                            params.getLong(user_card_channelid),
                            params.getLong(user_card_channelsubid),
                            params.getLong(user_card_liveuid),
                            params.getLong(user_card_uid),
                            ActionParamUtils.getNotNullString(params, user_card_avatar, ""),
                            ActionParamUtils.getNotNullString(params, user_card_nickname, ""),
                            ActionParamUtils.getNotNullString(params, user_card_message, ""),
                            params.getInt(user_card_noblelevel),
                            params.getInt(usercard_noblelevel_attrtype),
                            params.getInt(user_card_source),
                            ActionParamUtils.getNotNullString(params, usercard_logo_decourl, ""));

        } else if (params.getAction().equals("user_card_detail")) {
            // A fresh UserCardDetail is used only for its fields, which hold the parameter key
            // names for this action.
            UserCardDetail userCardDetail = new UserCardDetail();
            ServiceCenter2.getService(ISPringBoardHelper.class).
                    toAnchorDetailFragmentDialog(topActivity,
                            params.getLong(userCardDetail.channelid),
                            params.getLong(userCardDetail.channelsubid),
                            params.getLong(userCardDetail.liveuid),
                            params.getLong(userCardDetail.uid),
                            ActionParamUtils.getNotNullString(params, userCardDetail.avatar, ""),
                            ActionParamUtils.getNotNullString(params, userCardDetail.nickname, ""),
                            ActionParamUtils.getNotNullString(params, userCardDetail.message, ""),
                            params.getInt(userCardDetail.noblelevel),
                            params.getInt(userCardDetail.noblelevel_attrtype),
                            params.getInt(userCardDetail.source),
                            ActionParamUtils.getNotNullString(params, userCardDetail.decourl, ""));
        }
    }
}
