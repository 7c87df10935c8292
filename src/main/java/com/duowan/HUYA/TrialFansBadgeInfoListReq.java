/*
 * Holds a request made of a UserId struct and one long, and converts it to and from JCE tagged
 * binary form. writeTo emits the struct under tag 0 only when it is non-null, and the long under
 * tag 1; readFrom reads the same tags back, so the two methods must keep matching tag numbers. The
 * Parcel path reuses this encoding: writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR wraps that array in a JceInputStream and decodes it into a new instance. equals and
 * hashCode both cover exactly the two fields.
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

public class TrialFansBadgeInfoListReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUserId = null;

    public long lToUid = 0;

    /**
     * Static template shared by every instance of this class. It is created on the first readFrom
     * and passed to the stream to name the struct type to decode under tag 0.
     */
    public static UserId cache_tUserId;

    public TrialFansBadgeInfoListReq() {
        setTUserId(this.tUserId);
        setLToUid(this.lToUid);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public static final Parcelable.Creator<TrialFansBadgeInfoListReq> CREATOR = new Parcelable.Creator<TrialFansBadgeInfoListReq>() {
        public TrialFansBadgeInfoListReq createFromParcel(Parcel _aParcel) {
            byte[] _mParcelableData = null;
            _mParcelableData = _aParcel.createByteArray();
            JceInputStream _aInputStream = new JceInputStream();
            _aInputStream.warp(_mParcelableData);
            TrialFansBadgeInfoListReq _aStruct = new TrialFansBadgeInfoListReq();
            _aStruct.readFrom(_aInputStream);
            return _aStruct;
        }

        public TrialFansBadgeInfoListReq[] newArray(int size) {
            return new TrialFansBadgeInfoListReq[size];
        }
    };

    public String className() {
        return "HUYA.TrialFansBadgeInfoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeInfoListReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lToUid, "lToUid");
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;
        TrialFansBadgeInfoListReq t = (TrialFansBadgeInfoListReq)_o;
        return (JceUtil.equals(this.tUserId, t.tUserId) && 
                JceUtil.equals(this.lToUid, t.lToUid));
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b, so field hashes of 0
        // and 0 give 961.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lToUid) });
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId(_is.read(cache_tUserId, 0, false));
        // The current lToUid is passed as the fallback, so when tag 1 is absent the field keeps
        // its value.
        setLToUid(_is.read(this.lToUid, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _aOutputStream = new JceOutputStream();
        writeTo(_aOutputStream);
        byte[] _mJceStructByte = _aOutputStream.toByteArray();
        _aParcel.writeByteArray(_mJceStructByte);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserId writes nothing for tag 0, and readFrom treats that tag as optional.
        if (this.tUserId != null)
            _os.write((JceStruct)this.tUserId, 0);
        _os.write(this.lToUid, 1);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public long getLToUid() {
        return this.lToUid;
    }

    public void setLToUid(long userId) {
        this.lToUid = userId;
    }

    public TrialFansBadgeInfoListReq(UserId userId, long lUserId) {
        setTUserId(userId);
        setLToUid(lUserId);
    }
}
