/*
 * Holds six numeric fields under Jce tags 0 to 5 and moves them across Android parcels by storing
 * their Jce encoding as a byte array. Because every field is primitive, no cached sample instances
 * or null checks are needed: writeTo always emits all six tags, and readFrom reads each one as
 * optional. The tag numbers follow the order the fields are declared in, and writeTo, readFrom,
 * display, equals and hashCode all walk the fields in that order.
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

public class GetSuperFansCardRsp extends JceStruct implements Cloneable, Parcelable {

    public GetSuperFansCardRsp() {
    }

    public long lUid = 0L;

    public long lPid = 0L;

    public int iCardCount = 0;

    public int iItemType = 0;

    public int iSoonExpireCardCn = 0;

    /**
     * Declared long, so the long overloads are chosen for the write at tag 5 and for the read;
     * changing this type changes the encoding on both sides.
     */
    public long iSoonExpireTime = 0L;

    /**
     * With only primitive fields, Object.clone yields a copy that shares no state with the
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

    public static final Creator<GetSuperFansCardRsp> CREATOR = new Creator<GetSuperFansCardRsp>() {
        @Override
        public GetSuperFansCardRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            GetSuperFansCardRsp _r = new GetSuperFansCardRsp();
            _r.readFrom(jis);

            return _r;
        }

        @Override
        public GetSuperFansCardRsp[] newArray(int size) {
            return new GetSuperFansCardRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetSuperFansCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSuperFansCardRsp";
    }

    /**
     * Arguments come in tag order, from lUid at tag 0 through iSoonExpireTime at tag 5.
     */
    public GetSuperFansCardRsp(long lUid, long lPid, int iCardCount, int iItemType, int iSoonExpireCardCn, long iSoonExpireTime
    ) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iCardCount = iCardCount;
        this.iItemType = iItemType;
        this.iSoonExpireCardCn = iSoonExpireCardCn;
        this.iSoonExpireTime = iSoonExpireTime;
    }

    /**
     * Each tag is written unconditionally, so zero values are sent too; an instance with every
     * field 0 still encodes all six tags.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(lPid, 1);
        _os.write(iCardCount, 2);
        _os.write(iItemType, 3);
        _os.write(iSoonExpireCardCn, 4);
        _os.write(iSoonExpireTime, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback for a missing tag; on a new
        // instance, an encoding that holds only tags 0 and 1 leaves the other four fields at 0.
        lUid = _is.read(lUid, 0, false);

        lPid = _is.read(lPid, 1, false);

        iCardCount = _is.read(iCardCount, 2, false);

        iItemType = _is.read(iItemType, 3, false);

        iSoonExpireCardCn = _is.read(iSoonExpireCardCn, 4, false);

        iSoonExpireTime = _is.read(iSoonExpireTime, 5, false);
    }

    /**
     * Writes each field under its name into the builder, at the indentation given by _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lPid, "lPid");
        _ds.display(iCardCount, "iCardCount");
        _ds.display(iItemType, "iItemType");
        _ds.display(iSoonExpireCardCn, "iSoonExpireCardCn");
        _ds.display(iSoonExpireTime, "iSoonExpireTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class check, so a subclass instance never compares equal.
        if (GetSuperFansCardRsp.class != o.getClass()) return false;

        GetSuperFansCardRsp other = (GetSuperFansCardRsp) o;
        return JceUtil.equals(this.lUid, other.lUid)
                && JceUtil.equals(this.lPid, other.lPid)
                && JceUtil.equals(this.iCardCount, other.iCardCount)
                && JceUtil.equals(this.iItemType, other.iItemType)
                && JceUtil.equals(this.iSoonExpireCardCn, other.iSoonExpireCardCn)
                && JceUtil.equals(this.iSoonExpireTime, other.iSoonExpireTime)
                ;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal instances always hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUid)
                , JceUtil.hashCode(lPid)
                , JceUtil.hashCode(iCardCount)
                , JceUtil.hashCode(iItemType)
                , JceUtil.hashCode(iSoonExpireCardCn)
                , JceUtil.hashCode(iSoonExpireTime)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes with writeTo and stores the result as one byte array; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
}
