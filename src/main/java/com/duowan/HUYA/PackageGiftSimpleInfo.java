/*
 * Holds two int fields and two String fields as a JCE struct under wire tags 0 to 3, and carries
 * them through Android parcels as one encoded byte array. writeTo and readFrom must keep each
 * field on the same tag, and equals, hashCode and display cover the same four fields. With no
 * nested struct or collection, readFrom needs no static prototypes.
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

public class PackageGiftSimpleInfo extends JceStruct implements Cloneable, Parcelable {

    public int iItemType = 0;

    public int iValue = 0;

    /**
     * The strings may be null, for example when set through the constructor; writeTo then leaves
     * out tags 2 and 3.
     */
    @Nullable
    public String sItemImage = "";

    @Nullable
    public String sItemName = "";

    public PackageGiftSimpleInfo() {
    }

    /**
     * Assigns the arguments directly, including any null strings.
     */
    public PackageGiftSimpleInfo(int iItemType, int iValue, String sItemImage, String sItemName) {
        this.iItemType = iItemType;
        this.iValue = iValue;
        this.sItemImage = sItemImage;
        this.sItemName = sItemName;
    }

    public String className() {
        return "HUYA.PackageGiftSimpleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PackageGiftSimpleInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown and swallowed.
     */
    @Nullable
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iItemType, "iItemType");
        _os.display(this.iValue, "iValue");
        _os.display(this.sItemImage, "sItemImage");
        _os.display(this.sItemName, "sItemName");
    }

    /**
     * Requires the exact class, then compares the four fields through JceUtil in declaration
     * order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (PackageGiftSimpleInfo.class != o.getClass()) {
            return false;
        }
        PackageGiftSimpleInfo t = (PackageGiftSimpleInfo) o;
        return (JceUtil.equals(this.iItemType, t.iItemType) &&
                JceUtil.equals(this.iValue, t.iValue) &&
                JceUtil.equals(this.sItemImage, t.sItemImage) &&
                JceUtil.equals(this.sItemName, t.sItemName));
    }

    /**
     * Applies Arrays.hashCode to the four JceUtil hashes, matching the fields that equals uses.
     */
    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.iValue),
                JceUtil.hashCode(this.sItemImage),
                JceUtil.hashCode(this.sItemName)};

        return Arrays.hashCode(a);
    }

    /**
     * Reads tags 0 to 3 without requiring any of them; the int reads pass the current values,
     * which selects the overload.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iValue = _is.read(this.iValue, 1, false);
        this.sItemImage = _is.readString(2, false);
        this.sItemName = _is.readString(3, false);
    }

    /**
     * The two ints are always written; each String only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iValue, 1);
        if (null != this.sItemImage) {
            _os.write(this.sItemImage, 2);
        }
        if (null != this.sItemName) {
            _os.write(this.sItemName, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes the parcel's byte array with readFrom into a new default instance, mirroring
     * writeToParcel.
     */
    public static final Creator<PackageGiftSimpleInfo> CREATOR = new Creator<PackageGiftSimpleInfo>() {
        @Override
        public PackageGiftSimpleInfo createFromParcel(Parcel parcel) {
            final byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            PackageGiftSimpleInfo _obj = new PackageGiftSimpleInfo();
            _obj.readFrom(jis);
            return _obj;
        }

        @Override
        public PackageGiftSimpleInfo[] newArray(int size) {
            return new PackageGiftSimpleInfo[size];
        }
    };
}
