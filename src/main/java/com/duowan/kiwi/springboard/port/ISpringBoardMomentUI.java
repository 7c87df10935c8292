/*
 * Declares three dialogs opened from video for a moment: deleting a barrage comment, a black
 * option for a user, and a delete option; momentId is a long in two of them but a String in
 * showBlackOptionDialogfromVideo.
 */
package com.duowan.kiwi.springboard.port;

import androidx.fragment.app.FragmentActivity;

public interface ISpringBoardMomentUI {
    void showDeleteBarrageDialogfromVideo(FragmentActivity activity, long anchorUid, long momentId,
                                          long commentId, String accessToken);
    void showBlackOptionDialogfromVideo(FragmentActivity activity, long anchorUid, long fromUid,
                                        String momentId, String accessToken);
    void showDeleteOptionDialogfromVideo(FragmentActivity activity, long anchorUid, long momentId, long commentId);
}
