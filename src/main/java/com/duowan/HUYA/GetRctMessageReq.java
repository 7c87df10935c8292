/*
 * Holds a UserId and three longs, lPid, lTid and lSid, as a JCE struct using tags 0 to 3 in that
 * order. writeTo, readFrom, display, equals and hashCode all walk the four fields in the same
 * order. The Parcelable methods wrap the JCE encoding in a single byte array. The static
 * cache_tUserId is shared by all instances and is used only by readFrom, as the decoding template
 * for tag 0. Fields are assigned directly, with no setters.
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

public class GetRctMessageReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tUserId;
    /**
     * Null by default and skipped by writeTo when null, so code that reads it must allow for null.
     */
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;
    public long lTid = 0;
    public long lSid = 0;

    /**
     * Leaves the field initializers in place: tUserId null and all three longs 0.
     */
    public GetRctMessageReq() {
    }

    /**
     * Keeps the given UserId reference as it is, without copying it.
     */
    public GetRctMessageReq(UserId tUserId, long lPid, long lTid, long lSid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    public String className() {
        return "HUYA.GetRctMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRctMessageReq";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // Returns null instead of throwing if the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance is never equal.
        if (GetRctMessageReq.class != o.getClass()) {
            return false;
        }
        GetRctMessageReq other = (GetRctMessageReq) o;
        // Compares all four fields through JceUtil; the first difference ends the check.
        if (!JceUtil.equals(this.tUserId, other.tUserId) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.lTid, other.lTid) || !JceUtil.equals(this.lSid, other.lSid)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the four fields in declaration order; equal requests give equal hashes because
        // equals uses the same fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        // With a null tUserId, tag 0 is left out; readFrom reads it as optional, so the result
        // still decodes.
        if (userId != null) {
            _os.write((JceStruct) userId, 0);
        }
        // Each long is written even when it is 0; tags 1, 2 and 3 must match readFrom.
        _os.write(this.lPid, 1);
        _os.write(this.lTid, 2);
        _os.write(this.lSid, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The template must exist before read, because the stream needs a UserId instance to know
        // what to decode at tag 0; it is created once and then shared.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) _is.read((JceStruct) cache_tUserId, 0, false);
        // Each current value is passed as the fallback if its tag is missing; on a fresh instance
        // that fallback is 0.
        this.lPid = _is.read(this.lPid, 1, false);
        this.lTid = _is.read(this.lTid, 2, false);
        this.lSid = _is.read(this.lSid, 3, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The JCE bytes go into the parcel as one length-prefixed array.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetRctMessageReq> CREATOR = new Parcelable.Creator<GetRctMessageReq>() {

        @Override // android.os.Parcelable.Creator
        public GetRctMessageReq createFromParcel(Parcel parcel) {
            // Reads the array back and decodes it into a new default instance, which is the
            // reverse of writeToParcel.
            byte[] r = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(r);
            GetRctMessageReq result = new GetRctMessageReq();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public GetRctMessageReq[] newArray(int size) {
            return new GetRctMessageReq[size];
        }
    };
}
