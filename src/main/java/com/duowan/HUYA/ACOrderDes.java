/*
 * Carries two optional text fields, sStatuTitle under tag 0 and sStatuSubhead under tag 1, as a
 * JCE struct that can also travel in an Android Parcel. writeTo skips either string when it is
 * null, and readFrom reads both tags as optional. writeToParcel and CREATOR pass the struct as one
 * JCE-encoded byte array, so the tag numbers in readFrom and writeTo must stay the same.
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

public class ACOrderDes extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sStatuTitle = "";
    @Nullable
    public String sStatuSubhead = "";

    public ACOrderDes() {
    }

    /**
     * Stores both strings as given, including null. A null string is later left out by writeTo.
     */
    public ACOrderDes(String sStatuTitle, String sStatuSubhead) {
        this.sStatuTitle = sStatuTitle;
        this.sStatuSubhead = sStatuSubhead;
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACOrderDes";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderDes";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sStatuTitle, "sStatuTitle");
        jceDisplayer.display(this.sStatuSubhead, "sStatuSubhead");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means an instance of a subclass is never equal to an
        // ACOrderDes.
        if (obj == null || ACOrderDes.class != obj.getClass()) {
            return false;
        }
        ACOrderDes other = (ACOrderDes) obj;
        // Both strings must match, and hashCode must use the same two fields so that equal objects
        // share a hash.
        return JceUtil.equals(this.sStatuTitle, other.sStatuTitle) && JceUtil.equals(this.sStatuSubhead, other.sStatuSubhead);
    }

    public int hashCode() {
        // Hashes the two strings through JceUtil in tag order, then combines them with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sStatuTitle), JceUtil.hashCode(this.sStatuSubhead)});
    }

    /**
     * Both tags are read as optional. The tag numbers are 0 and 1, matching writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sStatuTitle = jceInputStream.readString(0, false);
        this.sStatuSubhead = jceInputStream.readString(1, false);
    }

    /**
     * Each string is written only when it is non-null, so the output can hold zero, one or two
     * tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sStatuTitle = this.sStatuTitle;
        if (sStatuTitle != null) {
            jceOutputStream.write(sStatuTitle, 0);
        }
        String sStatuSubhead = this.sStatuSubhead;
        if (sStatuSubhead != null) {
            jceOutputStream.write(sStatuSubhead, 1);
        }
    }

    /**
     * Rebuilds an ACOrderDes from the byte array written by writeToParcel, decoding it with
     * readFrom into a new instance.
     */
    public static final Parcelable.Creator<ACOrderDes> CREATOR = new Parcelable.Creator<ACOrderDes>() {
        public ACOrderDes createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACOrderDes orderDes = new ACOrderDes();
            orderDes.readFrom(jceInputStream);
            return orderDes;
        }

        public ACOrderDes[] newArray(int size) {
            return new ACOrderDes[size];
        }
    };

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the JCE-encoded struct as one byte array, which CREATOR expects to
     * find.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
