/*
 * Mutable record of one channel entry: code, name, url, start and end times, offset, duration and
 * tag. All fields are public and also reachable through getters and setters. Build it either with
 * every field at once, or empty and filled through setters, where numbers start at 0 and strings
 * at null. No value is checked.
 */
package app.core;

public class ChannelInfo {
    public int code;
    public String name;
    public String url;
    public long startTime;
    public long endTime;
    public long offset;
    public long duration;
    public String tag;

    public ChannelInfo(int code, String name, String url, long startTime,
                       long endTime, long offset, long duration, String tag) {
        this.code = code;
        this.name = name;
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.duration = duration;
        this.tag = tag;
    }

    public ChannelInfo() {
    }

    public String getName() {
        return name;
    }

    public long getOffset() {
        return offset;
    }

    public long getDuration() {
        return duration;
    }

    public String getTag() {
        return tag;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getCode() {
        return code;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only a strictly positive duration counts, so 0 (the default for an empty instance) or a
     * negative value means none.
     */
    public boolean hasDuration() {
        return duration > 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
