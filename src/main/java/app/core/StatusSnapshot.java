package app.core;

/**
 * A plain data holder for a timestamp, two strings and eight boolean flags. There are no setters,
 * so values are assigned to the public fields directly, and each getter returns its field
 * unchanged. Fields that are never set keep Java's defaults: 0, null and false.
 */
public class StatusSnapshot {
    public long timestamp;
    public String label;
    public String title;
    public boolean selected;
    public boolean checked;
    public boolean visible;
    public boolean enabled;
    public boolean ready;
    public boolean active;
    public boolean paused;
    public boolean locked;

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLocked() {
        return locked;
    }
}
