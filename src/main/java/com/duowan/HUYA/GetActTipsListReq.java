/*
 * Carries a request made of a nullable UserId and a long lPid, encoded with JCE and passed between
 * Android components as a Parcel. writeTo emits tId as tag 0 only when it is set and always emits
 * lPid as tag 1. readFrom decodes the same two tags in the same order. writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR decodes that array with readFrom.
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

public class GetActTipsListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances, built lazily by the first readFrom and passed to the stream as the
     * UserId template for tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public GetActTipsListReq() {
    }

    public GetActTipsListReq(UserId userId, long lPid) {
        this.tId = userId;
        this.lPid = lPid;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetActTipsListReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    /**
     * Both fields must agree under JceUtil.equals, and the other object must be of exactly this
     * class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetActTipsListReq.class != obj.getClass()) {
            return false;
        }
        GetActTipsListReq getActTipsListReq = (GetActTipsListReq) obj;
        return JceUtil.equals(this.tId, getActTipsListReq.tId) && JceUtil.equals(this.lPid, getActTipsListReq.lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActTipsListReq";
    }

    /**
     * Mirrors equals field for field; with per-field hashes h0 and h1 the result is 31 * (31 + h0)
     * + h1, so 0 and 0 give 961.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is handed to the stream together with tag 1, and the returned value
        // replaces it.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // lPid has no null check because it is a primitive, so tag 1 is present in every encoding,
        // even when its value is 0.
        jceOutputStream.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetActTipsListReq> CREATOR = new Parcelable.Creator<GetActTipsListReq>() {
        public GetActTipsListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetActTipsListReq getActTipsListReq = new GetActTipsListReq();
            getActTipsListReq.readFrom(jceInputStream);
            return getActTipsListReq;
        }

        public GetActTipsListReq[] newArray(int size) {
            return new GetActTipsListReq[size];
        }
    };
}
