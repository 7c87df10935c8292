/*
 * Holds a record of two ints, one long and two strings, and converts it to and from a tagged
 * binary stream and an Android Parcel. Field lPid goes under tag 0, iGuardLevel under 1, sAttr
 * under 2, sIcon under 3 and iGuardType under 4. readFrom and writeTo must keep those tags in that
 * order. The Parcel form is the writeTo byte output stored as one byte array and decoded again by
 * CREATOR.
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

public class SVipCompressGuardInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SVipCompressGuardInfo> CREATOR = new Parcelable.Creator<SVipCompressGuardInfo>() {
        @Override
        public SVipCompressGuardInfo createFromParcel(Parcel parcel) {
            // Unwraps the one byte array written by writeToParcel and decodes it with readFrom
            // into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SVipCompressGuardInfo sVipCompressGuardInfo = new SVipCompressGuardInfo();
            sVipCompressGuardInfo.readFrom(jceInputStream);
            return sVipCompressGuardInfo;
        }

        @Override
        public SVipCompressGuardInfo[] newArray(int size) {
            return new SVipCompressGuardInfo[size];
        }
    };
    public int iGuardLevel = 0;
    public int iGuardType = 0;
    @Nullable
    public String sAttr = "";
    @Nullable
    public String sIcon = "";
    public long lPid = 0;

    public SVipCompressGuardInfo() {
    }

    public String className() {
        return "HUYA.SVipCompressGuardInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SVipCompressGuardInfo";
    }

    /**
     * Shallow copy; the fields are primitives and immutable strings, so nothing mutable is shared.
     */
    @Override
    public Object clone() {
        try {
            return (SVipCompressGuardInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The display order follows tag order, so lPid is printed first even though it is declared
     * last.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGuardLevel, "iGuardLevel");
        jceDisplayer.display(this.sAttr, "sAttr");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.iGuardType, "iGuardType");
    }

    /**
     * Exact class check, then the five fields are compared in tag order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SVipCompressGuardInfo.class != obj.getClass()) {
            return false;
        }
        SVipCompressGuardInfo sVipCompressGuardInfo = (SVipCompressGuardInfo) obj;
        return JceUtil.equals(this.lPid, sVipCompressGuardInfo.lPid) && JceUtil.equals(this.iGuardLevel, sVipCompressGuardInfo.iGuardLevel) && JceUtil.equals(this.sAttr, sVipCompressGuardInfo.sAttr) && JceUtil.equals(this.sIcon, sVipCompressGuardInfo.sIcon) && JceUtil.equals(this.iGuardType, sVipCompressGuardInfo.iGuardType);
    }

    /**
     * Built from the same five fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGuardLevel), JceUtil.hashCode(this.sAttr), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iGuardType)});
    }

    /**
     * Each tag is optional. The numeric reads fall back to the field's current value when their
     * tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iGuardLevel = jceInputStream.read(this.iGuardLevel, 1, false);
        this.sAttr = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
        this.iGuardType = jceInputStream.read(this.iGuardType, 4, false);
    }

    /**
     * The numeric tags 0, 1 and 4 are always written. A null string skips tag 2 or tag 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iGuardLevel, 1);
        String attr = this.sAttr;
        if (attr != null) {
            jceOutputStream.write(attr, 2);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 3);
        }
        jceOutputStream.write(this.iGuardType, 4);
    }

    /**
     * The parcel holds only the serialized byte array. flags has no effect on the output.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SVipCompressGuardInfo(long lPid, int iGuardLevel, String sAttr, String sIcon, int iGuardType) {
        this.lPid = lPid;
        this.iGuardLevel = iGuardLevel;
        this.sAttr = sAttr;
        this.sIcon = sIcon;
        this.iGuardType = iGuardType;
    }
}
