/*
 * Holds five request values and converts them to and from the tagged JCE binary form. writeTo
 * emits them under tags 0 to 4, and readFrom reads the same tags back in the same order. Android
 * Parcel support sits on top: writeToParcel serializes through writeTo into one byte array, and
 * CREATOR wraps that array in a JceInputStream and runs readFrom on a fresh instance. The static
 * cache_tid is shared by every instance and is only passed to the stream when decoding tag 1.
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

public class GetPresenterVideoListReq extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;

    /**
     * Null by default; while it stays null writeTo leaves tag 1 out entirely, and readFrom treats
     * that tag as optional.
     */
    @Nullable
    public UserId tid = null;

    public int iCurPageNum = 0;

    public int iDisplayMethod = 0;

    public int iFreeFlag = 0;

    public GetPresenterVideoListReq() {

    }
    
    public GetPresenterVideoListReq(long lUid, UserId tid, int iCurPageNum, int iDisplayMethod, int iFreeFlag) {
        this.lUid = lUid;
        this.tid = tid;
        this.iCurPageNum = iCurPageNum;
        this.iDisplayMethod = iDisplayMethod;
        this.iFreeFlag = iFreeFlag;
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so a
     * caller has to check the result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.tid, "tid");
        _ds.display(this.iCurPageNum, "iCurPageNum");
        _ds.display(this.iDisplayMethod, "iDisplayMethod");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    /**
     * Only an object of exactly this runtime class can be equal, so a subclass instance never
     * matches; fields are compared in tag order and the first mismatch returns false.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else {
            Class _c = _o.getClass();
            if (GetPresenterVideoListReq.class != _c) {
                return false;
            } else {
                GetPresenterVideoListReq _cmp = (GetPresenterVideoListReq) _o;
                return !JceUtil.equals(this.lUid, _cmp.lUid) ? false : (!JceUtil.equals(this.tid, _cmp.tid) ? false : (!JceUtil.equals(this.iCurPageNum, _cmp.iCurPageNum) ? false : (!JceUtil.equals(this.iDisplayMethod, _cmp.iDisplayMethod) ? false : JceUtil.equals(this.iFreeFlag, _cmp.iFreeFlag))));
            }
        }
    }

    /**
     * Each field hash goes into an int array that Arrays.hashCode combines, so objects equal under
     * equals get equal hashes; the field list here must stay in step with equals.
     */
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tid), JceUtil.hashCode(this.iCurPageNum), JceUtil.hashCode(this.iDisplayMethod), JceUtil.hashCode(this.iFreeFlag)};
        return Arrays.hashCode(hash);
    }

    public String className() {
        String full = "HUYA.GetPresenterVideoListReq";
        return full;
    }

    public String fullClassName() {
        String full = "com.duowan.HUYA.GetPresenterVideoListReq";
        return full;
    }

    /**
     * Every read passes false as the required flag, so a missing tag does not fail the decode; the
     * tag numbers here must match writeTo one for one.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        // The UserId is created once, on the first decode, and from then on is handed to the
        // stream as the type template for tag 1.
        if (null == cache_tid) {
            cache_tid = new UserId();
        }
        this.tid = _is.read(cache_tid, 1, false);
        this.iCurPageNum = _is.read(this.iCurPageNum, 2, false);
        this.iDisplayMethod = _is.read(this.iDisplayMethod, 3, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.tid) {
            _os.write(this.tid, 1);
        }
        _os.write(this.iCurPageNum, 2);
        _os.write(this.iDisplayMethod, 3);
        _os.write(this.iFreeFlag, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is ignored; the whole struct travels as one length-prefixed byte array,
     * which CREATOR expects to find in the same layout.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and letting
     * readFrom fill a default-constructed object.
     */
    public static final Creator<GetPresenterVideoListReq> CREATOR = new Creator<GetPresenterVideoListReq>() {
        public GetPresenterVideoListReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetPresenterVideoListReq _jceObj = new GetPresenterVideoListReq();
            _jceObj.readFrom(_is);
            return _jceObj;
        }

        public GetPresenterVideoListReq[] newArray(int size) {
            return new GetPresenterVideoListReq[size];
        }
    };
    /**
     * Static, so every instance shares it; it is set lazily by readFrom and never written by
     * writeTo.
     */
    public static UserId cache_tid;

}
