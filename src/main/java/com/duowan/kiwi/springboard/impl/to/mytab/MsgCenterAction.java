/*
 * Routes "messagecenter" and its backup "messagecenterentrance" to one of three IM destinations,
 * chosen by the target suid and the logged-in uid. When both are positive it opens a chat: a
 * forced one or chat-or-session-list, decided by forcetochat. When only suid is positive it opens
 * a chat without the login uid. Otherwise it opens the conversation list with a tab index and a
 * selection.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYAction.MessageCenter;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(desc = "聊天界面", hyAction = "messagecenter", backupHyAction = "messagecenterentrance")
public class MsgCenterAction implements ActionHandler {
    public static final String KEY_FROM = "session_from";
    @Deprecated
    public static final String KEY_FROM_PUSH = "from_push";
    public static final String KEY_SUID = new MessageCenter().key_suid;
    /**
     * 是否强制跳到对应的聊天界面
     */
    public static final String KEY_FORCE_TO_CHAT = new MessageCenter().forcetochat;
    public static final String KEY_SOURCE = new MessageCenter().src_type;
    public static final String KEY_SKILL_ID = new MessageCenter().skill_id;
    public static final String KEY_INTERACT_TYPE = new MessageCenter().sInteractType;

    @Override
    public void doAction(Context fromContext, ActionParams actionParams) {
        // A null context falls back to the app-wide BaseApp.gContext.
        Context context = (fromContext == null) ? BaseApp.gContext : fromContext;
        long suid = actionParams.getLong(KEY_SUID);
        int forceToChat = actionParams.getInt(KEY_FORCE_TO_CHAT);
        String from = actionParams.getString(KEY_FROM);
        int skillId = actionParams.getInt(KEY_SKILL_ID);
        // The legacy push flag overrides any session_from value with "push".
        boolean fromPush = actionParams.getBoolean(KEY_FROM_PUSH);
        if (fromPush) {
            from = "push";
        }
        int source = actionParams.getInt(KEY_SOURCE);
        long loginUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // -1 means no interact type was given.
        int selectPos = actionParams.getInt(KEY_INTERACT_TYPE, -1);
        // The entry action starts on tab 0 and plain messagecenter passes -1; a selectPos of 0 or
        // more overrides both with tab 1. For example, messagecenterentrance with sInteractType 2
        // gives tabIndex 1 and selectPos 2.
        int tabIndex = TextUtils.equals("messagecenterentrance", actionParams.getAction()) ? 0 : -1;
        if (selectPos > -1) {
            tabIndex = 1;
        }
        if ((suid > 0) && (loginUid > 0) ) {
            // Only a value of exactly 1 forces the chat; any other value goes through
            // toChatOrSessionList.
            if (forceToChat == 1) {
                ServiceCenter2.getService(ISPringBoardHelper.class).toChatForce(context, loginUid, suid, from, source, skillId);
            } else {
                ServiceCenter2.getService(ISPringBoardHelper.class).toChatOrSessionList(context, loginUid, suid, from, source, skillId);
            }
        } else if (suid > 0) {
            ServiceCenter2.getService(ISPringBoardHelper.class).toImChat(context, suid, from, skillId);
        } else {
            RouterHelper.imConversationList(context, fromPush, tabIndex, selectPos);
        }
    }
}
