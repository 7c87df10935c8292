/*
 * Response body holding a single int day count at JCE tag 0. writeTo always emits it, and readFrom
 * reads it back as an optional tag. The Parcelable methods carry the same JCE bytes inside one
 * byte array.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播开通守护时候的可选择天数
 */
public class GetGuardMaxTimeDayRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel, so the two methods must stay in step.
     */
    public static final Creator<GetGuardMaxTimeDayRsp> CREATOR = new Creator<GetGuardMaxTimeDayRsp>() {
        @Override
        public GetGuardMaxTimeDayRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetGuardMaxTimeDayRsp result = new GetGuardMaxTimeDayRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuardMaxTimeDayRsp[] newArray(int size) {
            return new GetGuardMaxTimeDayRsp[size];
        }
    };
    /**
     * This is the only field, so equality, hashing and the encoding all depend on it alone.
     */
    public int days = 0;
    public GetGuardMaxTimeDayRsp() {

    }

    /**
     * Falls back to null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.days, "days");
    }



    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Only an object of exactly this class can compare equal.
        if(o.getClass() != GetGuardMaxTimeDayRsp.class) {
            return false;
        }

        GetGuardMaxTimeDayRsp other = (GetGuardMaxTimeDayRsp) o;
        return JceUtil.equals(this.days, other.days);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        // The array has one element, so the hash comes from the hash of days alone, matching
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.days)});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Optional tag 0: when it is absent the current days value is passed as the fallback, so
        // an instance built by CREATOR keeps 0.
        this.days = _is.read(this.days, 0, false);
    }



    public GetGuardMaxTimeDayRsp(int days) {
        this.days = days;
    }

    public String className() {
        return "HUYAWEB.GetGuardMaxTimeDayRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetGuardMaxTimeDayRsp";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, so even a days value of 0 appears in the stream.
        _os.write(this.days, 0);
    }
}
