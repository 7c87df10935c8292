package app.core;

/**
 * Holds one timestamp value.
 */
public class SkillDetailCommentCountEvent {
    public long timestamp;

    public SkillDetailCommentCountEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
