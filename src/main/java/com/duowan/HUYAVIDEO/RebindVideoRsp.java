/*
 * Response struct with an int code and a message string, encoded as a JCE struct with code at tag
 * 0 and msg at tag 1. writeTo always writes code and writes msg only when it is non-null; readFrom
 * reads both tags as optional. writeToParcel and CREATOR carry the encoded bytes as one byte
 * array, and equals, hashCode and display cover both fields.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class RebindVideoRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;

    @Nullable
    public String msg = "";

    public RebindVideoRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the empty catch leaves o null
            // and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The parcel holds only the JCE bytes, so tag order in writeTo defines the Parcel format
        // too.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<RebindVideoRsp> CREATOR = new Parcelable.Creator<RebindVideoRsp>() {

        @Override
        public RebindVideoRsp[] newArray(int size) {
            return new RebindVideoRsp[size];
        }

        @Override
        public RebindVideoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RebindVideoRsp result = new RebindVideoRsp();
            result.readFrom(jis);
            // Builds a new instance and fills it through readFrom from the parcel's byte array.
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int[] hCode = new int[2];
        hCode[0] = com.duowan.taf.jce.JceUtil.hashCode(code);
        hCode[1] = com.duowan.taf.jce.JceUtil.hashCode(msg);

        // Hashes code and msg in that order, the same fields equals compares.
        return java.util.Arrays.hashCode(hCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Compares the exact class, so a subclass instance is never equal.
        if (RebindVideoRsp.class != obj.getClass())
            return false;
        RebindVideoRsp other = (RebindVideoRsp) obj;

        return (com.duowan.taf.jce.JceUtil.equals(code, other.code) &&
                com.duowan.taf.jce.JceUtil.equals(msg, other.msg));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(code, "code");
        _ds.display(msg, "msg");
    }

    public RebindVideoRsp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String className() {
        return "HUYAVIDEO.RebindVideoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.RebindVideoRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(code, 0);
        // A null msg is left out rather than written as empty, so the reader finds no tag 1.
        if (null != this.msg) {
            _os.write(msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current code is passed as the fallback, and false marks tag 0 optional.
        this.code = _is.read(code, 0, false);
        this.msg = _is.readString(1, false);
    }
}
