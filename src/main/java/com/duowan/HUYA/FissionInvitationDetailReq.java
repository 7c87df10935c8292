/*
 * Carries a UserId and two integers, iStart and iCount, under JCE tags 0 to 2, and converts them
 * to and from the JCE binary form. readFrom decodes tag 0 using a shared UserId prototype. writeTo
 * leaves tag 0 out when tId is null. The Parcelable methods pass the encoded bytes as one byte
 * array, and equals, hashCode and display cover the same three fields.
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

public class FissionInvitationDetailReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for tag 0. It is created on the first readFrom call and then shared by all
     * instances.
     */
    public static UserId cache_tId;
    public int iCount = 0;
    public int iStart = 0;
    @Nullable
    public UserId tId = null;

    public FissionInvitationDetailReq() {
    }

    /**
     * tId is stored by reference, and the parameters follow tag order 0 to 2.
     */
    public FissionInvitationDetailReq(UserId tId, int iStart, int iCount) {
        this.tId = tId;
        this.iStart = iStart;
        this.iCount = iCount;
    }

    public static final Parcelable.Creator<FissionInvitationDetailReq> CREATOR = new Parcelable.Creator<FissionInvitationDetailReq>() {
        @Override
        public FissionInvitationDetailReq createFromParcel(Parcel _aParcel) {
            // Decodes the byte array that writeToParcel wrote; the parcel holds nothing else.
            byte[] _jceStrByte = _aParcel.createByteArray();
            com.duowan.taf.jce.JceInputStream _jceIS = new com.duowan.taf.jce.JceInputStream();
            _jceIS.warp(_jceStrByte);
            FissionInvitationDetailReq _jceRet = new FissionInvitationDetailReq();
            _jceRet.readFrom(_jceIS);
            return _jceRet;
        }

        @Override
        public FissionInvitationDetailReq[] newArray(int size) {
            return new FissionInvitationDetailReq[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The returned copy comes straight from super.clone, so it shares the tId object with
            // the original unless the superclass copies it.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read is optional. If a tag is missing, iStart and iCount keep their current
        // values, which are 0 on a fresh request.
        this.tId = _os.read(cache_tId, 0, false);
        this.iStart = _os.read(this.iStart, 1, false);
        this.iCount = _os.read(this.iCount, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, so the encoding then starts at tag 1. For example, new
        // FissionInvitationDetailReq(null, 0, 20) writes only tags 1 and 2.
        UserId id = this.tId;
        if (id != null) {
            _os.write(id, 0);
        }
        _os.write(this.iStart, 1);
        _os.write(this.iCount, 2);
    }

    @Override
    public void writeToParcel(Parcel _aParcel, int flags) {
        // The parcel content is exactly the writeTo encoding; flags is not used.
        com.duowan.taf.jce.JceOutputStream _jceOS = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_jceOS);
        _aParcel.writeByteArray(_jceOS.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iStart, "iStart");
        _ds.display(this.iCount, "iCount");
    }

    @Override // java.lang.Object
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || FissionInvitationDetailReq.class != _o.getClass()) {
            return false;
        }
        FissionInvitationDetailReq _t = (FissionInvitationDetailReq) _o;
        // tId is compared through JceUtil, so its equality depends on UserId's own equals.
        // hashCode combines the same three fields.
        return JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.iStart, _t.iStart) && JceUtil.equals(this.iCount, _t.iCount);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iStart), JceUtil.hashCode(this.iCount)});
    }

    /**
     * Return the struct's name with and without the Java package prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationDetailReq";
    }

    public String className() {
        return "HUYA.FissionInvitationDetailReq";
    }
}
