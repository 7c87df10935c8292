/*
 * Combines a nullable ACCouponBase struct at tag 0 with an int at tag 1, converting both to and
 * from JCE bytes through writeTo and readFrom. The Parcelable methods wrap the writeTo output in a
 * Parcel byte array, and CREATOR rebuilds an instance by running readFrom on it. A lazily created
 * static ACCouponBase template serves every readFrom call. equals and hashCode cover both fields
 * in declaration order.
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

public class ACGroupCouponBase extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ACCouponBase tBase = null;
    public int iNum = 0;

    public ACGroupCouponBase()
    {
    }

    public ACGroupCouponBase(ACCouponBase tBase, int iNum)
    {
        this.tBase = tBase;
        this.iNum = iNum;
    }

    /**
     * If super.clone throws CloneNotSupportedException, it is swallowed and null comes back.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tBase, "tBase");
        jceDisplayer.display(this.iNum, "iNum");
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other != null)
        {
            if (ACGroupCouponBase.class != other.getClass())
            {
                return false;
            }
            ACGroupCouponBase that = (ACGroupCouponBase) other;
            // Both fields must match under JceUtil.equals, after the exact-class check has
            // excluded subclasses.
            if (!JceUtil.equals(this.tBase, that.tBase) || !JceUtil.equals(this.iNum, that.iNum))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGroupCouponBase";
    }

    public int hashCode()
    {
        // Arrays.hashCode gives 961 + 31*h0 + h1. Field hashes 4 and 3 give 961 + 124 + 3 = 1088.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.iNum)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Created once on first decode, then reused by later reads of any instance.
        if (cache_tBase == null)
        {
            cache_tBase = new ACCouponBase();
        }
        this.tBase = jceInputStream.read(cache_tBase, 0, false);
        // iNum is optional at tag 1 and keeps its current value, 0 on a fresh object, when absent.
        // Negative values pass through unchecked.
        this.iNum = jceInputStream.read(this.iNum, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // tBase is skipped when null, which the optional read of tag 0 accepts. iNum is always
        // written.
        if (this.tBase != null)
        {
            jceOutputStream.write(this.tBase, 0);
        }
        jceOutputStream.write(this.iNum, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel stores only these bytes, which CREATOR reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGroupCouponBase> CREATOR = new Creator<ACGroupCouponBase>()
    {
        @Override
        public ACGroupCouponBase createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The fresh instance has tBase null and iNum 0 until readFrom fills them.
            ACGroupCouponBase result = new ACGroupCouponBase();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACGroupCouponBase[] newArray(int size)
        {
            return new ACGroupCouponBase[size];
        }
    };

    public String className()
    {
        return "HUYA.ACGroupCouponBase";
    }

    /**
     * Decode template for tag 0, shared by every instance.
     */
    public static ACCouponBase cache_tBase;
}
