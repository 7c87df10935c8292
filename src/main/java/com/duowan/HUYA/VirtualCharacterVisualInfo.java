/*
 * Holds a virtual character's visual resource set: style id, name, background and 3D resources
 * with their MD5 strings, a binding type, and a list of integer binding ids. It converts this data
 * to and from JCE tags. Tags run 0, 1, then 3 to 8; no field uses tag 2, and writeTo and readFrom
 * skip it the same way. The integer list is decoded through a static sample list,
 * cache_vBindingIdList, built on the first read, and Android parceling wraps the same byte form.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 虚拟角色视觉资源信息
 */
public class VirtualCharacterVisualInfo extends JceStruct implements Cloneable, Parcelable{
    //视觉资源风格ID
    public int iVisualId = 0;

    //名称
    public String sName = "";

    //背景资源
    public String sBKResource = "";

    //背景资源md5
    public String sBKFileMd5 = "";

    //3D模型信息
    public String sU3DResource = "";

    //3D模型文件的MD5
    public String sU3DFileMd5 = "";

    //资源包绑定类型
    public int iBindingType = 0;

    //绑定物ID列表
    //@vector
    public ArrayList<Integer> vBindingIdList = null;

    /**
     * Runs the initializer values through the setters. The two ints start at 0, the five text
     * fields at empty strings, and the id list at null, which writeTo will omit.
     */
    public VirtualCharacterVisualInfo() {
        setIVisualId(this.iVisualId);
        setSName(this.sName);
        setSBKResource(this.sBKResource);
        setSBKFileMd5(this.sBKFileMd5);
        setSU3DResource(this.sU3DResource);
        setSU3DFileMd5(this.sU3DFileMd5);
        setIBindingType(this.iBindingType);
        setVBindingIdList(this.vBindingIdList);
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list are
     * seen by this object and written by writeTo.
     */
    public VirtualCharacterVisualInfo(int iVisualId, String sName, String sBKResource, String sBKFileMd5, String sU3DResource, String sU3DFileMd5, int iBindingType, ArrayList<Integer> vBindingIdList) {
        setIVisualId(iVisualId);
        setSName(sName);
        setSBKResource(sBKResource);
        setSBKFileMd5(sBKFileMd5);
        setSU3DResource(sU3DResource);
        setSU3DFileMd5(sU3DFileMd5);
        setIBindingType(iBindingType);
        setVBindingIdList(vBindingIdList);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints at tags 0 and 7 are always written; the strings and the list go out only when
        // non-null.
        _os.write(this.iVisualId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        // sBKResource uses tag 3 because tag 2 is unused. readFrom reads it from tag 3 as well, so
        // both sides must change together.
        if (null != this.sBKResource) {
            _os.write(this.sBKResource, 3);
        }
        if (null != this.sBKFileMd5) {
            _os.write(this.sBKFileMd5, 4);
        }
        if (null != this.sU3DResource) {
            _os.write(this.sU3DResource, 5);
        }
        if (null != this.sU3DFileMd5) {
            _os.write(this.sU3DFileMd5, 6);
        }
        _os.write(this.iBindingType, 7);
        if (null != this.vBindingIdList) {
            _os.write(this.vBindingIdList, 8);
        }
    }

    /**
     * Every tag is optional. The two int reads fall back to the current field value, so an
     * instance from the no-argument constructor keeps 0 where a tag is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIVisualId(_is.read(this.iVisualId, 0, false));
        this.setSName(_is.readString(1, false));
        this.setSBKResource(_is.readString(3, false));
        this.setSBKFileMd5(_is.readString(4, false));
        this.setSU3DResource(_is.readString(5, false));
        this.setSU3DFileMd5(_is.readString(6, false));
        this.setIBindingType(_is.read(this.iBindingType, 7, false));
        // The sample list holds one Integer 0 only so the read knows the element type, which Java
        // erases from ArrayList at run time. It is made once and shared by all instances.
        if (cache_vBindingIdList == null) {
            cache_vBindingIdList = new ArrayList<Integer>();
             Integer bindingId = 0;
             cache_vBindingIdList.add(bindingId);
        }

        // The list returned by the read replaces vBindingIdList, including any list set earlier by
        // the constructor.
        this.setVBindingIdList(_is.read(cache_vBindingIdList, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(this.iVisualId, "iVisualId");
        _jd.display(this.sName, "sName");
        _jd.display(this.sBKResource, "sBKResource");
        _jd.display(this.sBKFileMd5, "sBKFileMd5");
        _jd.display(this.sU3DResource, "sU3DResource");
        _jd.display(this.sU3DFileMd5, "sU3DFileMd5");
        _jd.display(this.iBindingType, "iBindingType");
        _jd.display(this.vBindingIdList, "vBindingIdList");
    }

    /**
     * Matches only the exact class and compares all eight fields pairwise with JceUtil.equals, the
     * id list included.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null && VirtualCharacterVisualInfo.class == _o.getClass()) {
            VirtualCharacterVisualInfo _t = (VirtualCharacterVisualInfo)_o;
            return  (JceUtil.equals(this.iVisualId, _t.iVisualId)) && (JceUtil.equals(this.sName, _t.sName)) && (JceUtil.equals(this.sBKResource, _t.sBKResource)) && (JceUtil.equals(this.sBKFileMd5, _t.sBKFileMd5)) && (JceUtil.equals(this.sU3DResource, _t.sU3DResource)) && (JceUtil.equals(this.sU3DFileMd5, _t.sU3DFileMd5)) && (JceUtil.equals(this.iBindingType, _t.iBindingType)) && (JceUtil.equals(this.vBindingIdList, _t.vBindingIdList));
        }
           return false;
    }

    /**
     * Hashes the same eight fields as equals, in tag order, through Arrays.hashCode, so equal
     * objects share a hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(this.iVisualId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sBKResource), JceUtil.hashCode(this.sBKFileMd5), JceUtil.hashCode(this.sU3DResource), JceUtil.hashCode(this.sU3DFileMd5), JceUtil.hashCode(this.iBindingType), JceUtil.hashCode(this.vBindingIdList)});
    }

    /**
     * Makes a shallow copy: the clone and the original share one vBindingIdList, so changing ids
     * in one changes the other.
     */
    @Override
    public Object clone() {
        try {
            VirtualCharacterVisualInfo _o = (VirtualCharacterVisualInfo)super.clone();
            return _o;
        } catch (CloneNotSupportedException e) {
            // a failed clone yields null
        }
        return null;
    }

    public int getIVisualId() {
        return iVisualId;
    }

    /**
     *
     * @param iVisualId
     *            视觉资源风格ID
     */
    public void setIVisualId(int iVisualId) {
        this.iVisualId = iVisualId;
    }

    public String getSName() {
        return sName;
    }

    /**
     *
     * @param sName
     *            名称
     */
    public void setSName(String sName) {
        this.sName = sName;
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

    public int getIBindingType() {
        return iBindingType;
    }

    /**
     *
     * @param iBindingType
     *            资源包绑定类型
     */
    public void setIBindingType(int iBindingType) {
        this.iBindingType = iBindingType;
    }

    public ArrayList<Integer> getVBindingIdList() {
        return vBindingIdList;
    }

    /**
     *
     * @param vBindingIdList
     *            绑定物ID列表
     */
    public void setVBindingIdList(ArrayList<Integer> vBindingIdList) {
        this.vBindingIdList = vBindingIdList;
    }

    /**
     * Returns 0 because only a byte array is written, with no file descriptors.
     */
    @Override
   public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the bytes as one array; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Rebuilds from the byte array in the order writeToParcel wrote it: wrap the bytes, make a
     * default instance, then run readFrom.
     */
    public final static Parcelable.Creator<VirtualCharacterVisualInfo> CREATOR = new Parcelable.Creator<VirtualCharacterVisualInfo>() {
        @Override
        public VirtualCharacterVisualInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            VirtualCharacterVisualInfo _entity = new VirtualCharacterVisualInfo();
            _entity.readFrom(input);
            return _entity;
        }

        @Override
        public VirtualCharacterVisualInfo[] newArray(int size) {
            return new VirtualCharacterVisualInfo[size];
        }
    };
    /**
     * Template list for readFrom, created lazily with one Integer element and shared by every
     * instance.
     */
    public static ArrayList<Integer> cache_vBindingIdList;

    /**
     * Returns fixed type names, a short one and a package-qualified one, independent of field
     * values.
     */
    public String className() {
        return "HUYA.VirtualCharacterVisualInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualCharacterVisualInfo";
    }

}
