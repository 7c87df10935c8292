package app.core;

/**
 * Asks the comment draft manager to keep an unsent comment for a moment (comId 0 for a top-level comment).
 */
public class SaveCommentDraftEvent {
    public final long momId;
    public final long comId;
    public final String draft;

    public SaveCommentDraftEvent(long momId, long comId, String draft) {
        this.momId = momId;
        this.comId = comId;
        this.draft = draft;
    }
}
