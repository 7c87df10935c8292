/*
 * Holds an award record, made of a type code, a count, an icon URL and a description, and encodes
 * it in the JCE tagged format under tags 0 to 3 in field order. writeTo and readFrom must keep
 * those tags in step. writeToParcel and the CREATOR pass the same encoding through a Parcel as one
 * byte array, and equals, hashCode and display all cover the same four fields.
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

public class AdLuckyTaskAward extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    public int iCount = 0;

    /**
     * Both string fields are nullable. writeTo leaves out a null string's tag entirely, while an
     * empty string is still written.
     */
    @Nullable
    public String sIconUrl = "";

    @Nullable
    public String sDesc = "";

    public AdLuckyTaskAward() {
    }

    public AdLuckyTaskAward(int iType, int iCount, String sIconUrl, String sDesc) {
        this.iType = iType;
        this.iCount = iCount;
        this.sIconUrl = sIconUrl;
        this.sDesc = sDesc;
    }

    /**
     * Returns null instead of throwing if super.clone() fails.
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
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iCount, "iCount");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sDesc, "sDesc");
    }

    /**
     * Any class other than exactly AdLuckyTaskAward is unequal. Then all four fields are compared,
     * the same ones hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdLuckyTaskAward.class != obj.getClass()) {
            return false;
        }
        AdLuckyTaskAward adLuckyTaskAward = (AdLuckyTaskAward) obj;
        return JceUtil.equals(this.iType, adLuckyTaskAward.iType) && JceUtil.equals(this.iCount, adLuckyTaskAward.iCount) && JceUtil.equals(this.sIconUrl, adLuckyTaskAward.sIconUrl) && JceUtil.equals(this.sDesc, adLuckyTaskAward.sDesc);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sDesc)});
    }

    /**
     * Tag order matches writeTo: 0 and 1 for the ints, 2 and 3 for the strings.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.iCount = jceInputStream.read(this.iCount, 1, false);
        this.sIconUrl = jceInputStream.readString(2, false);
        this.sDesc = jceInputStream.readString(3, false);
    }

    /**
     * The ints are always written. For example, sIconUrl = null with sDesc = "x" writes tags 0, 1
     * and 3 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        jceOutputStream.write(this.iCount, 1);
        String sIconUrl = this.sIconUrl;
        if (sIconUrl != null) {
            jceOutputStream.write(sIconUrl, 2);
        }
        String sDesc = this.sDesc;
        if (sDesc != null) {
            jceOutputStream.write(sDesc, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array. createFromParcel must read it back with
     * createByteArray, the counterpart of writeByteArray.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AdLuckyTaskAward> CREATOR = new Parcelable.Creator<AdLuckyTaskAward>() {

        @Override // android.os.Parcelable.Creator
        public AdLuckyTaskAward createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AdLuckyTaskAward adLuckyTaskAward = new AdLuckyTaskAward();
            adLuckyTaskAward.readFrom(jceInputStream);
            return adLuckyTaskAward;
        }

        @Override // android.os.Parcelable.Creator
        public AdLuckyTaskAward[] newArray(int size) {
            return new AdLuckyTaskAward[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AdLuckyTaskAward";
    }

    public String className() {
        return "HUYA.AdLuckyTaskAward";
    }
}
