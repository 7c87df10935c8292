/*
 * Holds a single int, iGatherNotify, as a JCE struct at tag 0, and makes it Parcelable by storing
 * its JCE encoding as one byte array. Encoding and decoding both go through writeTo and readFrom,
 * so the parcel form and the wire form stay identical.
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

public class GetUserMotorcadeSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Always written by writeTo, zero included, so the encoding is never empty.
     */
    public int iGatherNotify = 0;

    public GetUserMotorcadeSettingRsp() {
    }

    public GetUserMotorcadeSettingRsp(int iGatherNotify) {
        this.iGatherNotify = iGatherNotify;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iGatherNotify, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the default means a stream without tag 0 leaves the field
        // unchanged, which is zero for a fresh instance.
        iGatherNotify = _is.read(iGatherNotify, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iGatherNotify, "iGatherNotify");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || GetUserMotorcadeSettingRsp.class != o.getClass())
            return false;

        GetUserMotorcadeSettingRsp t = (GetUserMotorcadeSettingRsp) o;
        // Only the exact class matches, and equality rests on the one int field.
        return (JceUtil.equals(iGatherNotify, t.iGatherNotify));
    }

    @Override
    public int hashCode() {
        // Equals 31 plus the hash of iGatherNotify, following Arrays.hashCode over a one-element
        // array.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iGatherNotify) });
    }

    @Override
    public Object clone() {
        try {
            // A shallow field copy, which for this single int is a fully independent copy.
            return (GetUserMotorcadeSettingRsp)super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMotorcadeSettingRsp";
    }

    public String className() {
        return "HUYA.GetUserMotorcadeSettingRsp";
    }

    public static final Creator<GetUserMotorcadeSettingRsp> CREATOR = new Creator<GetUserMotorcadeSettingRsp>() {
        @Override
        public GetUserMotorcadeSettingRsp createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserMotorcadeSettingRsp _t = new GetUserMotorcadeSettingRsp();
            _t.readFrom(jceInputStream);
            return _t;
        }

        @Override
        public GetUserMotorcadeSettingRsp[] newArray(int size) {
            return new GetUserMotorcadeSettingRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // The int is JCE-encoded first and the parcel gets only the resulting bytes, which CREATOR
        // reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.toByteArray());
    }
}
