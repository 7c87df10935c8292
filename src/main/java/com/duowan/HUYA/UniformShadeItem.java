/*
 * Describes one style configuration: a type, a numeric id, a name, a status, a description, two
 * package URLs and two colour strings. It serializes these with JCE tags 0 through 8 in field
 * order. writeTo and readFrom must keep the same tag for each field. writeToParcel and CREATOR
 * reuse them, so a Parcel holds a single JCE byte array. equals and hashCode cover all nine fields
 * in the same order, and display prints them with their names.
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

/**
 * 全局样式包的样式配置
 *
 */
public class UniformShadeItem extends JceStruct implements Cloneable,Parcelable{
    //资源类型
    public int iType = 0;

    //唯一ID
    public long lId = 0L;

    //配置名称
    @Nullable
    public String sName = "";

    //状态
    public int iStatus = 0;

    //描述
    @Nullable
    public String sDescription = "";

    //资源包
    @Nullable
    public String sZipUrl = "";

    //资源包 流外
    @Nullable
    public String sZipUrlAcross = "";

    //字体颜色
    @Nullable
    public String sFontColor = "";

    //昵称颜色
    @Nullable
    public String sNickColor = "";

    public UniformShadeItem() {
    }
    
    /**
     * Shallow copy through Object.clone. Every field is a primitive or a string, so the copy
     * shares no mutable state with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return o;
    }

    public UniformShadeItem(int iType, long lId, String sName, int iStatus, String sDescription, String sZipUrl, String sZipUrlAcross, String sFontColor, String sNickColor) {
        this.iType = iType;
        this.lId = lId;
        this.sName = sName;
        this.iStatus = iStatus;
        this.sDescription = sDescription;
        this.sZipUrl = sZipUrl;
        this.sZipUrlAcross = sZipUrlAcross;
        this.sFontColor = sFontColor;
        this.sNickColor = sNickColor;
    }
    
    /**
     * Encodes through writeTo into a fresh stream. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an item by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default-constructed instance. Primitive fields whose tags are absent therefore
     * keep their zero defaults.
     */
    public static final Creator<UniformShadeItem> CREATOR = new Creator<UniformShadeItem>() {
        @Override
        public UniformShadeItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UniformShadeItem item = new UniformShadeItem();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UniformShadeItem[] newArray(int size) {
            return new UniformShadeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.UniformShadeItem";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.UniformShadeItem";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.lId, "lId");
        _ds.display(this.sName, "sName");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.sZipUrl, "sZipUrl");
        _ds.display(this.sZipUrlAcross, "sZipUrlAcross");
        _ds.display(this.sFontColor, "sFontColor");
        _ds.display(this.sNickColor, "sNickColor");
    }


    /**
     * Requires the exact same class, so a subclass instance never equals a UniformShadeItem. All
     * nine fields must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UniformShadeItem.class != o.getClass()) return false;
        UniformShadeItem other = (UniformShadeItem) o;
        return (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.lId, other.lId)) && (JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.iStatus, other.iStatus)) && (JceUtil.equals(this.sDescription, other.sDescription)) && (JceUtil.equals(this.sZipUrl, other.sZipUrl)) && (JceUtil.equals(this.sZipUrlAcross, other.sZipUrlAcross)) && (JceUtil.equals(this.sFontColor, other.sFontColor)) && (JceUtil.equals(this.sNickColor, other.sNickColor));
    }

    /**
     * Builds one int per field in the same order that equals compares them, so objects that are
     * equal get the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.sZipUrl), JceUtil.hashCode(this.sZipUrlAcross), JceUtil.hashCode(this.sFontColor), JceUtil.hashCode(this.sNickColor)});
    }
    
    /**
     * Primitive reads pass the current field value as the default for a missing tag. Every tag is
     * read as optional (false), so a partial message still decodes.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.lId = _is.read(this.lId, 1, false);
        this.sName = _is.readString(2, false);
        this.iStatus = _is.read(this.iStatus, 3, false);
        this.sDescription = _is.readString(4, false);
        this.sZipUrl = _is.readString(5, false);
        this.sZipUrlAcross = _is.readString(6, false);
        this.sFontColor = _is.readString(7, false);
        this.sNickColor = _is.readString(8, false);
    }

    /**
     * Numbers are always written. Each string is written only when non-null, so a null field
     * produces no tag rather than an empty string. For example, an item whose only null field is
     * sNickColor emits tags 0 through 7.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.lId, 1);
        if (null != this.sName) {
            _os.write(this.sName, 2);
        }
        _os.write(this.iStatus, 3);
        if (null != this.sDescription) {
            _os.write(this.sDescription, 4);
        }
        if (null != this.sZipUrl) {
            _os.write(this.sZipUrl, 5);
        }
        if (null != this.sZipUrlAcross) {
            _os.write(this.sZipUrlAcross, 6);
        }
        if (null != this.sFontColor) {
            _os.write(this.sFontColor, 7);
        }
        if (null != this.sNickColor) {
            _os.write(this.sNickColor, 8);
        }
    }

    
}
