/*
 * Holds the descriptive record of one virtual character (ids, names, resource strings with their
 * MD5 strings, extra info and icon) and moves it between the JCE tagged binary form and Android
 * parcels. writeTo emits each field under a fixed tag from 0 to 9, and readFrom reads the same
 * tags back. writeToParcel and CREATOR wrap that exchange by storing the whole encoded struct as a
 * single byte array. equals, hashCode and display cover the same ten fields, so two records of
 * this class compare equal when every field matches.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VirtualCharacterBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields are declared in alphabetical order, which differs from the tag order used on the
     * wire; only the tag numbers in writeTo and readFrom decide the encoding.
     */
    public int iCategoryId = 0;
    public int iId = 0;
    public String sBKFileMd5 = "";
    public String sBKResource = "";
    public String sCategoryName = "";
    public String sCharacterIcon = "";
    public String sExtInfo = "";
    public String sName = "";
    public String sU3DFileMd5 = "";
    public String sU3DResource = "";

    /**
     * Each setter receives the field's own initializer value, so the object ends up with both ints
     * at 0 and every string empty. CREATOR relies on this as the starting state before readFrom
     * overwrites it.
     */
    public VirtualCharacterBase() {
        setIId(this.iId);
        setSName(this.sName);
        setSBKResource(this.sBKResource);
        setSBKFileMd5(this.sBKFileMd5);
        setSU3DResource(this.sU3DResource);
        setSU3DFileMd5(this.sU3DFileMd5);
        setSExtInfo(this.sExtInfo);
        setICategoryId(this.iCategoryId);
        setSCategoryName(this.sCategoryName);
        setSCharacterIcon(this.sCharacterIcon);
    }

    /**
     * Stores each argument through its setter with no checks, so null strings are accepted and
     * later make writeTo skip those tags.
     */
    public VirtualCharacterBase(int iId, String sName, String sBKResource, String sBKFileMd5, String sU3DResource, String sU3DFileMd5, String sExtInfo, int iCategoryId, String sCategoryName, String sCharacterIcon) {
        setIId(iId);
        setSName(sName);
        setSBKResource(sBKResource);
        setSBKFileMd5(sBKFileMd5);
        setSU3DResource(sU3DResource);
        setSU3DFileMd5(sU3DFileMd5);
        setSExtInfo(sExtInfo);
        setICategoryId(iCategoryId);
        setSCategoryName(sCategoryName);
        setSCharacterIcon(sCharacterIcon);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored. The struct is encoded to JCE bytes first and then written
        // as one length-prefixed byte array, which createFromParcel reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<VirtualCharacterBase> CREATOR = new Parcelable.Creator<VirtualCharacterBase>() {
        public VirtualCharacterBase createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel: one byte array holding the JCE encoding, decoded into a
            // fresh default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            VirtualCharacterBase virtualCharacterBase = new VirtualCharacterBase();
            virtualCharacterBase.readFrom(jceInputStream);
            return virtualCharacterBase;
        }

        public VirtualCharacterBase[] newArray(int size) {
            return new VirtualCharacterBase[size];
        }
    };

    public int getIId() {
        return this.iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSBKResource() {
        return this.sBKResource;
    }

    public void setSBKResource(String sBKResource) {
        this.sBKResource = sBKResource;
    }

    public String getSBKFileMd5() {
        return this.sBKFileMd5;
    }

    public void setSBKFileMd5(String sBKFileMd5) {
        this.sBKFileMd5 = sBKFileMd5;
    }

    public String getSU3DResource() {
        return this.sU3DResource;
    }

    public void setSU3DResource(String sU3DResource) {
        this.sU3DResource = sU3DResource;
    }

    public String getSU3DFileMd5() {
        return this.sU3DFileMd5;
    }

    public void setSU3DFileMd5(String sU3DFileMd5) {
        this.sU3DFileMd5 = sU3DFileMd5;
    }

    public String getSExtInfo() {
        return this.sExtInfo;
    }

    public void setSExtInfo(String sExtInfo) {
        this.sExtInfo = sExtInfo;
    }

    public int getICategoryId() {
        return this.iCategoryId;
    }

    public void setICategoryId(int iCategoryId) {
        this.iCategoryId = iCategoryId;
    }

    public String getSCategoryName() {
        return this.sCategoryName;
    }

    public void setSCategoryName(String sCategoryName) {
        this.sCategoryName = sCategoryName;
    }

    public String getSCharacterIcon() {
        return this.sCharacterIcon;
    }

    public void setSCharacterIcon(String sCharacterIcon) {
        this.sCharacterIcon = sCharacterIcon;
    }

    public void display(StringBuilder sb, int level) {
        // Prints the fields in tag order rather than declaration order, each labelled with its
        // field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sBKResource, "sBKResource");
        jceDisplayer.display(this.sBKFileMd5, "sBKFileMd5");
        jceDisplayer.display(this.sU3DResource, "sU3DResource");
        jceDisplayer.display(this.sU3DFileMd5, "sU3DFileMd5");
        jceDisplayer.display(this.sExtInfo, "sExtInfo");
        jceDisplayer.display(this.iCategoryId, "iCategoryId");
        jceDisplayer.display(this.sCategoryName, "sCategoryName");
        jceDisplayer.display(this.sCharacterIcon, "sCharacterIcon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals a plain
        // VirtualCharacterBase, even with identical fields.
        if (VirtualCharacterBase.class != obj.getClass()) {
            return false;
        }
        VirtualCharacterBase virtualCharacterBase = (VirtualCharacterBase) obj;
        // Compares all ten fields, and the first mismatch ends the check with false.
        if (!JceUtil.equals(this.iId, virtualCharacterBase.iId) || !JceUtil.equals(this.sName, virtualCharacterBase.sName) || !JceUtil.equals(this.sBKResource, virtualCharacterBase.sBKResource) || !JceUtil.equals(this.sBKFileMd5, virtualCharacterBase.sBKFileMd5) || !JceUtil.equals(this.sU3DResource, virtualCharacterBase.sU3DResource) || !JceUtil.equals(this.sU3DFileMd5, virtualCharacterBase.sU3DFileMd5) || !JceUtil.equals(this.sExtInfo, virtualCharacterBase.sExtInfo) || !JceUtil.equals(this.iCategoryId, virtualCharacterBase.iCategoryId) || !JceUtil.equals(this.sCategoryName, virtualCharacterBase.sCategoryName) || !JceUtil.equals(this.sCharacterIcon, virtualCharacterBase.sCharacterIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, in the same order, so equal objects get
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sBKResource), JceUtil.hashCode(this.sBKFileMd5), JceUtil.hashCode(this.sU3DResource), JceUtil.hashCode(this.sU3DFileMd5), JceUtil.hashCode(this.sExtInfo), JceUtil.hashCode(this.iCategoryId), JceUtil.hashCode(this.sCategoryName), JceUtil.hashCode(this.sCharacterIcon)});
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone. If that throws CloneNotSupportedException the
            // method returns null, so callers need a null check.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both int fields are always written, while each string is written only when non-null, so
        // a null string leaves its tag absent from the output. Tags 0 to 9 must stay in step with
        // readFrom and with any peer that decodes this struct; renumbering them breaks
        // compatibility with existing data.
        jceOutputStream.write(this.iId, 0);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 1);
        }
        String sBKResource = this.sBKResource;
        if (sBKResource != null) {
            jceOutputStream.write(sBKResource, 2);
        }
        String sBKFileMd5 = this.sBKFileMd5;
        if (sBKFileMd5 != null) {
            jceOutputStream.write(sBKFileMd5, 3);
        }
        String sU3DResource = this.sU3DResource;
        if (sU3DResource != null) {
            jceOutputStream.write(sU3DResource, 4);
        }
        String sU3DFileMd5 = this.sU3DFileMd5;
        if (sU3DFileMd5 != null) {
            jceOutputStream.write(sU3DFileMd5, 5);
        }
        String sExtInfo = this.sExtInfo;
        if (sExtInfo != null) {
            jceOutputStream.write(sExtInfo, 6);
        }
        jceOutputStream.write(this.iCategoryId, 7);
        String sCategoryName = this.sCategoryName;
        if (sCategoryName != null) {
            jceOutputStream.write(sCategoryName, 8);
        }
        String sCharacterIcon = this.sCharacterIcon;
        if (sCharacterIcon != null) {
            jceOutputStream.write(sCharacterIcon, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 9 with the flag false, which marks each field as not required. For the
        // two ints, the current field value is passed in as the value to fall back on when the tag
        // is missing. Each string is replaced by whatever readString returns for its tag.
        setIId(jceInputStream.read(this.iId, 0, false));
        setSName(jceInputStream.readString(1, false));
        setSBKResource(jceInputStream.readString(2, false));
        setSBKFileMd5(jceInputStream.readString(3, false));
        setSU3DResource(jceInputStream.readString(4, false));
        setSU3DFileMd5(jceInputStream.readString(5, false));
        setSExtInfo(jceInputStream.readString(6, false));
        setICategoryId(jceInputStream.read(this.iCategoryId, 7, false));
        setSCategoryName(jceInputStream.readString(8, false));
        setSCharacterIcon(jceInputStream.readString(9, false));
    }

    public String className() {
        // The short name, without the Java package prefix that fullClassName includes.
        return "HUYA.VirtualCharacterBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualCharacterBase";
    }
}
