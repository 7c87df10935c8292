/*
 * Carries a request made of a UserId and two long values, lPid and lTime, encoded as JCE tags 0, 1
 * and 2. The same encoder serves both raw bytes and Android parcels: writeToParcel wraps the
 * output of writeTo in a byte array, and CREATOR unwraps it and calls readFrom on a new object. A
 * single static UserId template is shared by every decode.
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

public class GetNewMomentNumReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom and kept for every later one, across all instances.
     */
    public static UserId cache_tId = null;
    public static final Parcelable.Creator<GetNewMomentNumReq> CREATOR = new Parcelable.Creator<GetNewMomentNumReq>() {
        @Override
        public GetNewMomentNumReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetNewMomentNumReq getNewMomentNumReq = new GetNewMomentNumReq();
            // Runs on a default-built object, so a message without tag 1 or tag 2 yields 0 for
            // that field.
            getNewMomentNumReq.readFrom(jceInputStream);
            return getNewMomentNumReq;
        }

        @Override
        public GetNewMomentNumReq[] newArray(int size) {
            return new GetNewMomentNumReq[size];
        }
    };
    public long lPid;
    public long lTime;
    @Nullable
    public UserId tId = null;

    public GetNewMomentNumReq() {
        this.tId = null;
        this.lPid = 0L;
        this.lTime = 0L;
    }

    public GetNewMomentNumReq(UserId tId, long lPid, long lTime) {
        this.tId = null;
        this.lPid = 0L;
        this.lTime = 0L;
        this.tId = tId;
        this.lPid = lPid;
        this.lTime = lTime;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNewMomentNumReq";
    }

    public String className() {
        return "HUYA.GetNewMomentNumReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTime, "lTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetNewMomentNumReq.class != obj.getClass()) {
            return false;
        }
        GetNewMomentNumReq getNewMomentNumReq = (GetNewMomentNumReq) obj;
        // Compares the same three fields that hashCode combines, so equal requests hash alike.
        return JceUtil.equals(this.tId, getNewMomentNumReq.tId) && JceUtil.equals(this.lPid, getNewMomentNumReq.lPid) && JceUtil.equals(this.lTime, getNewMomentNumReq.lTime);
    }

    @Override
    public int hashCode() {
        // For field hashes a, b and c, Arrays.hashCode yields 31*(31*(31+a)+b)+c. For example,
        // hashes 1, 2 and 3 give 31*(31*32+2)+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each long read passes the field's current value as the fallback for a missing optional
        // tag.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lTime = jceInputStream.read(this.lTime, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // tId is optional on the wire: null means tag 0 is simply absent, while writeTo writes
        // tags 1 and 2 on every call.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lTime, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a fresh JCE buffer first, then stores it as the single byte array that
        // CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
