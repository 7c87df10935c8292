/*
 * Carries a set of nine settings and moves them through the JCE tagged format, with the fields at
 * tags 0 through 8 in declaration order. readFrom and writeTo list the tags in the same order. The
 * Parcelable path wraps those two methods by passing the encoded byte array through the Parcel, so
 * a tag change must be made in both. equals and hashCode both cover all nine fields, so any single
 * difference makes two instances unequal.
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

public class SuperFansConfig extends JceStruct implements Cloneable, Parcelable {
    public SuperFansConfig() {
    }

    /**
     * bIsSFDay, a boolean at tag 4, and iIsSFDay, an int at tag 6, are separate fields. Each is
     * set and serialized independently of the other.
     */
    public SuperFansConfig(int iSFFlag, int iSFDay, int iSFDayQuotaTimes, int iSFDayScoreTimes, boolean bIsSFDay, String sSFGuideURL, int iIsSFDay, int iBeLeftTime, int iSFType) {
        this.iSFFlag = iSFFlag;
        this.iSFDay = iSFDay;
        this.iSFDayQuotaTimes = iSFDayQuotaTimes;
        this.iSFDayScoreTimes = iSFDayScoreTimes;
        this.bIsSFDay = bIsSFDay;
        this.sSFGuideURL = sSFGuideURL;
        this.iIsSFDay = iIsSFDay;
        this.iBeLeftTime = iBeLeftTime;
        this.iSFType = iSFType;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SuperFansConfig";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iSFFlag, "iSFFlag");
        jceDisplayer.display(this.iSFDay, "iSFDay");
        jceDisplayer.display(this.iSFDayQuotaTimes, "iSFDayQuotaTimes");
        jceDisplayer.display(this.iSFDayScoreTimes, "iSFDayScoreTimes");
        jceDisplayer.display(this.bIsSFDay, "bIsSFDay");
        jceDisplayer.display(this.sSFGuideURL, "sSFGuideURL");
        jceDisplayer.display(this.iIsSFDay, "iIsSFDay");
        jceDisplayer.display(this.iBeLeftTime, "iBeLeftTime");
        jceDisplayer.display(this.iSFType, "iSFType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SuperFansConfig.class != obj.getClass()) {
            return false;
        }
        SuperFansConfig superFansConfig = (SuperFansConfig) obj;
        // Every field must match. Example: two configs that are identical except for iSFType 1
        // against 2 are unequal.
        return JceUtil.equals(this.iSFFlag, superFansConfig.iSFFlag) && JceUtil.equals(this.iSFDay, superFansConfig.iSFDay) && JceUtil.equals(this.iSFDayQuotaTimes, superFansConfig.iSFDayQuotaTimes) && JceUtil.equals(this.iSFDayScoreTimes, superFansConfig.iSFDayScoreTimes) && JceUtil.equals(this.bIsSFDay, superFansConfig.bIsSFDay) && JceUtil.equals(this.sSFGuideURL, superFansConfig.sSFGuideURL) && JceUtil.equals(this.iIsSFDay, superFansConfig.iIsSFDay) && JceUtil.equals(this.iBeLeftTime, superFansConfig.iBeLeftTime) && JceUtil.equals(this.iSFType, superFansConfig.iSFType);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansConfig";
    }

    @Override
    public int hashCode() {
        // The nine hashes are combined in declaration order, so reordering this array changes the
        // hash value but does not change equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.iSFDay), JceUtil.hashCode(this.iSFDayQuotaTimes), JceUtil.hashCode(this.iSFDayScoreTimes), JceUtil.hashCode(this.bIsSFDay), JceUtil.hashCode(this.sSFGuideURL), JceUtil.hashCode(this.iIsSFDay), JceUtil.hashCode(this.iBeLeftTime), JceUtil.hashCode(this.iSFType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.iSFFlag = jceInputStream.read(this.iSFFlag, 0, false);
        this.iSFDay = jceInputStream.read(this.iSFDay, 1, false);
        this.iSFDayQuotaTimes = jceInputStream.read(this.iSFDayQuotaTimes, 2, false);
        this.iSFDayScoreTimes = jceInputStream.read(this.iSFDayScoreTimes, 3, false);
        this.bIsSFDay = jceInputStream.read(this.bIsSFDay, 4, false);
        // Unlike the numeric and boolean reads, readString takes no fallback value, so the field's
        // current value is replaced by whatever readString yields for tag 5.
        this.sSFGuideURL = jceInputStream.readString(5, false);
        this.iIsSFDay = jceInputStream.read(this.iIsSFDay, 6, false);
        this.iBeLeftTime = jceInputStream.read(this.iBeLeftTime, 7, false);
        this.iSFType = jceInputStream.read(this.iSFType, 8, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are always written, including zero values.
        jceOutputStream.write(this.iSFFlag, 0);
        jceOutputStream.write(this.iSFDay, 1);
        jceOutputStream.write(this.iSFDayQuotaTimes, 2);
        jceOutputStream.write(this.iSFDayScoreTimes, 3);
        jceOutputStream.write(this.bIsSFDay, 4);
        String sSFGuideURL = this.sSFGuideURL;
        // A null URL is omitted, leaving tag 5 absent from the output.
        if (sSFGuideURL != null) {
            jceOutputStream.write(sSFGuideURL, 5);
        }
        jceOutputStream.write(this.iIsSFDay, 6);
        jceOutputStream.write(this.iBeLeftTime, 7);
        jceOutputStream.write(this.iSFType, 8);
    }

    public static final Parcelable.Creator<SuperFansConfig> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<SuperFansConfig>() {
            @Override // android.os.Parcelable.Creator
            public SuperFansConfig createFromParcel(Parcel parcel) {
                JceInputStream jceInputStream = new JceInputStream();
                // Decodes the bytes stored by writeToParcel using the tags 0 to 8 shared with
                // writeTo.
                jceInputStream.warp(parcel.createByteArray());
                SuperFansConfig superFansConfig = new SuperFansConfig();
                superFansConfig.readFrom(jceInputStream);
                return superFansConfig;
            }

            @Override // android.os.Parcelable.Creator
            public SuperFansConfig[] newArray(int size) {
                return new SuperFansConfig[size];
            }
        };
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as a single array. The flags argument is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int iSFFlag = 0;
    public int iSFDay = 0;
    public int iSFDayQuotaTimes = 0;
    public int iSFDayScoreTimes = 0;
    /**
     * Starts as true while the int fields start at zero, and readFrom passes this value as the
     * fallback at tag 4.
     */
    public boolean bIsSFDay = true;
    @Nullable
    public String sSFGuideURL = "";
    public int iIsSFDay = 0;
    public int iBeLeftTime = 0;
    public int iSFType = 0;
}
