package app.core;

import com.duowan.kiwi.im.api.IImModel;

/**
 * 提示消息变化：登录用户 uid 与会话 sessionId 的提示消息 msgItem 被插入（needAdd 为 true）或删除。
 */
public class TipMsgNotifyEvent {
    private final long uid;
    private final long sessionId;
    private final IImModel.MsgItem msgItem;
    private final boolean needAdd;

    public TipMsgNotifyEvent(long uid, long sessionId, IImModel.MsgItem msgItem, boolean needAdd) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.msgItem = msgItem;
        this.needAdd = needAdd;
    }

    public long getUid() {
        return uid;
    }

    public long getSessionId() {
        return sessionId;
    }

    public IImModel.MsgItem getMsgItem() {
        return msgItem;
    }

    public boolean getNeedAdd() {
        return needAdd;
    }
}
