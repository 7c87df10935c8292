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
 * SpecialInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class SpecialInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAmbilightNum = 0;
    public int iShowType = 0;
    public int iWorldBannerNum = 0;

    public SpecialInfo() {
    }

    public SpecialInfo(int iAmbilightNum, int iShowType, int iWorldBannerNum) {
        this.iAmbilightNum = iAmbilightNum;
        this.iShowType = iShowType;
        this.iWorldBannerNum = iWorldBannerNum;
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
        _ds.display(this.iAmbilightNum, "iAmbilightNum");
        _ds.display(this.iShowType, "iShowType");
        _ds.display(this.iWorldBannerNum, "iWorldBannerNum");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SpecialInfo.class != o.getClass()) {
            return false;
        }
        SpecialInfo t = (SpecialInfo) o;
        return JceUtil.equals(this.iAmbilightNum, t.iAmbilightNum)
                && JceUtil.equals(this.iShowType, t.iShowType)
                && JceUtil.equals(this.iWorldBannerNum, t.iWorldBannerNum);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAmbilightNum), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.iWorldBannerNum)});
    }

    public void readFrom(JceInputStream _is) {
        this.iAmbilightNum = _is.read(this.iAmbilightNum, 0, false);
        this.iShowType = _is.read(this.iShowType, 1, false);
        this.iWorldBannerNum = _is.read(this.iWorldBannerNum, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAmbilightNum, 0);
        _os.write(this.iShowType, 1);
        _os.write(this.iWorldBannerNum, 2);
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

    public static final Parcelable.Creator<SpecialInfo> CREATOR = new Parcelable.Creator<SpecialInfo>() {
        public SpecialInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SpecialInfo result = new SpecialInfo();
            result.readFrom(_is);
            return result;
        }

        public SpecialInfo[] newArray(int size) {
            return new SpecialInfo[size];
        }
    };

    public String className() {
        return "HUYA.SpecialInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpecialInfo";
    }
}
