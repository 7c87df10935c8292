/*
 * Holds badge acquisition data: a discount value, a content string, a remaining time, two optional
 * BadgeItemDetail structs (original and discounted), an extra score and an obtain level. writeTo
 * and readFrom map these seven fields to JCE tags 0 to 6 in the order the full constructor takes
 * them, and the Parcelable methods store that encoding as a single byte array. Each nested struct
 * is decoded with its own static template that is created on the first readFrom. equals, hashCode
 * and display cover all seven fields in tag order.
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

public class ObtainBadgeItemInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ObtainBadgeItemInfo> CREATOR = new Creator<ObtainBadgeItemInfo>() {
        // Decodes the byte array stored by writeToParcel through readFrom, so both depend on the
        // same tag layout.
        public ObtainBadgeItemInfo createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            ObtainBadgeItemInfo obtainBadgeItemInfo = new ObtainBadgeItemInfo();
            obtainBadgeItemInfo.readFrom(jceInputStream);
            return obtainBadgeItemInfo;
        }

        public ObtainBadgeItemInfo[] newArray(int size) {
            return new ObtainBadgeItemInfo[size];
        }
    };
    /**
     * Two separate static templates, one per nested field, both shared by every instance and
     * created on the first readFrom.
     */
    public static BadgeItemDetail cache_tDiscount;
    public static BadgeItemDetail cache_tOriginal;
    /**
     * The numeric fields default to 0, and writeTo always encodes them.
     */
    public int iDiscount = 0;
    public int iExtraScore = 0;
    public int iObtainLevel = 0;
    public long lLeftTime = 0;
    /**
     * Both nested structs start null; a null value leaves its tag (3 or 4) out of the encoding.
     */
    @Nullable
    public BadgeItemDetail tDiscount = null;
    @Nullable
    public BadgeItemDetail tOriginal = null;
    /**
     * Starts empty; a null value is allowed and skips tag 1 when writing.
     */
    @Nullable
    public String sContent = "";

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ObtainBadgeItemInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ObtainBadgeItemInfo";
    }

    public ObtainBadgeItemInfo() {
    }

    /**
     * Argument order equals tag order 0 to 6, which differs from the field declaration order
     * above.
     */
    public ObtainBadgeItemInfo(int iDiscount, String sContent, long lLeftTime, BadgeItemDetail tOriginal, BadgeItemDetail tDiscount, int iExtraScore, int iObtainLevel) {
        this.iDiscount = iDiscount;
        this.sContent = sContent;
        this.lLeftTime = lLeftTime;
        this.tOriginal = tOriginal;
        this.tDiscount = tDiscount;
        this.iExtraScore = iExtraScore;
        this.iObtainLevel = iObtainLevel;
    }

    /**
     * Object.clone copies references only, so the clone shares tOriginal and tDiscount with the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ObtainBadgeItemInfo.class != obj.getClass()) {
            return false;
        }
        ObtainBadgeItemInfo obtainBadgeItemInfo = (ObtainBadgeItemInfo) obj;
        // All seven fields must match; nested structs are compared through JceUtil.equals.
        return JceUtil.equals(this.iDiscount, obtainBadgeItemInfo.iDiscount) && JceUtil.equals(this.sContent, obtainBadgeItemInfo.sContent) && JceUtil.equals(this.lLeftTime, obtainBadgeItemInfo.lLeftTime) && JceUtil.equals(this.tOriginal, obtainBadgeItemInfo.tOriginal) && JceUtil.equals(this.tDiscount, obtainBadgeItemInfo.tDiscount) && JceUtil.equals(this.iExtraScore, obtainBadgeItemInfo.iExtraScore) && JceUtil.equals(this.iObtainLevel, obtainBadgeItemInfo.iObtainLevel);
    }

    public int hashCode() {
        // Hashes the same seven fields that equals checks, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDiscount), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lLeftTime), JceUtil.hashCode(this.tOriginal), JceUtil.hashCode(this.tDiscount), JceUtil.hashCode(this.iExtraScore), JceUtil.hashCode(this.iObtainLevel)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads run strictly in tag order 0 to 6, mirroring writeTo; changing a tag here without
        // changing writeTo breaks the round trip.
        this.iDiscount = jceInputStream.read(this.iDiscount, 0, false);
        this.sContent = jceInputStream.readString(1, false);
        this.lLeftTime = jceInputStream.read(this.lLeftTime, 2, false);
        // The template is created before its read, so the tag 3 call always receives an instance.
        if (cache_tOriginal == null) {
            cache_tOriginal = new BadgeItemDetail();
        }
        this.tOriginal = jceInputStream.read(cache_tOriginal, 3, false);
        // A separate template from tag 3, so the two nested structs do not share one prototype.
        if (cache_tDiscount == null) {
            cache_tDiscount = new BadgeItemDetail();
        }
        this.tDiscount = jceInputStream.read(cache_tDiscount, 4, false);
        this.iExtraScore = jceInputStream.read(this.iExtraScore, 5, false);
        this.iObtainLevel = jceInputStream.read(this.iObtainLevel, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are written unconditionally while the string and the structs are guarded, so an
        // object with only defaults and null structs encodes tags 0, 1, 2, 5 and 6.
        jceOutputStream.write(this.iDiscount, 0);
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 1);
        }
        jceOutputStream.write(this.lLeftTime, 2);
        if (this.tOriginal != null) {
            jceOutputStream.write((JceStruct) this.tOriginal, 3);
        }
        if (this.tDiscount != null) {
            jceOutputStream.write((JceStruct) this.tDiscount, 4);
        }
        jceOutputStream.write(this.iExtraScore, 5);
        jceOutputStream.write(this.iObtainLevel, 6);
    }

    /**
     * Lists each field with its name, in the same order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iDiscount, "iDiscount");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.lLeftTime, "lLeftTime");
        jceDisplayer.display((JceStruct) this.tOriginal, "tOriginal");
        jceDisplayer.display((JceStruct) this.tDiscount, "tDiscount");
        jceDisplayer.display(this.iExtraScore, "iExtraScore");
        jceDisplayer.display(this.iObtainLevel, "iObtainLevel");
    }
}
