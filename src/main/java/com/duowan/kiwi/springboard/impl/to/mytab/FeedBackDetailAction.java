/*
 * Opens a feedback detail screen for the "feedbackdetail" action by reading an issue id, an issue
 * state and a push flag from the parameters and passing all three to RouterHelper.faqDetail.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.HYAction.FeedbackDetail;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "feedbackdetail", desc = "反馈详情")
public class FeedBackDetailAction implements ActionHandler {

    public static final String from_push = "from_push";

    /**
     * The keys are taken from FeedbackDetail field values, so changing them there changes which
     * parameters are read; from_push is the only literal key.
     */
    public static final String KEY_ISSUE_ID = new FeedbackDetail().issueid;
    public static final String KEY_ISSUE_STATE = new FeedbackDetail().issuestate;

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.faqDetail(context, actionParams.getLong(KEY_ISSUE_ID),
                actionParams.getInt(KEY_ISSUE_STATE), actionParams.getBoolean(from_push));
    }
}
