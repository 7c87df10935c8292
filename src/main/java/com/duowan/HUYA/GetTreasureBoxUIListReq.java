/*
 * Carries a request made of a user identity and an integer request type, encoded in the JCE tag
 * format and wrapped as an Android Parcelable. writeTo emits tId under tag 0 and iReqType under
 * tag 1, and readFrom reads the same tags back. writeToParcel and CREATOR pass that encoding
 * through one byte array, so a parcel round trip is an encode followed by a decode. The static
 * cache_tId is created on the first decode and then shared by every instance.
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

public class GetTreasureBoxUIListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetTreasureBoxUIListReq> CREATOR = new Parcelable.Creator<GetTreasureBoxUIListReq>() {
        @Override
        public GetTreasureBoxUIListReq createFromParcel(Parcel _aParcel) {
            // The parcel must hold the array written by writeToParcel, which is then decoded into
            // a fresh default-built instance by readFrom.
            byte[] data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetTreasureBoxUIListReq _t = new GetTreasureBoxUIListReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetTreasureBoxUIListReq[] newArray(int _aLength) {
            return new GetTreasureBoxUIListReq[_aLength];
        }
    };
    /**
     * Decode template for tag 0, built lazily in readFrom and shared by all instances; writeTo
     * never writes it.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public int iReqType = 0;

    public GetTreasureBoxUIListReq() {
    }

    public GetTreasureBoxUIListReq(UserId tId, int iReqType) {
        this.tId = tId;
        this.iReqType = iReqType;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one tId
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetTreasureBoxUIListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTreasureBoxUIListReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iReqType, "iReqType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || _o.getClass() != GetTreasureBoxUIListReq.class) {
            return false;
        }
        GetTreasureBoxUIListReq _t = (GetTreasureBoxUIListReq) _o;
        if (!JceUtil.equals(this.tId, _t.tId) || !JceUtil.equals(this.iReqType, _t.iReqType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field hashes are folded in the order equals compares them; with field hashes 3 and 7,
        // Arrays.hashCode gives (31 + 3) * 31 + 7 = 1061.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iReqType)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iReqType = _is.read(this.iReqType, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so tag 0 is absent from the bytes, while iReqType is written on
        // every call, 0 included.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iReqType, 1);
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
