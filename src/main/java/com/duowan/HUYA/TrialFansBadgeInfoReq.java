/*
 * Holds a request made of a UserId struct and two longs, serialized with JCE under tags 0, 1 and
 * 2. writeTo and readFrom must list the tags in the same order and with the same numbers, because
 * each side finds fields only by tag. writeToParcel and CREATOR carry the object across a Parcel
 * by storing and re-decoding the JCE bytes as a single byte array. equals and hashCode agree on
 * the three fields, so instances can be used as hash keys while unchanged.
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

public class TrialFansBadgeInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUserId = null;

    public long lPid = 0;

    public long lToUid = 0;

    /**
     * Shared static prototype for the tag 0 struct. It is created lazily by the first readFrom on
     * any instance.
     */
    public static UserId cache_tUserId;

    public TrialFansBadgeInfoReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
        setLToUid(this.lToUid);
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed, and null is returned in that
     * case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public static final Parcelable.Creator<TrialFansBadgeInfoReq> CREATOR = new Parcelable.Creator<TrialFansBadgeInfoReq>() {
        public TrialFansBadgeInfoReq createFromParcel(Parcel _aParcel) {
            byte[] _mParcelableData = null;
            _mParcelableData = _aParcel.createByteArray();
            JceInputStream _aInputStream = new JceInputStream();
            _aInputStream.warp(_mParcelableData);
            TrialFansBadgeInfoReq _aStruct = new TrialFansBadgeInfoReq();
            _aStruct.readFrom(_aInputStream);
            return _aStruct;
        }

        public TrialFansBadgeInfoReq[] newArray(int size) {
            return new TrialFansBadgeInfoReq[size];
        }
    };

    public String className() {
        return "HUYA.TrialFansBadgeInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeInfoReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lToUid, "lToUid");
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;
        TrialFansBadgeInfoReq t = (TrialFansBadgeInfoReq)_o;
        return (JceUtil.equals(this.tUserId, t.tUserId) && 
                JceUtil.equals(this.lPid, t.lPid) && 
                JceUtil.equals(this.lToUid, t.lToUid));
    }

    /**
     * For three field hashes a, b and c, Arrays.hashCode gives 31*(31*(31+a)+b)+c, so all zeros
     * give 29791.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lToUid) });
    }

    /**
     * Reads run in tag order 0, 1, 2. Each long passes its current value as the fallback for an
     * absent tag.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId(_is.read(cache_tUserId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setLToUid(_is.read(this.lToUid, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one length-prefixed byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _aOutputStream = new JceOutputStream();
        writeTo(_aOutputStream);
        byte[] _mJceStructByte = _aOutputStream.toByteArray();
        _aParcel.writeByteArray(_mJceStructByte);
    }

    /**
     * tUserId is written only when non-null. lPid and lToUid are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null)
            _os.write((JceStruct)this.tUserId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.lToUid, 2);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLToUid() {
        return this.lToUid;
    }

    public void setLToUid(long userId) {
        this.lToUid = userId;
    }

    /**
     * The UserId reference is stored as passed, so later changes to that object show through this
     * request.
     */
    public TrialFansBadgeInfoReq(UserId userId, long lPid, long lUserId) {
        setTUserId(userId);
        setLPid(lPid);
        setLToUid(lUserId);
    }
}
