package app.core;

public class TargetHolder {
    public final FlowOrderClickReport target;

    public TargetHolder(FlowOrderClickReport target) {
        this.target = target;
    }

    public FlowOrderClickReport getTarget() {
        return this.target;
    }

    /**
     * The label is accepted but not stored.
     */
    public TargetHolder(FlowOrderClickReport target, String label) {
        this.target = target;
    }
}
