/*
 * Holds eleven int fields and moves them through the JCE tag format under tags 1 to 11, in the
 * order the fields are declared. writeTo and readFrom use the same tag for each field, and the
 * Android Parcelable path wraps those JCE bytes in a single byte array. The constructors, readFrom
 * and the setters all assign fields directly, with no range or ordering checks between a Min field
 * and its Max. equals and hashCode cover all eleven fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DisplayInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every field defaults to 0; this field uses tag 1, and no field in this struct uses tag 0.
     */
    public int iMarqueeScopeMin = 0;
    public int iMarqueeScopeMax = 0;
    public int iCurrentVideoNum = 0;
    public int iCurrentVideoMin = 0;
    public int iCurrentVideoMax = 0;
    public int iAllVideoNum = 0;
    public int iAllVideoMin = 0;
    public int iAllVideoMax = 0;
    public int iCurrentScreenNum = 0;
    public int iCurrentScreenMin = 0;
    public int iCurrentScreenMax = 0;

    /**
     * Each setter receives the field's own current value, so after this constructor all eleven
     * fields are still 0.
     */
    public DisplayInfo() {
        setIMarqueeScopeMin(iMarqueeScopeMin);
        setIMarqueeScopeMax(iMarqueeScopeMax);
        setICurrentVideoNum(iCurrentVideoNum);
        setICurrentVideoMin(iCurrentVideoMin);
        setICurrentVideoMax(iCurrentVideoMax);
        setIAllVideoNum(iAllVideoNum);
        setIAllVideoMin(iAllVideoMin);
        setIAllVideoMax(iAllVideoMax);
        setICurrentScreenNum(iCurrentScreenNum);
        setICurrentScreenMin(iCurrentScreenMin);
        setICurrentScreenMax(iCurrentScreenMax);
    }

    /**
     * Arguments follow the same order as the fields and tags, so the third argument lands in
     * iCurrentVideoNum and is written under tag 3; no value is validated or clamped.
     */
    public DisplayInfo(int iMarqueeScopeMin, int iMarqueeScopeMax, int iCurrentVideoNum, int iCurrentVideoMin, int iCurrentVideoMax, int iAllVideoNum, int iAllVideoMin, int iAllVideoMax, int iCurrentScreenNum, int iCurrentScreenMin, int iCurrentScreenMax) {
        setIMarqueeScopeMin(iMarqueeScopeMin);
        setIMarqueeScopeMax(iMarqueeScopeMax);
        setICurrentVideoNum(iCurrentVideoNum);
        setICurrentVideoMin(iCurrentVideoMin);
        setICurrentVideoMax(iCurrentVideoMax);
        setIAllVideoNum(iAllVideoNum);
        setIAllVideoMin(iAllVideoMin);
        setIAllVideoMax(iAllVideoMax);
        setICurrentScreenNum(iCurrentScreenNum);
        setICurrentScreenMin(iCurrentScreenMin);
        setICurrentScreenMax(iCurrentScreenMax);
    }

    /**
     * Delegates to the superclass clone and swallows CloneNotSupportedException, returning null in
     * that case.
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

    public String className() {
        return "MLIVE.DisplayInfo";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.DisplayInfo";
    }

    /**
     * Prints the fields in tag order, each labelled with its field name.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iMarqueeScopeMin, "iMarqueeScopeMin");
        _ds.display(iMarqueeScopeMax, "iMarqueeScopeMax");
        _ds.display(iCurrentVideoNum, "iCurrentVideoNum");
        _ds.display(iCurrentVideoMin, "iCurrentVideoMin");
        _ds.display(iCurrentVideoMax, "iCurrentVideoMax");
        _ds.display(iAllVideoNum, "iAllVideoNum");
        _ds.display(iAllVideoMin, "iAllVideoMin");
        _ds.display(iAllVideoMax, "iAllVideoMax");
        _ds.display(iCurrentScreenNum, "iCurrentScreenNum");
        _ds.display(iCurrentScreenMin, "iCurrentScreenMin");
        _ds.display(iCurrentScreenMax, "iCurrentScreenMax");
    }

    /**
     * Requires the exact class, so subclass instances never compare equal; all eleven ints must
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (DisplayInfo.class != obj.getClass())
            return false;
        DisplayInfo other = (DisplayInfo) obj;
        return (JceUtil.equals(iMarqueeScopeMin, other.iMarqueeScopeMin) && JceUtil.equals(iMarqueeScopeMax, other.iMarqueeScopeMax) && JceUtil.equals(iCurrentVideoNum, other.iCurrentVideoNum) && JceUtil.equals(iCurrentVideoMin, other.iCurrentVideoMin) && JceUtil.equals(iCurrentVideoMax, other.iCurrentVideoMax) && JceUtil.equals(iAllVideoNum, other.iAllVideoNum) && JceUtil.equals(iAllVideoMin, other.iAllVideoMin) && JceUtil.equals(iAllVideoMax, other.iAllVideoMax) && JceUtil.equals(iCurrentScreenNum, other.iCurrentScreenNum) && JceUtil.equals(iCurrentScreenMin, other.iCurrentScreenMin) && JceUtil.equals(iCurrentScreenMax, other.iCurrentScreenMax));
    }

    @Override
    public int hashCode() {
        // Slot i holds the hash of the field with tag i+1, and Arrays.hashCode folds them as
        // 31*result+a[i] starting from 1.
        int a[] = new int[11];
        a[0] = JceUtil.hashCode(iMarqueeScopeMin);
        a[1] = JceUtil.hashCode(iMarqueeScopeMax);
        a[2] = JceUtil.hashCode(iCurrentVideoNum);
        a[3] = JceUtil.hashCode(iCurrentVideoMin);
        a[4] = JceUtil.hashCode(iCurrentVideoMax);
        a[5] = JceUtil.hashCode(iAllVideoNum);
        a[6] = JceUtil.hashCode(iAllVideoMin);
        a[7] = JceUtil.hashCode(iAllVideoMax);
        a[8] = JceUtil.hashCode(iCurrentScreenNum);
        a[9] = JceUtil.hashCode(iCurrentScreenMin);
        a[10] = JceUtil.hashCode(iCurrentScreenMax);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback and marks the tag optional,
        // so a tag missing from the data leaves that field unchanged instead of failing.
        setIMarqueeScopeMin(_is.read(iMarqueeScopeMin, 1, false));
        setIMarqueeScopeMax(_is.read(iMarqueeScopeMax, 2, false));
        setICurrentVideoNum(_is.read(iCurrentVideoNum, 3, false));
        setICurrentVideoMin(_is.read(iCurrentVideoMin, 4, false));
        setICurrentVideoMax(_is.read(iCurrentVideoMax, 5, false));
        setIAllVideoNum(_is.read(iAllVideoNum, 6, false));
        setIAllVideoMin(_is.read(iAllVideoMin, 7, false));
        setIAllVideoMax(_is.read(iAllVideoMax, 8, false));
        setICurrentScreenNum(_is.read(iCurrentScreenNum, 9, false));
        setICurrentScreenMin(_is.read(iCurrentScreenMin, 10, false));
        setICurrentScreenMax(_is.read(iCurrentScreenMax, 11, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Ints are always written, zeros included, since primitives have no null case to skip;
        // these tags must stay identical to those in readFrom or values land in the wrong fields.
        _os.write(iMarqueeScopeMin, 1);
        _os.write(iMarqueeScopeMax, 2);
        _os.write(iCurrentVideoNum, 3);
        _os.write(iCurrentVideoMin, 4);
        _os.write(iCurrentVideoMax, 5);
        _os.write(iAllVideoNum, 6);
        _os.write(iAllVideoMin, 7);
        _os.write(iAllVideoMax, 8);
        _os.write(iCurrentScreenNum, 9);
        _os.write(iCurrentScreenMin, 10);
        _os.write(iCurrentScreenMax, 11);
    }

    /**
     * The getters and setters below do plain reads and assignments with no checks, so a Min can be
     * set above its Max.
     */
    public int getIMarqueeScopeMin() {
        return iMarqueeScopeMin;
    }

    public void setIMarqueeScopeMin(int iMarqueeScopeMin) {
        this.iMarqueeScopeMin = iMarqueeScopeMin;
    }

    public int getIMarqueeScopeMax() {
        return iMarqueeScopeMax;
    }

    public void setIMarqueeScopeMax(int iMarqueeScopeMax) {
        this.iMarqueeScopeMax = iMarqueeScopeMax;
    }

    public int getICurrentVideoNum() {
        return iCurrentVideoNum;
    }

    public void setICurrentVideoNum(int iCurrentVideoNum) {
        this.iCurrentVideoNum = iCurrentVideoNum;
    }

    public int getICurrentVideoMin() {
        return iCurrentVideoMin;
    }

    public void setICurrentVideoMin(int iCurrentVideoMin) {
        this.iCurrentVideoMin = iCurrentVideoMin;
    }

    public int getICurrentVideoMax() {
        return iCurrentVideoMax;
    }

    public void setICurrentVideoMax(int iCurrentVideoMax) {
        this.iCurrentVideoMax = iCurrentVideoMax;
    }

    public int getIAllVideoNum() {
        return iAllVideoNum;
    }

    public void setIAllVideoNum(int iAllVideoNum) {
        this.iAllVideoNum = iAllVideoNum;
    }

    public int getIAllVideoMin() {
        return iAllVideoMin;
    }

    public void setIAllVideoMin(int iAllVideoMin) {
        this.iAllVideoMin = iAllVideoMin;
    }

    public int getIAllVideoMax() {
        return iAllVideoMax;
    }

    public void setIAllVideoMax(int iAllVideoMax) {
        this.iAllVideoMax = iAllVideoMax;
    }

    public int getICurrentScreenNum() {
        return iCurrentScreenNum;
    }

    public void setICurrentScreenNum(int iCurrentScreenNum) {
        this.iCurrentScreenNum = iCurrentScreenNum;
    }

    public int getICurrentScreenMin() {
        return iCurrentScreenMin;
    }

    public void setICurrentScreenMin(int iCurrentScreenMin) {
        this.iCurrentScreenMin = iCurrentScreenMin;
    }

    public int getICurrentScreenMax() {
        return iCurrentScreenMax;
    }

    public void setICurrentScreenMax(int iCurrentScreenMax) {
        this.iCurrentScreenMax = iCurrentScreenMax;
    }

    /**
     * No file descriptors are carried, so the content flag mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct is JCE-encoded in full and written as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteData = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteData);
    }

    /**
     * Decodes the byte array written by writeToParcel into a new DisplayInfo; fields whose tags
     * are absent keep the constructor's 0.
     */
    public static final Parcelable.Creator<DisplayInfo> CREATOR = new Parcelable.Creator<DisplayInfo>() {
        @Override
        public DisplayInfo createFromParcel(Parcel parcel) {
            byte[] mData;
            mData = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(mData);
            DisplayInfo jceStructTmp = new DisplayInfo();
            jceStructTmp.readFrom(jceInputStream);
            return jceStructTmp;
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        @Override
        public DisplayInfo[] newArray(int size) {
            return new DisplayInfo[size];
        }
    };
}
