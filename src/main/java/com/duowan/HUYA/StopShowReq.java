/*
 * Carries a request made of a UserId and a long lPid, and converts it to and from the JCE tagged
 * encoding and an Android Parcel. writeTo emits tUserId under tag 0 only when it is non-null, and
 * always emits lPid under tag 1. readFrom reads the same tags back through the setters. A static
 * cache_tUserId is created on the first readFrom, shared by every instance, and passed to the
 * stream as the UserId template for tag 0. The Parcel form is only the JCE bytes, so writeToParcel
 * and CREATOR depend on writeTo and readFrom agreeing.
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

public class StopShowReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopShowReq> CREATOR = new Parcelable.Creator<StopShowReq>() {
        @Override // android.os.Parcelable.Creator
        public StopShowReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopShowReq _stopShowReq = new StopShowReq();
            _stopShowReq.readFrom(jceInputStream);
            return _stopShowReq;
        }

        @Override // android.os.Parcelable.Creator
        public StopShowReq[] newArray(int size) {
            return new StopShowReq[size];
        }
    };
    /**
     * Static, so one object is shared by all instances; it stays null until the first readFrom,
     * and equals, hashCode and the encoding never use it.
     */
    public static UserId cache_tUserId;
    public UserId tUserId = null;
    public long lPid = 0;

    public StopShowReq() {
    }

    public StopShowReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // This is a shallow copy, so the clone and the original point at the same UserId, and
            // changes to that object show through both.
            return (StopShowReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StopShowReq.class != o.getClass()) {
            return false;
        }
        StopShowReq stopShowReq = (StopShowReq) o;
        // Compares both fields; hashCode uses the same two, which keeps equal requests hashing
        // alike.
        return JceUtil.equals(this.tUserId, stopShowReq.tUserId) && JceUtil.equals(this.lPid, stopShowReq.lPid);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopShowReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For two hashes a and b, Arrays.hashCode yields 961 + 31*a + b; for example, a=0 and b=5
        // give 966.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the template once; later reads on any instance reuse it.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tag 0 is read as optional (false), which matches writeTo leaving it out when tUserId is
        // null.
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        // The current lPid is passed as the value to keep if tag 1 is missing.
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null tUserId is skipped rather than written, so a request without a user still
        // encodes, and tag 1 still goes out.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.StopShowReq";
    }
}
