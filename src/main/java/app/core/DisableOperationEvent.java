package app.core;

/**
 * Event that AppForegroundMonitor sends when the app goes to the background (disabled true) or
 * comes back to the foreground (disabled false) while a notice is pending.
 */
public class DisableOperationEvent {
    public final boolean disabled;

    public DisableOperationEvent(boolean disabled) {
        this.disabled = disabled;
    }
}
