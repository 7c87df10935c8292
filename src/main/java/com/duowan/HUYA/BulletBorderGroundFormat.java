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
 * BulletBorderGroundFormat: struct carried inside other messages; tags follow the field order, 0
 * first.
 */
public class BulletBorderGroundFormat extends JceStruct implements Cloneable, Parcelable {
    public int iEnableUse = 0;
    public int iGroundColour = 0;
    public int iGroundColourDiaphaneity = 0;
    public int iBorderColour = 0;
    public int iBorderDiaphaneity = 0;
    public int iBorderThickness = 0;
    @Nullable
    public String sAvatarDecorationUrl = "";
    public int iFontColor = 0;
    public int iTerminalFlag = 0;

    public BulletBorderGroundFormat() {
    }

    public BulletBorderGroundFormat(int iEnableUse, int iGroundColour, int iGroundColourDiaphaneity, int iBorderColour, int iBorderDiaphaneity, int iBorderThickness, String sAvatarDecorationUrl, int iFontColor, int iTerminalFlag) {
        this.iEnableUse = iEnableUse;
        this.iGroundColour = iGroundColour;
        this.iGroundColourDiaphaneity = iGroundColourDiaphaneity;
        this.iBorderColour = iBorderColour;
        this.iBorderDiaphaneity = iBorderDiaphaneity;
        this.iBorderThickness = iBorderThickness;
        this.sAvatarDecorationUrl = sAvatarDecorationUrl;
        this.iFontColor = iFontColor;
        this.iTerminalFlag = iTerminalFlag;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iEnableUse, "iEnableUse");
        _ds.display(this.iGroundColour, "iGroundColour");
        _ds.display(this.iGroundColourDiaphaneity, "iGroundColourDiaphaneity");
        _ds.display(this.iBorderColour, "iBorderColour");
        _ds.display(this.iBorderDiaphaneity, "iBorderDiaphaneity");
        _ds.display(this.iBorderThickness, "iBorderThickness");
        _ds.display(this.sAvatarDecorationUrl, "sAvatarDecorationUrl");
        _ds.display(this.iFontColor, "iFontColor");
        _ds.display(this.iTerminalFlag, "iTerminalFlag");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BulletBorderGroundFormat.class != o.getClass()) {
            return false;
        }
        BulletBorderGroundFormat t = (BulletBorderGroundFormat) o;
        return JceUtil.equals(this.iEnableUse, t.iEnableUse)
                && JceUtil.equals(this.iGroundColour, t.iGroundColour)
                && JceUtil.equals(this.iGroundColourDiaphaneity, t.iGroundColourDiaphaneity)
                && JceUtil.equals(this.iBorderColour, t.iBorderColour)
                && JceUtil.equals(this.iBorderDiaphaneity, t.iBorderDiaphaneity)
                && JceUtil.equals(this.iBorderThickness, t.iBorderThickness)
                && JceUtil.equals(this.sAvatarDecorationUrl, t.sAvatarDecorationUrl)
                && JceUtil.equals(this.iFontColor, t.iFontColor)
                && JceUtil.equals(this.iTerminalFlag, t.iTerminalFlag);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEnableUse), JceUtil.hashCode(this.iGroundColour), JceUtil.hashCode(this.iGroundColourDiaphaneity), JceUtil.hashCode(this.iBorderColour), JceUtil.hashCode(this.iBorderDiaphaneity), JceUtil.hashCode(this.iBorderThickness), JceUtil.hashCode(this.sAvatarDecorationUrl), JceUtil.hashCode(this.iFontColor), JceUtil.hashCode(this.iTerminalFlag)});
    }

    public void readFrom(JceInputStream _is) {
        this.iEnableUse = _is.read(this.iEnableUse, 0, false);
        this.iGroundColour = _is.read(this.iGroundColour, 1, false);
        this.iGroundColourDiaphaneity = _is.read(this.iGroundColourDiaphaneity, 2, false);
        this.iBorderColour = _is.read(this.iBorderColour, 3, false);
        this.iBorderDiaphaneity = _is.read(this.iBorderDiaphaneity, 4, false);
        this.iBorderThickness = _is.read(this.iBorderThickness, 5, false);
        this.sAvatarDecorationUrl = _is.readString(6, false);
        this.iFontColor = _is.read(this.iFontColor, 7, false);
        this.iTerminalFlag = _is.read(this.iTerminalFlag, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iEnableUse, 0);
        _os.write(this.iGroundColour, 1);
        _os.write(this.iGroundColourDiaphaneity, 2);
        _os.write(this.iBorderColour, 3);
        _os.write(this.iBorderDiaphaneity, 4);
        _os.write(this.iBorderThickness, 5);
        if (this.sAvatarDecorationUrl != null) {
            _os.write(this.sAvatarDecorationUrl, 6);
        }
        _os.write(this.iFontColor, 7);
        _os.write(this.iTerminalFlag, 8);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BulletBorderGroundFormat> CREATOR = new Parcelable.Creator<BulletBorderGroundFormat>() {
        public BulletBorderGroundFormat createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BulletBorderGroundFormat result = new BulletBorderGroundFormat();
            result.readFrom(_is);
            return result;
        }

        public BulletBorderGroundFormat[] newArray(int size) {
            return new BulletBorderGroundFormat[size];
        }
    };

    public String className() {
        return "HUYA.BulletBorderGroundFormat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BulletBorderGroundFormat";
    }
}
