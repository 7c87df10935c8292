package app.core;

/**
 * 查询消息提醒设置结果：登录用户 uid 对会话 sessionId 的提醒类型，ImComponent 在请求返回后发出。
 */
public class QueryNotifyTypeEvent {
    private final long uid;
    private final long sessionId;
    private final boolean success;
    private final int notifyType;

    public QueryNotifyTypeEvent(long uid, long sessionId, boolean success, int notifyType) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.success = success;
        this.notifyType = notifyType;
    }

    public long getUid() {
        return uid;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getNotifyType() {
        return notifyType;
    }
}
