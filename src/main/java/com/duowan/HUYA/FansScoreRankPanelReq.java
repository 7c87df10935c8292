/*
 * Carries a request for a fans-score rank panel and converts it to and from JCE tagged binary
 * form. writeTo emits the user id under tag 0 and the pid, badge id and badge type under tags 1 to
 * 3, and readFrom reads those same tags back. The Android Parcel path reuses this encoding: it
 * writes the JCE bytes as one byte array and decodes them again in CREATOR. Parcel and stream
 * copies therefore agree only while writeTo and readFrom use the same tags.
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

public class FansScoreRankPanelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by taking the byte array that writeToParcel stored,
     * wrapping it in a JceInputStream and running readFrom on a fresh object.
     */
    public static final Creator<FansScoreRankPanelReq> CREATOR = new Creator<FansScoreRankPanelReq>() {
        @Override
        public FansScoreRankPanelReq createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(byteArray);
            FansScoreRankPanelReq __jce = new FansScoreRankPanelReq();
            __jce.readFrom(__is);
            return __jce;
        }

        @Override
        public FansScoreRankPanelReq[] newArray(int size) {
            return new FansScoreRankPanelReq[size];
        }
    };
    /**
     * Static UserId template, created on the first readFrom and then shared by every instance,
     * that is handed to the stream to decode tag 0.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;
    public long lBadgeId = 0;
    public int iBadgeType = 0;

    public FansScoreRankPanelReq() {
    }

    public FansScoreRankPanelReq(UserId tUserId, long lPid, long lBadgeId, int iBadgeType) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lBadgeId = lBadgeId;
        this.iBadgeType = iBadgeType;
    }

    /**
     * Delegates to the superclass clone and returns null instead of propagating a
     * CloneNotSupportedException.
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
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never compares
        // equal.
        if (obj == null || FansScoreRankPanelReq.class != obj.getClass()) {
            return false;
        }
        FansScoreRankPanelReq fansScoreRankPanelReq = (FansScoreRankPanelReq) obj;
        return JceUtil.equals(this.tUserId, fansScoreRankPanelReq.tUserId) && JceUtil.equals(this.lPid, fansScoreRankPanelReq.lPid) && JceUtil.equals(this.lBadgeId, fansScoreRankPanelReq.lBadgeId) && JceUtil.equals(this.iBadgeType, fansScoreRankPanelReq.iBadgeType);
    }

    public String className() {
        return "HUYA.FansScoreRankPanelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansScoreRankPanelReq";
    }

    /**
     * Hashes the same four fields that equals compares, so equal requests produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Required is false for every tag, so a missing tag does not make the read fail.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // The current field value is passed as the fallback, so on a fresh object an absent tag 1
        // leaves lPid at 0.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 2, false);
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user id is left out of the stream, so tag 0 is absent, while the three numeric
        // tags are always written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lBadgeId, 2);
        jceOutputStream.write(this.iBadgeType, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JCE buffer and stores the result as a single byte
     * array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        parcel.writeByteArray(__os.toByteArray());
    }
}
