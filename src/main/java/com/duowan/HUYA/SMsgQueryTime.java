/*
 * Carries two longs, localTime at JCE tag 0 and serverTime at tag 1, in the same shape as the pong
 * message. writeTo and readFrom define the tagged binary layout, and the Parcelable methods reuse
 * it: the parcel holds one byte array made by writeTo, and CREATOR turns that array back into a
 * new instance through readFrom. Both fields take part in equals, hashCode and display.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SMsgQueryTime extends JceStruct implements Cloneable, Parcelable {
    public long localTime = 0L;
    public long serverTime = 0L;
    
    public SMsgQueryTime() {
        setLocalTime(this.localTime);
        setServerTime(this.serverTime);
    }
    
    public SMsgQueryTime(long localTime, long serverTime) {
        setLocalTime(localTime);
        setServerTime(serverTime);
    }
    
    public String className() {
        return "HUYA.SMsgQueryTime";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.SMsgQueryTime";
    }
    
    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }
    
    public long getLocalTime() {
        return this.localTime;
    }
    
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
    
    public long getServerTime() {
        return this.serverTime;
    }
    
    /**
     * Both fields are written unconditionally, so a zero is still sent as an explicit value.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.localTime, 0);
        _os.write(this.serverTime, 1);
    }
    
    /**
     * Tags 0 and 1 are read as optional, with the current field values passed in as fallbacks; the
     * numbers must stay in step with writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLocalTime(_is.read(this.localTime, 0, false));
        setServerTime(_is.read(this.serverTime, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.localTime, "localTime");
        _ds.display(this.serverTime, "serverTime");
    }
    
    /**
     * Comparing getClass values keeps equality symmetric, since an instance of a subclass is never
     * equal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || SMsgQueryTime.class != o.getClass()) return false;
        SMsgQueryTime other = (SMsgQueryTime) o;
        return ((JceUtil.equals(this.localTime, other.localTime)) && (JceUtil.equals(this.serverTime, other.serverTime)));
    }
    
    /**
     * The hash is built from the same two fields that equals compares, in a fixed order.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.localTime), JceUtil.hashCode(this.serverTime)});
    }
    
    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (SMsgQueryTime) super.clone();
        } catch (CloneNotSupportedException cno) {
        }
        return o;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * The parcel content is a single byte array produced by writeTo; describeContents returns 0
     * because no file descriptors are involved.
     */
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _p = new JceOutputStream();
        writeTo(_p);
        _os.writeByteArray(_p.toByteArray());
    }
    
    /**
     * Reads the array written by writeToParcel, wraps it as a JceInputStream and decodes it into a
     * default instance, whose zeros remain for any tag the bytes lack.
     */
    public static final Parcelable.Creator<SMsgQueryTime> CREATOR = new Parcelable.Creator<SMsgQueryTime>() {
        @Override
        public SMsgQueryTime createFromParcel(Parcel _is) {
            byte[] bb = _is.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(bb);
            SMsgQueryTime _e = new SMsgQueryTime();
            _e.readFrom(_p);
            return _e;
        }
        
        @Override
        public SMsgQueryTime[] newArray(int size) {
            return new SMsgQueryTime[size];
        }
    };
}
