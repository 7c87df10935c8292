/*
 * Holds a request with an optional UserId (tag 0) and four numeric fields: lFansUid (1), lBadgeId
 * (2), iVFlag (3) and iEffectiveDay (4), encoded as a JCE struct. writeTo and readFrom walk the
 * same tags in the same order. The Parcelable methods reuse them by storing the encoded bytes as
 * one byte array. equals, hashCode and display cover all five fields in tag order.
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

public class SetBadgeVReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetBadgeVReq> CREATOR = new Parcelable.Creator<SetBadgeVReq>() {
        @Override // android.os.Parcelable.Creator
        public SetBadgeVReq createFromParcel(Parcel _aParcel) {
            JceInputStream _jis = new JceInputStream();
            // Decodes the array written by writeToParcel into a freshly default-constructed
            // instance.
            _jis.warp(_aParcel.createByteArray());
            SetBadgeVReq _return = new SetBadgeVReq();
            _return.readFrom(_jis);
            return _return;
        }

        @Override // android.os.Parcelable.Creator
        public SetBadgeVReq[] newArray(int _aSize) {
            return new SetBadgeVReq[_aSize];
        }
    };
    /**
     * Lazily created template for decoding tag 0, held statically and shared across all instances.
     */
    public static UserId cache_tUserId;
    public long lBadgeId;
    public long lFansUid;
    public int iEffectiveDay;
    public int iVFlag;
    @Nullable
    public UserId tUserId;

    public SetBadgeVReq() {
        this.tUserId = null;
        this.lFansUid = 0L;
        this.lBadgeId = 0L;
        this.iVFlag = 0;
        this.iEffectiveDay = 0;
    }

    /**
     * The argument values replace the zero defaults; tUserId may be passed as null.
     */
    public SetBadgeVReq(UserId tUserId, long lFansUid, long lBadgeId, int iVFlag, int iEffectiveDay) {
        this.tUserId = null;
        this.lFansUid = 0L;
        this.lBadgeId = 0L;
        this.iVFlag = 0;
        this.iEffectiveDay = 0;
        this.tUserId = tUserId;
        this.lFansUid = lFansUid;
        this.lBadgeId = lBadgeId;
        this.iVFlag = iVFlag;
        this.iEffectiveDay = iEffectiveDay;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        // Requires the exact same class, so subclass instances are never equal.
        if (myObj == null || SetBadgeVReq.class != myObj.getClass()) {
            return false;
        }
        SetBadgeVReq myClass = (SetBadgeVReq) myObj;
        return JceUtil.equals(this.tUserId, myClass.tUserId) && JceUtil.equals(this.lFansUid, myClass.lFansUid) && JceUtil.equals(this.lBadgeId, myClass.lBadgeId) && JceUtil.equals(this.iVFlag, myClass.iVFlag) && JceUtil.equals(this.iEffectiveDay, myClass.iEffectiveDay);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[5];
        fieldHashes[0] = JceUtil.hashCode(this.tUserId);
        fieldHashes[1] = JceUtil.hashCode(this.lFansUid);
        fieldHashes[2] = JceUtil.hashCode(this.lBadgeId);
        fieldHashes[3] = JceUtil.hashCode(this.iVFlag);
        fieldHashes[4] = JceUtil.hashCode(this.iEffectiveDay);
        // The five field hashes fold as h = 31 * h + hi, starting from h = 1; for example, if
        // every field hash is 0, the result is 31^5 = 28629151.
        return Arrays.hashCode(fieldHashes);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        // A null tUserId leaves out tag 0; the four numbers are always written, even when they are
        // zero.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lFansUid, 1);
        _os.write(this.lBadgeId, 2);
        _os.write(this.iVFlag, 3);
        _os.write(this.iEffectiveDay, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The template exists before the first read of tag 0 and is reused on every later call.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // Primitive reads pass the current field value as the default argument with the tag marked
        // not required; they follow tags 1 to 4 in order.
        this.lFansUid = _is.read(this.lFansUid, 1, false);
        this.lBadgeId = _is.read(this.lBadgeId, 2, false);
        this.iVFlag = _is.read(this.iVFlag, 3, false);
        this.iEffectiveDay = _is.read(this.iEffectiveDay, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lFansUid, "lFansUid");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.iVFlag, "iVFlag");
        _ds.display(this.iEffectiveDay, "iEffectiveDay");
    }

    /**
     * flags is not used; only the JCE bytes go into the parcel.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SetBadgeVReq";
    }

    /**
     * Returns the Java qualified name; className gives the shorter HUYA-prefixed one.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SetBadgeVReq";
    }
}
