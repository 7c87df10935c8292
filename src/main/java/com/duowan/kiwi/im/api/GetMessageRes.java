package com.duowan.kiwi.im.api;

import java.util.List;

/**
 * 分页拉取的消息：本页消息列表，以及是否还有下一页
 */
public class GetMessageRes {
    public final List<IImModel.MsgItem> msgList;
    public final boolean hasMore;

    public GetMessageRes(List<IImModel.MsgItem> msgList, boolean hasMore) {
        this.msgList = msgList;
        this.hasMore = hasMore;
    }
}
