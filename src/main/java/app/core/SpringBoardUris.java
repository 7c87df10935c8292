/*
 * Builds in-app navigation Uris for feedback, feedback detail, mobile games, the message center,
 * the mine tab and start-live screens. Each method takes the action string from a new action
 * object, gets a common protocol Uri builder for it from SpringBoardUriUtils, appends any query
 * parameters and builds the Uri.
 */
package app.core;

import android.net.Uri;

import com.duowan.HYAction.Feedback;
import com.duowan.HYAction.FeedbackDetail;
import com.duowan.HYAction.MessageCenter;
import com.duowan.HYAction.MineTab;
import com.duowan.HYAction.MobileGame;
import com.duowan.HYAction.StartLive;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;
import com.duowan.kiwi.springboard.impl.to.mytab.FeedBackDetailAction;
import com.duowan.kiwi.springboard.impl.to.mytab.MsgCenterAction;

public class SpringBoardUris {

    /**
     * 意见反馈
     */
    public static Uri feedbackUri() {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new Feedback().action).build();
    }

    public static Uri feedbackDetailUri(String issueId, String issueState) {
        // The query keys come from FeedBackDetailAction, so the handler that reads this Uri uses
        // the same names; the issue id and state are added in that order.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new FeedbackDetail().action).appendQueryParameter(FeedBackDetailAction.KEY_ISSUE_ID, issueId)
                .appendQueryParameter(FeedBackDetailAction.KEY_ISSUE_STATE, issueState)
                .build();
    }

    /**
     * 手游
     */
    public static Uri mobileGameUri() {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new MobileGame().action).build();
    }

    /**
     * 消息中心
     */
    public static Uri messageCenterUri(String suid) {
        // The suid goes in under MsgCenterAction's key, so the message center handler reads it
        // back by the same name.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new MessageCenter().action).appendQueryParameter(MsgCenterAction.KEY_SUID, suid)
                .build();
    }

    /**
     * 我的tab
     */
    public static Uri mineTabUri() {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new MineTab().action).build();
    }

    /**
     * 开播tab
     */
    public static Uri startLiveUri() {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new StartLive().action).build();
    }
}
