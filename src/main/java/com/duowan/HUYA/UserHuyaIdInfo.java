/*
 * Holds one user's identity record as eight fields and moves it through both the JCE binary format
 * and Android parcels. writeTo emits each field under a fixed tag from 0 to 7, and readFrom reads
 * the same tags back, so the two methods must stay in step. The parcel path wraps that same JCE
 * encoding in a single byte array. equals, hashCode and display all walk the same eight fields in
 * tag order.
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

public class UserHuyaIdInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote. The bytes go to a fresh
     * JceInputStream and readFrom decodes them into a new default-valued object, so the parcel and
     * JCE encodings of a record are always the same bytes.
     */
    public static final Parcelable.Creator<UserHuyaIdInfo> CREATOR = new Parcelable.Creator<UserHuyaIdInfo>() {
        public UserHuyaIdInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UserHuyaIdInfo jceStruct = new UserHuyaIdInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserHuyaIdInfo[] newArray(int size) {
            return new UserHuyaIdInfo[size];
        }
    };
    /**
     * The integer fields start at 0 and the string fields at the empty string, so a default
     * instance writes every one of its eight tags.
     */
    public int iIdShowColor = 0;
    public int iIdStatus = 0;
    public String sGetType = "";
    public String sHuyaId = "";
    public String sIdIcon = "";
    public String sIdShowBottomImg = "";
    public String sIdType = "";
    public String sTips = "";

    /**
     * Each setter is called with the field's own initial value, so the result is the all-default
     * record of two zeros and six empty strings.
     */
    public UserHuyaIdInfo() {
        setSHuyaId(this.sHuyaId);
        setIIdStatus(this.iIdStatus);
        setSIdType(this.sIdType);
        setSIdIcon(this.sIdIcon);
        setSIdShowBottomImg(this.sIdShowBottomImg);
        setIIdShowColor(this.iIdShowColor);
        setSGetType(this.sGetType);
        setSTips(this.sTips);
    }

    public UserHuyaIdInfo(String sHuyaId, int iIdStatus, String sIdType, String sIdIcon, String sIdShowBottomImg, int iIdShowColor, String sGetType, String sTips) {
        setSHuyaId(sHuyaId);
        setIIdStatus(iIdStatus);
        setSIdType(sIdType);
        setSIdIcon(sIdIcon);
        setSIdShowBottomImg(sIdShowBottomImg);
        setIIdShowColor(iIdShowColor);
        setSGetType(sGetType);
        setSTips(sTips);
    }

    /**
     * Makes a shallow copy through Object.clone, so both copies share the same String objects;
     * returns null if cloning throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sHuyaId, "sHuyaId");
        jceDisplayer.display(this.iIdStatus, "iIdStatus");
        jceDisplayer.display(this.sIdType, "sIdType");
        jceDisplayer.display(this.sIdIcon, "sIdIcon");
        jceDisplayer.display(this.sIdShowBottomImg, "sIdShowBottomImg");
        jceDisplayer.display(this.iIdShowColor, "iIdShowColor");
        jceDisplayer.display(this.sGetType, "sGetType");
        jceDisplayer.display(this.sTips, "sTips");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes are compared exactly, so an instance of a subclass never equals a
        // UserHuyaIdInfo, even when all its fields match.
        if (obj == null || obj.getClass() != UserHuyaIdInfo.class) {
            return false;
        }
        UserHuyaIdInfo userHuyaIdInfo = (UserHuyaIdInfo) obj;
        // All eight fields must match. Strings and ints are both compared through JceUtil, in tag
        // order.
        if (JceUtil.equals(this.sHuyaId, userHuyaIdInfo.sHuyaId) && JceUtil.equals(this.iIdStatus, userHuyaIdInfo.iIdStatus) && JceUtil.equals(this.sIdType, userHuyaIdInfo.sIdType) && JceUtil.equals(this.sIdIcon, userHuyaIdInfo.sIdIcon) && JceUtil.equals(this.sIdShowBottomImg, userHuyaIdInfo.sIdShowBottomImg) && JceUtil.equals(this.iIdShowColor, userHuyaIdInfo.iIdShowColor) && JceUtil.equals(this.sGetType, userHuyaIdInfo.sGetType) && JceUtil.equals(this.sTips, userHuyaIdInfo.sTips)) {
            return true;
        }
        return false;
    }

    public int getIIdShowColor() {
        return this.iIdShowColor;
    }

    public int getIIdStatus() {
        return this.iIdStatus;
    }

    public String getSGetType() {
        return this.sGetType;
    }

    public String getSHuyaId() {
        return this.sHuyaId;
    }

    public String getSIdIcon() {
        return this.sIdIcon;
    }

    public String getSIdShowBottomImg() {
        return this.sIdShowBottomImg;
    }

    public String getSIdType() {
        return this.sIdType;
    }

    public String getSTips() {
        return this.sTips;
    }

    public int hashCode() {
        // Combines the per-field hashes of the same eight fields that equals compares, in the same
        // order, so equal records always produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sHuyaId), JceUtil.hashCode(this.iIdStatus), JceUtil.hashCode(this.sIdType), JceUtil.hashCode(this.sIdIcon), JceUtil.hashCode(this.sIdShowBottomImg), JceUtil.hashCode(this.iIdShowColor), JceUtil.hashCode(this.sGetType), JceUtil.hashCode(this.sTips)});
    }

    /**
     * Every tag from 0 to 7 is read as optional, so a message that carries fewer fields still
     * decodes. For the two ints, the current field value is passed as the fallback. For example,
     * decoding bytes that lack tag 1 into a new instance leaves iIdStatus at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSHuyaId(jceInputStream.readString(0, false));
        setIIdStatus(jceInputStream.read(this.iIdStatus, 1, false));
        setSIdType(jceInputStream.readString(2, false));
        setSIdIcon(jceInputStream.readString(3, false));
        setSIdShowBottomImg(jceInputStream.readString(4, false));
        setIIdShowColor(jceInputStream.read(this.iIdShowColor, 5, false));
        setSGetType(jceInputStream.readString(6, false));
        setSTips(jceInputStream.readString(7, false));
    }

    public void setIIdShowColor(int iIdShowColor) {
        this.iIdShowColor = iIdShowColor;
    }

    public void setIIdStatus(int iIdStatus) {
        this.iIdStatus = iIdStatus;
    }

    public void setSGetType(String sGetType) {
        this.sGetType = sGetType;
    }

    public void setSHuyaId(String sHuyaId) {
        this.sHuyaId = sHuyaId;
    }

    public void setSIdIcon(String sIdIcon) {
        this.sIdIcon = sIdIcon;
    }

    public void setSIdShowBottomImg(String sIdShowBottomImg) {
        this.sIdShowBottomImg = sIdShowBottomImg;
    }

    public void setSIdType(String sIdType) {
        this.sIdType = sIdType;
    }

    public void setSTips(String sTips) {
        this.sTips = sTips;
    }

    /**
     * A null string is skipped rather than written, so its tag is simply absent from the output.
     * The ints at tags 1 and 5 are always written. The tag numbers here must match those used in
     * readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sHuyaId != null) {
            jceOutputStream.write(this.sHuyaId, 0);
        }
        jceOutputStream.write(this.iIdStatus, 1);
        if (this.sIdType != null) {
            jceOutputStream.write(this.sIdType, 2);
        }
        if (this.sIdIcon != null) {
            jceOutputStream.write(this.sIdIcon, 3);
        }
        if (this.sIdShowBottomImg != null) {
            jceOutputStream.write(this.sIdShowBottomImg, 4);
        }
        jceOutputStream.write(this.iIdShowColor, 5);
        if (this.sGetType != null) {
            jceOutputStream.write(this.sGetType, 6);
        }
        if (this.sTips != null) {
            jceOutputStream.write(this.sTips, 7);
        }
    }

    /**
     * flags is unused. The parcel carries one length-prefixed byte array that holds the full JCE
     * encoding read back by CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.UserHuyaIdInfo";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserHuyaIdInfo";
    }
}
