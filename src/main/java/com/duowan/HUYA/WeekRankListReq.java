/*
 * Bundles a UserId with three long ids into a request struct encoded as JCE tags 0 to 3, with
 * tUserId at tag 0. readFrom and writeTo share those tags, and writeToParcel and CREATOR pass the
 * encoding through a Parcel as one byte array. equals, hashCode and display cover the four fields
 * in tag order.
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

public class WeekRankListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Recreates a request by feeding the parcel's byte array to readFrom on a new instance.
     */
    public static final Creator<WeekRankListReq> CREATOR = new Creator<WeekRankListReq>() {
        public final WeekRankListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WeekRankListReq weekRankListReq = new WeekRankListReq();
            weekRankListReq.readFrom(jceInputStream);
            return weekRankListReq;
        }

        public final WeekRankListReq[] newArray(int size) {
            return new WeekRankListReq[size];
        }
    };
    /**
     * Created on the first readFrom and shared by all instances as the decoding template for tag
     * 0.
     */
    public static UserId cache_tUserId;
    public long lPid;
    public long lSid;
    public long lTid;
    @Nullable
    public UserId tUserId;

    /**
     * tUserId starts null, so a default request written with writeTo carries only tags 1 to 3,
     * each holding 0.
     */
    public WeekRankListReq() {
        this.tUserId = null;
        this.lTid = 0;
        this.lSid = 0;
        this.lPid = 0;
    }

    /**
     * Stores the given UserId reference and ids exactly as passed; a null tUserId is accepted and
     * just left out on write.
     */
    public WeekRankListReq(UserId tUserId, long lTid, long lSid, long lPid) {
        this.tUserId = null;
        this.lTid = 0;
        this.lSid = 0;
        this.lPid = 0;
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.WeekRankListReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lPid, "lPid");
    }

    /**
     * Requires an exact class match and then equality of all four fields, with the nested UserId
     * compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeekRankListReq.class != obj.getClass()) {
            return false;
        }
        WeekRankListReq weekRankListReq = (WeekRankListReq) obj;
        if (JceUtil.equals(this.tUserId, weekRankListReq.tUserId) && JceUtil.equals(this.lTid, weekRankListReq.lTid) && JceUtil.equals(this.lSid, weekRankListReq.lSid) && JceUtil.equals(this.lPid, weekRankListReq.lPid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankListReq";
    }

    public int hashCode() {
        // Hashes the four fields in the same order equals compares them, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lPid)});
    }

    /**
     * The cache is filled before the first read because tag 0 holds the nested UserId; the long
     * ids fall back to their current values when their tags are missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lTid = jceInputStream.read(this.lTid, 1, false);
        this.lSid = jceInputStream.read(this.lSid, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
    }

    /**
     * Only tUserId can be skipped; the three ids are always written, even when they are 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lTid, 1);
        jceOutputStream.write(this.lSid, 2);
        jceOutputStream.write(this.lPid, 3);
    }

    /**
     * Ignores flags and writes the whole encoded request as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
