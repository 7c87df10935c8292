/*
 * Mutable record of one transfer: status code, path, label, timestamp, total size and offset, with
 * plain getters and setters and no validation.
 */
package app.core;

/**
 * 数据传输记录
 */
public class TransferRecord {
    public int statusCode;
    public String path;
    public String label;
    public long timestamp;
    public long size;
    public long offset;

    /**
     * Every field keeps its default: numbers are zero and strings are null.
     */
    public TransferRecord() {
    }

    /**
     * This form leaves size and offset at zero.
     */
    public TransferRecord(int statusCode, String path, String label, long timestamp) {
        this.statusCode = statusCode;
        this.path = path;
        this.label = label;
        this.timestamp = timestamp;
    }

    /**
     * Argument order differs here: size and offset come before timestamp, while in the
     * four-argument form timestamp is fourth.
     */
    public TransferRecord(int statusCode, String path, String label, long size, long offset, long timestamp) {
        this.statusCode = statusCode;
        this.path = path;
        this.label = label;
        this.size = size;
        this.offset = offset;
        this.timestamp = timestamp;
    }

    public long getOffset() {
        return offset;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
