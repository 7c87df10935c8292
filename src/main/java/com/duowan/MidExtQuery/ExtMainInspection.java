/*
 * Holds a start time, an end time and a message, and converts them between the Jce tag encoding
 * (tags 0, 1 and 2) and Android Parcels the same way ExtMain does, which embeds it at tag 9.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtMainInspection extends JceStruct implements Cloneable,Parcelable {

    //巡检起始时间
    public int iStartTime = 0;

    //巡检结束时间
    public int iEndTime = 0;

    @Nullable
    public String sMsg = "";

    /**
     * Stores the arguments directly; a null sMsg makes writeTo omit tag 2.
     */
    public ExtMainInspection(int iStartTime, int iEndTime, String sMsg) {
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.sMsg = sMsg;
    }

    public ExtMainInspection() {
    }

    /**
     * Shallow copy through Object.clone; the catch is not expected to run since the class
     * implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.iEndTime, "iEndTime");
        _ds.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Exact class comparison, so subclass instances are never equal to this type.
        if (_o == null || ExtMainInspection.class != _o.getClass()) return false;
        ExtMainInspection _t = (ExtMainInspection) _o;
        return
                JceUtil.equals(this.iStartTime, _t.iStartTime) &&
                        JceUtil.equals(this.iEndTime, _t.iEndTime) &&
                        JceUtil.equals(this.sMsg, _t.sMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iStartTime),
                JceUtil.hashCode(this.iEndTime),
                JceUtil.hashCode(this.sMsg)
        });
    }



    /**
     * The two times keep their current value when tag 0 or 1 is missing; the tags must match those
     * in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.iStartTime = _is.read(this.iStartTime, 0, false);
        this.iEndTime = _is.read(this.iEndTime, 1, false);
        this.sMsg = _is.readString(2, false);
    }

    /**
     * Both times are written even when zero, while sMsg is written only when non-null; a default
     * instance therefore emits all three tags because sMsg starts as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStartTime, 0);
        _os.write(this.iEndTime, 1);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 2);
        }
    }

    public String className() {
        return "MidExtQuery.ExtMainInspection";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtMainInspection";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into one byte array that createFromParcel reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtMainInspection> CREATOR = new Creator<ExtMainInspection>() {
        @Override
        public ExtMainInspection createFromParcel(Parcel parcel) {
            // Decodes the byte array into a fresh instance, so defaults remain for any absent tag.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ExtMainInspection entry = new ExtMainInspection();
            entry.readFrom(jceInputStream);
            return entry;
        }

        @Override
        public ExtMainInspection[] newArray(int size) {
            return new ExtMainInspection[size];
        }
    };
}
