/*
 * Holds the fields of one event report as public mutable fields with getters and chainable
 * setters; each setter returns this, so a report can be filled in one expression, e.g. new
 * EventReport().setTitle(t).setStatus(1). Setters store values as given, including null, with no
 * validation.
 */
package app.core;

public class EventReport {
    public String title;
    public int status;
    public String tag;
    public String packageName;
    public long timestamp;
    /**
     * Has a getter but no chainable setter; assign the public field directly.
     */
    public String source;
    public String summary;
    public String url;
    public String iconUrl;
    public String extra;
    public String mode;

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public EventReport setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public EventReport setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public EventReport setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EventReport setStatus(int status) {
        this.status = status;
        return this;
    }

    public EventReport setTitle(String title) {
        this.title = title;
        return this;
    }

    public EventReport setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public EventReport setUrl(String url) {
        this.url = url;
        return this;
    }

    public EventReport setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public EventReport setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public EventReport setMode(String mode) {
        this.mode = mode;
        return this;
    }
}
