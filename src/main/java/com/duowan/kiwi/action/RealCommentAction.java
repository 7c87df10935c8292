/*
 * Handles "realcomment" by opening a comment detail page. It first logs the URI the router
 * recorded as the request's origin. It then parses the moment id, comment id, moment uid and
 * moment type, and passes them to RouterHelper.toCommentDetail with the title "评论回复".
 */
package com.duowan.kiwi.action;

import android.content.Context;
import android.net.Uri;

import com.duowan.HYAction.RealComment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.dallevex.mtp.utils.DecimalUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "评论详情", hyAction = "realcomment")
public class RealCommentAction implements ActionHandler {
    public static final String TAG = "ToComment";

    public static final String KEY_MOMENT_ID = new RealComment().momentid;
    public static final String KEY_MOMENT_UID = new RealComment().momentuid;
    public static final String KEY_COMMENT_ID = new RealComment().commentid;
    public static final String KEY_MOMENT_TYPE = new RealComment().momenttype;

    /**
     * Returns the Uri stored under "krouter_origin_uri_key" as text, or "" when there is no entry
     * or the value is not a Uri. The instanceof test guards the cast, so a value of another type
     * cannot throw here.
     */
    private String getOriginalUrlSafely(ActionParams params) {
        Uri parcelable = null;
        if(params.getBundle().getParcelable("krouter_origin_uri_key") instanceof Uri){
            parcelable = (Uri) params.getBundle().getParcelable("krouter_origin_uri_key");
        }
        return parcelable == null ? "" : parcelable.toString();
    }

    @Override
    public void doAction(Context context, ActionParams actionParams) {

        // This log line is for tracing only. When there is no origin URI it logs an empty string.
        KLog.info(TAG, getOriginalUrlSafely(actionParams));

        // All three ids fall back to 0 when missing or non-numeric.
        long momId = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_ID), 0);
        long comID = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_COMMENT_ID), 0);
        long momentuid = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_UID), 0);
        // The moment type falls back to -1 instead of 0, so a missing type stays apart from any
        // real type value passed on.
        int momentType = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_TYPE), -1);
        RouterHelper.toCommentDetail(context,momId, momentType, momentuid, comID, true, "评论回复");
    }
}
