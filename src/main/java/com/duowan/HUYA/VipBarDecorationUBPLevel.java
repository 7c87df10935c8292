/*
 * Pairs an int level with an icon URL string and converts the pair to and from the JCE tagged
 * binary form, with the int under tag 0 and the string under tag 1. writeToParcel sends that
 * encoding through a Parcel as one byte array, and CREATOR rebuilds an instance by wrapping the
 * array and calling readFrom. Because of this, the Parcel form changes whenever writeTo or
 * readFrom change.
 */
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

public class VipBarDecorationUBPLevel extends JceStruct implements Cloneable, Parcelable {

    public int iLevel = 0;
    /**
     * Empty by default and allowed to be null; a null value is left out of the encoding.
     */
    @Nullable
    public String sIconUrl = "";

    public VipBarDecorationUBPLevel() {

    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from the superclass is swallowed, and null is returned
        // instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.iLevel, "iLevel");
        ds.display(this.sIconUrl, "sIconUrl");
    }

    @Override
    public boolean equals(Object pO) {
        // A match needs exactly this class, the same level and equal icon strings as judged by
        // JceUtil.
        if (this == pO) {
            return true;
        } else if (null != pO && VipBarDecorationUBPLevel.class == pO.getClass()) {
            VipBarDecorationUBPLevel pTmp = (VipBarDecorationUBPLevel)pO;
            return JceUtil.equals(this.iLevel, pTmp.iLevel) && JceUtil.equals(this.sIconUrl, pTmp.sIconUrl);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps hashing consistent with
        // equality.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iLevel),
                JceUtil.hashCode(this.sIconUrl)
        });
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // The tags must match writeTo: the level is read under 0 and the string under 1, and both
        // are read with false.
        this.iLevel = ois.read(this.iLevel, 0, false);
        this.sIconUrl = ois.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(this.iLevel, 0);
        // Example: sIconUrl null with level 3 writes only tag 0, carrying 3.
        if (null != this.sIconUrl) {
            oos.write(this.sIconUrl, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jos = new JceOutputStream();
        // Reuses writeTo, so the parcel holds exactly the JCE bytes; flags is not consulted.
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        p.writeByteArray(data);
    }

    /**
     * Returns the name without the "com.duowan." prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.VipBarDecorationUBPLevel";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipBarDecorationUBPLevel";
    }

    public static final Creator<VipBarDecorationUBPLevel> CREATOR = new Creator<VipBarDecorationUBPLevel>() {
        // Must read back exactly the single byte array that writeToParcel wrote, then decode it
        // into a new default instance.
        public VipBarDecorationUBPLevel createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            VipBarDecorationUBPLevel pVal = new VipBarDecorationUBPLevel();
            pVal.readFrom(jis);
            return pVal;
        }

        public VipBarDecorationUBPLevel[] newArray(int len) {
            return new VipBarDecorationUBPLevel[len];
        }
    };

    public VipBarDecorationUBPLevel(int iLevel, String sIconUrl) {
        this.iLevel = iLevel;
        this.sIconUrl = sIconUrl;
    }
}
