/*
 * Event carrying the outcome of a comment like or dislike request: comment and moment ids,
 * operation code, message and success flag.
 */
package com.duowan.kiwi.base.homepage.api.events;

import com.duowan.kiwi.floatingvideo.data.ReportInfoData;

public class FavorCommentRspEvent {
    public final long mComId;
    public final long mMomId;
    public final int mOp; // 1点赞 2反赞
    public final String mMsg; // 点赞成功提示
    public final boolean mSuccess;
    /**
     * The only field that is not final; the five-argument constructor leaves it null.
     */
    public ReportInfoData mReportInfo;

    public FavorCommentRspEvent(long comId, long momId, int op, String msg, boolean success) {
        mComId = comId;
        mMomId = momId;
        mOp = op;
        mMsg = msg;
        mSuccess = success;
    }

    public FavorCommentRspEvent(long comId, long momId, int op, String msg, boolean success, ReportInfoData reportInfo) {
        mComId = comId;
        mMomId = momId;
        mOp = op;
        mMsg = msg;
        mSuccess = success;
        mReportInfo = reportInfo;
    }
}
