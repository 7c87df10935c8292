/*
 * Pairs two long values, localTime and serverTime, and encodes them with JCE tags 0 and 1 for
 * network or parcel transport. writeTo always emits both tags, and readFrom reads them back as
 * optional tags, keeping the current value for any that is missing. Parcel transport reuses the
 * same codec: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds a new
 * instance from them with readFrom. equals and hashCode use only these two fields.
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

public class SMsgPong extends JceStruct implements Cloneable, Parcelable {
    public long localTime = 0L;
    public long serverTime = 0L;
    
    public SMsgPong() {
        setLocalTime(this.localTime);
        setServerTime(this.serverTime);
    }
    
    public SMsgPong(long localTime, long serverTime) {
        setLocalTime(localTime);
        setServerTime(serverTime);
    }
    
    public String className() {
        return "HUYA.SMsgPong";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.SMsgPong";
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
     * Writing order and tag numbers must match readFrom: localTime is tag 0, serverTime tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.localTime, 0);
        _os.write(this.serverTime, 1);
    }
    
    /**
     * Each read gets the field's present value as its fallback, so on a default instance an absent
     * tag leaves 0 in place.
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
     * Only an object of exactly this class can be equal, and equality then needs both longs to
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || SMsgPong.class != o.getClass()) return false;
        SMsgPong other = (SMsgPong) o;
        return ((JceUtil.equals(this.localTime, other.localTime)) && (JceUtil.equals(this.serverTime, other.serverTime)));
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.localTime), JceUtil.hashCode(this.serverTime)});
    }
    
    /**
     * A CloneNotSupportedException thrown by super.clone is caught silently, in which case the
     * method returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (SMsgPong) super.clone();
        } catch (CloneNotSupportedException cno) {
        }
        return o;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Serialises through writeTo into a fresh JceOutputStream and puts its bytes into the parcel
     * as one array, so a parcel reader must consume that single array.
     */
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _p = new JceOutputStream();
        writeTo(_p);
        _os.writeByteArray(_p.toByteArray());
    }
    
    /**
     * Each call decodes exactly one byte array from the parcel into a new SMsgPong; newArray only
     * allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<SMsgPong> CREATOR = new Parcelable.Creator<SMsgPong>() {
        @Override
        public SMsgPong createFromParcel(Parcel _is) {
            byte[] bb = _is.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(bb);
            SMsgPong _e = new SMsgPong();
            _e.readFrom(_p);
            return _e;
        }
        
        @Override
        public SMsgPong[] newArray(int size) {
            return new SMsgPong[size];
        }
    };
}
