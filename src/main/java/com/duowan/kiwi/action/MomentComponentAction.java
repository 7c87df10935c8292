/*
 * Opens one of three moderation dialogs for video comments and barrages through the
 * ISpringBoardMomentUI service. It first resolves a FragmentActivity, either the passed context or
 * the current active activity. It then reads the sub-action parameter. Only for a matching
 * sub-action does it parse that dialog's own parameters and call the service. A sub-action that
 * matches none of the three values, or the lack of any FragmentActivity, ends the call with
 * nothing shown.
 */
package com.duowan.kiwi.action;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HYAction.MomentComponent;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.port.ISpringBoardMomentUI;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(desc = "动态弹窗", hyAction = "momentcomponent")
public class MomentComponentAction implements ActionHandler {

    /**
     * These three values are compared with the sub-action parameter to choose which dialog to
     * open.
     */
    public static final String DELETE_COMMENT = new MomentComponent().deletecomment;
    public static final String BLOCK_COMMENT = new MomentComponent().blockcommenter;
    public static final String DELETE_BARRAGE = new MomentComponent().deletebarrage;

    public static final String KEY_SUB_ACTION = new MomentComponent().subaction;
    /**
     * KEY_DELETE_PARENT_ID and KEY_BLOCK_PRESENTER_UID both come from the presenteruid field, so
     * the delete and block paths read the same parameter for the presenter uid.
     */
    public static final String KEY_DELETE_PARENT_ID = new MomentComponent().presenteruid;
    public static final String KEY_DELETE_MOMID_ID = new MomentComponent().momid;
    public static final String KEY_DELETE_COMID_ID = new MomentComponent().comid;

    public static final String KEY_BLOCK_UID = new MomentComponent().uid;
    public static final String KEY_BLOCK_PRESENTER_UID = new MomentComponent().presenteruid;
    public static final String KEY_BLOCK_CONTENT = new MomentComponent().content;
    public static final String KEY_BLOCK_NICK = new MomentComponent().nick;

    public static final String KEY_DELETE_VID = new MomentComponent().vid;
    public static final String KEY_DELETE_MSG_ID = new MomentComponent().msgid;
    public static final String KEY_DELETE_MSG_UID = new MomentComponent().msguid;
    /**
     * Shares the content field with KEY_BLOCK_CONTENT, so the block and barrage paths read the
     * same text parameter.
     */
    public static final String KEY_DELETE_MSG_CONTENT = new MomentComponent().content;


    @Override
    public void doAction(Context context, ActionParams actionParams) {
        FragmentActivity fragmentActivity;
        // The dialogs need a FragmentActivity. When the caller's context is not one, the current
        // active activity is tried instead.
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        } else {
            if (ArkValue.getCurrentActiveActivity() instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) ArkValue.getCurrentActiveActivity();
            }else {
                // No usable activity, so the action is dropped without any feedback.
                return;
            }
        }
        String subAction = ActionParamUtils.getNotNullString(actionParams, KEY_SUB_ACTION);
        if (StringUtils.equal(subAction, DELETE_COMMENT)) {
            //删除评论
            long presenterUid = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_DELETE_PARENT_ID), 0);
            // Each id is parsed with 0 as the fallback value, so a missing or non-numeric
            // parameter reaches the dialog as 0 and is not rejected.
            long momId = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_DELETE_MOMID_ID), 0);
            long comId = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_DELETE_COMID_ID), 0);
            // The call takes comId before momId, the reverse of the order they are parsed in, so
            // keep this order if the signature changes.
            ServiceCenter2.getService(ISpringBoardMomentUI.class).showDeleteOptionDialogfromVideo(fragmentActivity, presenterUid, comId, momId);
        } else if (StringUtils.equal(subAction, BLOCK_COMMENT)) {
            //拉黑评论
            long uid = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_BLOCK_UID), 0);
            // Parsed the same way as the delete path: a missing value falls back to 0.
            long presenterUid = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_BLOCK_PRESENTER_UID), 0);
            String content = ActionParamUtils.getNotNullString(actionParams, KEY_BLOCK_CONTENT);
            String nickName = ActionParamUtils.getNotNullString(actionParams, KEY_BLOCK_NICK);
            // The content and nickname strings are passed straight through, unparsed.
            ServiceCenter2.getService(ISpringBoardMomentUI.class).showBlackOptionDialogfromVideo(fragmentActivity, uid, presenterUid, content, nickName);
        } else if (StringUtils.equal(subAction, DELETE_BARRAGE)) {
            //删除弹幕
            long vid = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_DELETE_VID), 0);
            // The barrage ids use the same 0 fallback as the comment ids above.
            long msgId = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_DELETE_MSG_ID), 0);
            long msruid = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_DELETE_MSG_UID), 0);
            String content = ActionParamUtils.getNotNullString(actionParams, KEY_DELETE_MSG_CONTENT);
            // Passes the video id, message id, message sender uid and message text to the
            // delete-barrage dialog.
            ServiceCenter2.getService(ISpringBoardMomentUI.class).showDeleteBarrageDialogfromVideo(fragmentActivity, vid, msgId, msruid, content);
        }
    }
}
