/*
 * Carries a UserId struct and two ints as JCE tags 0 to 2, and packs that encoding into a Parcel
 * as a single byte array. readFrom needs the static cache_tId template to read the nested struct;
 * it is created on first use and shared by every instance. writeTo, readFrom, equals, hashCode and
 * display all visit the same three fields in tag order.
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
 * 背包流水接口入参
 */
public class PackageWaterReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared template for decoding tag 0; it holds no request data and writeTo never encodes it.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public int iMonth = 0;
    public int iPageIdx = 0;

    public PackageWaterReq() {
    }

    public PackageWaterReq(UserId tId, int iMonth, int iPageIdx) {
        this.tId = tId;
        this.iMonth = iMonth;
        this.iPageIdx = iPageIdx;
    }

    /**
     * Shallow copy: the clone and the source share one UserId object, so changing tId's contents
     * through either affects both.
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
        return "HUYA.PackageWaterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PackageWaterReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.tId, "tId");
        displayer.display(this.iMonth, "iMonth");
        displayer.display(this.iPageIdx, "iPageIdx");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PackageWaterReq.class != o.getClass()) {
            return false;
        }
        PackageWaterReq packagewaterreq = (PackageWaterReq) o;
        // Fields compare in tag order, and the check stops at the first mismatch.
        return JceUtil.equals(this.tId, packagewaterreq.tId)
               && JceUtil.equals(this.iMonth, packagewaterreq.iMonth)
               && JceUtil.equals(this.iPageIdx, packagewaterreq.iPageIdx);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iMonth), JceUtil.hashCode(this.iPageIdx)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Built once on the first decode and reused by every later readFrom on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = inputStream.read(cache_tId, 0, false);
        this.iMonth = inputStream.read(this.iMonth, 1, false);
        this.iPageIdx = inputStream.read(this.iPageIdx, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // With tId null only tags 1 and 2 are encoded, so the receiver gets whatever read returns
        // for an absent optional tag 0.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.iMonth, 1);
        outputStream.write(this.iPageIdx, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeToParcel uses writeTo unchanged, so the Parcel form matches the JCE form byte for
        // byte.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PackageWaterReq> CREATOR = new Parcelable.Creator<PackageWaterReq>() {
        @Override
        public PackageWaterReq createFromParcel(Parcel source) {
            // Reads back the single array from writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PackageWaterReq target = new PackageWaterReq();
            target.readFrom(is);

            return target;
        }

        @Override
        public PackageWaterReq[] newArray(int size) {
            return new PackageWaterReq[size];
        }
    };
}
