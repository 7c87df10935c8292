/*
 * Carries a request for fans-score entries (user id, pid, iNum, badge id and badge type) and maps
 * these to JCE tags 0 to 4 in writeTo and back in readFrom. The layout resembles
 * FansScoreRankPanelReq, except that iNum sits at tag 2 and pushes the badge fields to tags 3 and
 * 4. The two requests' byte encodings are therefore not interchangeable. Parcel support stores the
 * JCE bytes as a single byte array.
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

public class FansScoreUpReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel by wrapping its stored byte array in a JceInputStream and filling a new
     * request through readFrom.
     */
    public static final Creator<FansScoreUpReq> CREATOR = new Creator<FansScoreUpReq>() {
        @Override
        public FansScoreUpReq createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(byteArray);
            FansScoreUpReq __jce = new FansScoreUpReq();
            __jce.readFrom(__is);
            return __jce;
        }

        @Override
        public FansScoreUpReq[] newArray(int size) {
            return new FansScoreUpReq[size];
        }
    };
    /**
     * Static UserId template, created lazily on the first readFrom and shared by every instance,
     * that the stream uses to decode tag 0.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;
    public int iNum = 0;
    public long lBadgeId = 0;
    public int iBadgeType = 0;

    public FansScoreUpReq() {
    }

    public FansScoreUpReq(UserId tUserId, long lPid, int iNum, long lBadgeId, int iBadgeType) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.iNum = iNum;
        this.lBadgeId = lBadgeId;
        this.iBadgeType = iBadgeType;
    }

    /**
     * Delegates to the superclass clone and returns null instead of propagating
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
        jceDisplayer.display(this.iNum, "iNum");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can match, so subclass instances compare unequal.
        if (obj == null || FansScoreUpReq.class != obj.getClass()) {
            return false;
        }
        FansScoreUpReq fansScoreUpReq = (FansScoreUpReq) obj;
        return JceUtil.equals(this.tUserId, fansScoreUpReq.tUserId) && JceUtil.equals(this.lPid, fansScoreUpReq.lPid) && JceUtil.equals(this.iNum, fansScoreUpReq.iNum) && JceUtil.equals(this.lBadgeId, fansScoreUpReq.lBadgeId) && JceUtil.equals(this.iBadgeType, fansScoreUpReq.iBadgeType);
    }

    public String className() {
        return "HUYA.FansScoreUpReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansScoreUpReq";
    }

    public int hashCode() {
        // Hashes the same five fields equals compares, keeping equal requests at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Every tag is read as optional, so a missing tag never aborts the decode.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        // iNum at tag 2 falls back to its current value when the tag is absent, which is 0 on a
        // fresh request.
        this.iNum = jceInputStream.read(this.iNum, 2, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 3, false);
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user id is skipped, leaving tag 0 out of the output, while tags 1 to 4 are always
        // written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iNum, 2);
        jceOutputStream.write(this.lBadgeId, 3);
        jceOutputStream.write(this.iBadgeType, 4);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the JCE bytes as one array, the layout CREATOR
        // reads back.
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        parcel.writeByteArray(__os.toByteArray());
    }
}
