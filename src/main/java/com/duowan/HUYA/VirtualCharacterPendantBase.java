/*
 * Holds one pendant's basic data: ids, name, icon, background and 3D resources with their MD5
 * strings, category, and extra info. It converts that data to and from the JCE tagged binary form.
 * writeTo and readFrom pair each field with a fixed tag from 0 to 10, and both must keep the same
 * numbers for data to round-trip. Android parceling reuses that pair: writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR builds a default instance and runs readFrom on
 * them. equals and hashCode cover the same eleven fields, so the two stay consistent.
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

/**
 * 挂件基础信息
 */
public class VirtualCharacterPendantBase extends JceStruct implements Cloneable, Parcelable{
    //挂件ID
    public int iId = 0;

    //挂件名称
    public String sName = "";

    //角色ID
    public int iCharId = 0;

    //挂件用icon
    public String sIcon = "";

    //背景资源
    public String sBKResource = "";

    //背景资源md5
    public String sBKFileMd5 = "";

    //3D模型信息
    public String sU3DResource = "";

    //3D模型文件的MD5
    public String sU3DFileMd5 = "";

    //挂件分类ID
    public int iCategoryId = 0;

    //挂件分类名称
    public String sCategoryName = "";

    //扩展信息
    public String sExtInfo = "";

    /**
     * Passes each field's initializer value through its setter, so a new object starts with 0 for
     * the three int ids and empty strings for the eight text fields. CREATOR relies on these
     * defaults before readFrom fills in what the bytes hold.
     */
    public VirtualCharacterPendantBase() {
        setIId(this.iId);
        setSName(this.sName);
        setICharId(this.iCharId);
        setSIcon(this.sIcon);
        setSBKResource(this.sBKResource);
        setSBKFileMd5(this.sBKFileMd5);
        setSU3DResource(this.sU3DResource);
        setSU3DFileMd5(this.sU3DFileMd5);
        setICategoryId(this.iCategoryId);
        setSCategoryName(this.sCategoryName);
        setSExtInfo(this.sExtInfo);
    }

    /**
     * Sets all eleven fields in tag order. Strings are stored as given, and a null here makes
     * writeTo leave that tag out of the output.
     */
    public VirtualCharacterPendantBase(int iId, String sName, int iCharId, String sIcon, String sBKResource, String sBKFileMd5, String sU3DResource, String sU3DFileMd5, int iCategoryId, String sCategoryName, String sExtInfo) {
        setIId(iId);
        setSName(sName);
        setICharId(iCharId);
        setSIcon(sIcon);
        setSBKResource(sBKResource);
        setSBKFileMd5(sBKFileMd5);
        setSU3DResource(sU3DResource);
        setSU3DFileMd5(sU3DFileMd5);
        setICategoryId(iCategoryId);
        setSCategoryName(sCategoryName);
        setSExtInfo(sExtInfo);
    }

    /**
     * Writes the fields in tag order 0 to 10. The tag numbers, not the field order, identify each
     * value in the bytes, so they must match readFrom exactly.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        // Null strings are skipped rather than written, so a reader sees the tag as absent. The
        // int fields at tags 0, 2 and 8 have no such check and are always written.
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iCharId, 2);
        if (null != this.sIcon) {
            _os.write(this.sIcon, 3);
        }
        if (null != this.sBKResource) {
            _os.write(this.sBKResource, 4);
        }
        if (null != this.sBKFileMd5) {
            _os.write(this.sBKFileMd5, 5);
        }
        if (null != this.sU3DResource) {
            _os.write(this.sU3DResource, 6);
        }
        if (null != this.sU3DFileMd5) {
            _os.write(this.sU3DFileMd5, 7);
        }
        _os.write(this.iCategoryId, 8);
        if (null != this.sCategoryName) {
            _os.write(this.sCategoryName, 9);
        }
        if (null != this.sExtInfo) {
            _os.write(this.sExtInfo, 10);
        }
    }

    /**
     * Reads every tag as optional (false), so a missing tag does not fail the read. The int reads
     * pass the current field value as the default, which is 0 for an object built by CREATOR.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIId(_is.read(this.iId, 0, false));
        // String reads take no default argument, so whatever readString returns for a tag replaces
        // the field, even over the empty-string initializer.
        this.setSName(_is.readString(1, false));
        this.setICharId(_is.read(this.iCharId, 2, false));
        this.setSIcon(_is.readString(3, false));
        this.setSBKResource(_is.readString(4, false));
        this.setSBKFileMd5(_is.readString(5, false));
        this.setSU3DResource(_is.readString(6, false));
        this.setSU3DFileMd5(_is.readString(7, false));
        this.setICategoryId(_is.read(this.iCategoryId, 8, false));
        this.setSCategoryName(_is.readString(9, false));
        this.setSExtInfo(_is.readString(10, false));
    }

    /**
     * Appends each field with its name to the builder through JceDisplayer at the given nesting
     * level, in the same order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(this.iId, "iId");
        _jd.display(this.sName, "sName");
        _jd.display(this.iCharId, "iCharId");
        _jd.display(this.sIcon, "sIcon");
        _jd.display(this.sBKResource, "sBKResource");
        _jd.display(this.sBKFileMd5, "sBKFileMd5");
        _jd.display(this.sU3DResource, "sU3DResource");
        _jd.display(this.sU3DFileMd5, "sU3DFileMd5");
        _jd.display(this.iCategoryId, "iCategoryId");
        _jd.display(this.sCategoryName, "sCategoryName");
        _jd.display(this.sExtInfo, "sExtInfo");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a plain one. Fields are
     * compared pairwise through JceUtil.equals, and the first mismatch ends the check.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null && VirtualCharacterPendantBase.class == _o.getClass()) {
            VirtualCharacterPendantBase _t = (VirtualCharacterPendantBase)_o;
            return  (JceUtil.equals(this.iId, _t.iId)) && (JceUtil.equals(this.sName, _t.sName)) && (JceUtil.equals(this.iCharId, _t.iCharId)) && (JceUtil.equals(this.sIcon, _t.sIcon)) && (JceUtil.equals(this.sBKResource, _t.sBKResource)) && (JceUtil.equals(this.sBKFileMd5, _t.sBKFileMd5)) && (JceUtil.equals(this.sU3DResource, _t.sU3DResource)) && (JceUtil.equals(this.sU3DFileMd5, _t.sU3DFileMd5)) && (JceUtil.equals(this.iCategoryId, _t.iCategoryId)) && (JceUtil.equals(this.sCategoryName, _t.sCategoryName)) && (JceUtil.equals(this.sExtInfo, _t.sExtInfo));
        }
           return false;
    }

    /**
     * Feeds the per-field JceUtil hashes, in tag order, to Arrays.hashCode, so objects equal under
     * equals get the same hash. Reordering the array changes every hash value.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iCharId), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sBKResource), JceUtil.hashCode(this.sBKFileMd5), JceUtil.hashCode(this.sU3DResource), JceUtil.hashCode(this.sU3DFileMd5), JceUtil.hashCode(this.iCategoryId), JceUtil.hashCode(this.sCategoryName), JceUtil.hashCode(this.sExtInfo)});
    }

    /**
     * Object.clone copies field by field. Every field here is an int or an immutable String, so
     * the copy shares nothing that can be changed in place.
     */
    @Override
    public Object clone() {
        try {
            return (VirtualCharacterPendantBase)super.clone();
        } catch (CloneNotSupportedException e) {
            // a failed clone yields null
        }
        return null;
    }

    public int getIId() {
        return iId;
    }

    /**
     *
     * @param iId
     *            挂件ID
     */
    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSName() {
        return sName;
    }

    /**
     *
     * @param sName
     *            挂件名称
     */
    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getICharId() {
        return iCharId;
    }

    /**
     *
     * @param iCharId
     *            角色ID
     */
    public void setICharId(int iCharId) {
        this.iCharId = iCharId;
    }

    public String getSIcon() {
        return sIcon;
    }

	/**
     *
     * @param sIcon
     *            挂件用icon
     */
    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSBKResource() {
        return sBKResource;
    }

    /**
     *
     * @param sBKResource
     *            背景资源
     */
    public void setSBKResource(String sBKResource) {
        this.sBKResource = sBKResource;
    }

    public String getSBKFileMd5() {
        return sBKFileMd5;
    }

    /**
     *
     * @param sBKFileMd5
     *            背景资源md5
     */
    public void setSBKFileMd5(String sBKFileMd5) {
        this.sBKFileMd5 = sBKFileMd5;
    }

    public String getSU3DResource() {
        return sU3DResource;
    }

    /**
     *
     * @param sU3DResource
     *            3D模型信息
     */
    public void setSU3DResource(String sU3DResource) {
        this.sU3DResource = sU3DResource;
    }

    public String getSU3DFileMd5() {
        return sU3DFileMd5;
    }

    /**
     *
     * @param sU3DFileMd5
     *            3D模型文件的MD5
     */
    public void setSU3DFileMd5(String sU3DFileMd5) {
        this.sU3DFileMd5 = sU3DFileMd5;
    }

    public int getICategoryId() {
        return iCategoryId;
    }

    /**
     *
     * @param iCategoryId
     *            挂件分类ID
     */
    public void setICategoryId(int iCategoryId) {
        this.iCategoryId = iCategoryId;
    }

    public String getSCategoryName() {
        return sCategoryName;
    }

    /**
     *
     * @param sCategoryName
     *            挂件分类名称
     */
    public void setSCategoryName(String sCategoryName) {
        this.sCategoryName = sCategoryName;
    }

    public String getSExtInfo() {
        return sExtInfo;
    }

    /**
     *
     * @param sExtInfo
     *            扩展信息
     */
    public void setSExtInfo(String sExtInfo) {
        this.sExtInfo = sExtInfo;
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
   public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a fresh JceOutputStream and writes the result as a single
     * byte array. createFromParcel reads it back with createByteArray, so the two must stay
     * paired.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Rebuilds an object from the bytes written by writeToParcel. A default instance is made
     * first, so an int tag absent from the bytes leaves that field at 0.
     */
    public final static Parcelable.Creator<VirtualCharacterPendantBase> CREATOR = new Parcelable.Creator<VirtualCharacterPendantBase>() {
        @Override
        public VirtualCharacterPendantBase createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            VirtualCharacterPendantBase _entity = new VirtualCharacterPendantBase();
            _entity.readFrom(input);
            return _entity;
        }

        @Override
        public VirtualCharacterPendantBase[] newArray(int size) {
            return new VirtualCharacterPendantBase[size];
        }
    };
    /**
     * Returns fixed type names for this struct, one short and one with the Java package; neither
     * depends on field values.
     */
    public String className() {
        return "HUYA.VirtualCharacterPendantBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualCharacterPendantBase";
    }

}
