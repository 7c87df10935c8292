/*
 * Describes one entry in a fans-score list and serializes it under JCE tags 0 to 8. Each entry
 * holds a user id, nickname, logo, score, badge, noble and user levels, a nested noble-level
 * record and a custom-badge flag. FansScoreRankPanelRsp keeps these entries in its vItem list and
 * uses one empty instance as the element sample when decoding that list. writeTo and readFrom walk
 * the tags in the same ascending order, and the Parcel methods carry those same JCE bytes.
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

public class FansScoreUpItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Recreates an item from a parcel by decoding the byte array that writeToParcel wrote through
     * readFrom.
     */
    public static final Creator<FansScoreUpItem> CREATOR = new Creator<FansScoreUpItem>() {
        @Override
        public FansScoreUpItem createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(byteArray);
            FansScoreUpItem __jce = new FansScoreUpItem();
            __jce.readFrom(__is);
            return __jce;
        }

        @Override
        public FansScoreUpItem[] newArray(int size) {
            return new FansScoreUpItem[size];
        }
    };
    /**
     * Static NobleLevelInfo template for tag 7, created on first use in readFrom and shared by all
     * items.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    public long lUid = 0;
    /**
     * Defaults to an empty string but may hold null, which makes writeTo skip tag 1.
     */
    @Nullable
    public String sNickName = "";
    /**
     * Like sNickName, a null value makes writeTo skip this field, here tag 2.
     */
    @Nullable
    public String sLogo = "";
    public int iScore = 0;
    public int iBadgeLevel = 0;
    public int iNobleLevel = 0;
    public int iUserLevel = 0;
    @Nullable
    public NobleLevelInfo tNobleLevel = null;
    public int iCustomBadgeFlag = 0;

    public FansScoreUpItem() {
    }

    public FansScoreUpItem(long lUid, String sNickName, String sLogo, int iScore, int iBadgeLevel, int iNobleLevel, int iUserLevel, NobleLevelInfo tNobleLevel, int iCustomBadgeFlag) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.iScore = iScore;
        this.iBadgeLevel = iBadgeLevel;
        this.iNobleLevel = iNobleLevel;
        this.iUserLevel = iUserLevel;
        this.tNobleLevel = tNobleLevel;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
    }

    /**
     * Delegates to the superclass clone and returns null if cloning is refused.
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
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.iUserLevel, "iUserLevel");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
        jceDisplayer.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Demands an exact class match, so an instance of a subclass is never equal to an item.
        if (obj == null || FansScoreUpItem.class != obj.getClass()) {
            return false;
        }
        FansScoreUpItem fansScoreUpItem = (FansScoreUpItem) obj;
        return JceUtil.equals(this.lUid, fansScoreUpItem.lUid) && JceUtil.equals(this.sNickName, fansScoreUpItem.sNickName) && JceUtil.equals(this.sLogo, fansScoreUpItem.sLogo) && JceUtil.equals(this.iScore, fansScoreUpItem.iScore) && JceUtil.equals(this.iBadgeLevel, fansScoreUpItem.iBadgeLevel) && JceUtil.equals(this.iNobleLevel, fansScoreUpItem.iNobleLevel) && JceUtil.equals(this.iUserLevel, fansScoreUpItem.iUserLevel) && JceUtil.equals(this.tNobleLevel, fansScoreUpItem.tNobleLevel) && JceUtil.equals(this.iCustomBadgeFlag, fansScoreUpItem.iCustomBadgeFlag);
    }

    public String className() {
        return "HUYA.FansScoreUpItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansScoreUpItem";
    }

    public int hashCode() {
        // Hashes all nine fields in the order equals checks them, so equal items hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.tNobleLevel), JceUtil.hashCode(this.iCustomBadgeFlag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current value as the fallback, so an absent tag 0 leaves lUid
        // unchanged.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        // The string reads take no fallback argument, so whatever readString returns for tags 1
        // and 2 replaces the previous value.
        this.sNickName = jceInputStream.readString(1, false);
        this.sLogo = jceInputStream.readString(2, false);
        this.iScore = jceInputStream.read(this.iScore, 3, false);
        this.iBadgeLevel = jceInputStream.read(this.iBadgeLevel, 4, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 5, false);
        this.iUserLevel = jceInputStream.read(this.iUserLevel, 6, false);
        // The template is created only on the first call and then reused for every later decode of
        // tag 7.
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = jceInputStream.read(cache_tNobleLevel, 7, false);
        // The custom-badge flag is read last at tag 8, after the nested record, in the same order
        // writeTo writes it.
        this.iCustomBadgeFlag = jceInputStream.read(this.iCustomBadgeFlag, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are written unconditionally, and only the two strings and the noble
        // record are guarded against null. An item with a null logo, for example, emits tags 0, 1
        // and 3 through 8.
        jceOutputStream.write(this.lUid, 0);
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 1);
        }
        String logo = this.sLogo;
        if (logo != null) {
            jceOutputStream.write(logo, 2);
        }
        jceOutputStream.write(this.iScore, 3);
        jceOutputStream.write(this.iBadgeLevel, 4);
        jceOutputStream.write(this.iNobleLevel, 5);
        jceOutputStream.write(this.iUserLevel, 6);
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 7);
        }
        jceOutputStream.write(this.iCustomBadgeFlag, 8);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Runs writeTo into a fresh JCE buffer and stores the bytes as one array for CREATOR to
        // decode.
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        parcel.writeByteArray(__os.toByteArray());
    }
}
