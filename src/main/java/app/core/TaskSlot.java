package app.core;

/**
 * A task and its enabled flag.
 */
public class TaskSlot {
    public GiftTypeSelectedEvent task;
    public boolean enabled;
}
