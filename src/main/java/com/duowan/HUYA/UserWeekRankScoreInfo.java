/*
 * Bundles a user's weekly rank data: two long ids, an optional WeekRankItem, a description string
 * and a previous score, encoded as JCE tags 0 to 4. Unlike UserWeekRankItem, equals and hashCode
 * cover all five fields. writeToParcel stores the writeTo bytes, and CREATOR decodes them through
 * readFrom on a new instance. The static cache_tRankInfo prototype is created on the first decode
 * and shared by every instance.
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

public class UserWeekRankScoreInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for the struct at tag 2; readFrom builds it once and never resets it.
     */
    public static WeekRankItem cache_tRankInfo;
    public long lUid = 0;
    public long lPid = 0;
    @Nullable
    public WeekRankItem tRankInfo = null;
    @Nullable
    public String sRankDesc = "";
    public long lPreRankScore = 0;

    public UserWeekRankScoreInfo() {
    }

    /**
     * Shallow copy: the clone shares the same WeekRankItem object as the original.
     */
    public Object clone() {
        try {
            return (UserWeekRankScoreInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserWeekRankScoreInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tRankInfo, "tRankInfo");
        jceDisplayer.display(this.sRankDesc, "sRankDesc");
        jceDisplayer.display(this.lPreRankScore, "lPreRankScore");
    }

    /**
     * All five fields must match, so two infos that differ only in lPreRankScore, say 80 and 90,
     * are not equal; hashCode uses the same five fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserWeekRankScoreInfo.class != obj.getClass()) {
            return false;
        }
        UserWeekRankScoreInfo userWeekRankScoreInfo = (UserWeekRankScoreInfo) obj;
        return JceUtil.equals(this.lUid, userWeekRankScoreInfo.lUid) && JceUtil.equals(this.lPid, userWeekRankScoreInfo.lPid) && JceUtil.equals(this.tRankInfo, userWeekRankScoreInfo.tRankInfo) && JceUtil.equals(this.sRankDesc, userWeekRankScoreInfo.sRankDesc) && JceUtil.equals(this.lPreRankScore, userWeekRankScoreInfo.lPreRankScore);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserWeekRankScoreInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tRankInfo), JceUtil.hashCode(this.sRankDesc), JceUtil.hashCode(this.lPreRankScore)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        if (cache_tRankInfo == null) {
            cache_tRankInfo = new WeekRankItem();
        }
        this.tRankInfo = jceInputStream.read(cache_tRankInfo, 2, false);
        this.sRankDesc = jceInputStream.readString(3, false);
        this.lPreRankScore = jceInputStream.read(this.lPreRankScore, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        WeekRankItem weekRankItem = this.tRankInfo;
        if (weekRankItem != null) {
            jceOutputStream.write(weekRankItem, 2);
        }
        String rankDesc = this.sRankDesc;
        if (rankDesc != null) {
            jceOutputStream.write(rankDesc, 3);
        }
        jceOutputStream.write(this.lPreRankScore, 4);
    }

    public UserWeekRankScoreInfo(long lUid, long lPid, WeekRankItem tRankInfo, String sRankDesc, long lPreRankScore) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.tRankInfo = tRankInfo;
        this.sRankDesc = sRankDesc;
        this.lPreRankScore = lPreRankScore;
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

    /**
     * Counterpart of writeToParcel: wraps the stored bytes in a JceInputStream and fills a fresh
     * instance through readFrom.
     */
    public static final Creator<UserWeekRankScoreInfo> CREATOR = new Creator<UserWeekRankScoreInfo>() {
        public UserWeekRankScoreInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserWeekRankScoreInfo userWeekRankScoreInfo = new UserWeekRankScoreInfo();
            userWeekRankScoreInfo.readFrom(jceInputStream);
            return userWeekRankScoreInfo;
        }

        public UserWeekRankScoreInfo[] newArray(int size) {
            return new UserWeekRankScoreInfo[size];
        }
    };
}
