/*
 * Builds springboard protocol URIs for a moment or for a comment on one. The action and every
 * query key come from fields of freshly created HYAction Comment and Moment objects rather than
 * from literals.
 */
package app.core;

import android.net.Uri;

import com.duowan.HYAction.Comment;
import com.duowan.HYAction.Moment;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;

public class ActionUriBuilder {

    public static final String momentIdKey = new Comment().momentid;
    public static final String momentUidKey = new Comment().momentuid;
    public static final String commentIdKey = new Comment().commentid;


    /**
     * The uid argument is stored under the momentuid key read from Comment. Parameters are
     * appended in moment id, comment id, uid order before the builder is built.
     */
    public static Uri buildCommentUri(String momentId, String commentId, String uid) {
        String action = new Comment().action;
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(action)
                .appendQueryParameter(momentIdKey, momentId)
                                .appendQueryParameter(commentIdKey, commentId)
                                .appendQueryParameter(momentUidKey, uid)
                                .build();
    }


    public static Uri buildMomentUri(String momentId) {
        String action = new Moment().action;
        String momentKey = new Moment().momentid;
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(action).appendQueryParameter(momentKey, momentId)
                .build();
    }

}
