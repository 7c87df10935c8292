/*
 * Carries a request made of an optional UserId struct and a long lUid, encoded as JCE tags 0 and
 * 1. writeTo and readFrom visit the tags in the same order. writeToParcel stores the writeTo
 * bytes, and CREATOR decodes them with readFrom on a new instance. The static cache_tUserId is a
 * shared prototype built on the first decode.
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

public class UserWeekRankListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0; readFrom creates it the first time and all instances then
     * share it.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lUid = 0;

    public UserWeekRankListReq() {
    }

    /**
     * Shallow copy: the clone refers to the same UserId object as the original.
     */
    public Object clone() {
        try {
            return (UserWeekRankListReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserWeekRankListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    /**
     * Equal only when both tUserId and lUid match under JceUtil.equals; hashCode combines the same
     * two fields, so equal requests hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserWeekRankListReq.class != obj.getClass()) {
            return false;
        }
        UserWeekRankListReq userWeekRankListReq = (UserWeekRankListReq) obj;
        return JceUtil.equals(this.tUserId, userWeekRankListReq.tUserId) && JceUtil.equals(this.lUid, userWeekRankListReq.lUid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserWeekRankListReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public UserWeekRankListReq(UserId tUserId, long lUid) {
        this.tUserId = tUserId;
        this.lUid = lUid;
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserWeekRankListReq> CREATOR = new Creator<UserWeekRankListReq>() {
        public UserWeekRankListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserWeekRankListReq userWeekRankListReq = new UserWeekRankListReq();
            userWeekRankListReq.readFrom(jceInputStream);
            return userWeekRankListReq;
        }

        public UserWeekRankListReq[] newArray(int size) {
            return new UserWeekRankListReq[size];
        }
    };
}
