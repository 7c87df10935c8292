package app.core;

public class ShowUserCardEvent {
    public final FlowOrderClickReport target;

    public ShowUserCardEvent(FlowOrderClickReport target) {
        this.target = target;
    }

    public FlowOrderClickReport getTarget() {
        return this.target;
    }

    /**
     * The label is accepted but not stored.
     */
    public ShowUserCardEvent(FlowOrderClickReport target, String label) {
        this.target = target;
    }
}
