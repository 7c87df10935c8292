/*
 * Holds one String, sValue, as a JCE struct that is also an Android Parcelable. Both constructors
 * and readFrom set the field through setSValue. Tag 0 carries the string in writeTo and readFrom,
 * and the Parcel path stores those same JCE bytes as one byte array that CREATOR decodes into a
 * fresh instance.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * rsp
 */
public class GetBeautyCamParamRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as an empty string; readFrom or setSValue can replace it, and writeTo tolerates a
     * null value.
     */
    public String sValue = "";

    public GetBeautyCamParamRsp() {
        this.setSValue("");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Stays null, and is returned as null, if the superclass clone throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sValue, "sValue");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (GetBeautyCamParamRsp.class != other.getClass()) {
            return false;
        }

        final GetBeautyCamParamRsp otherObj = (GetBeautyCamParamRsp) other;
        return JceUtil.equals(sValue, otherObj.sValue)
        ;
    }

    public String getSValue() {
        return this.sValue;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so equal responses give equal hashes.
        int[] result = new int[]{
                JceUtil.hashCode(sValue),
        };
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream istr) {
        // Unlike the numeric reads elsewhere, readString gets no fallback argument, so the current
        // sValue is not passed in and the result replaces it unconditionally.
        this.setSValue(istr.readString(0, false));
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    @Override
    public void writeTo(JceOutputStream ostr) {
        // Skipping null keeps writeTo from writing a null string; an empty string is still written
        // as tag 0.
        if (null != this.sValue) {
            ostr.write(this.sValue, 0);
        }
    }

    public String className() {
        return "HUYA.GetBeautyCamParamRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBeautyCamParamRsp";
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public GetBeautyCamParamRsp(String sValue) {
        this.setSValue(sValue);
    }

    public static final Parcelable.Creator<GetBeautyCamParamRsp> CREATOR = new Parcelable.Creator<GetBeautyCamParamRsp>() {
        @Override
        public GetBeautyCamParamRsp createFromParcel(android.os.Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // Points the stream at the parcel bytes before readFrom decodes them into a default
            // instance.
            _is.warp(data);
            GetBeautyCamParamRsp _ret = new GetBeautyCamParamRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public GetBeautyCamParamRsp[] newArray(int size) {
            return new GetBeautyCamParamRsp[size];
        }
    };
}
