/*
 * Holds three ints and a list of PackageWater records as JCE tags 0 to 3, and carries that
 * encoding inside a Parcel as one byte array. Decoding the list needs the static cache_vList, a
 * one-element sample list built on first use and shared by all instances, which readFrom hands to
 * the stream along with tag 3. Nested records travel inside the same byte array, so a Parcel round
 * trip goes entirely through writeTo and readFrom. equals, hashCode and display cover all four
 * fields.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 背包流水接口返回体
 */
public class PackageWaterRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Sample list with one default PackageWater; it is only passed to read as the template for tag
     * 3 and is never written to the wire.
     */
    public static ArrayList<PackageWater> cache_vList;
    public int iCurMonth = 0;
    public int iMaxPageSize = 0;
    public int iEndFlag = 0;
    @Nullable
    public ArrayList<PackageWater> vList = null;

    public PackageWaterRsp() {
    }

    public PackageWaterRsp(int iCurMonth, int iMaxPageSize, int iEndFlag, ArrayList<PackageWater> vList) {
        this.iCurMonth = iCurMonth;
        this.iMaxPageSize = iMaxPageSize;
        this.iEndFlag = iEndFlag;
        this.vList = vList;
    }

    /**
     * Shallow copy: the clone shares the same vList object, so adding to one list changes what the
     * other sees.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.PackageWaterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PackageWaterRsp";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.iCurMonth, "iCurMonth");
        displayer.display(this.iMaxPageSize, "iMaxPageSize");
        displayer.display(this.iEndFlag, "iEndFlag");
        displayer.display(this.vList, "vList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never compares equal to a PackageWaterRsp.
        if (o == null || PackageWaterRsp.class != o.getClass()) {
            return false;
        }
        PackageWaterRsp packagewaterrsp = (PackageWaterRsp) o;
        return JceUtil.equals(this.iCurMonth, packagewaterrsp.iCurMonth)
               && JceUtil.equals(this.iMaxPageSize, packagewaterrsp.iMaxPageSize)
               && JceUtil.equals(this.iEndFlag, packagewaterrsp.iEndFlag)
               && JceUtil.equals(this.vList, packagewaterrsp.vList);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with Arrays.hashCode, over the same fields equals
        // compares.
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.iCurMonth), JceUtil.hashCode(this.iMaxPageSize), JceUtil.hashCode(this.iEndFlag),
                          JceUtil.hashCode(this.vList)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.iCurMonth = inputStream.read(this.iCurMonth, 0, false);
        this.iMaxPageSize = inputStream.read(this.iMaxPageSize, 1, false);
        this.iEndFlag = inputStream.read(this.iEndFlag, 2, false);
        // The single default element gives the reader the element type for the list at tag 3; an
        // empty sample list would give it nothing to go by.
        if (cache_vList == null) {
            cache_vList = new ArrayList<PackageWater>();
            PackageWater packagewater = new PackageWater();
            cache_vList.add(packagewater);
        }
        this.vList = inputStream.read(cache_vList, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iCurMonth, 0);
        outputStream.write(this.iMaxPageSize, 1);
        outputStream.write(this.iEndFlag, 2);
        // A null list leaves tag 3 out entirely, while a non-null list, even an empty one, still
        // goes through write.
        if (this.vList != null) {
            outputStream.write(this.vList, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PackageWaterRsp> CREATOR = new Parcelable.Creator<PackageWaterRsp>() {
        @Override
        public PackageWaterRsp createFromParcel(Parcel source) {
            // Reads the one byte array written by writeToParcel and decodes it into a fresh
            // instance, whose initial field values are the fallbacks passed to read.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PackageWaterRsp target = new PackageWaterRsp();
            target.readFrom(is);

            return target;
        }

        @Override
        public PackageWaterRsp[] newArray(int size) {
            return new PackageWaterRsp[size];
        }
    };
}
