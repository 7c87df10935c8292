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
 * FansInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class FansInfo extends JceStruct implements Cloneable, Parcelable {
    public int iSFFlag = 0;
    public int iVFlag = 0;
    public long lBadgeId = 0L;
    public int iSFVariety = 0;
    public int iBadgeLevel = 0;
    public int iCustomBadgeFlag = 0;
    public int iExtinguished = 0;

    public FansInfo() {
    }

    public FansInfo(int iSFFlag, int iVFlag, long lBadgeId, int iSFVariety, int iBadgeLevel, int iCustomBadgeFlag, int iExtinguished) {
        this.iSFFlag = iSFFlag;
        this.iVFlag = iVFlag;
        this.lBadgeId = lBadgeId;
        this.iSFVariety = iSFVariety;
        this.iBadgeLevel = iBadgeLevel;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.iExtinguished = iExtinguished;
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
        _ds.display(this.iSFFlag, "iSFFlag");
        _ds.display(this.iVFlag, "iVFlag");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.iSFVariety, "iSFVariety");
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
        _ds.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        _ds.display(this.iExtinguished, "iExtinguished");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FansInfo.class != o.getClass()) {
            return false;
        }
        FansInfo t = (FansInfo) o;
        return JceUtil.equals(this.iSFFlag, t.iSFFlag)
                && JceUtil.equals(this.iVFlag, t.iVFlag)
                && JceUtil.equals(this.lBadgeId, t.lBadgeId)
                && JceUtil.equals(this.iSFVariety, t.iSFVariety)
                && JceUtil.equals(this.iBadgeLevel, t.iBadgeLevel)
                && JceUtil.equals(this.iCustomBadgeFlag, t.iCustomBadgeFlag)
                && JceUtil.equals(this.iExtinguished, t.iExtinguished);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.iVFlag), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iSFVariety), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iCustomBadgeFlag), JceUtil.hashCode(this.iExtinguished)});
    }

    public void readFrom(JceInputStream _is) {
        this.iSFFlag = _is.read(this.iSFFlag, 0, false);
        this.iVFlag = _is.read(this.iVFlag, 1, false);
        this.lBadgeId = _is.read(this.lBadgeId, 2, false);
        this.iSFVariety = _is.read(this.iSFVariety, 3, false);
        this.iBadgeLevel = _is.read(this.iBadgeLevel, 4, false);
        this.iCustomBadgeFlag = _is.read(this.iCustomBadgeFlag, 5, false);
        this.iExtinguished = _is.read(this.iExtinguished, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSFFlag, 0);
        _os.write(this.iVFlag, 1);
        _os.write(this.lBadgeId, 2);
        _os.write(this.iSFVariety, 3);
        _os.write(this.iBadgeLevel, 4);
        _os.write(this.iCustomBadgeFlag, 5);
        _os.write(this.iExtinguished, 6);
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

    public static final Parcelable.Creator<FansInfo> CREATOR = new Parcelable.Creator<FansInfo>() {
        public FansInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            FansInfo result = new FansInfo();
            result.readFrom(_is);
            return result;
        }

        public FansInfo[] newArray(int size) {
            return new FansInfo[size];
        }
    };

    public String className() {
        return "HUYA.FansInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansInfo";
    }
}
