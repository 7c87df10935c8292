/*
 * Carries a UserId together with three integer fields and a string, and encodes them as tagged JCE
 * data under tags 0 to 4 in declaration order. writeTo and readFrom must keep the same tag for
 * each field. Both Parcel methods go through them: writeToParcel encodes through writeTo into one
 * byte array, and CREATOR rebuilds an object from that array through readFrom. The static
 * cache_tId is shared by every instance and is created on the first readFrom.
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

public class GetSequenceReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public int iSeqNum = 0;

    public int iFromType = 0;

    /**
     * 业务类型
     */
    public int iBusinessType = 0;

    @Nullable
    public String sSgin = "";

    public GetSequenceReq() {
    }

    /**
     * Stores each argument as given. The UserId is kept by reference, so later changes to that
     * object show through this request.
     */
    public GetSequenceReq(UserId tId, int iSeqNum, int iFromType, int iBusinessType, String sSgin) {
        this.tId = tId;
        this.iSeqNum = iSeqNum;
        this.iFromType = iFromType;
        this.iBusinessType = iBusinessType;
        this.sSgin = sSgin;
    }

    public String className() {
        return "HUYA.GetSequenceReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy comes from super.clone(). A CloneNotSupportedException is swallowed and
            // null is returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to this one.
        if (null == o || GetSequenceReq.class != o.getClass()) {
            return false;
        }

        GetSequenceReq t = (GetSequenceReq) o;
        // All five fields must match, compared in the same order as their tags.
        return JceUtil.equals(tId, t.tId) && JceUtil.equals(iSeqNum, t.iSeqNum) && JceUtil.equals(iFromType, t.iFromType)
                && JceUtil.equals(iBusinessType, t.iBusinessType) && JceUtil.equals(sSgin, t.sSgin);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests give equal hashes.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId), JceUtil.hashCode(iSeqNum), JceUtil.hashCode(iFromType),
                JceUtil.hashCode(iBusinessType), JceUtil.hashCode(sSgin)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The object fields are written only when they are non-null. For example, with tId and
        // sSgin both null, only tags 1, 2 and 3 are encoded.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iSeqNum, 1);
        _os.write(iFromType, 2);
        _os.write(iBusinessType, 3);
        if (null != sSgin) {
            _os.write(sSgin, 4);
        }
    }

    /**
     * A single static UserId shared by all GetSequenceReq objects. It is handed to the stream as
     * the template for reading tag 0, and the result is cast back to UserId.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the template lazily, on the first readFrom call.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        // Each int read passes the field's current value as the fallback, with false meaning the
        // tag is optional.
        iSeqNum = _is.read(iSeqNum, 1, false);
        iFromType = _is.read(iFromType, 2, false);
        iBusinessType = _is.read(iBusinessType, 3, false);
        sSgin = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iSeqNum, "iSeqNum");
        _ds.display(iFromType, "iFromType");
        _ds.display(iBusinessType, "iBusinessType");
        _ds.display(sSgin, "sSgin");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSequenceReq";
    }

    public static final Creator<GetSequenceReq> CREATOR = new Creator<GetSequenceReq>() {
        @Override
        public GetSequenceReq createFromParcel(Parcel in) {
            // The byte array read here must be the one that writeToParcel wrote.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetSequenceReq obj = new GetSequenceReq();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetSequenceReq[] newArray(int size) {
            return new GetSequenceReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        // Encodes the whole struct through writeTo, so the Parcel holds exactly the JCE bytes.
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
