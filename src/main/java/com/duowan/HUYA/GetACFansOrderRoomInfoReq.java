/*
 * Request pairing a tId with a long lUid, encoded as JCE tags 0 and 1 and sent through a Parcel as
 * JCE bytes. readFrom lazily builds a static UserId template, shared by all instances, and passes
 * it to the stream for tag 0 before reading lUid from tag 1. writeTo emits tag 0 only when tId is
 * set, but it writes lUid on every call. equals and hashCode both cover the two fields.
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

public class GetACFansOrderRoomInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACFansOrderRoomInfoReq> CREATOR = new Parcelable.Creator<GetACFansOrderRoomInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomInfoReq[] newArray(int size) {
            return new GetACFansOrderRoomInfoReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomInfoReq createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            GetACFansOrderRoomInfoReq _ret = new GetACFansOrderRoomInfoReq();
            _ret.readFrom(_jis);
            return _ret;
        }
    };
    /**
     * Template for tag 0. It is created on the first readFrom of any instance and reused
     * afterwards.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Stays 0 until a constructor argument or readFrom sets it.
     */
    public long lUid = 0;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetACFansOrderRoomInfoReq() {
    }

    /**
     * Keeps the tId reference as given, so later changes to that object show through this request.
     */
    public GetACFansOrderRoomInfoReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetACFansOrderRoomInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFansOrderRoomInfoReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACFansOrderRoomInfoReq.class != obj.getClass()) {
            return false;
        }
        GetACFansOrderRoomInfoReq other = (GetACFansOrderRoomInfoReq) obj;
        // A subclass instance is already rejected by the class check above, so the cast here is
        // safe.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lUid, other.lUid)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For component hashes 5 and 7 the fold gives (31 + 5) * 31 + 7 = 1123.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The null check means the template is built once per class, not once per decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lUid goes in with tag 1, and the returned value replaces it.
        this.lUid = _is.read(this.lUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        // lUid is a primitive, so it needs no null check, and tag 1 appears in every output.
        _os.write(this.lUid, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
