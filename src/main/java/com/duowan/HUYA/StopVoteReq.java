/*
 * Carries a stop request made of a UserId, a long lPid and an int iVoteId, encoded as JCE tags 0,
 * 1 and 2 and carried through Android Parcels as those same bytes. writeTo skips tUserId when it
 * is null but always writes lPid and iVoteId. readFrom reads the three tags back through the
 * setters, each as optional. The static cache_tUserId is shared by all instances, made on the
 * first readFrom, and handed to the stream as the UserId template. Because writeToParcel and
 * CREATOR only wrap writeTo and readFrom, any tag change must be made in both of those methods.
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

/**
 * 停止投票请求
 */
public class StopVoteReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopVoteReq> CREATOR = new Parcelable.Creator<StopVoteReq>() {
        @Override // android.os.Parcelable.Creator
        public StopVoteReq createFromParcel(Parcel in) {
            // The whole JCE encoding arrives as one byte array, mirroring what writeToParcel
            // writes.
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopVoteReq _stopVoteReq = new StopVoteReq();
            _stopVoteReq.readFrom(jceInputStream);
            return _stopVoteReq;
        }

        @Override // android.os.Parcelable.Creator
        public StopVoteReq[] newArray(int size) {
            return new StopVoteReq[size];
        }
    };
    /**
     * Shared template for reading tag 0; it is not part of equals, hashCode or the encoding.
     */
    public static UserId cache_tUserId;
    public UserId tUserId = null;
    public long lPid = 0;
    public int iVoteId = 0;

    public StopVoteReq() {
    }

    public StopVoteReq(UserId tUserId, long lPid, int iVoteId) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.iVoteId = iVoteId;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies the fields shallowly, so the clone shares the same UserId
            // object.
            return (StopVoteReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iVoteId, "iVoteId");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StopVoteReq.class != o.getClass()) {
            return false;
        }
        StopVoteReq stopVoteReq = (StopVoteReq) o;
        // All three fields must match; the same three feed hashCode, which keeps the two methods
        // consistent.
        return JceUtil.equals(this.tUserId, stopVoteReq.tUserId) && JceUtil.equals(this.lPid, stopVoteReq.lPid) && JceUtil.equals(this.iVoteId, stopVoteReq.iVoteId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopVoteReq";
    }

    public int getIVoteId() {
        return this.iVoteId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For hashes a, b and c, Arrays.hashCode gives 29791 + 961*a + 31*b + c; for example, 0, 0
        // and 3 give 29794.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iVoteId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and reused by every later readFrom on any instance.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        // The current lPid and iVoteId are passed as fallbacks, so a missing tag 1 or 2 leaves
        // that field unchanged.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIVoteId(jceInputStream.read(this.iVoteId, 2, false));
    }

    public void setIVoteId(int iVoteId) {
        this.iVoteId = iVoteId;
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
        // A null tUserId leaves tag 0 out instead of failing; readFrom accepts this because it
        // reads tag 0 as optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        // Tags are written in ascending order 0, 1, 2, the same order readFrom reads them.
        jceOutputStream.write(this.iVoteId, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.StopVoteReq";
    }
}
