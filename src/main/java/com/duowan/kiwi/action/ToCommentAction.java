/*
 * Handles the "comment" action. It parses the moment id, comment id, moment uid and a scene code,
 * wraps the scene in a ReportInfoData, logs the ids, and opens comment detail through
 * RouterHelper.
 */
package com.duowan.kiwi.action;

import android.content.Context;

import com.duowan.HYAction.Comment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.dallevex.mtp.utils.DecimalUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "评论详情", hyAction = "comment")
public class ToCommentAction implements ActionHandler {
    public static final String TAG = "ToComment";

    /**
     * The scene key is a literal string, unlike the other keys, which come from fields of Comment.
     */
    public static  final String KEY_COMMENT_SCENE = "scene";
    public static final String KEY_MOMENT_ID = new Comment().momentid;
    public static final String KEY_MOMENT_UID = new Comment().momentuid;
    public static final String KEY_COMMENT_ID = new Comment().commentid;

    @Override
    public void doAction(Context context, ActionParams actionParams) {

        long momId = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_ID), 0);
        long comId = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_COMMENT_ID), 0);
        long momentUid = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_UID), 0);
        // A missing or non-numeric scene becomes ReportInfoData.INVALID_I_SCENE, not 0.
        int scene = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(actionParams, KEY_COMMENT_SCENE), ReportInfoData.INVALID_I_SCENE);
        ReportInfoData reportInfoData = new ReportInfoData();
        reportInfoData.setScene(scene);
        KLog.info(TAG, "momentId=%d, momentUid=%d, commentId=%d", momId, momentUid, comId);
        // The moment type is fixed at 1 here, whereas RealCommentAction passes a parsed type. This
        // overload also takes an extra 0 and the report data carrying the scene.
        RouterHelper.toCommentDetail(context,momId, 1, momentUid, comId, true, "评论回复", 0, reportInfoData);
    }
}
