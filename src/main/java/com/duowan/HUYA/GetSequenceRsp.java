/*
 * Holds an integer return code and a string and converts them to and from tagged JCE data, with
 * iRetCode under tag 0 and sSeq under tag 1. writeTo and readFrom must agree on these tags. The
 * Parcel methods wrap that encoding: writeToParcel stores the bytes produced by writeTo, and
 * CREATOR feeds those bytes back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSequenceRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * As a primitive it is written on every encode, even when it is 0.
     */
    public int iRetCode = 0;

    @Nullable
    public String sSeq = "";

    public GetSequenceRsp() {
    }

    public GetSequenceRsp(int iRetCode, String sSeq) {
        this.iRetCode = iRetCode;
        this.sSeq = sSeq;
    }

    public String className() {
        return "HUYA.GetSequenceRsp";
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone(). If that throws, the exception is swallowed and null
        // is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never compares equal.
        if (null == o || GetSequenceRsp.class != o.getClass()) {
            return false;
        }

        GetSequenceRsp t = (GetSequenceRsp) o;
        return JceUtil.equals(iRetCode, t.iRetCode) && JceUtil.equals(sSeq, t.sSeq);
    }

    @Override
    public int hashCode() {
        // With field hashes h0 and h1, Arrays.hashCode gives 961 + 31*h0 + h1. It covers the same
        // fields as equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(iRetCode), JceUtil.hashCode(sSeq)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iRetCode, 0);
        if (null != sSeq) {
            _os.write(sSeq, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The existing iRetCode is passed as the fallback, and false marks tag 0 as optional.
        iRetCode = _is.read(iRetCode, 0, false);
        sSeq = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRetCode, "iRetCode");
        _ds.display(sSeq, "sSeq");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSequenceRsp";
    }

    public static final Creator<GetSequenceRsp> CREATOR = new Creator<GetSequenceRsp>() {
        @Override
        public GetSequenceRsp createFromParcel(Parcel in) {
            // Reads the single byte array that writeToParcel wrote, so the two methods must stay
            // paired.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetSequenceRsp obj = new GetSequenceRsp();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetSequenceRsp[] newArray(int size) {
            return new GetSequenceRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct travels as one byte array, which createByteArray reads back.
        dest.writeByteArray(jos.toByteArray());
    }
}
