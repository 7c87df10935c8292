/*
 * Request that pairs a tId with a long lUid and encodes them as JCE tags 0 and 1. A Parcel carries
 * the same encoding as a single byte array. readFrom first ensures a static UserId template
 * exists, shared across all instances, so the stream can decode tag 0, then reads lUid from tag 1.
 * writeTo writes tag 0 only for a non-null tId and always writes lUid. The creator rebuilds
 * instances by running readFrom over bytes from writeToParcel.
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

public class GetACFansOrderRoomStatusReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACFansOrderRoomStatusReq> CREATOR = new Parcelable.Creator<GetACFansOrderRoomStatusReq>() {

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomStatusReq[] newArray(int size) {
            return new GetACFansOrderRoomStatusReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomStatusReq createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            GetACFansOrderRoomStatusReq _ret = new GetACFansOrderRoomStatusReq();
            _ret.readFrom(_jis);
            return _ret;
        }
    };
    /**
     * Lazily created in readFrom and reused by every later decode in the class.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Defaults to 0 for an instance built with the no-argument constructor.
     */
    public long lUid = 0;

    @Override // java.lang.Object
    public Object clone() {
        // Object.clone copies field values, so the clone shares the same tId object.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetACFansOrderRoomStatusReq() {
    }

    /**
     * Parameter order follows the tag order used in writeTo.
     */
    public GetACFansOrderRoomStatusReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetACFansOrderRoomStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFansOrderRoomStatusReq";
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
        if (obj == null || GetACFansOrderRoomStatusReq.class != obj.getClass()) {
            return false;
        }
        GetACFansOrderRoomStatusReq other = (GetACFansOrderRoomStatusReq) obj;
        // Both tId and lUid must match for two requests to count as equal.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lUid, other.lUid)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For component hashes 0 and 0 the fold gives (31 + 0) * 31 + 0 = 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Building the template only when it is absent keeps one shared instance for the class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded tId replaces the field, and the template object itself is not stored in it.
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // Skipping a null tId means the encoded bytes contain no tag 0.
        if (userId != null) {
            _os.write(userId, 0);
        }
        // lUid is written whatever value it holds, including 0.
        _os.write(this.lUid, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The Parcel holds only the JCE bytes, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
