/*
 * Carries a request keyed by a UserId and a long lUid plus the two integers iType and iOrderType,
 * encoded in JCE tags 0 to 3 and passed through Android parcels as a byte array. writeTo drops tId
 * when it is null and always writes the three numbers. readFrom reads them back by the same tags.
 * The static cache_tId is created on the first decode and shared after that.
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

public class GetUpcommingEventListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetUpcommingEventListReq> CREATOR = new Parcelable.Creator<GetUpcommingEventListReq>() {
        @Override
        public GetUpcommingEventListReq createFromParcel(Parcel _aParcel) {
            byte[] data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetUpcommingEventListReq _t = new GetUpcommingEventListReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetUpcommingEventListReq[] newArray(int _aLength) {
            return new GetUpcommingEventListReq[_aLength];
        }
    };
    /**
     * Lazily built template for reading tag 0, shared by all instances.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Declared long, so it goes to the long overloads of write and read rather than the int ones.
     */
    public long lUid = 0;
    public int iType = 0;
    public int iOrderType = 0;

    public GetUpcommingEventListReq() {
    }

    public GetUpcommingEventListReq(UserId tId, long lUid, int iType, int iOrderType) {
        this.tId = tId;
        this.lUid = lUid;
        this.iType = iType;
        this.iOrderType = iOrderType;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone is shallow: primitive fields are copied, but tId is shared with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetUpcommingEventListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUpcommingEventListReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iType, "iType");
        _ds.display(this.iOrderType, "iOrderType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || _o.getClass() != GetUpcommingEventListReq.class) {
            return false;
        }
        GetUpcommingEventListReq _t = (GetUpcommingEventListReq) _o;
        // Compares the four fields in tag order and returns false at the first that differs.
        if (!JceUtil.equals(this.tId, _t.tId) || !JceUtil.equals(this.lUid, _t.lUid) || !JceUtil.equals(this.iType, _t.iType) || !JceUtil.equals(this.iOrderType, _t.iOrderType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field hashes are folded in tag order; with hashes 1, 2, 3 and 4 the result is (((31 + 1)
        // * 31 + 2) * 31 + 3) * 31 + 4 = 955331.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iOrderType)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template has to exist before tag 0 is read, so it is created here on first use
        // rather than when the class loads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.iOrderType = _is.read(this.iOrderType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        // The numeric fields are written even when they are 0, so bytes made here always contain
        // tags 1 to 3.
        _os.write(this.lUid, 1);
        _os.write(this.iType, 2);
        _os.write(this.iOrderType, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
