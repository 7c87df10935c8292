/*
 * Holds one flow record of five scalar values, tagged 0 to 4, and moves it between the JCE wire
 * form and an Android Parcel. writeTo and readFrom walk the fields in the same tag order, so a tag
 * number must change in both or a peer will decode the wrong field. writeToParcel and CREATOR both
 * route through those two methods, so a Parcel carries exactly the JCE bytes. equals, hashCode and
 * display all cover the same five fields.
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

/**
 * 背包的流水数据
 */
public class PackageWater extends JceStruct implements Cloneable, Parcelable
{
    public long lOpTime = 0L;
    public int iOpType = 0;
    @Nullable
    public String sUseTypeName = "";
    public int iItemType = 0;
    public int iItemCount = 0;

    public PackageWater() {
    }

    public PackageWater(long lOpTime, int iOpType, String sUseTypeName, int iItemType, int iItemCount) {
        this.lOpTime = lOpTime;
        this.iOpType = iOpType;
        this.sUseTypeName = sUseTypeName;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
    }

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
        return "HUYA.PackageWater";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PackageWater";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.lOpTime, "lOpTime");
        displayer.display(this.iOpType, "iOpType");
        displayer.display(this.sUseTypeName, "sUseTypeName");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so an instance of a subclass never equals a
        // PackageWater.
        if (o == null || PackageWater.class != o.getClass()) {
            return false;
        }
        PackageWater packagewater = (PackageWater) o;
        return JceUtil.equals(this.lOpTime, packagewater.lOpTime)
               && JceUtil.equals(this.iOpType, packagewater.iOpType)
               && JceUtil.equals(this.sUseTypeName, packagewater.sUseTypeName)
               && JceUtil.equals(this.iItemType, packagewater.iItemType)
               && JceUtil.equals(this.iItemCount, packagewater.iItemCount);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes as 31*h + e starting from 1, over the same
        // fields equals compares, so equal records hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOpTime), JceUtil.hashCode(this.iOpType),
                                         JceUtil.hashCode(this.sUseTypeName), JceUtil.hashCode(this.iItemType),
                                         JceUtil.hashCode(this.iItemCount)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read names the tag that writeTo used and passes false, marking the field optional,
        // with the current field value handed in as the fallback.
        this.lOpTime = inputStream.read(this.lOpTime, 0, false);
        this.iOpType = inputStream.read(this.iOpType, 1, false);
        this.sUseTypeName = inputStream.readString(2, false);
        this.iItemType = inputStream.read(this.iItemType, 3, false);
        this.iItemCount = inputStream.read(this.iItemCount, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lOpTime, 0);
        outputStream.write(this.iOpType, 1);
        // A null name is skipped rather than written, so tag 2 is simply absent from the bytes of
        // such a record.
        if (this.sUseTypeName != null) {
            outputStream.write(this.sUseTypeName, 2);
        }
        outputStream.write(this.iItemType, 3);
        outputStream.write(this.iItemCount, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel receives one byte array holding the whole JCE encoding; createFromParcel
        // below must read back exactly that one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PackageWater> CREATOR = new Parcelable.Creator<PackageWater>() {
        @Override
        public PackageWater createFromParcel(Parcel source) {
            // Reverses writeToParcel: the array is wrapped in a JceInputStream and decoded into a
            // fresh instance, whose field initializers become the fallbacks passed to read for any
            // tag the bytes lack.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PackageWater target = new PackageWater();
            target.readFrom(is);

            return target;
        }

        @Override
        public PackageWater[] newArray(int size) {
            // Elements start as null, as the language gives for a new object array; newArray(3)
            // yields three null slots.
            return new PackageWater[size];
        }
    };
}
