/*
 * Holds a user id together with a type value and a switch value, and converts them to and from the
 * Jce tagged binary format under tags 0, 1 and 2. Android parcels carry that same encoding wrapped
 * in one byte array. With no string fields, writeTo writes all three values, and readFrom keeps
 * the current value of any tag that is absent.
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

public class PhonePushConf extends JceStruct implements Cloneable, Parcelable {


    /**
     * Tag 0, written and read as a 64-bit long.
     */
    public long lUid = 0L;

    public int iType = 0;

    public int iSwitch = 0;

    /**
     * Leaves all three fields at 0; createFromParcel fills them through readFrom.
     */
    public PhonePushConf() {

    }

    /**
     * Object.clone copies the three primitive fields; if CloneNotSupportedException is caught,
     * null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(iType, "iType");
        _ds.display(iSwitch, "iSwitch");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Exact class comparison, so subclass instances are never equal.
        if (_o == null || PhonePushConf.class != _o.getClass()) return false;

        PhonePushConf _t = (PhonePushConf) _o;
        return (JceUtil.equals(lUid, _t.lUid)) && (JceUtil.equals(iType, _t.iType)) && (JceUtil.equals(iSwitch, _t.iSwitch));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(iSwitch),
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as its fallback, so on a fresh object a missing tag
        // leaves 0.
        this.lUid = _is.read(this.lUid, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.iSwitch = _is.read(this.iSwitch, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three values are always written, 0 included, under the tags readFrom expects.
        _os.write(this.lUid, 0);
        _os.write(this.iType, 1);
        _os.write(this.iSwitch, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array; flags are ignored.
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        parcel.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<PhonePushConf> CREATOR = new Parcelable.Creator<PhonePushConf>()
    {
        public PhonePushConf createFromParcel(Parcel parcel)
        {
            // Reads the single array written by writeToParcel, then decodes it into a new default
            // instance.
            byte[] buf = parcel.createByteArray();
            JceInputStream bufferReader = new JceInputStream();
            bufferReader.warp(buf);
            PhonePushConf jceObj = new PhonePushConf();
            jceObj.readFrom(bufferReader);
            return jceObj;
        }

        public PhonePushConf[] newArray(int size) {
            return new PhonePushConf[size];
        }
    };

    public PhonePushConf(long lUid, int iType, int iSwitch) {
        this.lUid = lUid;
        this.iType = iType;
        this.iSwitch = iSwitch;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PhonePushConf";
    }

    public String className() {
        return "HUYA.PhonePushConf";
    }

}
