/*
 * Carries a request pairing a user identity with a long id, and converts it to and from the Jce
 * wire format and Android parcels. readFrom and writeTo use tag 0 for tId and tag 1 for lPid. The
 * parcel methods reuse that encoding as a single byte array, so any tag change has to be made in
 * both methods.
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

public class GetPresenterTencentGameCertifiedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoder template for tag 0, shared by every instance and created on the first readFrom.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;

    public GetPresenterTencentGameCertifiedReq() {
    }

    public GetPresenterTencentGameCertifiedReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Delegates to super.clone(); if it throws, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.GetPresenterTencentGameCertifiedReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTencentGameCertifiedReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetPresenterTencentGameCertifiedReq.class == o.getClass()) {
            GetPresenterTencentGameCertifiedReq t = (GetPresenterTencentGameCertifiedReq) o;
            // The exact same class is required; tId is compared first and lPid only if tId
            // matches.
            return !JceUtil.equals(this.tId, t.tId) ? false : JceUtil.equals(this.lPid, t.lPid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the two fields that equals compares, keeping hashCode consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // Passing the current lPid as the fallback means a stream without tag 1 leaves it
        // unchanged.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is optional on the wire: a null value writes nothing for tag 0, while lPid is always
        // written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetPresenterTencentGameCertifiedReq> CREATOR = new Creator() {
        public GetPresenterTencentGameCertifiedReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Rebuilds the object from the byte array written by writeToParcel, decoding it
            // through readFrom.
            _is.warp(_data);
            GetPresenterTencentGameCertifiedReq _tmp = new GetPresenterTencentGameCertifiedReq();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public GetPresenterTencentGameCertifiedReq[] newArray(int size) {
            return new GetPresenterTencentGameCertifiedReq[size];
        }
    };
}
