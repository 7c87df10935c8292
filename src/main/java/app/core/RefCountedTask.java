/*
 * Counts holders of a task and calls onZero whenever the count drops to zero or below. reference
 * moves a holder from an old task to this one: it releases the old task and retains this, and it
 * requires the new instance to be this object.
 */
package app.core;

public abstract class RefCountedTask {
    public long refCount = 0L;

    public abstract void onZero();

    /**
     * Forces the count to zero and always calls onZero.
     */
    public void reset() {
        this.refCount = 0L;
        onZero();
    }

    public boolean isZero() {
        // Negative counts also read as zero, so each extra release calls onZero again.
        return 0 >= this.refCount;
    }

    public void release() {
        long count = this.refCount - 1;
        this.refCount = count;
        if (isZero()) {
            onZero();
        }
    }

    public void retain() {
        this.refCount++;
    }

    public <T extends RefCountedTask, E extends RefCountedTask> E reference(T old, E newInstance) throws RuntimeException {
        if (this != newInstance) {
            DebugCrashUtil.crashWithThrowable("LintAutoFix", new RuntimeException("reference must be this"));
            return null;
        } else if (this != old) {
            if (old != null) {
                old.release();
            }
            this.refCount++;
            return newInstance;
        } else {
            return newInstance;
        }
    }

    public RefCountedTask() {
        this.refCount = 0L;
    }
}
