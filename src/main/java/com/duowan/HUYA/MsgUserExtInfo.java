/*
 * Holds three optional byte-array payloads for a user and converts them to and from the JCE tagged
 * binary format. Tags 0, 1 and 2 carry tNobleData, tBadgeData and tAccompanyData, and writeTo and
 * readFrom must agree on them. Android parceling reuses the same encoding: writeToParcel packs the
 * whole struct into one byte array, and CREATOR unpacks it. equals and hashCode compare the three
 * arrays through JceUtil, and display prints them for debugging.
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

public class MsgUserExtInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared one-element arrays, created lazily in readFrom. They are passed to the stream only as
     * type prototypes that tell it to decode a byte array. The decoded value is a separate result
     * that is assigned to the field.
     */
    public static byte[] cache_tAccompanyData;
    public static byte[] cache_tBadgeData;
    public static byte[] cache_tNobleData;
    @Nullable
    public byte[] tAccompanyData = null;
    @Nullable
    public byte[] tBadgeData = null;
    @Nullable
    public byte[] tNobleData = null;
    public static final Creator<MsgUserExtInfo> CREATOR = new Creator<MsgUserExtInfo>() {
        // Reverses writeToParcel by reading the single byte array, wrapping it in a JCE stream and
        // filling a fresh instance through readFrom, so the two methods must stay in step.
        public MsgUserExtInfo createFromParcel(Parcel parcel) {
            byte[] dest = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(dest);
            MsgUserExtInfo info = new MsgUserExtInfo();
            info.readFrom(bis);
            return info;
        }

        public MsgUserExtInfo[] newArray(int size) {
            return new MsgUserExtInfo[size];
        }
    };

    public MsgUserExtInfo() {
    }

    public MsgUserExtInfo(byte[] tNobleData, byte[] tBadgeData, byte[] tAccompanyData) {
        this.tNobleData = tNobleData;
        this.tBadgeData = tBadgeData;
        this.tAccompanyData = tAccompanyData;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike;
        // Arrays.hashCode mixes the three results a, b and c as 31*(31*(31+a)+b)+c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNobleData), JceUtil.hashCode(this.tBadgeData), JceUtil.hashCode(this.tAccompanyData)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }
        // Exact class check, so an instance of a subclass never equals an instance of this class.
        if (MsgUserExtInfo.class != o.getClass()) {
            return false;
        }

        MsgUserExtInfo other = (MsgUserExtInfo) o;

        return JceUtil.equals(this.tNobleData, other.tNobleData) && JceUtil.equals(this.tBadgeData, other.tBadgeData) && JceUtil.equals(this.tAccompanyData, other.tAccompanyData);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null array is omitted from the output, so a reader sees its tag as absent.
        if (this.tNobleData != null) {
            _os.write(this.tNobleData, 0);
        }

        if (this.tBadgeData != null) {
            _os.write(this.tBadgeData, 1);
        }

        if (this.tAccompanyData != null) {
            _os.write(this.tAccompanyData, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tNobleData, "tNobleData");
        _ds.display(this.tBadgeData, "tBadgeData");
        _ds.display(this.tAccompanyData, "tAccompanyData");
    }

    public String className() {
        return "HUYA.MsgUserExtInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgUserExtInfo";
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tNobleData == null) {
            cache_tNobleData = new byte[1];
            cache_tNobleData[0] = 0;
        }

        // The false argument marks the tag as optional, so a stream without it does not fail.
        this.tNobleData = _is.read(cache_tNobleData, 0, false);
        if (cache_tBadgeData == null) {
            cache_tBadgeData = new byte[1];
            cache_tBadgeData[0] = 0;
        }

        this.tBadgeData = _is.read(cache_tBadgeData, 1, false);
        if (cache_tAccompanyData == null) {
            cache_tAccompanyData = new byte[1];
            cache_tAccompanyData[0] = 0;
        }

        this.tAccompanyData = _is.read(cache_tAccompanyData, 2, false);
    }
}
