/*
 * Holds a request made of an optional UserId and an lPid, encoded as JCE tags both for the wire
 * and for Android Parcels. writeTo and readFrom fix the tag layout. writeToParcel and CREATOR
 * reuse them by storing the JCE bytes as one Parcel byte array, so both paths share one encoding.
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

public class OpenTreasureBoxReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored: the bytes are wrapped in
     * a JceInputStream and decoded by readFrom into a new object.
     */
    public static final Parcelable.Creator<OpenTreasureBoxReq> CREATOR = new Parcelable.Creator<OpenTreasureBoxReq>() {
        @Override
        public OpenTreasureBoxReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenTreasureBoxReq openTreasureBoxReq = new OpenTreasureBoxReq();
            openTreasureBoxReq.readFrom(jceInputStream);
            return openTreasureBoxReq;
        }

        @Override
        public OpenTreasureBoxReq[] newArray(int size) {
            return new OpenTreasureBoxReq[size];
        }
    };
    /**
     * Static prototype shared by all instances and created on the first readFrom; it is passed to
     * the reader so it knows which struct type tag 0 holds.
     */
    public static UserId cache_tUserId;
    public long lPid = 0;
    @Nullable
    public UserId tUserId = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) jceInputStream.read((JceStruct) cache_tUserId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never counts as equal.
        if (obj == null || OpenTreasureBoxReq.class != obj.getClass()) {
            return false;
        }
        OpenTreasureBoxReq openTreasureBoxReq = (OpenTreasureBoxReq) obj;
        return JceUtil.equals(this.tUserId, openTreasureBoxReq.tUserId) && JceUtil.equals(this.lPid, openTreasureBoxReq.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public OpenTreasureBoxReq(@Nullable UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public OpenTreasureBoxReq() {
    }

    public String className() {
        return "HUYA.OpenTreasureBoxReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenTreasureBoxReq";
    }
}
