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
 * NobleLevelAttr: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class NobleLevelAttr extends JceStruct implements Cloneable, Parcelable {
    public int iAttrType = 0;
    public int iAttrStatus = 0;
    public long lValidDate = 0L;
    public int iRemainDays = 0;

    public NobleLevelAttr() {
    }

    public NobleLevelAttr(int iAttrType, int iAttrStatus, long lValidDate, int iRemainDays) {
        this.iAttrType = iAttrType;
        this.iAttrStatus = iAttrStatus;
        this.lValidDate = lValidDate;
        this.iRemainDays = iRemainDays;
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
        _ds.display(this.iAttrStatus, "iAttrStatus");
        _ds.display(this.lValidDate, "lValidDate");
        _ds.display(this.iRemainDays, "iRemainDays");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NobleLevelAttr.class != o.getClass()) {
            return false;
        }
        NobleLevelAttr t = (NobleLevelAttr) o;
        return JceUtil.equals(this.iAttrType, t.iAttrType)
                && JceUtil.equals(this.iAttrStatus, t.iAttrStatus)
                && JceUtil.equals(this.lValidDate, t.lValidDate)
                && JceUtil.equals(this.iRemainDays, t.iRemainDays);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAttrType), JceUtil.hashCode(this.iAttrStatus), JceUtil.hashCode(this.lValidDate), JceUtil.hashCode(this.iRemainDays)});
    }

    public void readFrom(JceInputStream _is) {
        this.iAttrType = _is.read(this.iAttrType, 0, false);
        this.iAttrStatus = _is.read(this.iAttrStatus, 1, false);
        this.lValidDate = _is.read(this.lValidDate, 2, false);
        this.iRemainDays = _is.read(this.iRemainDays, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAttrType, 0);
        _os.write(this.iAttrStatus, 1);
        _os.write(this.lValidDate, 2);
        _os.write(this.iRemainDays, 3);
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

    public static final Parcelable.Creator<NobleLevelAttr> CREATOR = new Parcelable.Creator<NobleLevelAttr>() {
        public NobleLevelAttr createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            NobleLevelAttr result = new NobleLevelAttr();
            result.readFrom(_is);
            return result;
        }

        public NobleLevelAttr[] newArray(int size) {
            return new NobleLevelAttr[size];
        }
    };

    public String className() {
        return "HUYA.NobleLevelAttr";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleLevelAttr";
    }
}
