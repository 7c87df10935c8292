/*
 * Describes one banner configuration: a name, a type, a status, a preview URL and four
 * BannerResourceBase entries, as an eight-field JCE struct with tags 0 to 7. readFrom decodes each
 * tag through the matching setter. writeTo encodes every field but omits any string or struct that
 * is null. The Parcelable methods carry the encoded bytes, and equals, hashCode and display walk
 * the same eight fields in tag order.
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

public class BannerConfigDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. It starts as an empty string, and because writeTo skips it only when null, an empty
     * name is still written.
     */
    public String sName = "";

    /**
     * Tags 1 and 2 are plain ints that writeTo always emits.
     */
    public int iBannerType = 0;

    public int iStatus = 0;

    public String sPreviewUrl = "";

    /**
     * Tags 4 to 7 are four independent, nullable resource slots of the same type, each with its
     * own static template for decoding.
     */
    public BannerResourceBase tFlashRsrc = null;

    public BannerResourceBase tAndrRsrc = null;

    public BannerResourceBase tIosRsrc = null;

    public BannerResourceBase tExeRsrc = null;

    public BannerConfigDetail() {
    }

    /**
     * Stores all eight arguments as given; nested resources are shared with the caller, not
     * copied.
     */
    public BannerConfigDetail(String sName, int iBannerType, int iStatus, String sPreviewUrl, BannerResourceBase tFlashRsrc, BannerResourceBase tAndrRsrc, BannerResourceBase tIosRsrc, BannerResourceBase tExeRsrc) {
        this.sName = sName;
        this.iBannerType = iBannerType;
        this.iStatus = iStatus;
        this.sPreviewUrl = sPreviewUrl;
        this.tFlashRsrc = tFlashRsrc;
        this.tAndrRsrc = tAndrRsrc;
        this.tIosRsrc = tIosRsrc;
        this.tExeRsrc = tExeRsrc;
    }

    /**
     * Plain accessors with no checks; readFrom stores every decoded value through these setters.
     */
    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getIBannerType() {
        return iBannerType;
    }

    public void setIBannerType(int iBannerType) {
        this.iBannerType = iBannerType;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSPreviewUrl() {
        return sPreviewUrl;
    }

    public void setSPreviewUrl(String sPreviewUrl) {
        this.sPreviewUrl = sPreviewUrl;
    }

    public BannerResourceBase getTFlashRsrc() {
        return tFlashRsrc;
    }

    public void setTFlashRsrc(BannerResourceBase tFlashRsrc) {
        this.tFlashRsrc = tFlashRsrc;
    }

    public BannerResourceBase getTAndrRsrc() {
        return tAndrRsrc;
    }

    public void setTAndrRsrc(BannerResourceBase tAndrRsrc) {
        this.tAndrRsrc = tAndrRsrc;
    }

    public BannerResourceBase getTIosRsrc() {
        return tIosRsrc;
    }

    public void setTIosRsrc(BannerResourceBase tIosRsrc) {
        this.tIosRsrc = tIosRsrc;
    }

    public BannerResourceBase getTExeRsrc() {
        return tExeRsrc;
    }

    public void setTExeRsrc(BannerResourceBase tExeRsrc) {
        this.tExeRsrc = tExeRsrc;
    }

    public String className() {
        return "HUYA.BannerConfigDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BannerConfigDetail";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.iBannerType, "iBannerType");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sPreviewUrl, "sPreviewUrl");
        _ds.display(this.tFlashRsrc, "tFlashRsrc");
        _ds.display(this.tAndrRsrc, "tAndrRsrc");
        _ds.display(this.tIosRsrc, "tIosRsrc");
        _ds.display(this.tExeRsrc, "tExeRsrc");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, then all eight fields are compared in tag order, stopping at the
        // first difference.
        if (o == null || BannerConfigDetail.class != o.getClass()) return false;

        BannerConfigDetail other = (BannerConfigDetail) o;
        return JceUtil.equals(this.sName, other.sName) &&
            JceUtil.equals(this.iBannerType, other.iBannerType) &&
            JceUtil.equals(this.iStatus, other.iStatus) &&
            JceUtil.equals(this.sPreviewUrl, other.sPreviewUrl) &&
            JceUtil.equals(this.tFlashRsrc, other.tFlashRsrc) &&
            JceUtil.equals(this.tAndrRsrc, other.tAndrRsrc) &&
            JceUtil.equals(this.tIosRsrc, other.tIosRsrc) &&
            JceUtil.equals(this.tExeRsrc, other.tExeRsrc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Covers the same eight fields as equals, in the same order, so equal details hash alike.
        int[] intArr = new int[8];
        intArr[0] = JceUtil.hashCode(this.sName);
        intArr[1] = JceUtil.hashCode(this.iBannerType);
        intArr[2] = JceUtil.hashCode(this.iStatus);
        intArr[3] = JceUtil.hashCode(this.sPreviewUrl);
        intArr[4] = JceUtil.hashCode(this.tFlashRsrc);
        intArr[5] = JceUtil.hashCode(this.tAndrRsrc);
        intArr[6] = JceUtil.hashCode(this.tIosRsrc);
        intArr[7] = JceUtil.hashCode(this.tExeRsrc);
        return Arrays.hashCode(intArr);

    }

    /**
     * One template per resource tag; each is created the first time readFrom reaches it and is
     * then shared by every instance of this class.
     */
    public static BannerResourceBase cache_tFlashRsrc;
    public static BannerResourceBase cache_tAndrRsrc;
    public static BannerResourceBase cache_tIosRsrc;
    public static BannerResourceBase cache_tExeRsrc;

    @Override
    public void readFrom(JceInputStream _is) {
        // String reads pass no fallback, so a missing tag 0 or 3 gives whatever the stream
        // returns, and the setter stores it.
        this.setSName(_is.readString(0, false));
        // Int reads fall back to the current value, so missing tags 1 and 2 keep whatever the
        // object held before.
        this.setIBannerType(_is.read(this.iBannerType, 1, false));
        this.setIStatus(_is.read(this.iStatus, 2, false));
        this.setSPreviewUrl(_is.readString(3, false));
        // Each guard is checked separately, so the four templates are created independently of one
        // another.
        if (null == BannerConfigDetail.cache_tFlashRsrc) {
            BannerConfigDetail.cache_tFlashRsrc = new BannerResourceBase();
        }
        this.setTFlashRsrc(_is.read(BannerConfigDetail.cache_tFlashRsrc, 4, false));
        if (null == BannerConfigDetail.cache_tAndrRsrc) {
            BannerConfigDetail.cache_tAndrRsrc = new BannerResourceBase();
        }
        this.setTAndrRsrc(_is.read(BannerConfigDetail.cache_tAndrRsrc, 5, false));
        if (null == BannerConfigDetail.cache_tIosRsrc) {
            BannerConfigDetail.cache_tIosRsrc = new BannerResourceBase();
        }
        this.setTIosRsrc(_is.read(BannerConfigDetail.cache_tIosRsrc, 6, false));
        if (null == BannerConfigDetail.cache_tExeRsrc) {
            BannerConfigDetail.cache_tExeRsrc = new BannerResourceBase();
        }
        this.setTExeRsrc(_is.read(BannerConfigDetail.cache_tExeRsrc, 7, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are left out; an empty string is still written under its tag.
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        _os.write(this.iBannerType, 1);
        _os.write(this.iStatus, 2);
        if (null != this.sPreviewUrl) {
            _os.write(this.sPreviewUrl, 3);
        }
        // Each resource is written only when set, so a detail with two resources set emits only
        // those two of tags 4 to 7.
        if (null != this.tFlashRsrc) {
            _os.write(this.tFlashRsrc, 4);
        }
        if (null != this.tAndrRsrc) {
            _os.write(this.tAndrRsrc, 5);
        }
        if (null != this.tIosRsrc) {
            _os.write(this.tIosRsrc, 6);
        }
        if (null != this.tExeRsrc) {
            _os.write(this.tExeRsrc, 7);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo into one byte array; the flags argument is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns whatever super.clone gives; null is returned if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Rebuilds the detail from the parcel's byte array by wrapping it in a JceInputStream and
     * running readFrom on a new default object.
     */
    public static final Parcelable.Creator<BannerConfigDetail> CREATOR = new Creator<BannerConfigDetail>() {
        @Override
        public BannerConfigDetail createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            BannerConfigDetail value = new BannerConfigDetail();
            value.readFrom(_is);
            return value;
        }

        @Override
        public BannerConfigDetail[] newArray(int size) {
            return new BannerConfigDetail[size];
        }
    };

}
