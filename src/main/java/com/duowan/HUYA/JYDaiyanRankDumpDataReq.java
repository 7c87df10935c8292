/*
 * Carries one int, iDay, at JCE tag 0, encoded and decoded by writeTo and readFrom and carried
 * across Android parcels as the bytes those methods produce. Both constructors and readFrom store
 * the value through setIDay, which only assigns it.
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

public class JYDaiyanRankDumpDataReq extends JceStruct implements Cloneable, Parcelable {

    public int iDay;

    public JYDaiyanRankDumpDataReq() {
        this.iDay = 0;
        // The direct assignment and the setter both leave iDay at 0.
        setIDay(0);
    }

    @Override
    public Object clone() {
        // Returns super.clone's result, or null if that throws CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iDay, "iDay");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || JYDaiyanRankDumpDataReq.class != o.getClass()) {
            return false;
        }
        JYDaiyanRankDumpDataReq that = (JYDaiyanRankDumpDataReq) o;
        return JceUtil.equals(this.iDay, that.iDay);
    }

    public int getIDay() {
        return iDay;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iDay)});
    }

    public void readFrom(JceInputStream _is) {
        // The current iDay is passed as the fallback with required false, so a stream without tag
        // 0 leaves the value unchanged; a default instance then stays at 0.
        this.setIDay(_is.read(this.iDay, 0, false));
    }

    public void setIDay(int iDay) {
        this.iDay = iDay;
    }

    public void writeTo(JceOutputStream _os) {
        // The value is written unconditionally, even when 0, so tag 0 appears in each encoding
        // this method produces.
        _os.write(this.iDay, 0);
    }

    public JYDaiyanRankDumpDataReq(int iDay) {
        setIDay(iDay);
    }

    public String className() {
        return "HUYA.JYDaiyanRankDumpDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankDumpDataReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<JYDaiyanRankDumpDataReq> CREATOR = new Parcelable.Creator<JYDaiyanRankDumpDataReq>() {
        @Override
        public JYDaiyanRankDumpDataReq createFromParcel(Parcel source) {
            // The byte array holds the writeTo encoding, decoded over a default instance; for
            // example a day of 7 written by writeToParcel is read back as 7.
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            JYDaiyanRankDumpDataReq newItem = new JYDaiyanRankDumpDataReq();
            newItem.readFrom(is);
            return newItem;
        }

        @Override
        public JYDaiyanRankDumpDataReq[] newArray(int size) {
            return new JYDaiyanRankDumpDataReq[size];
        }
    };
}
