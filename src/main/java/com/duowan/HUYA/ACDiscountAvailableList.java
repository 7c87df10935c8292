/*
 * Holds a price together with the discount info and coupon list that go with it, and converts
 * these to and from JCE streams and Android parcels. The price takes tag 0, the discount tag 1 and
 * the coupon list tag 2, and writeTo and readFrom must keep that numbering in step. Parcels carry
 * the JCE bytes as a single array through writeToParcel and CREATOR. The two static cache_ fields
 * are shared across instances and are created lazily on the first readFrom.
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
 * 可用优惠列表
 */
public class ACDiscountAvailableList extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 价格
     */
    public int iPrice = 0;

    /**
     * 可用优惠信息
     */
    @Nullable
    public ACDiscountsPriceInfo tDiscount = null;

    /**
     * 可用优惠券列表
     */
    @Nullable
    public ArrayList<ACCouponInfo> vCoupon = null;

    public ACDiscountAvailableList()
    {
    }

    /**
     * Stores the given references as they are, so later changes to the passed list show through
     * this object.
     */
    public ACDiscountAvailableList(int iPrice, ACDiscountsPriceInfo tDiscount, ArrayList<ACCouponInfo> vCoupon)
    {
        this.iPrice = iPrice;
        this.tDiscount = tDiscount;
        this.vCoupon = vCoupon;
    }

    /**
     * Shallow copy, so tDiscount and the vCoupon list stay shared with the original; if the
     * superclass refuses to clone, null is returned.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder tStringBuilder, int level)
    {
        JceDisplayer tDisplayer = new JceDisplayer(tStringBuilder, level);
        tDisplayer.display(iPrice, "iPrice");
        tDisplayer.display(tDiscount, "tDiscount");
        tDisplayer.display(vCoupon, "vCoupon");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        else if (ACDiscountAvailableList.class != obj.getClass()) return false;
        ACDiscountAvailableList other = (ACDiscountAvailableList)obj;
        // Requires the exact same class, then compares all three fields through JceUtil.
        return  (JceUtil.equals(this.iPrice, other.iPrice)) && (JceUtil.equals(this.tDiscount, other.tDiscount)) && (JceUtil.equals(this.vCoupon, other.vCoupon));
    }

    @Override
    public int hashCode()
    {
        // Combines the same three field hashes that equals compares.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iPrice),
        JceUtil.hashCode(this.tDiscount),
        JceUtil.hashCode(this.vCoupon)});
    }

    @Override
    public void readFrom(JceInputStream tis)
    {
        this.iPrice = tis.read(this.iPrice, 0, false);
        if (null == cache_tDiscount) {
            cache_tDiscount = new ACDiscountsPriceInfo();
        }
        this.tDiscount = tis.read(cache_tDiscount, 1, false);
        // Seeded with one ACCouponInfo so the stream has an element object for the list; because
        // generic type arguments are erased at runtime, an empty list would give it no element
        // type.
        if (null == cache_vCoupon) {
            cache_vCoupon = new ArrayList<ACCouponInfo>();
            ACCouponInfo var_vCoupon = new ACCouponInfo();
            cache_vCoupon.add(var_vCoupon);
        }
        this.vCoupon = tis.read(cache_vCoupon, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream tos)
    {
        // iPrice is always written, even when it is 0, while the two references are written only
        // when they are non-null.
        tos.write(this.iPrice, 0);
        if (null != this.tDiscount) {
            tos.write(this.tDiscount, 1);
        }
        if (null != this.vCoupon) {
            tos.write(this.vCoupon, 2);
        }
    }

    public static final Creator<ACDiscountAvailableList> CREATOR = new Creator<ACDiscountAvailableList>()
    {
        @Override
        public ACDiscountAvailableList createFromParcel(Parcel source)
        {
            // Decodes the byte array that writeToParcel stored into a fresh object through
            // readFrom.
            byte[] data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream jceStream = new com.duowan.taf.jce.JceInputStream();
            jceStream.warp(data);
            ACDiscountAvailableList ret = new ACDiscountAvailableList();
            ret.readFrom(jceStream);
            return ret;
        }

        @Override
        public ACDiscountAvailableList[] newArray(int size)
        {
            return new ACDiscountAvailableList[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        com.duowan.taf.jce.JceOutputStream jceStream = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(jceStream);
        byte[] data = jceStream.toByteArray();
        dest.writeByteArray(data);
    }

    public String className()
    {
        return "HUYA.ACDiscountAvailableList";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACDiscountAvailableList";
    }

    /**
     * Static, so a single instance serves every ACDiscountAvailableList that is read.
     */
    public static ACDiscountsPriceInfo cache_tDiscount = null;
    public static ArrayList<ACCouponInfo> cache_vCoupon = null;
}
