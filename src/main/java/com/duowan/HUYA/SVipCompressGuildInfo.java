/*
 * Holds a two-field record, an int at tag 0 and a string at tag 1, and converts it to and from a
 * tagged binary stream and an Android Parcel. writeTo and readFrom encode and decode those two
 * tags. writeToParcel and CREATOR carry the encoded bytes as one byte array.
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

public class SVipCompressGuildInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SVipCompressGuildInfo> CREATOR = new Parcelable.Creator<SVipCompressGuildInfo>() {
        @Override
        public SVipCompressGuildInfo createFromParcel(Parcel parcel) {
            // Rebuilds the record from the byte array that writeToParcel stored, using readFrom on
            // a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SVipCompressGuildInfo sVipCompressGuildInfo = new SVipCompressGuildInfo();
            sVipCompressGuildInfo.readFrom(jceInputStream);
            return sVipCompressGuildInfo;
        }

        @Override
        public SVipCompressGuildInfo[] newArray(int size) {
            return new SVipCompressGuildInfo[size];
        }
    };
    public int iGuildVip = 0;
    @Nullable
    public String sGuildLogo = "";

    public SVipCompressGuildInfo() {
    }

    public String className() {
        return "HUYA.SVipCompressGuildInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SVipCompressGuildInfo";
    }

    /**
     * Shallow copy; with only an int and an immutable String, the copy is independent of the
     * original.
     */
    @Override
    public Object clone() {
        try {
            return (SVipCompressGuildInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGuildVip, "iGuildVip");
        jceDisplayer.display(this.sGuildLogo, "sGuildLogo");
    }

    /**
     * Equal only when both the int and the string match and the classes are identical.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SVipCompressGuildInfo.class != obj.getClass()) {
            return false;
        }
        SVipCompressGuildInfo sVipCompressGuildInfo = (SVipCompressGuildInfo) obj;
        return JceUtil.equals(this.iGuildVip, sVipCompressGuildInfo.iGuildVip) && JceUtil.equals(this.sGuildLogo, sVipCompressGuildInfo.sGuildLogo);
    }

    /**
     * Arrays.hashCode folds the two values as 31 * (31 * 1 + a) + b. With a = 2 and b = 5 that
     * gives 31 * 33 + 5 = 1028, where a and b are the hashes JceUtil returns for the two fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGuildVip), JceUtil.hashCode(this.sGuildLogo)});
    }

    /**
     * Both tags are optional. The int falls back to its current value when tag 0 is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iGuildVip = jceInputStream.read(this.iGuildVip, 0, false);
        this.sGuildLogo = jceInputStream.readString(1, false);
    }

    /**
     * Tag 0 is always written. Tag 1 is left out when the string is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGuildVip, 0);
        String guildLogo = this.sGuildLogo;
        if (guildLogo != null) {
            jceOutputStream.write(guildLogo, 1);
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as the parcel's single entry.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SVipCompressGuildInfo(int iGuildVip, String sGuildLogo) {
        this.iGuildVip = iGuildVip;
        this.sGuildLogo = sGuildLogo;
    }
}
