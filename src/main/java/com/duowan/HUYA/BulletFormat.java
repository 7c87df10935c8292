package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * BulletFormat: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class BulletFormat extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public BulletBorderGroundFormat tBorderGroundFormat = null;
    public int iAvatarFlag = 0;
    public int iFontColor = 0;
    public int iFontSize = 0;
    public int iTextSpeed = 0;
    public int iTransitionType = 0;
    public int iPopupStyle = 0;
    public int iAvatarTerminalFlag = 0;
    @Nullable
    public ArrayList<Integer> vGraduatedColor = null;

    // Prototypes that tell the stream which types to decode.
    public static BulletBorderGroundFormat cache_tBorderGroundFormat = null;
    public static ArrayList<Integer> cache_vGraduatedColor = null;

    public BulletFormat() {
    }

    public BulletFormat(BulletBorderGroundFormat tBorderGroundFormat, int iAvatarFlag, int iFontColor, int iFontSize, int iTextSpeed, int iTransitionType, int iPopupStyle, int iAvatarTerminalFlag, ArrayList<Integer> vGraduatedColor) {
        this.tBorderGroundFormat = tBorderGroundFormat;
        this.iAvatarFlag = iAvatarFlag;
        this.iFontColor = iFontColor;
        this.iFontSize = iFontSize;
        this.iTextSpeed = iTextSpeed;
        this.iTransitionType = iTransitionType;
        this.iPopupStyle = iPopupStyle;
        this.iAvatarTerminalFlag = iAvatarTerminalFlag;
        this.vGraduatedColor = vGraduatedColor;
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
        _ds.display(this.tBorderGroundFormat, "tBorderGroundFormat");
        _ds.display(this.iAvatarFlag, "iAvatarFlag");
        _ds.display(this.iFontColor, "iFontColor");
        _ds.display(this.iFontSize, "iFontSize");
        _ds.display(this.iTextSpeed, "iTextSpeed");
        _ds.display(this.iTransitionType, "iTransitionType");
        _ds.display(this.iPopupStyle, "iPopupStyle");
        _ds.display(this.iAvatarTerminalFlag, "iAvatarTerminalFlag");
        _ds.display(this.vGraduatedColor, "vGraduatedColor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BulletFormat.class != o.getClass()) {
            return false;
        }
        BulletFormat t = (BulletFormat) o;
        return JceUtil.equals(this.tBorderGroundFormat, t.tBorderGroundFormat)
                && JceUtil.equals(this.iAvatarFlag, t.iAvatarFlag)
                && JceUtil.equals(this.iFontColor, t.iFontColor)
                && JceUtil.equals(this.iFontSize, t.iFontSize)
                && JceUtil.equals(this.iTextSpeed, t.iTextSpeed)
                && JceUtil.equals(this.iTransitionType, t.iTransitionType)
                && JceUtil.equals(this.iPopupStyle, t.iPopupStyle)
                && JceUtil.equals(this.iAvatarTerminalFlag, t.iAvatarTerminalFlag)
                && JceUtil.equals(this.vGraduatedColor, t.vGraduatedColor);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBorderGroundFormat), JceUtil.hashCode(this.iAvatarFlag), JceUtil.hashCode(this.iFontColor), JceUtil.hashCode(this.iFontSize), JceUtil.hashCode(this.iTextSpeed), JceUtil.hashCode(this.iTransitionType), JceUtil.hashCode(this.iPopupStyle), JceUtil.hashCode(this.iAvatarTerminalFlag), JceUtil.hashCode(this.vGraduatedColor)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tBorderGroundFormat == null) {
            cache_tBorderGroundFormat = new BulletBorderGroundFormat();
        }
        this.tBorderGroundFormat = _is.read(cache_tBorderGroundFormat, 0, false);
        this.iAvatarFlag = _is.read(this.iAvatarFlag, 1, false);
        this.iFontColor = _is.read(this.iFontColor, 2, false);
        this.iFontSize = _is.read(this.iFontSize, 3, false);
        this.iTextSpeed = _is.read(this.iTextSpeed, 4, false);
        this.iTransitionType = _is.read(this.iTransitionType, 5, false);
        this.iPopupStyle = _is.read(this.iPopupStyle, 6, false);
        this.iAvatarTerminalFlag = _is.read(this.iAvatarTerminalFlag, 7, false);
        if (cache_vGraduatedColor == null) {
            cache_vGraduatedColor = new ArrayList<>(Collections.singletonList(0));
        }
        this.vGraduatedColor = _is.read(cache_vGraduatedColor, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tBorderGroundFormat != null) {
            _os.write(this.tBorderGroundFormat, 0);
        }
        _os.write(this.iAvatarFlag, 1);
        _os.write(this.iFontColor, 2);
        _os.write(this.iFontSize, 3);
        _os.write(this.iTextSpeed, 4);
        _os.write(this.iTransitionType, 5);
        _os.write(this.iPopupStyle, 6);
        _os.write(this.iAvatarTerminalFlag, 7);
        if (this.vGraduatedColor != null) {
            _os.write(this.vGraduatedColor, 8);
        }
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

    public static final Parcelable.Creator<BulletFormat> CREATOR = new Parcelable.Creator<BulletFormat>() {
        public BulletFormat createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BulletFormat result = new BulletFormat();
            result.readFrom(_is);
            return result;
        }

        public BulletFormat[] newArray(int size) {
            return new BulletFormat[size];
        }
    };

    public String className() {
        return "HUYA.BulletFormat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BulletFormat";
    }
}
