/*
 * Holds a keyed string with a level and an optional expiry in epoch milliseconds, where zero means
 * no expiry.
 */
package app.core;

public class ExpiringEntry {
    public String key;
    public String content;
    public int level;
    public long expireTime;

    public ExpiringEntry(String k) {
        key = k;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExpireTime(long time) {
        expireTime = time;
    }

    public void setContent(String str) {
        content = str;
    }

    public boolean isExpired() {
        long current = System.currentTimeMillis();
        // A strict comparison, so the entry still counts as live at exactly expireTime.
        return expireTime != 0 && current > expireTime;
    }

    public void clearExpireTime() {
        expireTime = 0;
    }

}
