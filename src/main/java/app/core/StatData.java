/*
 * Mutable holder for one statistics record: payload bytes, a time value, a DataInfo and extra
 * bytes. Getters and setters hand back and store the same array and object references without
 * copying. The three setReserved methods accept a value and discard it, so nothing passed to them
 * can be read back.
 */
package app.core;

import com.dallevex.statistics.jce.DataInfo;

public class StatData {
    public byte[] data;
    public long time;
    public DataInfo info;
    public byte[] extra;
    public byte[] getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public DataInfo getInfo() {
        return info;
    }

    public byte[] getExtra() {
        return extra;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setInfo(DataInfo info) {
        this.info = info;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public void setReservedLong(long i){}

    public void setReservedInt(int i){}

    public void setReservedCount(long i){}
}
