/*
 * Carries a UserId, a material id and a type code under JCE tags 0, 1 and 2, with writeTo and
 * readFrom mirroring each other tag by tag. Parcel transport goes through the same JCE bytes:
 * writeToParcel stores them as one byte array and CREATOR feeds that array back into readFrom.
 * Decoding of tag 0 depends on the static cache_tId, which all instances share.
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

public class GetPresenterVideoMaterialReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * When null, writeTo emits nothing for tag 0, so only tags 1 and 2 appear in the encoded
     * bytes.
     */
    @Nullable
    public UserId tId = null;

    public long lMaterialId = 0L;

    public int iType = 0;

    public GetPresenterVideoMaterialReq() {

    }

    public GetPresenterVideoMaterialReq(UserId tId, long lMaterialId, int iType) {
        this.tId = tId;
        this.lMaterialId = lMaterialId;
        this.iType = iType;
    }

    /**
     * Returns null rather than propagating CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lMaterialId, "lMaterialId");
        _ds.display(this.iType, "iType");
    }

    /**
     * Only an object of exactly this class can be equal; tId, lMaterialId and iType are then
     * compared in that order through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else {
            Class _c = _o.getClass();
            if (GetPresenterVideoMaterialReq.class != _c) {
                return false;
            } else {
                GetPresenterVideoMaterialReq _cmp = (GetPresenterVideoMaterialReq) _o;
                return !JceUtil.equals(this.tId, _cmp.tId) ? false : (!JceUtil.equals(this.lMaterialId, _cmp.lMaterialId) ? false : JceUtil.equals(this.iType, _cmp.iType));
            }
        }
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, so equal objects hash
     * alike.
     */
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMaterialId), JceUtil.hashCode(this.iType)};
        return Arrays.hashCode(hash);
    }

    public String className() {
        String full = "HUYA.GetPresenterVideoMaterialReq";
        return full;
    }

    public String fullClassName() {
        String full = "com.duowan.HUYA.GetPresenterVideoMaterialReq";
        return full;
    }

    /**
     * All three tags are read as optional and in ascending order, matching the order writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        // The shared UserId template is created only on the first decode and reused by every later
        // one.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lMaterialId = _is.read(this.lMaterialId, 1, false);
        this.iType = _is.read(this.iType, 2, false);
    }

    /**
     * Only tId is guarded against null; the two primitive fields are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lMaterialId, 1);
        _os.write(this.iType, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Builds a new instance from the parcel's byte array by running readFrom over it, the reverse
     * of writeToParcel.
     */
    public static final Creator<GetPresenterVideoMaterialReq> CREATOR = new Creator<GetPresenterVideoMaterialReq>() {
        public GetPresenterVideoMaterialReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetPresenterVideoMaterialReq _jceObj = new GetPresenterVideoMaterialReq();
            _jceObj.readFrom(_is);
            return _jceObj;
        }

        public GetPresenterVideoMaterialReq[] newArray(int size) {
            return new GetPresenterVideoMaterialReq[size];
        }
    };
    /**
     * Static template shared by all instances; readFrom sets it but writeTo never touches it.
     */
    public static UserId cache_tId;

}
