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
 * NobleLevelInfo: a noble level and the attribute type shown with it.
 */
public class NobleLevelInfo extends JceStruct implements Cloneable, Parcelable {
    /** noble level */
    public int iNobleLevel = 0;
    public int iAttrType = 0;

    public NobleLevelInfo() {
    }

    public NobleLevelInfo(int iNobleLevel, int iAttrType) {
        this.iNobleLevel = iNobleLevel;
        this.iAttrType = iAttrType;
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
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.iAttrType, "iAttrType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NobleLevelInfo.class != o.getClass()) {
            return false;
        }
        NobleLevelInfo t = (NobleLevelInfo) o;
        return JceUtil.equals(this.iNobleLevel, t.iNobleLevel)
                && JceUtil.equals(this.iAttrType, t.iAttrType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iAttrType)});
    }

    public void readFrom(JceInputStream _is) {
        this.iNobleLevel = _is.read(this.iNobleLevel, 0, false);
        this.iAttrType = _is.read(this.iAttrType, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNobleLevel, 0);
        _os.write(this.iAttrType, 1);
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

    public static final Parcelable.Creator<NobleLevelInfo> CREATOR = new Parcelable.Creator<NobleLevelInfo>() {
        public NobleLevelInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            NobleLevelInfo result = new NobleLevelInfo();
            result.readFrom(_is);
            return result;
        }

        public NobleLevelInfo[] newArray(int size) {
            return new NobleLevelInfo[size];
        }
    };

    public String className() {
        return "HUYA.NobleLevelInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleLevelInfo";
    }
}
