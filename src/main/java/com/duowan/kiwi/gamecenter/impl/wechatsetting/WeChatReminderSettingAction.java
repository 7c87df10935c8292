/*
 * Turns a router action URI into navigation to the WeChat reminder-setting page. It reads the
 * "fromid", "gameid" and "position" query parameters, keeps the defaults for fromid and position
 * when they are absent, and passes all three as string extras. If no non-empty gameid arrives, it
 * logs an error and does not navigate.
 */
package com.duowan.kiwi.gamecenter.impl.wechatsetting;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(hyAction = "wechatremindersetting", desc = "微信提醒设置")
public class WeChatReminderSettingAction implements ActionHandler {

    public static String TAG = "WeChatReminderSettingAction";

    @Override
    public void doAction(Context context, ActionParams params) {
        Uri uri = params.getUri();
        String fromId = "Action_WX_Setting";
        String gameId = "";
        String position = "Action_position";
        // Android's Uri.getQueryParameter throws on opaque URIs such as "mailto:x", so query
        // parameters are read only from hierarchical, non-empty URIs.
        if (uri != Uri.EMPTY && !uri.isOpaque()) {
            if (uri.getQueryParameter("fromid") != null) {
                fromId = uri.getQueryParameter("fromid");
            }
            if (uri.getQueryParameter("gameid") != null) {
                gameId = uri.getQueryParameter("gameid");
            }
            if (uri.getQueryParameter("position") != null) {
                position = uri.getQueryParameter("position");
            }
        }

        // gameId starts as "", so this stops both when the parameter is missing and when it is
        // present but empty.
        if (TextUtils.isEmpty(gameId)) {
            KLog.error(TAG, "gameId is null");
            return;
        }

        // This route string is the RouterPath declared on WeChatReminderSettingActivity, which
        // reads these three extras under the same keys.
        KRouterCore.builderFromString("gameCenter/WeChatReminderSetting")
                .withString("fromid", fromId)
                .withString("gameid", gameId)
                .withString("position", position)
                .navigate(context);
    }
}
