/*
 * Carries a request of a UserId (tag 0) and a long (tag 1), serialises them with JCE, and exposes
 * each field through a getter and a setter. Both constructors and readFrom assign fields only
 * through the setters, so any logic added to a setter also runs when objects are built or decoded.
 * writeToParcel and CREATOR move the same JCE bytes through an Android Parcel.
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

public class GetAccompanyVipLevelProgressReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static type template shared by every instance. readFrom creates it once and passes it to the
     * stream to decode tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0L;

    public GetAccompanyVipLevelProgressReq() {
        // Passes the field defaults back through the setters, which leaves tId null and lUid at 0.
        this.setTId(this.tId);
        this.setLUid(this.lUid);
    }

    public GetAccompanyVipLevelProgressReq(UserId tId, long lUid) {
        this.setTId(tId);
        this.setLUid(lUid);
    }

    public String className() {
        return "HUYA.GetAccompanyVipLevelProgressReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyVipLevelProgressReq";
    }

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
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetAccompanyVipLevelProgressReq.class != o.getClass()) {
            return false;
        } else {
            GetAccompanyVipLevelProgressReq t = (GetAccompanyVipLevelProgressReq) o;
            // Because the class check uses getClass, a subclass instance never equals an instance
            // of this class.
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lUid, t.lUid);
        }
    }

    public UserId getTId() {
        return this.tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public int hashCode() {
        // For field hashes 1 and 0, Arrays.hashCode gives 31*(31+1)+0 = 992.
        int[] _hs = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(_hs);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // tId is decoded using the shared static template as its type. lUid falls back to its
        // current value if tag 1 is absent.
        this.setTId(_is.read(cache_tId, 0, false));
        this.setLUid(_is.read(this.lUid, 1, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 1 must match those readFrom expects. A null tId is skipped, and lUid is
        // always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lUid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream joss = new JceOutputStream();
        this.writeTo(joss);
        dest.writeByteArray(joss.toByteArray());
    }

    public static final Parcelable.Creator<GetAccompanyVipLevelProgressReq> CREATOR = new Parcelable.Creator<GetAccompanyVipLevelProgressReq>() {
        @Override
        public GetAccompanyVipLevelProgressReq createFromParcel(Parcel source) {
            // createByteArray consumes the array written by writeToParcel, so the fields cannot be
            // read from the Parcel one at a time.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetAccompanyVipLevelProgressReq rsp = new GetAccompanyVipLevelProgressReq();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetAccompanyVipLevelProgressReq[] newArray(int size) {
            return new GetAccompanyVipLevelProgressReq[size];
        }
    };
}
