package app.core;

/**
 * Plain mutable holder with public fields and no validation. Every field starts at its Java
 * default.
 */
public class ScheduleEntry {

    public long startTime;
    public long endTime;
    public long timestamp;
    public boolean enabled;
    public Runnable task;
    public Object payload;
    public long duration;
    public int flags;
    public int count;
    public String name;

}
