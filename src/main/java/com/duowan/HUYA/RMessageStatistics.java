/*
 * Carries a single int count as a JCE struct under tag 0; RMessage embeds it under its tag 1.
 * writeTo always emits the count, and readFrom reads it back. The Parcelable methods wrap that
 * same JCE encoding in one byte array and decode it into a fresh default instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class RMessageStatistics extends JceStruct implements Cloneable, Parcelable {
    public int iRCount;

    public RMessageStatistics() {
        this.iRCount = 0;
    }

    public RMessageStatistics(int iRCount) {
        this.iRCount = iRCount;
    }

    public String className() {
        return "HUYA.RMessageStatistics";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RMessageStatistics";
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The int is written every time, including zero, so tag 0 is always present in the output.
        _os.write(this.iRCount, 0);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iRCount, "iRCount");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (RMessageStatistics.class != _o.getClass()) {
            return false;
        }
        RMessageStatistics _t = (RMessageStatistics) _o;
        // Two instances are equal only when they share the exact class and the same count.
        return com.duowan.taf.jce.JceUtil.equals(this.iRCount, _t.iRCount);
    }

    @Override
    public int hashCode() {
        int[] _nKeys = {com.duowan.taf.jce.JceUtil.hashCode(this.iRCount)};
        // With one key k, Arrays.hashCode gives 31 + k.
        return Arrays.hashCode(_nKeys);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The current count is the fallback, so a missing tag 0 leaves it unchanged, which is 0 on
        // a fresh instance.
        this.iRCount = _is.read(this.iRCount, 0, false);
    }

    public static final Creator<RMessageStatistics> CREATOR = new Creator<RMessageStatistics>() {
        @Override
        public RMessageStatistics createFromParcel(Parcel p) {
            // The parcel holds the JCE bytes produced by writeToParcel, not separate fields.
            byte[] data = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            RMessageStatistics cls = new RMessageStatistics();
            cls.readFrom(inputStream);
            return cls;
        }

        @Override
        public RMessageStatistics[] newArray(int size) {
            return new RMessageStatistics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // Encoding goes through writeTo, so the parcel and the JCE form always agree.
        writeTo(outputStream);

        byte[] data = outputStream.toByteArray();
        p.writeByteArray(data);
    }
}
