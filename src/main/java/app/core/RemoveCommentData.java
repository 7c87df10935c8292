/*
 * Immutable record of a remove-comment response together with the begin and end times given
 * alongside it.
 */
package app.core;

import com.duowan.HUYA.RemoveCommentRsp;

public class RemoveCommentData {
    public final long beginTime;
    public final long endTime;
    public final RemoveCommentRsp rsp;

    public RemoveCommentData(long systemTime, long beginTime, long endTime, RemoveCommentRsp rsp) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.rsp = rsp;
    }
}
