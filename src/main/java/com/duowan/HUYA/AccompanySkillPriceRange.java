/*
 * Holds a skill id with minimum and maximum order counts and prices as five ints, and moves them
 * between a JCE byte stream and an Android Parcel. writeTo and readFrom use the same tags 0 to 4.
 * writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array
 * through readFrom. equals, hashCode and display walk the same five fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AccompanySkillPriceRange extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The byte array is wrapped in a
     * JceInputStream and fed to readFrom on a fresh default instance, so any tag absent from the
     * bytes keeps the zero set by the constructor.
     */
    public static final Parcelable.Creator<AccompanySkillPriceRange> CREATOR = new Parcelable.Creator<AccompanySkillPriceRange>() {
        public AccompanySkillPriceRange createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(b);
            AccompanySkillPriceRange t = new AccompanySkillPriceRange();
            t.readFrom(bis);
            return t;
        }

        public AccompanySkillPriceRange[] newArray(int s) {
            return new AccompanySkillPriceRange[s];
        }
    };
    
    public int iMaxOrderCount;
    
    public int iMaxPrice;
    
    public int iMinOrderCount;
    
    public int iMinPrice;
    
    public int iSkillId;

    /**
     * All fields start at zero, and readFrom passes the current values as defaults, so these zeros
     * are what a missing tag yields on a new instance.
     */
    public AccompanySkillPriceRange() {
        this.iSkillId = 0;
        this.iMinOrderCount = 0;
        this.iMaxOrderCount = 0;
        this.iMinPrice = 0;
        this.iMaxPrice = 0;
    }

    public AccompanySkillPriceRange(int iSkillId, int iMinOrderCount, int iMaxOrderCount, int iMinPrice, int iMaxPrice) {
        this.iSkillId = iSkillId;
        this.iMinOrderCount = iMinOrderCount;
        this.iMaxOrderCount = iMaxOrderCount;
        this.iMinPrice = iMinPrice;
        this.iMaxPrice = iMaxPrice;
    }

    @Override
    public Object clone() {
        try {
            return (AccompanySkillPriceRange) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSkillId, "iSkillId");
        _ds.display(this.iMinOrderCount, "iMinOrderCount");
        _ds.display(this.iMaxOrderCount, "iMaxOrderCount");
        _ds.display(this.iMinPrice, "iMinPrice");
        _ds.display(this.iMaxPrice, "iMaxPrice");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AccompanySkillPriceRange.class != o.getClass()) {
            return false;
        }
        AccompanySkillPriceRange t = (AccompanySkillPriceRange) o;
        if (JceUtil.equals(this.iSkillId, t.iSkillId) && JceUtil.equals(this.iMinOrderCount, t.iMinOrderCount) && JceUtil.equals(this.iMaxOrderCount, t.iMaxOrderCount) && JceUtil.equals(this.iMinPrice, t.iMinPrice) && JceUtil.equals(this.iMaxPrice, t.iMaxPrice)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.AccompanySkillPriceRange";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanySkillPriceRange";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iSkillId)), Integer.valueOf(JceUtil.hashCode(this.iMinOrderCount)), Integer.valueOf(JceUtil.hashCode(this.iMaxOrderCount)), Integer.valueOf(JceUtil.hashCode(this.iMinPrice)), Integer.valueOf(JceUtil.hashCode(this.iMaxPrice))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iSkillId = _is.read(this.iSkillId, 0, false);
        this.iMinOrderCount = _is.read(this.iMinOrderCount, 1, false);
        this.iMaxOrderCount = _is.read(this.iMaxOrderCount, 2, false);
        this.iMinPrice = _is.read(this.iMinPrice, 3, false);
        this.iMaxPrice = _is.read(this.iMaxPrice, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSkillId, 0);
        _os.write(this.iMinOrderCount, 1);
        _os.write(this.iMaxOrderCount, 2);
        _os.write(this.iMinPrice, 3);
        _os.write(this.iMaxPrice, 4);
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.toByteArray());
    }
}
