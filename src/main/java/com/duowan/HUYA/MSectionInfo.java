/*
 * Carries a flat record of fourteen public fields (seven ints, one long and six strings) and
 * converts it to and from Jce bytes and Android parcels. writeTo emits each field under a fixed
 * tag from 0 to 13, and readFrom reads the same tags back, so the two methods must change
 * together. The parcel path reuses both: writeToParcel encodes the whole struct into one byte
 * array, and CREATOR decodes that array into a new instance. equals and hashCode cover the same
 * fourteen fields.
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

public class MSectionInfo extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;
    /**
     * String fields start as empty strings, but the full constructor or a direct assignment can
     * make them null, and writeTo then leaves out their tags.
     */
    @Nullable
    public String sName = "";
    @Nullable
    public String sIcon = "";
    public int iType = 0;
    @Nullable
    public String sAction = "";
    @Nullable
    public String sBkImageNormal = "";
    @Nullable
    public String sBkImageFocus = "";
    public int iImageNormalWidth = 0;
    public int iImageNormalHeight = 0;
    public int iImageFocusWidth = 0;
    public int iImageFocusHeight = 0;
    @Nullable
    public String sRedDotText = "";
    /**
     * Serialized under tag 12 through the long overloads of write and read.
     */
    public long lRedDotTime = 0;
    public int iStyle = 0;

    public MSectionInfo() {
    }

    /**
     * Stores every argument as given, with no checks, so null strings are accepted here and later
     * skipped by writeTo.
     */
    public MSectionInfo(int iId, String sName, String sIcon, int iType, String sAction, String sBkImageNormal, String sBkImageFocus, int iImageNormalWidth, int iImageNormalHeight, int iImageFocusWidth, int iImageFocusHeight, String sRedDotText, long lRedDotTime, int iStyle) {
        this.iId = iId;
        this.sName = sName;
        this.sIcon = sIcon;
        this.iType = iType;
        this.sAction = sAction;
        this.sBkImageNormal = sBkImageNormal;
        this.sBkImageFocus = sBkImageFocus;
        this.iImageNormalWidth = iImageNormalWidth;
        this.iImageNormalHeight = iImageNormalHeight;
        this.iImageFocusWidth = iImageFocusWidth;
        this.iImageFocusHeight = iImageFocusHeight;
        this.sRedDotText = sRedDotText;
        this.lRedDotTime = lRedDotTime;
        this.iStyle = iStyle;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The short name has no package prefix, while fullClassName below returns it with the package.
     */
    public String className() {
        return "HUYA.MSectionInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSectionInfo";
    }

    /**
     * Appends each field with its name to sb at the given level through JceDisplayer, in the same
     * order as the tags.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iId, "iId");
        _os.display(sName, "sName");
        _os.display(sIcon, "sIcon");
        _os.display(iType, "iType");
        _os.display(sAction, "sAction");
        _os.display(sBkImageNormal, "sBkImageNormal");
        _os.display(sBkImageFocus, "sBkImageFocus");
        _os.display(iImageNormalWidth, "iImageNormalWidth");
        _os.display(iImageNormalHeight, "iImageNormalHeight");
        _os.display(iImageFocusWidth, "iImageFocusWidth");
        _os.display(iImageFocusHeight, "iImageFocusHeight");
        _os.display(sRedDotText, "sRedDotText");
        _os.display(lRedDotTime, "lRedDotTime");
        _os.display(iStyle, "iStyle");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // This is an exact class match, so an instance of a subclass never equals an MSectionInfo,
        // even when all fields match.
        if (MSectionInfo.class != o.getClass()) return false;

        MSectionInfo t = (MSectionInfo) o;
        return (JceUtil.equals(iId, t.iId))
                && (JceUtil.equals(sName, t.sName))
                && (JceUtil.equals(sIcon, t.sIcon))
                && (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(sAction, t.sAction))
                && (JceUtil.equals(sBkImageNormal, t.sBkImageNormal))
                && (JceUtil.equals(sBkImageFocus, t.sBkImageFocus))
                && (JceUtil.equals(iImageNormalWidth, t.iImageNormalWidth))
                && (JceUtil.equals(iImageNormalHeight, t.iImageNormalHeight))
                && (JceUtil.equals(iImageFocusWidth, t.iImageFocusWidth))
                && (JceUtil.equals(iImageFocusHeight, t.iImageFocusHeight))
                && (JceUtil.equals(sRedDotText, t.sRedDotText))
                && (JceUtil.equals(lRedDotTime, t.lRedDotTime))
                && (JceUtil.equals(iStyle, t.iStyle));
    }

    @Override
    public int hashCode() {
        // Each of the fourteen fields goes through JceUtil.hashCode, and Arrays.hashCode combines
        // them in order. This is the same field list that equals compares, so objects that are
        // equal hash alike as long as both lists stay in step.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iId), JceUtil.hashCode(sName), JceUtil.hashCode(sIcon),
                JceUtil.hashCode(iType), JceUtil.hashCode(sAction), JceUtil.hashCode(sBkImageNormal),
                JceUtil.hashCode(sBkImageFocus), JceUtil.hashCode(iImageNormalWidth),
                JceUtil.hashCode(iImageNormalHeight), JceUtil.hashCode(iImageFocusWidth),
                JceUtil.hashCode(iImageFocusHeight), JceUtil.hashCode(sRedDotText),
                JceUtil.hashCode(lRedDotTime), JceUtil.hashCode(iStyle)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 13 here must match writeTo one for one. The false argument marks each tag as
        // optional, which lets input that lacks a null string's tag still be read.
        this.iId = _is.read(iId, 0, false);
        this.sName = _is.readString(1, false);
        this.sIcon = _is.readString(2, false);
        this.iType = _is.read(iType, 3, false);
        this.sAction = _is.readString(4, false);
        this.sBkImageNormal = _is.readString(5, false);
        this.sBkImageFocus = _is.readString(6, false);
        this.iImageNormalWidth = _is.read(iImageNormalWidth, 7, false);
        this.iImageNormalHeight = _is.read(iImageNormalHeight, 8, false);
        this.iImageFocusWidth = _is.read(iImageFocusWidth, 9, false);
        this.iImageFocusHeight = _is.read(iImageFocusHeight, 10, false);
        this.sRedDotText = _is.readString(11, false);
        this.lRedDotTime = _is.read(lRedDotTime, 12, false);
        this.iStyle = _is.read(iStyle, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written. A string is written only when it is non-null, so a
        // null string leaves its tag out of the byte stream.
        _os.write(iId, 0);
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sIcon) {
            _os.write(sIcon, 2);
        }
        _os.write(iType, 3);
        if (null != sAction) {
            _os.write(sAction, 4);
        }
        if (null != sBkImageNormal) {
            _os.write(sBkImageNormal, 5);
        }
        if (null != sBkImageFocus) {
            _os.write(sBkImageFocus, 6);
        }
        _os.write(iImageNormalWidth, 7);
        _os.write(iImageNormalHeight, 8);
        _os.write(iImageFocusWidth, 9);
        _os.write(iImageFocusHeight, 10);
        if (null != sRedDotText) {
            _os.write(sRedDotText, 11);
        }
        _os.write(lRedDotTime, 12);
        _os.write(iStyle, 13);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MSectionInfo> CREATOR = new Parcelable.Creator<MSectionInfo>() {
        @Override
        public MSectionInfo[] newArray(int size) {
            return new MSectionInfo[size];
        }

        @Override
        public MSectionInfo createFromParcel(Parcel in) {
            // Reads the single byte array that writeToParcel wrote, so the parcel must be
            // positioned at it. The array is wrapped in a JceInputStream and decoded into a fresh
            // instance through readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(data);
            MSectionInfo info = new MSectionInfo();
            info.readFrom(jceIs);
            return info;
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags are ignored. The whole struct becomes one Jce encoding, written as a single
        // byte array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
