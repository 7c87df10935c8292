package com.duowan.kiwi.base.moment.util;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.util.KLog;

/**
 * 作者点赞评论: 点赞成功后把评论标记为"作者赞过"，取消则去掉标记。
 */
public class CommentFavorHelper {

    private static final String TAG = "CommentFavorHelper";

    public static void updateFavor(CommentInfo commentInfo, long momentId, boolean clickFavorOrNot) {
        if (commentInfo == null) {
            return;
        }
        commentInfo.iFavoredByOnwer = clickFavorOrNot ? 1 : 0;
        KLog.info(TAG, "updateFavor momId=%d comId=%d favored=%b", momentId, commentInfo.lComId, clickFavorOrNot);
    }
}
