/*
 * Stores one history message record made of a long, an int type code and a raw byte payload, each
 * with its own getter and setter. The fields are encoded under JCE tags 0, 1 and 2, and the
 * payload is written only when it is non-null. Both constructors and readFrom assign every field
 * through the setters, so the setters are the single place where these fields change. The Parcel
 * methods wrap the JCE bytes in one array and rebuild the record through readFrom.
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

public class HistoryMessageInfo extends JceStruct implements Cloneable, Parcelable {

    public long lTime = 0;
    public int iType = 0;
    public byte vMessage[] = null;

    /**
     * Passes the field initializers back through the setters, so a new record holds 0, 0 and a
     * null payload.
     */
    public HistoryMessageInfo() {
        setLTime(lTime);
        setIType(iType);
        setVMessage(vMessage);
    }

    public HistoryMessageInfo(long lTime, int iType, byte[] vMessage) {
        setLTime(lTime);
        setIType(iType);
        setVMessage(vMessage);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.HistoryMessageInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HistoryMessageInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTime, "lTime");
        _ds.display(this.iType, "iType");
        _ds.display(this.vMessage, "vMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (HistoryMessageInfo.class != o.getClass()) {
            return false;
        }
        HistoryMessageInfo t = (HistoryMessageInfo) o;
        // All three fields must match; equals reads the fields directly rather than through the
        // getters.
        return (JceUtil.equals(this.lTime, t.lTime)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.vMessage, t.vMessage));
    }

    @Override
    public int hashCode() {
        int[] _h = new int[3];
        _h[0] = JceUtil.hashCode(this.lTime);
        _h[1] = JceUtil.hashCode(this.iType);
        _h[2] = JceUtil.hashCode(this.vMessage);
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is given the current field value as its fallback for an absent tag, and the
        // result goes through the matching setter.
        setLTime(_is.read(this.lTime, 0, false));
        setIType(_is.read(this.iType, 1, false));
        // The static array is created once on the first read and then shared by all instances; it
        // is handed to read as the byte-array template for tag 2.
        if (null == cache_vMessage) {
            cache_vMessage = new byte[]{(byte) 0};
        }
        setVMessage(_is.read(cache_vMessage, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTime, 0);
        _os.write(this.iType, 1);
        // A null payload is omitted, so the stream then has no tag 2.
        if (null != this.vMessage) {
            _os.write(this.vMessage, 2);
        }
    }

    static public byte cache_vMessage[] = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored, and the parcel carries only the JCE bytes produced by writeTo.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] data = out.toByteArray();
        dest.writeByteArray(data);
    }

    public static final Parcelable.Creator<HistoryMessageInfo> CREATOR = new Parcelable.Creator<HistoryMessageInfo>() {
        @Override
        public HistoryMessageInfo createFromParcel(Parcel in) {
            // The byte array must be exactly the one written by writeToParcel; readFrom decodes it
            // into a new record.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            HistoryMessageInfo result = new HistoryMessageInfo();
            result.readFrom(jis);
            return result;
        }

        @Override
        public HistoryMessageInfo[] newArray(int size) {
            return new HistoryMessageInfo[size];
        }
    };

    public long getLTime() {
        return lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Returns the stored array itself, so a caller that changes its contents also changes this
     * record's payload.
     */
    public byte[] getVMessage() {
        return vMessage;
    }

    /**
     * Stores the reference without copying; later changes to the caller's array show up in this
     * record.
     */
    public void setVMessage(byte[] vMessage) {
        this.vMessage = vMessage;
    }
}
