/*
 * Holds one nullable slot code and converts it between an object, the JCE tag-based encoding and
 * an Android parcel. writeTo and readFrom both use tag 0 for slotCode. The parcel methods wrap
 * those two, so a parcel carries only the encoded byte array. equals and hashCode both depend on
 * slotCode alone, which keeps them consistent.
 */
package com.duowan.AdExtServer;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Imp extends JceStruct implements Cloneable, android.os.Parcelable {
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;

    }

    /**
     * slotCode starts as an empty string rather than null, so writeTo still emits tag 0 for a
     * default instance.
     */
    public Imp() {
        this.slotCode = "";
    }

    public Imp(String slotCode) {
        this.slotCode = slotCode;
    }

    public String className() {
        return "AdExtServer.Imp";
    }

    public String fullClassName() {
        return "com.duowan.AdExtServer.Imp";
    }


    @Nullable
    public String slotCode;

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(slotCode, "slotCode");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (null == _o) return false;
        if (Imp.class != _o.getClass()) return false;
        Imp _t = (Imp) _o;
        return JceUtil.equals(slotCode, _t.slotCode);
    }

    @Override
    public int hashCode() {
        int[] _hs = new int[1];
        _hs[0] = JceUtil.hashCode(slotCode);
        // Arrays.hashCode over one element gives 31 + h, where h is JceUtil's hash of slotCode.
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.slotCode = _is.readString(0, false);
    }

    /**
     * When slotCode is null, tag 0 is left out, so the encoded bytes carry no field at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.slotCode) {
            _os.write(this.slotCode, 0);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public final static android.os.Parcelable.Creator<Imp> CREATOR = new android.os.Parcelable.Creator<Imp>() {

        @Override
        public Imp createFromParcel(android.os.Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            Imp ret = new Imp();
            ret.readFrom(_is);
            return ret;
        }

        @Override
        public Imp[] newArray(int size) {
            return new Imp[size];
        }

    };

}
