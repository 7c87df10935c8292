package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * ContentFormat: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class ContentFormat extends JceStruct implements Cloneable, Parcelable {
    public int iNickNameFontColor = 0;
    public int iFontColor = 0;
    public int iDarkFontColor = 0;
    public int iDarkNickNameFontColor = 0;
    public int iFontSize = 0;
    public int iPopupStyle = 0;

    public ContentFormat() {
    }

    public ContentFormat(int iNickNameFontColor, int iFontColor, int iDarkFontColor, int iDarkNickNameFontColor, int iFontSize, int iPopupStyle) {
        this.iNickNameFontColor = iNickNameFontColor;
        this.iFontColor = iFontColor;
        this.iDarkFontColor = iDarkFontColor;
        this.iDarkNickNameFontColor = iDarkNickNameFontColor;
        this.iFontSize = iFontSize;
        this.iPopupStyle = iPopupStyle;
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
        _ds.display(this.iNickNameFontColor, "iNickNameFontColor");
        _ds.display(this.iFontColor, "iFontColor");
        _ds.display(this.iDarkFontColor, "iDarkFontColor");
        _ds.display(this.iDarkNickNameFontColor, "iDarkNickNameFontColor");
        _ds.display(this.iFontSize, "iFontSize");
        _ds.display(this.iPopupStyle, "iPopupStyle");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ContentFormat.class != o.getClass()) {
            return false;
        }
        ContentFormat t = (ContentFormat) o;
        return JceUtil.equals(this.iNickNameFontColor, t.iNickNameFontColor)
                && JceUtil.equals(this.iFontColor, t.iFontColor)
                && JceUtil.equals(this.iDarkFontColor, t.iDarkFontColor)
                && JceUtil.equals(this.iDarkNickNameFontColor, t.iDarkNickNameFontColor)
                && JceUtil.equals(this.iFontSize, t.iFontSize)
                && JceUtil.equals(this.iPopupStyle, t.iPopupStyle);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNickNameFontColor), JceUtil.hashCode(this.iFontColor), JceUtil.hashCode(this.iDarkFontColor), JceUtil.hashCode(this.iDarkNickNameFontColor), JceUtil.hashCode(this.iFontSize), JceUtil.hashCode(this.iPopupStyle)});
    }

    public void readFrom(JceInputStream _is) {
        this.iNickNameFontColor = _is.read(this.iNickNameFontColor, 0, false);
        this.iFontColor = _is.read(this.iFontColor, 1, false);
        this.iDarkFontColor = _is.read(this.iDarkFontColor, 2, false);
        this.iDarkNickNameFontColor = _is.read(this.iDarkNickNameFontColor, 3, false);
        this.iFontSize = _is.read(this.iFontSize, 4, false);
        this.iPopupStyle = _is.read(this.iPopupStyle, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNickNameFontColor, 0);
        _os.write(this.iFontColor, 1);
        _os.write(this.iDarkFontColor, 2);
        _os.write(this.iDarkNickNameFontColor, 3);
        _os.write(this.iFontSize, 4);
        _os.write(this.iPopupStyle, 5);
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

    public static final Parcelable.Creator<ContentFormat> CREATOR = new Parcelable.Creator<ContentFormat>() {
        public ContentFormat createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ContentFormat result = new ContentFormat();
            result.readFrom(_is);
            return result;
        }

        public ContentFormat[] newArray(int size) {
            return new ContentFormat[size];
        }
    };

    public String className() {
        return "HUYA.ContentFormat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContentFormat";
    }
}
