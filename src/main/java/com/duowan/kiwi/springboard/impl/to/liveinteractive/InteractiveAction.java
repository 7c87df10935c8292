/*
 * Handles the "interactive" router action by first passing the same context and parameters to
 * HyactionClose, then reading the jump type, interactive id, close flag and source, logging them,
 * and posting events through ArkUtils.send. A close value of "1" takes precedence and posts only a
 * CloseInteractionPanelEvent. Otherwise jump type "1" or "0" posts an InteractiveJumpEvent
 * followed by a FlagNamePair, both carrying the same boolean and id. Any other jump type posts
 * nothing.
 */
package com.duowan.kiwi.springboard.impl.to.liveinteractive;

import android.content.Context;

import com.duowan.HYAction.Interactive;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.HyactionClose;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.FlagNamePair;
import app.core.InteractiveJumpEvent;
import app.core.CloseInteractionPanelEvent;

@RouterAction(hyAction = "interactive")
public class InteractiveAction implements ActionHandler {
    public static final String TAG = "InteractiveAction";

    /**
     * Jump type values are compared as strings with the constant on the left, so "1" selects the
     * mini-program branch and "0" the interactive page.
     */
    public static final String JUMP_TYPE_MINI_PROGRAM = "1";
    public static final String JUMP_TYPE_INTERACTIVE = "0";

    public static final String SWITCH_TAB = "switchtab";
    public static final String FROM = "from";

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        HyactionClose.INSTANCE.doAction(context, actionParams);
        Interactive interactive = new Interactive();
        String jumpType = ActionParamUtils.getNotNullString(actionParams, interactive.jumptype);
        String interactiveId = ActionParamUtils.getNotNullString(actionParams, interactive.interactive_id);
        String close = ActionParamUtils.getNotNullString(actionParams, interactive.close);
        String from = ActionParamUtils.getNotNullString(actionParams, FROM);
        ActionParamUtils.getNotNullString(actionParams, SWITCH_TAB);
        KLog.info(TAG, "startInner, jumpType: %s, interactiveId: %s, from: %s", jumpType, interactiveId, from);

        // The close flag is checked before the jump type, so a link with close=1 never opens
        // anything, even when jumptype is also set.
        if (close.equals("1")) {
            // 关闭当前的互动活动
            ArkUtils.send(new CloseInteractionPanelEvent(TAG));
        } else if (JUMP_TYPE_MINI_PROGRAM.equals(jumpType)) {
            // 打开小程序
            ArkUtils.send(new InteractiveJumpEvent(true, interactiveId));
            // Posted right after the jump event with the same true flag and id.
            ArkUtils.send(new FlagNamePair(true, interactiveId));
        } else if (JUMP_TYPE_INTERACTIVE.equals(jumpType)) {
            // 打开互动页面
            ArkUtils.send(new InteractiveJumpEvent(false, interactiveId));
            ArkUtils.send(new FlagNamePair(false, interactiveId));
        }
    }
}
