package app.core;

/**
 * 查询关系结果：登录用户 uid 查询用户 sessionId 的关系，RelationService 在请求返回后发出。
 */
public class QueryUserRelationEvent {
    private final long uid;
    private final long sessionId;
    private final boolean success;
    private final int relation;

    public QueryUserRelationEvent(long uid, long sessionId, boolean success, int relation) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.success = success;
        this.relation = relation;
    }

    /**
     * 发起查询的登录用户
     */
    public long getUid() {
        return uid;
    }

    /**
     * 被查询的用户
     */
    public long getSessionId() {
        return sessionId;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRelation() {
        return relation;
    }
}
