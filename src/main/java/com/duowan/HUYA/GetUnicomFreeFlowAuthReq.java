/*
 * Carries a request with four fields: a UserId under JCE tag 0 and the strings sPIP, sPhoneNumber
 * and sVerifyCode under tags 1 to 3. writeTo and readFrom must keep those tag numbers in step.
 * writeToParcel and CREATOR reuse them by passing the JCE encoding through a parcel as one byte
 * array. Fields are public and mutable, and the static cache_tId is set up by the first readFrom
 * and then shared.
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

public class GetUnicomFreeFlowAuthReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetUnicomFreeFlowAuthReq> CREATOR = new Parcelable.Creator<GetUnicomFreeFlowAuthReq>() {
        @Override
        public GetUnicomFreeFlowAuthReq createFromParcel(Parcel _aParcel) {
            byte[] data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetUnicomFreeFlowAuthReq _t = new GetUnicomFreeFlowAuthReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetUnicomFreeFlowAuthReq[] newArray(int _aLength) {
            return new GetUnicomFreeFlowAuthReq[_aLength];
        }
    };
    /**
     * Shared decode template for tag 0 only; writeTo writes the instance's own tId, never this
     * one.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * The strings start empty rather than null, so a default-built request writes all three string
     * tags; only a null passed to the constructor or assigned later drops a tag.
     */
    @Nullable
    public String sPIP = "";
    @Nullable
    public String sPhoneNumber = "";
    @Nullable
    public String sVerifyCode = "";

    public GetUnicomFreeFlowAuthReq() {
    }

    /**
     * Arguments are stored as given, so null strings are accepted here and later left out by
     * writeTo.
     */
    public GetUnicomFreeFlowAuthReq(UserId tId, String sPIP, String sPhoneNumber, String sVerifyCode) {
        this.tId = tId;
        this.sPIP = sPIP;
        this.sPhoneNumber = sPhoneNumber;
        this.sVerifyCode = sVerifyCode;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetUnicomFreeFlowAuthReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUnicomFreeFlowAuthReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sPIP, "sPIP");
        _ds.display(this.sPhoneNumber, "sPhoneNumber");
        _ds.display(this.sVerifyCode, "sVerifyCode");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || _o.getClass() != GetUnicomFreeFlowAuthReq.class) {
            return false;
        }
        GetUnicomFreeFlowAuthReq _t = (GetUnicomFreeFlowAuthReq) _o;
        // Compares in tag order and stops at the first field that differs.
        if (!JceUtil.equals(this.tId, _t.tId) || !JceUtil.equals(this.sPIP, _t.sPIP) || !JceUtil.equals(this.sPhoneNumber, _t.sPhoneNumber) || !JceUtil.equals(this.sVerifyCode, _t.sVerifyCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four field hashes fold as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3; with all four
        // hashes 0 that gives 31^4 = 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sPIP), JceUtil.hashCode(this.sPhoneNumber), JceUtil.hashCode(this.sVerifyCode)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template must exist before tag 0 is read, so it is created here on first use.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The false argument marks each string tag as not required, so a missing tag does not make
        // readFrom fail.
        this.sPIP = _is.readString(1, false);
        this.sPhoneNumber = _is.readString(2, false);
        this.sVerifyCode = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is copied to a local before the null check, so the check and the write see
        // the same reference.
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        String sPIP = this.sPIP;
        if (sPIP != null) {
            _os.write(sPIP, 1);
        }
        String sPhoneNumber = this.sPhoneNumber;
        if (sPhoneNumber != null) {
            _os.write(sPhoneNumber, 2);
        }
        String sVerifyCode = this.sVerifyCode;
        if (sVerifyCode != null) {
            _os.write(sVerifyCode, 3);
        }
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
