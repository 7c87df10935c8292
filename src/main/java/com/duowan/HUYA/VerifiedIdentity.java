/*
 * Carries two int fields and three nullable strings, and converts them to and from the JCE tagged
 * binary format with tags 0 to 4 in declaration order. writeTo and readFrom must agree on those
 * tags. writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes that array
 * through readFrom into a new default instance. equals and hashCode compare and hash the same five
 * fields.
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

public class VerifiedIdentity extends JceStruct implements Cloneable, Parcelable {
    /**
     * Numeric fields default to zero and string fields to the empty string, so a default instance
     * encodes every tag.
     */
    public int iId = 0;
    public int iType = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sTag = "";

    public VerifiedIdentity() {
    }

    /**
     * Stores the arguments as given, including nulls; writeTo later leaves out any null string.
     */
    public VerifiedIdentity(int iId, int iType, String sName, String sIcon, String sTag) {
        this.iId = iId;
        this.iType = iType;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sTag = sTag;
    }

    public static final Parcelable.Creator<VerifiedIdentity> CREATOR = new Parcelable.Creator<VerifiedIdentity>() {
        @Override
        public VerifiedIdentity createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VerifiedIdentity result = new VerifiedIdentity();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public VerifiedIdentity[] newArray(int size) {
            return new VerifiedIdentity[size];
        }
    };

    /**
     * Returns null rather than throwing if the superclass refuses the copy.
     */
    @Override
    public Object clone() {
        try {
            return (VerifiedIdentity) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.VerifiedIdentity";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sTag, "sTag");
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals an instance of
     * this class. All five fields are then compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerifiedIdentity.class != obj.getClass()) {
            return false;
        }
        VerifiedIdentity other = (VerifiedIdentity) obj;
        return JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sTag, other.sTag);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VerifiedIdentity";
    }

    /**
     * Hashes the fields that equals compares, in the same order, and combines them with
     * Arrays.hashCode so the position of each value affects the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sTag)});
    }

    /**
     * The int reads pass the current value as the fallback for a missing tag. The string reads
     * take no fallback and assign whatever the stream returns for tags 2 to 4.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.sName = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
        this.sTag = jceInputStream.readString(4, false);
    }

    /**
     * The ints are always written. Each string is written only when non-null, so a null field
     * leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iType, 1);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 2);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 3);
        }
        String sTag = this.sTag;
        if (sTag != null) {
            jceOutputStream.write(sTag, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the object travels as one JCE byte array, which CREATOR decodes through
     * readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
