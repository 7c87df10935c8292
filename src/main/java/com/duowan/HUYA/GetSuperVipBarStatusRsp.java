/*
 * Response struct of four numeric fields at Jce tags 0 to 3, from lPid first to lActionTime last,
 * parcelled by storing the Jce encoding as one byte array that CREATOR decodes through readFrom.
 * All fields are primitive, so writeTo has no null cases and always emits every tag, while
 * readFrom leaves any absent tag at the field's current value.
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

public class GetSuperVipBarStatusRsp extends JceStruct implements Cloneable, Parcelable {

    public GetSuperVipBarStatusRsp() {
    }

    public long lPid = 0L;

    public int iOpen = 0;

    public int iStatus = 0;

    public long lActionTime = 0L;

    /**
     * All fields are primitive, so the shallow copy from Object.clone shares no state with the
     * original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Decodes into a new instance, so any tag missing from the bytes leaves that field at its
     * initial 0.
     */
    public static final Creator<GetSuperVipBarStatusRsp> CREATOR = new Creator<GetSuperVipBarStatusRsp>() {
        @Override
        public GetSuperVipBarStatusRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            GetSuperVipBarStatusRsp _r = new GetSuperVipBarStatusRsp();
            _r.readFrom(jis);

            return _r;
        }

        @Override
        public GetSuperVipBarStatusRsp[] newArray(int size) {
            return new GetSuperVipBarStatusRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetSuperVipBarStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSuperVipBarStatusRsp";
    }

    /**
     * Arguments come in tag order, lPid at tag 0 through lActionTime at tag 3.
     */
    public GetSuperVipBarStatusRsp(long lPid, int iOpen, int iStatus, long lActionTime
    ) {
        this.lPid = lPid;
        this.iOpen = iOpen;
        this.iStatus = iStatus;
        this.lActionTime = lActionTime;
    }

    /**
     * Every field is written even when 0, so the encoding always carries tags 0 to 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lPid, 0);
        _os.write(iOpen, 1);
        _os.write(iStatus, 2);
        _os.write(lActionTime, 3);
    }

    /**
     * Tags are read in the same ascending order writeTo emits them; keep that order when adding
     * fields.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        lPid = _is.read(lPid, 0, false);

        iOpen = _is.read(iOpen, 1, false);

        iStatus = _is.read(iStatus, 2, false);

        lActionTime = _is.read(lActionTime, 3, false);
    }

    /**
     * Appends each field with its name at the indentation given by _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(iOpen, "iOpen");
        _ds.display(iStatus, "iStatus");
        _ds.display(lActionTime, "lActionTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class check, so subclasses never compare equal.
        if (GetSuperVipBarStatusRsp.class != o.getClass()) return false;

        GetSuperVipBarStatusRsp other = (GetSuperVipBarStatusRsp) o;
        return JceUtil.equals(this.lPid, other.lPid)
                && JceUtil.equals(this.iOpen, other.iOpen)
                && JceUtil.equals(this.iStatus, other.iStatus)
                && JceUtil.equals(this.lActionTime, other.lActionTime)
                ;
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, so equal instances get equal hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lPid)
                , JceUtil.hashCode(iOpen)
                , JceUtil.hashCode(iStatus)
                , JceUtil.hashCode(lActionTime)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes with writeTo and writes the result as one byte array; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
}
