/*
 * A response with an int code and an optional message string, serialized as JCE tags 0 and 1. The
 * encoded byte array is also carried through Android Parcels. writeTo and readFrom use matching
 * tags, and equals and hashCode both use the two fields.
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

public class FansSignRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    @Nullable
    public String sMsg = "";

    public FansSignRsp() {

    }

    public FansSignRsp(int iCode, String sMsg) {
        this.iCode = iCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.FansSignRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansSignRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is always written, while a null message is omitted from the output.
        _os.write(this.iCode, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode is passed as the fallback for a missing tag 0.
        this.iCode = _is.read(this.iCode, 0, false);
        // sMsg is overwritten with whatever readString returns for tag 1 and is not kept at its
        // initial empty value.
        this.sMsg = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMsg, "sMsg");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is swallowed, which leaves the result null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Exact class comparison, so subclass instances are never equal to this type.
        if (FansSignRsp.class != other.getClass())
            return false;
        FansSignRsp t = (FansSignRsp) other;
        return (JceUtil.equals(this.iCode, t.iCode))
                && (JceUtil.equals(this.sMsg, t.sMsg));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo into a byte array, so parceling and network encoding share
        // one format.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<FansSignRsp> CREATOR = new Creator<FansSignRsp>() {
        @Override
        public FansSignRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel by unwrapping the byte array and decoding it into a fresh
            // object.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FansSignRsp _v = new FansSignRsp();
            _v.readFrom(_is);
            return _v;

        }

        @Override
        public FansSignRsp[] newArray(int size) {
            return new FansSignRsp[size];
        }
    };
}
