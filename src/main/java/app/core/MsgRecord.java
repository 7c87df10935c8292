/*
 * Immutable holder that pairs a message item with a start time, an end time and an isSelf flag,
 * all fixed at construction.
 */
package app.core;

import com.duowan.kiwi.im.api.IImModel;

public class MsgRecord {
    public final long startTime;
    public final long endTime;
    public final IImModel.MsgItem msgItem;
    public final boolean isSelf;

    public MsgRecord(long startTime, long endTime, IImModel.MsgItem msgItem,boolean isSelf) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.msgItem = msgItem;
        this.isSelf = isSelf;
    }
}
