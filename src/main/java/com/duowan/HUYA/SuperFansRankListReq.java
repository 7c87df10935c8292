/*
 * Carries a user id struct and a long id as a JCE struct under tags 0 and 1. It passes them across
 * Android process boundaries by storing the encoded JCE bytes in a Parcel. readFrom and writeTo
 * define the field layout, and writeToParcel and CREATOR only wrap that layout in a byte array.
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

public class SuperFansRankListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;

    public SuperFansRankListReq() {
    }

    public SuperFansRankListReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.SuperFansRankListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansRankListReq";
    }

    /**
     * Returns the object produced by super.clone(), or null if CloneNotSupportedException is
     * thrown, so a caller can receive null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");
        _os.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass is never equal, even when both
        // fields match.
        if (o == null || o.getClass() != SuperFansRankListReq.class) return false;
        SuperFansRankListReq t = (SuperFansRankListReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId)) && (JceUtil.equals(this.lPid, t.lPid));
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests always hash alike.
        int[] array = {JceUtil.hashCode(this.tUserId),JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream _is) {
        // cache_tUserId is static, so one instance is built on the first decode and shared by
        // every later readFrom call; it is passed only as the type template for tag 0.
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // The current lPid is passed as the fallback, so a new object keeps 0 when tag 1 is
        // absent.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserId writes no tag 0, while lPid is always written, even when it is 0.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<SuperFansRankListReq> CREATOR
            = new Creator<SuperFansRankListReq>() {
        @Override
        public SuperFansRankListReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the stored byte array is wrapped in a JceInputStream and
            // decoded into a fresh request through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            SuperFansRankListReq result = new SuperFansRankListReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SuperFansRankListReq[] newArray(int size) {
            return new SuperFansRankListReq[size];
        }
    };

    public static UserId cache_tUserId;
}
