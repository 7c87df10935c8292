/*
 * Holds one tag record (an int type, five optional strings and a string list) and moves it through
 * the JCE tagged binary format and Android parcels. readFrom and writeTo use tag numbers 0 to 6 in
 * field order. writeToParcel runs writeTo and stores the bytes as one byte array, and CREATOR
 * reverses that through readFrom, so the parcel form is the JCE encoding itself. equals, hashCode
 * and display walk the same seven fields in the same order, while the static cache_vValue list is
 * created on the first readFrom and reused by later calls.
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

import java.util.ArrayList;
import java.util.Arrays;

public class ACSkillLicenceTag extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample list handed to the stream when reading tag 6; readFrom builds it lazily, it is shared
     * by all instances, and writeTo never touches it.
     */
    public static ArrayList<String> cache_vValue;
    public int iType = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sImage = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public String sStyle = "";
    @Nullable
    public ArrayList<String> vValue = null;
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, so the parcel must hold
     * that one array at the current read position.
     */
    public static final Parcelable.Creator<ACSkillLicenceTag> CREATOR = new Parcelable.Creator<ACSkillLicenceTag>() {
        @Override // android.os.Parcelable.Creator
        public ACSkillLicenceTag createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACSkillLicenceTag aCSkillLicenceTag = new ACSkillLicenceTag();
            aCSkillLicenceTag.readFrom(jceInputStream);
            return aCSkillLicenceTag;
        }

        @Override // android.os.Parcelable.Creator
        public ACSkillLicenceTag[] newArray(int size) {
            return new ACSkillLicenceTag[size];
        }
    };

    public ACSkillLicenceTag() {
    }

    /**
     * Stores the given references as they are; null strings or a null list are accepted and are
     * simply left out later by writeTo.
     */
    public ACSkillLicenceTag(int iType, String sName, String sIcon, String sImage, String sAction, String sStyle, ArrayList<String> vValue) {
        this.iType = iType;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sImage = sImage;
        this.sAction = sAction;
        this.sStyle = sStyle;
        this.vValue = vValue;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACSkillLicenceTag";
    }

    public String className() {
        return "HUYA.ACSkillLicenceTag";
    }

    /**
     * Delegates to super.clone and returns null only if CloneNotSupportedException is raised;
     * nothing here rebuilds the list field for the copy.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sStyle, "sStyle");
        jceDisplayer.display(this.vValue, "vValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact same class, so a subclass instance never equals an
            // ACSkillLicenceTag; then all seven fields must match through JceUtil.equals.
            if (obj != null && ACSkillLicenceTag.class == obj.getClass()) {
                ACSkillLicenceTag aCSkillLicenceTag = (ACSkillLicenceTag) obj;
                return JceUtil.equals(this.iType, aCSkillLicenceTag.iType) && JceUtil.equals(this.sName, aCSkillLicenceTag.sName) && JceUtil.equals(this.sIcon, aCSkillLicenceTag.sIcon) && JceUtil.equals(this.sImage, aCSkillLicenceTag.sImage) && JceUtil.equals(this.sAction, aCSkillLicenceTag.sAction) && JceUtil.equals(this.sStyle, aCSkillLicenceTag.sStyle) && JceUtil.equals(this.vValue, aCSkillLicenceTag.vValue);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so two equal objects give the same
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sStyle), JceUtil.hashCode(this.vValue)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, marking the tag optional; iType passes its current value in as
        // the fallback for a missing tag 0.
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sImage = jceInputStream.readString(3, false);
        this.sAction = jceInputStream.readString(4, false);
        this.sStyle = jceInputStream.readString(5, false);
        // The cache gets one placeholder element so the stream has a sample of the element type;
        // it is filled once and then reused by every instance.
        if (cache_vValue == null) {
            cache_vValue = new ArrayList<>();
            cache_vValue.add("");
        }
        this.vValue = (ArrayList) jceInputStream.read(cache_vValue, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iType is always written, while each reference field is written only when non-null, so a
        // null sName, for example, leaves tag 1 out and a later readFrom finds it missing.
        jceOutputStream.write(this.iType, 0);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 2);
        }
        String sImage = this.sImage;
        if (sImage != null) {
            jceOutputStream.write(sImage, 3);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 4);
        }
        String sStyle = this.sStyle;
        if (sStyle != null) {
            jceOutputStream.write(sStyle, 5);
        }
        ArrayList<String> vValue = this.vValue;
        if (vValue != null) {
            jceOutputStream.write(vValue, 6);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the result as a single byte array, the form
        // createFromParcel expects; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
