/*
 * Holds a record of seventeen values and converts it to and from the tagged JCE binary format,
 * where each field has a fixed tag from 0 to 16. writeTo and readFrom walk the fields in the same
 * ascending tag order. The Parcelable methods reuse them by carrying the encoded bytes as one byte
 * array. Nested values are DIYMountsBaseLevelInfo entries in an integer-keyed map and a
 * DIYMountsBanner. readFrom needs three static prototype objects, created on first use and shared
 * by every instance, to tell the stream reader which element and struct types to build.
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
import java.util.HashMap;
import java.util.Map;

public class DIYMountsBase extends JceStruct implements Cloneable, Parcelable {
    public long lMountsId = 0;
    public int iDIYMountsType = 0;
    public int iShowStatus = 0;
    public String sSourcePath = "";
    public String sValidityTime = "";
    public int iObtainHuyaBiPrice = 0;
    public String sObtainButtonName = "";
    public int iUpgradeHuyaBiPrice = 0;
    public String sUpgradeButtonName = "";
    /**
     * Keyed by integer. Starts null, so writeTo leaves tag 9 out until a map is set.
     */
    public Map<Integer, DIYMountsBaseLevelInfo> mpBaseLevelInfo = null;
    public String sAttrName = "";
    /**
     * Starts null like the map, so tag 11 is written only after a list is assigned.
     */
    public ArrayList<Integer> vUpgradeNum = null;
    public String sObtainHuyaBiPrice = "";
    public String sUpgradeHuyaBiPrice = "";
    public int iPriority = 0;
    public String sUpgradeGreenBean = "";
    /**
     * Starts null, so tag 16 is written only once a banner is set.
     */
    public DIYMountsBanner tBanner = null;

    /**
     * Each setter gets the field's own initializer, so a default instance keeps 0 for numbers,
     * empty strings, and null for the map, list and banner. createFromParcel starts from this
     * state before decoding.
     */
    public DIYMountsBase() {
        setLMountsId(lMountsId);
        setIDIYMountsType(iDIYMountsType);
        setIShowStatus(iShowStatus);
        setSSourcePath(sSourcePath);
        setSValidityTime(sValidityTime);
        setIObtainHuyaBiPrice(iObtainHuyaBiPrice);
        setSObtainButtonName(sObtainButtonName);
        setIUpgradeHuyaBiPrice(iUpgradeHuyaBiPrice);
        setSUpgradeButtonName(sUpgradeButtonName);
        setMpBaseLevelInfo(mpBaseLevelInfo);
        setSAttrName(sAttrName);
        setVUpgradeNum(vUpgradeNum);
        setSObtainHuyaBiPrice(sObtainHuyaBiPrice);
        setSUpgradeHuyaBiPrice(sUpgradeHuyaBiPrice);
        setIPriority(iPriority);
        setSUpgradeGreenBean(sUpgradeGreenBean);
        setTBanner(tBanner);
    }

    /**
     * Stores every argument as given through the setters, with no null checks. A null string or
     * collection passed here makes writeTo skip that tag.
     */
    public DIYMountsBase(long lMountsId, int iDIYMountsType, int iShowStatus, String sSourcePath, String sValidityTime, int iObtainHuyaBiPrice, String sObtainButtonName, int iUpgradeHuyaBiPrice, String sUpgradeButtonName, Map<Integer, DIYMountsBaseLevelInfo> mpBaseLevelInfo, String sAttrName, ArrayList<Integer> vUpgradeNum, String sObtainHuyaBiPrice, String sUpgradeHuyaBiPrice, int iPriority, String sUpgradeGreenBean, DIYMountsBanner tBanner) {
        setLMountsId(lMountsId);
        setIDIYMountsType(iDIYMountsType);
        setIShowStatus(iShowStatus);
        setSSourcePath(sSourcePath);
        setSValidityTime(sValidityTime);
        setIObtainHuyaBiPrice(iObtainHuyaBiPrice);
        setSObtainButtonName(sObtainButtonName);
        setIUpgradeHuyaBiPrice(iUpgradeHuyaBiPrice);
        setSUpgradeButtonName(sUpgradeButtonName);
        setMpBaseLevelInfo(mpBaseLevelInfo);
        setSAttrName(sAttrName);
        setVUpgradeNum(vUpgradeNum);
        setSObtainHuyaBiPrice(sObtainHuyaBiPrice);
        setSUpgradeHuyaBiPrice(sUpgradeHuyaBiPrice);
        setIPriority(iPriority);
        setSUpgradeGreenBean(sUpgradeGreenBean);
        setTBanner(tBanner);
    }

    public String className() {
        return "HUYA.DIYMountsBase";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Appends each field with its name to sb in tag order through JceDisplayer. l is passed to
     * JceDisplayer unchanged.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.lMountsId, "lMountsId");
        _ds.display(this.iDIYMountsType, "iDIYMountsType");
        _ds.display(this.iShowStatus, "iShowStatus");
        _ds.display(this.sSourcePath, "sSourcePath");
        _ds.display(this.sValidityTime, "sValidityTime");
        _ds.display(this.iObtainHuyaBiPrice, "iObtainHuyaBiPrice");
        _ds.display(this.sObtainButtonName, "sObtainButtonName");
        _ds.display(this.iUpgradeHuyaBiPrice, "iUpgradeHuyaBiPrice");
        _ds.display(this.sUpgradeButtonName, "sUpgradeButtonName");
        _ds.display(this.mpBaseLevelInfo, "mpBaseLevelInfo");
        _ds.display(this.sAttrName, "sAttrName");
        _ds.display(this.vUpgradeNum, "vUpgradeNum");
        _ds.display(this.sObtainHuyaBiPrice, "sObtainHuyaBiPrice");
        _ds.display(this.sUpgradeHuyaBiPrice, "sUpgradeHuyaBiPrice");
        _ds.display(this.iPriority, "iPriority");
        _ds.display(this.sUpgradeGreenBean, "sUpgradeGreenBean");
        _ds.display(this.tBanner, "tBanner");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass is never equal to this one.
        if (DIYMountsBase.class != o.getClass()) {
            return false;
        }
        DIYMountsBase t = (DIYMountsBase) o;
        // All seventeen fields are compared with JceUtil.equals in tag order, and the first
        // mismatch returns false. hashCode must keep using the same field set for the two to stay
        // consistent.
        if (!JceUtil.equals(this.lMountsId, t.lMountsId) || !JceUtil.equals(this.iDIYMountsType, t.iDIYMountsType) || !JceUtil.equals(this.iShowStatus, t.iShowStatus) || !JceUtil.equals(this.sSourcePath, t.sSourcePath) || !JceUtil.equals(this.sValidityTime, t.sValidityTime) || !JceUtil.equals(this.iObtainHuyaBiPrice, t.iObtainHuyaBiPrice) || !JceUtil.equals(this.sObtainButtonName, t.sObtainButtonName) || !JceUtil.equals(this.iUpgradeHuyaBiPrice, t.iUpgradeHuyaBiPrice) || !JceUtil.equals(this.sUpgradeButtonName, t.sUpgradeButtonName) || !JceUtil.equals(this.mpBaseLevelInfo, t.mpBaseLevelInfo) || !JceUtil.equals(this.sAttrName, t.sAttrName) || !JceUtil.equals(this.vUpgradeNum, t.vUpgradeNum) || !JceUtil.equals(this.sObtainHuyaBiPrice, t.sObtainHuyaBiPrice) || !JceUtil.equals(this.sUpgradeHuyaBiPrice, t.sUpgradeHuyaBiPrice) || !JceUtil.equals(this.iPriority, t.iPriority) || !JceUtil.equals(this.sUpgradeGreenBean, t.sUpgradeGreenBean) || !JceUtil.equals(this.tBanner, t.tBanner)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsBase";
    }

    public int getIDIYMountsType() {
        return this.iDIYMountsType;
    }

    public int getIObtainHuyaBiPrice() {
        return this.iObtainHuyaBiPrice;
    }

    public int getIPriority() {
        return this.iPriority;
    }

    public int getIShowStatus() {
        return this.iShowStatus;
    }

    public int getIUpgradeHuyaBiPrice() {
        return this.iUpgradeHuyaBiPrice;
    }

    public long getLMountsId() {
        return this.lMountsId;
    }

    public Map<Integer, DIYMountsBaseLevelInfo> getMpBaseLevelInfo() {
        return this.mpBaseLevelInfo;
    }

    public String getSAttrName() {
        return this.sAttrName;
    }

    public String getSObtainButtonName() {
        return this.sObtainButtonName;
    }

    public String getSObtainHuyaBiPrice() {
        return this.sObtainHuyaBiPrice;
    }

    public String getSSourcePath() {
        return this.sSourcePath;
    }

    public String getSUpgradeButtonName() {
        return this.sUpgradeButtonName;
    }

    public String getSUpgradeGreenBean() {
        return this.sUpgradeGreenBean;
    }

    public String getSUpgradeHuyaBiPrice() {
        return this.sUpgradeHuyaBiPrice;
    }

    public String getSValidityTime() {
        return this.sValidityTime;
    }

    public DIYMountsBanner getTBanner() {
        return this.tBanner;
    }

    public ArrayList<Integer> getVUpgradeNum() {
        return this.vUpgradeNum;
    }

    public int hashCode() {
        // One slot per field, in the same order as equals, combined by Arrays.hashCode. Adding a
        // field means growing this array and equals together.
        int[] iArr = new int[17];
        iArr[0] = JceUtil.hashCode(this.lMountsId);
        iArr[1] = JceUtil.hashCode(this.iDIYMountsType);
        iArr[2] = JceUtil.hashCode(this.iShowStatus);
        iArr[3] = JceUtil.hashCode(this.sSourcePath);
        iArr[4] = JceUtil.hashCode(this.sValidityTime);
        iArr[5] = JceUtil.hashCode(this.iObtainHuyaBiPrice);
        iArr[6] = JceUtil.hashCode(this.sObtainButtonName);
        iArr[7] = JceUtil.hashCode(this.iUpgradeHuyaBiPrice);
        iArr[8] = JceUtil.hashCode(this.sUpgradeButtonName);
        iArr[9] = JceUtil.hashCode(this.mpBaseLevelInfo);
        iArr[10] = JceUtil.hashCode(this.sAttrName);
        iArr[11] = JceUtil.hashCode(this.vUpgradeNum);
        iArr[12] = JceUtil.hashCode(this.sObtainHuyaBiPrice);
        iArr[13] = JceUtil.hashCode(this.sUpgradeHuyaBiPrice);
        iArr[14] = JceUtil.hashCode(this.iPriority);
        iArr[15] = JceUtil.hashCode(this.sUpgradeGreenBean);
        iArr[16] = JceUtil.hashCode(this.tBanner);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        // For numeric fields the current value is passed as the default, so a tag missing from the
        // stream leaves that field unchanged. For example, a stream holding only tags 0 and 14
        // sets lMountsId and iPriority and keeps the other numbers as they were. Reads go in
        // ascending tag order to match writeTo.
        setLMountsId(_is.read(this.lMountsId, 0, false));
        setIDIYMountsType(_is.read(this.iDIYMountsType, 1, false));
        setIShowStatus(_is.read(this.iShowStatus, 2, false));
        // String tags are read without a default argument, so unlike the numeric fields, they do
        // not fall back to the current value.
        setSSourcePath(_is.readString(3, false));
        setSValidityTime(_is.readString(4, false));
        setIObtainHuyaBiPrice(_is.read(this.iObtainHuyaBiPrice, 5, false));
        setSObtainButtonName(_is.readString(6, false));
        setIUpgradeHuyaBiPrice(_is.read(this.iUpgradeHuyaBiPrice, 7, false));
        setSUpgradeButtonName(_is.readString(8, false));
        // The one-entry map, key 0 and an empty DIYMountsBaseLevelInfo, only shows the reader the
        // key and value types to decode. It is built once and reused by later calls on any
        // instance.
        if (cache_mpBaseLevelInfo == null) {
            cache_mpBaseLevelInfo = new HashMap<>();
            cache_mpBaseLevelInfo.put(0, new DIYMountsBaseLevelInfo());
        }
        setMpBaseLevelInfo((Map) _is.read(cache_mpBaseLevelInfo, 9, false));
        setSAttrName(_is.readString(10, false));
        // A one-element Integer list serves as the element-type prototype for tag 11, in the same
        // way as the map.
        if (cache_vUpgradeNum == null) {
            cache_vUpgradeNum = new ArrayList<>();
            cache_vUpgradeNum.add(0);
        }
        setVUpgradeNum((ArrayList) _is.read(cache_vUpgradeNum, 11, false));
        setSObtainHuyaBiPrice(_is.readString(12, false));
        setSUpgradeHuyaBiPrice(_is.readString(13, false));
        setIPriority(_is.read(this.iPriority, 14, false));
        setSUpgradeGreenBean(_is.readString(15, false));
        // An empty banner tells the reader which struct to decode at tag 16.
        if (cache_tBanner == null) {
            cache_tBanner = new DIYMountsBanner();
        }
        setTBanner(_is.read(cache_tBanner, 16, false));
    }

    public void setIDIYMountsType(int iDIYMountsType) {
        this.iDIYMountsType = iDIYMountsType;
    }

    public void setIObtainHuyaBiPrice(int iObtainHuyaBiPrice) {
        this.iObtainHuyaBiPrice = iObtainHuyaBiPrice;
    }

    public void setIPriority(int iPriority) {
        this.iPriority = iPriority;
    }

    public void setIShowStatus(int iShowStatus) {
        this.iShowStatus = iShowStatus;
    }

    public void setIUpgradeHuyaBiPrice(int iUpgradeHuyaBiPrice) {
        this.iUpgradeHuyaBiPrice = iUpgradeHuyaBiPrice;
    }

    public void setLMountsId(long lMountsId) {
        this.lMountsId = lMountsId;
    }

    public void setMpBaseLevelInfo(Map<Integer, DIYMountsBaseLevelInfo> mpBaseLevelInfo) {
        this.mpBaseLevelInfo = mpBaseLevelInfo;
    }

    public void setSAttrName(String sAttrName) {
        this.sAttrName = sAttrName;
    }

    public void setSObtainButtonName(String sObtainButtonName) {
        this.sObtainButtonName = sObtainButtonName;
    }

    public void setSObtainHuyaBiPrice(String sObtainHuyaBiPrice) {
        this.sObtainHuyaBiPrice = sObtainHuyaBiPrice;
    }

    public void setSSourcePath(String sSourcePath) {
        this.sSourcePath = sSourcePath;
    }

    public void setSUpgradeButtonName(String sUpgradeButtonName) {
        this.sUpgradeButtonName = sUpgradeButtonName;
    }

    public void setSUpgradeGreenBean(String sUpgradeGreenBean) {
        this.sUpgradeGreenBean = sUpgradeGreenBean;
    }

    public void setSUpgradeHuyaBiPrice(String sUpgradeHuyaBiPrice) {
        this.sUpgradeHuyaBiPrice = sUpgradeHuyaBiPrice;
    }

    public void setSValidityTime(String sValidityTime) {
        this.sValidityTime = sValidityTime;
    }

    public void setTBanner(DIYMountsBanner tBanner) {
        this.tBanner = tBanner;
    }

    public void setVUpgradeNum(ArrayList<Integer> vUpgradeNum) {
        this.vUpgradeNum = vUpgradeNum;
    }

    /**
     * Fields are written in ascending tag order. int and long fields are always written, and
     * reference fields only when non-null. A default instance therefore emits fourteen tags: every
     * tag except 9, 11 and 16. Empty strings are non-null and are still written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMountsId, 0);
        _os.write(this.iDIYMountsType, 1);
        _os.write(this.iShowStatus, 2);
        if (this.sSourcePath != null) {
            _os.write(this.sSourcePath, 3);
        }
        if (this.sValidityTime != null) {
            _os.write(this.sValidityTime, 4);
        }
        _os.write(this.iObtainHuyaBiPrice, 5);
        if (this.sObtainButtonName != null) {
            _os.write(this.sObtainButtonName, 6);
        }
        _os.write(this.iUpgradeHuyaBiPrice, 7);
        if (this.sUpgradeButtonName != null) {
            _os.write(this.sUpgradeButtonName, 8);
        }
        if (this.mpBaseLevelInfo != null) {
            _os.write(this.mpBaseLevelInfo, 9);
        }
        if (this.sAttrName != null) {
            _os.write(this.sAttrName, 10);
        }
        if (this.vUpgradeNum != null) {
            _os.write(this.vUpgradeNum, 11);
        }
        if (this.sObtainHuyaBiPrice != null) {
            _os.write(this.sObtainHuyaBiPrice, 12);
        }
        if (this.sUpgradeHuyaBiPrice != null) {
            _os.write(this.sUpgradeHuyaBiPrice, 13);
        }
        _os.write(this.iPriority, 14);
        if (this.sUpgradeGreenBean != null) {
            _os.write(this.sUpgradeGreenBean, 15);
        }
        if (this.tBanner != null) {
            _os.write(this.tBanner, 16);
        }
    }

    /**
     * Zero means the parcel content carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole struct travels as a single byte array in JCE encoding, so the
     * reader must call createByteArray to take it back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<DIYMountsBase> CREATOR = new Creator<DIYMountsBase>() {
        public DIYMountsBase createFromParcel(Parcel p) {
            // Reads back the array written by writeToParcel and hands it to the stream through
            // warp before decoding.
            byte[] buf = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            // Decoding starts from a default instance, so any numeric tag absent from the bytes
            // keeps its constructor value.
            DIYMountsBase result = new DIYMountsBase();
            result.readFrom(_is);
            return result;
        }

        public DIYMountsBase[] newArray(int size) {
            return new DIYMountsBase[size];
        }
    };
    /**
     * Public and static, so all instances share these prototypes. Each stays null until readFrom
     * first needs it.
     */
    public static DIYMountsBanner cache_tBanner = null;
    public static ArrayList<Integer> cache_vUpgradeNum = null;
    public static Map<Integer, DIYMountsBaseLevelInfo> cache_mpBaseLevelInfo = null;
}
