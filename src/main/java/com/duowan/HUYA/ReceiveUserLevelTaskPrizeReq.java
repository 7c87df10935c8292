/*
 * Carries a UserId and an int task id and encodes them as JCE tags 0 and 1. readFrom decodes the
 * UserId by handing the stream a static cache_tId template that is created on the first read and
 * shared by all instances. It then reads the task id, with its current value as the fallback.
 * writeTo writes the same tags and omits tId when it is null. The Parcelable methods carry that
 * encoding as a single byte array, which CREATOR decodes back through readFrom.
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

public class ReceiveUserLevelTaskPrizeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ReceiveUserLevelTaskPrizeReq> CREATOR = new Parcelable.Creator<ReceiveUserLevelTaskPrizeReq>() {
        @Override // android.os.Parcelable.Creator
        public ReceiveUserLevelTaskPrizeReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ReceiveUserLevelTaskPrizeReq receiveUserLevelTaskPrizeReq = new ReceiveUserLevelTaskPrizeReq();
            receiveUserLevelTaskPrizeReq.readFrom(jceInputStream);
            return receiveUserLevelTaskPrizeReq;
        }

        @Override // android.os.Parcelable.Creator
        public ReceiveUserLevelTaskPrizeReq[] newArray(int size) {
            return new ReceiveUserLevelTaskPrizeReq[size];
        }
    };
    /**
     * Template for decoding tag 0; it stays null until any instance first calls readFrom.
     */
    public static UserId cache_tId;
    public int iTaskId = 0;

    @Nullable
    public UserId tId = null;

    public ReceiveUserLevelTaskPrizeReq() {
    }

    public ReceiveUserLevelTaskPrizeReq(UserId tId, int iTaskId) {
        this.tId = tId;
        this.iTaskId = iTaskId;
    }

    /**
     * Shallow copy, so the clone shares the same UserId object as the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ReceiveUserLevelTaskPrizeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReceiveUserLevelTaskPrizeReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iTaskId, "iTaskId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ReceiveUserLevelTaskPrizeReq.class != obj.getClass()) {
            return false;
        }
        ReceiveUserLevelTaskPrizeReq receiveUserLevelTaskPrizeReq = (ReceiveUserLevelTaskPrizeReq) obj;
        // Both fields must match; subclass instances never compare equal because of the exact
        // class check.
        return JceUtil.equals(this.tId, receiveUserLevelTaskPrizeReq.tId) && JceUtil.equals(this.iTaskId, receiveUserLevelTaskPrizeReq.iTaskId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iTaskId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iTaskId = jceInputStream.read(this.iTaskId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A request made with the no-argument constructor and iTaskId 5 writes only tag 1, since
        // tId starts out null.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iTaskId, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the parcel receives only the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
