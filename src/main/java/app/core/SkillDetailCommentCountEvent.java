package app.core;

/**
 * Holds the skill's comment count.
 */
public class SkillDetailCommentCountEvent {
    public long count;

    public SkillDetailCommentCountEvent(long count) {
        this.count = count;
    }
}
