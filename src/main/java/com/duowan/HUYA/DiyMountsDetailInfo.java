/*
 * Holds the details of one custom mount record and moves them between the JCE tagged binary format
 * and Android parcels. writeTo and readFrom map the seven fields to tags 0 through 6, and both
 * must keep the same tag for each field so that data written by one side is read back by the
 * other. writeToParcel and CREATOR reuse that same encoding, so a parcel carries one byte array of
 * JCE data rather than separate fields. equals, hashCode and display all walk the fields in tag
 * order.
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
 * 定制坐骑的信息结构体
 */
public class DiyMountsDetailInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading the byte array that writeToParcel wrote,
     * wrapping it in a JceInputStream and decoding it with readFrom into a fresh default object.
     */
    public static final Creator<DiyMountsDetailInfo> CREATOR = new Creator<DiyMountsDetailInfo>() {
        @Override
        public DiyMountsDetailInfo createFromParcel(Parcel source) {
            byte[] res = source.createByteArray();
            JceInputStream taf = new JceInputStream();
            taf.warp(res);
            DiyMountsDetailInfo res2 = new DiyMountsDetailInfo();
            res2.readFrom(taf);
            return res2;
        }

        @Override
        public DiyMountsDetailInfo[] newArray(int size) {
            return new DiyMountsDetailInfo[size];
        }
    };

    /**
     * Fields start at zero or the empty string, so a freshly built object encodes all seven tags;
     * writeTo leaves out only a string that has been set to null.
     */
    public long lMountsId = 0L;

    public int iMountsLevel = 0;

    @Nullable
    public String sMountsName = "";

    @Nullable
    public String sMountsLevelName = "";

    public int iModuleType = 0;

    @Nullable
    public String sModuleName = "";

    public int iCount = 0;

    public DiyMountsDetailInfo() {
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, because the exception is
     * caught and ignored.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMountsId, "lMountsId");
        _ds.display(this.iMountsLevel, "iMountsLevel");
        _ds.display(this.sMountsName, "sMountsName");
        _ds.display(this.sMountsLevelName, "sMountsLevelName");
        _ds.display(this.iModuleType, "iModuleType");
        _ds.display(this.sModuleName, "sModuleName");
        _ds.display(this.iCount, "iCount");
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Requires the exact class, so a subclass instance never equals this one; all seven fields
        // must then match through JceUtil.equals.
        if (_o != null && _o.getClass() == DiyMountsDetailInfo.class) {
            DiyMountsDetailInfo other = (DiyMountsDetailInfo) _o;
            return JceUtil.equals(this.lMountsId, other.lMountsId) && JceUtil.equals(this.iMountsLevel, other.iMountsLevel) && JceUtil.equals(this.sMountsName, other.sMountsName) && JceUtil.equals(this.sMountsLevelName, other.sMountsLevelName) && JceUtil.equals(this.iModuleType, other.iModuleType) && JceUtil.equals(this.sModuleName, other.sModuleName) && JceUtil.equals(this.iCount, other.iCount);
        }
        return false;
    }

    public int hashCode() {
        // Each field's hash goes into its tag slot, and Arrays.hashCode folds the slots as 31
        // times the running value plus the next slot, starting from 1, so the order of the slots
        // changes the result.
        int[] result = new int[7];
        result[0] = JceUtil.hashCode(this.lMountsId);
        result[1] = JceUtil.hashCode(this.iMountsLevel);
        result[2] = JceUtil.hashCode(this.sMountsName);
        result[3] = JceUtil.hashCode(this.sMountsLevelName);
        result[4] = JceUtil.hashCode(this.iModuleType);
        result[5] = JceUtil.hashCode(this.sModuleName);
        result[6] = JceUtil.hashCode(this.iCount);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // Every read is non-required, and each numeric read passes the current value as its
        // default, so a stream without that tag leaves the field as it was.
        this.lMountsId = _is.read(this.lMountsId, 0, false);
        this.iMountsLevel = _is.read(this.iMountsLevel, 1, false);
        this.sMountsName = _is.readString(2, false);
        this.sMountsLevelName = _is.readString(3, false);
        this.iModuleType = _is.read(this.iModuleType, 4, false);
        this.sModuleName = _is.readString(5, false);
        this.iCount = _is.read(this.iCount, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMountsId, 0);
        _os.write(this.iMountsLevel, 1);
        // A null string is skipped, so its tag is absent from the output rather than written as
        // empty.
        if (null != this.sMountsName) {
            _os.write(this.sMountsName, 2);
        }

        if (null != this.sMountsLevelName) {
            _os.write(this.sMountsLevelName, 3);
        }

        _os.write(this.iModuleType, 4);
        if (null != this.sModuleName) {
            _os.write(this.sModuleName, 5);
        }

        _os.write(this.iCount, 6);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and writes the result as one byte
     * array, which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public DiyMountsDetailInfo(long lMountsId, int iMountsLevel, String sMountsName, String sMountsLevelName, int iModuleType, String sModuleName, int iCount) {
        this.lMountsId = lMountsId;
        this.iMountsLevel = iMountsLevel;
        this.sMountsName = sMountsName;
        this.sMountsLevelName = sMountsLevelName;
        this.iModuleType = iModuleType;
        this.sModuleName = sModuleName;
        this.iCount = iCount;
    }

    public String className() {
        return "HUYA.DiyMountsDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DiyMountsDetailInfo";
    }
}
