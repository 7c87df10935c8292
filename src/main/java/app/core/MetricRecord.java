/*
 * Holds one metric entry: a string key, a raw byte payload, a timestamp and an optional
 * MetricDetail. Equality and hashing look only at the key and the payload contents, so two records
 * with the same key and equal bytes match even with different timestamps or details. The code,
 * elapsed and count setters store nothing.
 */
package app.core;

import com.duowan.monitor.jce.MetricDetail;

import java.util.Arrays;

public class MetricRecord {
    public String key;
    public byte[] data;
    public long timestamp;

    public MetricDetail detail;


    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setCode(int code) {
    }

    public void setElapsed(long elapsed) {
    }


    public void setCount(long count) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MetricRecord.class != o.getClass()) return false;
        MetricRecord that = (MetricRecord) o;
        // key must be non-null here or this throws NullPointerException; Arrays.equals compares
        // byte contents, so separate arrays holding equal bytes count as equal.
        return this.key.equals(that.key) && Arrays.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, which keeps hash-based lookups consistent with
        // it; a null data array contributes 0.
        int result = key.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    public void setDetail(MetricDetail detail) {
        this.detail = detail;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
