/*
 * Carries a request made of a nullable UserId and a long lUid, encoded as JCE tags 0 and 1. Parcel
 * support wraps those same bytes. readFrom must mirror writeTo's tag numbers for a round trip to
 * work, and equals and hashCode cover both fields.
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

public class GetACPersonalPageInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template, created by the first readFrom call and reused afterwards, that tells the
     * stream which type tag 0 holds.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    public static final Parcelable.Creator<GetACPersonalPageInfoReq> CREATOR = new Parcelable.Creator<GetACPersonalPageInfoReq>() {
        public GetACPersonalPageInfoReq createFromParcel(Parcel _obj_jr) {
            byte[] _obj_bytes = _obj_jr.createByteArray();
            JceInputStream _obj_ois = new JceInputStream();
            _obj_ois.warp(_obj_bytes);
            GetACPersonalPageInfoReq _obj = new GetACPersonalPageInfoReq();
            _obj.readFrom(_obj_ois);
            return _obj;
        }

        public GetACPersonalPageInfoReq[] newArray(int size) {
            return new GetACPersonalPageInfoReq[size];
        }
    };

    public GetACPersonalPageInfoReq() {
    }

    /**
     * Keeps the UserId reference it is given without copying it.
     */
    public GetACPersonalPageInfoReq(@Nullable UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetACPersonalPageInfoReq.class != o.getClass()) {
            return false;
        }
        GetACPersonalPageInfoReq t = (GetACPersonalPageInfoReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lUid, t.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void writeToParcel(Parcel _obj_out, int flags) {
        JceOutputStream _obj_oos = new JceOutputStream();
        writeTo(_obj_oos);
        _obj_out.writeByteArray(_obj_oos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            return (GetACPersonalPageInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String className() {
        return "HUYA.GetACPersonalPageInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACPersonalPageInfoReq";
    }

    /**
     * tId is skipped when null, while lUid is written on every call. Example: tId null and lUid 42
     * yields bytes holding only tag 1, and readFrom on those bytes sets lUid to 42.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lUid, 1);
    }

    /**
     * Both tags are optional. When tag 1 is missing, the current lUid is passed as the default and
     * so stays unchanged.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }
}
