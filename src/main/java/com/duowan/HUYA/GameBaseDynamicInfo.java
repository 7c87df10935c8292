/*
 * Holds a text string and an integer time value, and converts them to and from the tagged JCE
 * binary form, with text at tag 0 and time at tag 1. The Parcelable members store writeTo's bytes
 * as one array and rebuild an instance through readFrom, so both paths share one encoding.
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

public class GameBaseDynamicInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sText = "";
    public int iTime = 0;

    public GameBaseDynamicInfo() {
    }

    /**
     * Stores the arguments as given; a null sText is kept and later left out by writeTo.
     */
    public GameBaseDynamicInfo(String sText, int iTime) {
        this.sText = sText;
        this.iTime = iTime;
    }

    public String className() {
        return "HUYA.GameBaseDynamicInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameBaseDynamicInfo";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass clone raises
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sText, "sText");
        _ds.display(this.iTime, "iTime");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so a subclass instance never equals this one.
        if (o == null || GameBaseDynamicInfo.class != o.getClass()) return false;

        GameBaseDynamicInfo other = (GameBaseDynamicInfo) o;
        return JceUtil.equals(this.sText, other.sText) && JceUtil.equals(this.iTime, other.iTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]
        {
                JceUtil.hashCode(this.sText), JceUtil.hashCode(this.iTime)
        });
    }

    public void readFrom(JceInputStream _is) {
        // readString takes no default, while the int read passes iTime, so the current value
        // serves as the default for the optional tag 1.
        this.sText = _is.readString(0, false);
        this.iTime = _is.read(this.iTime, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null sText writes no tag 0; iTime is always written.
        if (this.sText != null) {
            _os.write(this.sText, 0);
        }
        _os.write(this.iTime, 1);
    }

    /**
     * Creates a new instance of Parcelable.Creator with correct type
     */
    public static final Parcelable.Creator<GameBaseDynamicInfo> CREATOR = new Parcelable.Creator<GameBaseDynamicInfo>() {
        public GameBaseDynamicInfo createFromParcel(Parcel _is) {
            // createByteArray pairs with writeByteArray in writeToParcel, and the bytes are
            // decoded by readFrom.
            byte[] mByte = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(mByte);
            GameBaseDynamicInfo result = new GameBaseDynamicInfo();
            result.readFrom(_jis);

            return result;
        }

        public GameBaseDynamicInfo[] newArray(int size) {
            return new GameBaseDynamicInfo[size];
        }
    };

    /**
     * Convert an object to a parcel
     */
    public void writeToParcel(Parcel _os, int _flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
