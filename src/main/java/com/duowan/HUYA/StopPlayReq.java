/*
 * Request message made of an optional nested UserId, a 64-bit lPid and an int iPlayType, sent as
 * JCE tags 0, 1 and 2. readFrom stores every decoded value through the public setters, and getters
 * expose the same fields. writeTo, readFrom, display, equals and hashCode all follow the tag
 * order, not the order the fields are declared in. Parcel support reuses the JCE bytes, and
 * decoding of tag 0 uses a class-wide UserId template.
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

public class StopPlayReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created template for decoding tag 0, shared by every StopPlayReq.
     */
    public static UserId cache_tUserId;
    public static final Parcelable.Creator<StopPlayReq> CREATOR = new Parcelable.Creator<StopPlayReq>() {
        @Override // android.os.Parcelable.Creator
        public StopPlayReq[] newArray(int size) {
            return new StopPlayReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public StopPlayReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StopPlayReq stopPlayReq = new StopPlayReq();
            stopPlayReq.readFrom(jceInputStream);
            return stopPlayReq;
        }
    };
    public long lPid = 0;
    public int iPlayType = 0;
    /**
     * Null means writeTo does not write tag 0 at all.
     */
    @Nullable
    public UserId tUserId = null;

    public String className() {
        return "HUYA.StopPlayReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopPlayReq";
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone shares the UserId object; changing that UserId through
            // one copy shows in the other.
            return (StopPlayReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iPlayType, "iPlayType");
    }

    public int getIPlayType() {
        return this.iPlayType;
    }

    public long getLPid() {
        return this.lPid;
    }

    @Nullable
    public UserId getTUserId() {
        return this.tUserId;
    }

    public StopPlayReq() {
    }

    /**
     * Arguments are in tag order, not in field declaration order.
     */
    public StopPlayReq(@Nullable UserId tUserId, long lPid, int iPlayType) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.iPlayType = iPlayType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopPlayReq.class != obj.getClass()) {
            return false;
        }
        StopPlayReq stopPlayReq = (StopPlayReq) obj;
        return JceUtil.equals(this.tUserId, stopPlayReq.tUserId) && JceUtil.equals(this.lPid, stopPlayReq.lPid) && JceUtil.equals(this.iPlayType, stopPlayReq.iPlayType);
    }

    public int hashCode() {
        // With field hashes u, p and t, the result is ((31 + u) * 31 + p) * 31 + t.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iPlayType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Decoding goes through the setters, so any logic added to them also runs on every
        // deserialization.
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIPlayType(jceInputStream.read(this.iPlayType, 2, false));
    }

    public void setIPlayType(int iPlayType) {
        this.iPlayType = iPlayType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    /**
     * Accepts null, which writeTo treats as an absent tag 0.
     */
    public void setTUserId(@Nullable UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        // lPid and iPlayType are written unconditionally, so a default-constructed request encodes
        // 0 for both.
        jceOutputStream.write(this.iPlayType, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Same byte-array framing that CREATOR reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
