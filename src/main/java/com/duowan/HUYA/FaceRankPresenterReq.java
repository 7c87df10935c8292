/*
 * Wraps a UserId at tag 0 and a long at tag 1 into a JCE struct for encoding and decoding.
 * readFrom decodes the nested UserId through a static template shared by all instances.
 * writeToParcel and CREATOR move the same JCE bytes through an Android Parcel.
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

public class FaceRankPresenterReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0L;

    public FaceRankPresenterReq() {
    }

    /**
     * The copy is shallow, so the clone shares the same tUserId object with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FaceRankPresenterReq.class != obj.getClass()) {
            return false;
        }
        FaceRankPresenterReq faceRankPresenterReq = (FaceRankPresenterReq) obj;
        // Both fields must match. tUserId is compared through JceUtil, and the exact-class check
        // rejects subclasses.
        return JceUtil.equals(this.tUserId, faceRankPresenterReq.tUserId) && JceUtil.equals(this.lPid, faceRankPresenterReq.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Static and shared by every instance. readFrom creates it on first use and passes it as the
     * type template for tag 0.
     */
    public static UserId cache_tUserId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Read order follows writeTo, tag 0 then tag 1. lPid is passed as its own default, so a
        // missing tag 1 leaves it unchanged.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null tUserId leaves tag 0 out of the stream. lPid is always written, even when it is
        // 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    /**
     * Keeps the caller's UserId reference without copying it.
     */
    public FaceRankPresenterReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.FaceRankPresenterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceRankPresenterReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<FaceRankPresenterReq> CREATOR = new Parcelable.Creator<FaceRankPresenterReq>() {
        // Decodes the byte array written by writeToParcel into a new default request. Fields
        // missing from the bytes keep their initial values.
        public FaceRankPresenterReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FaceRankPresenterReq faceRankPresenterReq = new FaceRankPresenterReq();
            faceRankPresenterReq.readFrom(jceInputStream);
            return faceRankPresenterReq;
        }

        public FaceRankPresenterReq[] newArray(int size) {
            return new FaceRankPresenterReq[size];
        }
    };
}
