/*
 * Holds a text string and a color string and converts them to and from JCE bytes under tags 0 and
 * 1. writeTo skips a null string, and readFrom reads both tags as optional. Parcel support wraps
 * that same encoding: writeToParcel writes the bytes as one array, and CREATOR decodes them with
 * readFrom. equals and hashCode both cover the two strings.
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

public class ImmersionItemRcmdReason extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ImmersionItemRcmdReason> CREATOR = new Parcelable.Creator<ImmersionItemRcmdReason>() {
        @Override // android.os.Parcelable.Creator
        public ImmersionItemRcmdReason createFromParcel(Parcel parcel) {
            // Takes the byte array produced by writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ImmersionItemRcmdReason immersionItemRcmdReason = new ImmersionItemRcmdReason();
            immersionItemRcmdReason.readFrom(jceInputStream);
            return immersionItemRcmdReason;
        }

        @Override // android.os.Parcelable.Creator
        public ImmersionItemRcmdReason[] newArray(int size) {
            return new ImmersionItemRcmdReason[size];
        }
    };
    /**
     * Both strings default to empty, so a fresh instance writes both tags. Only an explicit null
     * causes a tag to be skipped.
     */
    @Nullable
    public String sText = "";
    @Nullable
    public String sColor = "";

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return (ImmersionItemRcmdReason) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ImmersionItemRcmdReason";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sColor, "sColor");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps subclass instances from comparing equal.
        if (obj == null || ImmersionItemRcmdReason.class != obj.getClass()) {
            return false;
        }
        ImmersionItemRcmdReason immersionItemRcmdReason = (ImmersionItemRcmdReason) obj;
        // Both strings go through JceUtil.equals, matching the two fields hashed in hashCode.
        return JceUtil.equals(this.sText, immersionItemRcmdReason.sText) && JceUtil.equals(this.sColor, immersionItemRcmdReason.sColor);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionItemRcmdReason";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the two fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sText), JceUtil.hashCode(this.sColor)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // readString takes no fallback value, so the decoded result replaces the current string
        // rather than defaulting to it.
        this.sText = jceInputStream.readString(0, false);
        this.sColor = jceInputStream.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sText = this.sText;
        // A null string is omitted from the output, which matches readFrom treating both tags as
        // optional.
        if (sText != null) {
            jceOutputStream.write(sText, 0);
        }
        String sColor = this.sColor;
        if (sColor != null) {
            jceOutputStream.write(sColor, 1);
        }
    }

    public ImmersionItemRcmdReason() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Null arguments are accepted; writeTo then leaves out the corresponding tag.
     */
    public ImmersionItemRcmdReason(String sText, String sColor) {
        this.sText = sText;
        this.sColor = sColor;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the bytes as one array, the same format that
        // CREATOR decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
