/*
 * Mutable holder for a status code, index, total, description and name, with plain getters and
 * setters. Text and timestamp callbacks are accepted but do nothing.
 */
package app.core;

import com.dallevex.mtp.utils.StringUtils;

public class StatusInfo2 {
    public int status;
    public int index;
    public String desc;
    public String name;
    public int total;

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Only desc and name count here: an instance that has a status or total set but no desc and no
     * name still reports empty.
     */
    public boolean isEmpty() {
        return StringUtils.isNullOrEmpty(desc) && StringUtils.isNullOrEmpty(name);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void onUnknownText(String text) {
        // ignored
    }

    public void onTimestamp(long timestamp) {
        // ignored
    }
}
