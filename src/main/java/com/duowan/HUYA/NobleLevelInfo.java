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
 * NobleLevelInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class NobleLevelInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAttrType = 0;
    /** noble level */
    public int iNobleLevel = 0;
    public long lMasterUid = 0L;

    public NobleLevelInfo() {
    }

    public NobleLevelInfo(int iAttrType, int iNobleLevel, long lMasterUid) {
        this.iAttrType = iAttrType;
        this.iNobleLevel = iNobleLevel;
        this.lMasterUid = lMasterUid;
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
        _ds.display(this.iAttrType, "iAttrType");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.lMasterUid, "lMasterUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NobleLevelInfo.class != o.getClass()) {
            return false;
        }
        NobleLevelInfo t = (NobleLevelInfo) o;
        return JceUtil.equals(this.iAttrType, t.iAttrType)
                && JceUtil.equals(this.iNobleLevel, t.iNobleLevel)
                && JceUtil.equals(this.lMasterUid, t.lMasterUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAttrType), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.lMasterUid)});
    }

    public void readFrom(JceInputStream _is) {
        this.iAttrType = _is.read(this.iAttrType, 0, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 1, false);
        this.lMasterUid = _is.read(this.lMasterUid, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAttrType, 0);
        _os.write(this.iNobleLevel, 1);
        _os.write(this.lMasterUid, 2);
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
