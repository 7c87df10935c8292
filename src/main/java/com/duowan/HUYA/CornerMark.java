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
 * CornerMark: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class CornerMark extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sText = "";
    public int iPos = 0;
    /** icon url */
    @Nullable
    public String sIcon = "";
    /** action url opened on click */
    @Nullable
    public String sAction = "";
    @Nullable
    public String iBackImage = "";
    @Nullable
    public String sTextColor = "";
    /** type */
    public int iType = 0;

    public CornerMark() {
    }

    public CornerMark(String sText, int iPos, String sIcon, String sAction, String iBackImage, String sTextColor, int iType) {
        this.sText = sText;
        this.iPos = iPos;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.iBackImage = iBackImage;
        this.sTextColor = sTextColor;
        this.iType = iType;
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
        _ds.display(this.sText, "sText");
        _ds.display(this.iPos, "iPos");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.iBackImage, "iBackImage");
        _ds.display(this.sTextColor, "sTextColor");
        _ds.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CornerMark.class != o.getClass()) {
            return false;
        }
        CornerMark t = (CornerMark) o;
        return JceUtil.equals(this.sText, t.sText)
                && JceUtil.equals(this.iPos, t.iPos)
                && JceUtil.equals(this.sIcon, t.sIcon)
                && JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.iBackImage, t.iBackImage)
                && JceUtil.equals(this.sTextColor, t.sTextColor)
                && JceUtil.equals(this.iType, t.iType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sText), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iBackImage), JceUtil.hashCode(this.sTextColor), JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream _is) {
        this.sText = _is.readString(0, false);
        this.iPos = _is.read(this.iPos, 1, false);
        this.sIcon = _is.readString(2, false);
        this.sAction = _is.readString(3, false);
        this.iBackImage = _is.readString(4, false);
        this.sTextColor = _is.readString(5, false);
        this.iType = _is.read(this.iType, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sText != null) {
            _os.write(this.sText, 0);
        }
        _os.write(this.iPos, 1);
        if (this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 3);
        }
        if (this.iBackImage != null) {
            _os.write(this.iBackImage, 4);
        }
        if (this.sTextColor != null) {
            _os.write(this.sTextColor, 5);
        }
        _os.write(this.iType, 6);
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

    public static final Parcelable.Creator<CornerMark> CREATOR = new Parcelable.Creator<CornerMark>() {
        public CornerMark createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            CornerMark result = new CornerMark();
            result.readFrom(_is);
            return result;
        }

        public CornerMark[] newArray(int size) {
            return new CornerMark[size];
        }
    };

    public String className() {
        return "HUYA.CornerMark";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CornerMark";
    }
}
