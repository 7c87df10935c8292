/*
 * Bundles a nested TrialFansBadgeCompactInfo, four numeric values, three strings and a nested
 * PresenterChannelInfo, and converts them to and from JCE bytes and Android parcels. writeTo emits
 * tags 0 to 9 in order, skipping any field that is null. readFrom reads the same tags back, using
 * two static prototype instances for the nested struct tags. The parcel path stores the writeTo
 * output as a byte array, and CREATOR hands that array to readFrom on a new instance. equals,
 * hashCode and display cover all ten fields.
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

public class TrialFansBadgeInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<TrialFansBadgeInfo> CREATOR;
    /**
     * Static prototype passed to the stream when tag 0 is read; it is shared across all instances
     * and created the first time readFrom needs it.
     */
    public static TrialFansBadgeCompactInfo cache_tCompactInfo = null;
    /**
     * Same role as cache_tCompactInfo, but for the PresenterChannelInfo read at tag 9.
     */
    public static PresenterChannelInfo cache_tChannelInfo = null;
    @Nullable
    public TrialFansBadgeCompactInfo tCompactInfo = null;
    public int iNextScore = 0;
    public int iQuotaUsed = 0;
    public int iQuota = 0;
    public long lQuotaTS = 0;
    public long lOpenTS = 0;
    @Nullable
    public String sPresenterNickName = "";
    @Nullable
    public String sBadgeName = "";
    @Nullable
    public String sPresenterLogo = "";
    @Nullable
    public PresenterChannelInfo tChannelInfo = null;

    static {
        // Decodes a parcel by unwrapping the single byte array written by writeToParcel and
        // running it through readFrom.
        Creator<TrialFansBadgeInfo> creator = new Creator<TrialFansBadgeInfo>() {
            public TrialFansBadgeInfo createFromParcel(Parcel parcel) {
                TrialFansBadgeInfo cacheInfo = new TrialFansBadgeInfo();
                byte[] barr = parcel.createByteArray();
                JceInputStream BaseInputStream = new JceInputStream();
                BaseInputStream.warp(barr);
                cacheInfo.readFrom(BaseInputStream);
                return cacheInfo;
            }

            public TrialFansBadgeInfo[] newArray(int size) {
                return new TrialFansBadgeInfo[size];
            }
        };
        CREATOR = creator;
    }

    public TrialFansBadgeInfo() {
    }

    /**
     * Stores every argument as given, including the nested struct references, and does not check
     * them for null.
     */
    public TrialFansBadgeInfo(TrialFansBadgeCompactInfo tCompactInfo, int iNextScore, int iQuotaUsed, int iQuota, long lQuotaTS, long lOpenTS, String sPresenterNickName, String sBadgeName, String sPresenterLogo, PresenterChannelInfo tChannelInfo) {
        this.tCompactInfo = tCompactInfo;
        this.iNextScore = iNextScore;
        this.iQuotaUsed = iQuotaUsed;
        this.iQuota = iQuota;
        this.lQuotaTS = lQuotaTS;
        this.lOpenTS = lOpenTS;
        this.sPresenterNickName = sPresenterNickName;
        this.sBadgeName = sBadgeName;
        this.sPresenterLogo = sPresenterLogo;
        this.tChannelInfo = tChannelInfo;
    }

    public String className() {
        return "HUYA.TrialFansBadgeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to super.clone and returns null if a CloneNotSupportedException is thrown, so
     * callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The casts select the JceStruct overload of display, so each nested struct is rendered
        // through its own display method at the given level.
        jceDisplayer.display((JceStruct) this.tCompactInfo, "tCompactInfo");
        jceDisplayer.display(this.iNextScore, "iNextScore");
        jceDisplayer.display(this.iQuotaUsed, "iQuotaUsed");
        jceDisplayer.display(this.iQuota, "iQuota");
        jceDisplayer.display(this.lQuotaTS, "lQuotaTS");
        jceDisplayer.display(this.lOpenTS, "lOpenTS");
        jceDisplayer.display(this.sPresenterNickName, "sPresenterNickName");
        jceDisplayer.display(this.sBadgeName, "sBadgeName");
        jceDisplayer.display(this.sPresenterLogo, "sPresenterLogo");
        jceDisplayer.display((JceStruct) this.tChannelInfo, "tChannelInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass is never equal to this type.
        if (o == null || !TrialFansBadgeInfo.class.equals(o.getClass())) {
            return false;
        }
        TrialFansBadgeInfo trialFansBadgeInfo = (TrialFansBadgeInfo) o;
        // The nested structs are compared with their own equals methods, so two badge infos whose
        // compact infos hold the same five numbers count as equal.
        if (JceUtil.equals((Object) this.tCompactInfo, (Object) trialFansBadgeInfo.tCompactInfo) && JceUtil.equals(this.iNextScore, trialFansBadgeInfo.iNextScore) && JceUtil.equals(this.iQuotaUsed, trialFansBadgeInfo.iQuotaUsed) && JceUtil.equals(this.iQuota, trialFansBadgeInfo.iQuota) && JceUtil.equals(this.lQuotaTS, trialFansBadgeInfo.lQuotaTS) && JceUtil.equals(this.lOpenTS, trialFansBadgeInfo.lOpenTS) && JceUtil.equals((Object) this.sPresenterNickName, (Object) trialFansBadgeInfo.sPresenterNickName) && JceUtil.equals((Object) this.sBadgeName, (Object) trialFansBadgeInfo.sBadgeName) && JceUtil.equals((Object) this.sPresenterLogo, (Object) trialFansBadgeInfo.sPresenterLogo) && JceUtil.equals((Object) this.tChannelInfo, (Object) trialFansBadgeInfo.tChannelInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Covers the same ten fields, in the same order, as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tCompactInfo), JceUtil.hashCode(this.iNextScore), JceUtil.hashCode(this.iQuotaUsed), JceUtil.hashCode(this.iQuota), JceUtil.hashCode(this.lQuotaTS), JceUtil.hashCode(this.lOpenTS), JceUtil.hashCode((Object) this.sPresenterNickName), JceUtil.hashCode((Object) this.sBadgeName), JceUtil.hashCode((Object) this.sPresenterLogo), JceUtil.hashCode((Object) this.tChannelInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created on first use only, and every later readFrom on any instance
        // reuses it.
        if (cache_tCompactInfo == null) {
            cache_tCompactInfo = new TrialFansBadgeCompactInfo();
        }
        // The result of the read, not the prototype, is what is stored in tCompactInfo.
        this.tCompactInfo = jceInputStream.read(cache_tCompactInfo, 0, false);
        this.iNextScore = jceInputStream.read(this.iNextScore, 1, false);
        this.iQuotaUsed = jceInputStream.read(this.iQuotaUsed, 2, false);
        this.iQuota = jceInputStream.read(this.iQuota, 3, false);
        this.lQuotaTS = jceInputStream.read(this.lQuotaTS, 4, false);
        this.lOpenTS = jceInputStream.read(this.lOpenTS, 5, false);
        // The three strings at tags 6 to 8 are read without a current-value argument, unlike the
        // numeric tags 1 to 5.
        this.sPresenterNickName = jceInputStream.readString(6, false);
        this.sBadgeName = jceInputStream.readString(7, false);
        this.sPresenterLogo = jceInputStream.readString(8, false);
        // Created lazily in the same way as cache_tCompactInfo, just before the last tag is read.
        if (cache_tChannelInfo == null) {
            cache_tChannelInfo = new PresenterChannelInfo();
        }
        this.tChannelInfo = jceInputStream.read(cache_tChannelInfo, 9, false);
    }

    /**
     * Every field that can be null is checked before it is written, so a null nested struct or
     * string drops its tag instead of reaching the stream.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        TrialFansBadgeCompactInfo trialFansBadgeCompactInfo = this.tCompactInfo;
        if (trialFansBadgeCompactInfo != null) {
            jceOutputStream.write((JceStruct) trialFansBadgeCompactInfo, 0);
        }
        // The numeric tags 1 to 5 are always written, for example iQuota 10 with iQuotaUsed 3
        // writes both values, and zeros are written too.
        jceOutputStream.write(this.iNextScore, 1);
        jceOutputStream.write(this.iQuotaUsed, 2);
        jceOutputStream.write(this.iQuota, 3);
        jceOutputStream.write(this.lQuotaTS, 4);
        jceOutputStream.write(this.lOpenTS, 5);
        // Each string is read into a local once, then tested and written, so the null check and
        // the write see the same value.
        String sPresenterNickName = this.sPresenterNickName;
        if (sPresenterNickName != null) {
            jceOutputStream.write(sPresenterNickName, 6);
        }
        String sBadgeName = this.sBadgeName;
        if (sBadgeName != null) {
            jceOutputStream.write(sBadgeName, 7);
        }
        String sPresenterLogo = this.sPresenterLogo;
        if (sPresenterLogo != null) {
            jceOutputStream.write(sPresenterLogo, 8);
        }
        // Tag 9 is the last one written and matches the last one read in readFrom.
        PresenterChannelInfo presenterChannelInfo = this.tChannelInfo;
        if (presenterChannelInfo != null) {
            jceOutputStream.write((JceStruct) presenterChannelInfo, 9);
        }
    }

    /**
     * flags is ignored; the nested structs travel inside the same JCE byte array instead of being
     * parcelled separately.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
