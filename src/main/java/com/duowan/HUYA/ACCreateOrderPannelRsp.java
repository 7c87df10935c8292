/*
 * Holds an order-panel reply: an ACCommRsp result, a price, a total cost, discount info, a
 * discount type and a coupon list. It moves these between objects, JCE byte streams and Android
 * parcels. writeTo emits each field under a fixed numeric tag from 0 to 5 and readFrom reads the
 * same tags back, so the two methods must always change together. Parcel transport is layered on
 * top: writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array
 * through readFrom. The static cache_ fields are shared by all instances and are created on the
 * first readFrom.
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
 * 创建订单面板响应
 */
public class ACCreateOrderPannelRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Carried under tag 0; writeTo leaves this tag out of its output when the field is null.
     */
    @Nullable
    public ACCommRsp tRet = null;

    /**
     * 价格
     */
    public int iPrice = 0;

    /**
     * 总价
     */
    public long lCost = 0L;

    /**
     * 优惠信息
     */
    @Nullable
    public ACDiscountsPriceInfo tDisc = null;

    /**
     * 优惠类型
     */
    public int iDisType = 0;

    /**
     * 优惠券列表
     */
    @Nullable
    public ArrayList<ACCouponInfo> vCpInfo = null;

    public ACCreateOrderPannelRsp()
    {
    }

    /**
     * Stores the given references as they are, so later changes to the passed list or structs show
     * through this object.
     */
    public ACCreateOrderPannelRsp(ACCommRsp tRet, int iPrice, long lCost, ACDiscountsPriceInfo tDisc, int iDisType, ArrayList<ACCouponInfo> vCpInfo)
    {
        this.tRet = tRet;
        this.iPrice = iPrice;
        this.lCost = lCost;
        this.tDisc = tDisc;
        this.iDisType = iDisType;
        this.vCpInfo = vCpInfo;
    }

    /**
     * Shallow copy: the nested structs and the coupon list stay shared with the original. If the
     * superclass throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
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
        tDisplayer.display(tRet, "tRet");
        tDisplayer.display(iPrice, "iPrice");
        tDisplayer.display(lCost, "lCost");
        tDisplayer.display(tDisc, "tDisc");
        tDisplayer.display(iDisType, "iDisType");
        tDisplayer.display(vCpInfo, "vCpInfo");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        else if (ACCreateOrderPannelRsp.class != obj.getClass()) return false;
        ACCreateOrderPannelRsp other = (ACCreateOrderPannelRsp)obj;
        // Requires the exact same class, so an instance of a subclass never equals this one; all
        // six fields are then compared through JceUtil, stopping at the first difference.
        return  (JceUtil.equals(this.tRet, other.tRet)) && (JceUtil.equals(this.iPrice, other.iPrice)) && (JceUtil.equals(this.lCost, other.lCost)) && (JceUtil.equals(this.tDisc, other.tDisc)) && (JceUtil.equals(this.iDisType, other.iDisType)) && (JceUtil.equals(this.vCpInfo, other.vCpInfo));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same six fields that equals compares, so equal objects produce equal hash
        // codes.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tRet),
            JceUtil.hashCode(this.iPrice),
            JceUtil.hashCode(this.lCost),
            JceUtil.hashCode(this.tDisc),
            JceUtil.hashCode(this.iDisType),
        JceUtil.hashCode(this.vCpInfo)});
    }

    @Override
    public void readFrom(JceInputStream tis)
    {
        // The cache object is created once and reused by every later readFrom on any instance, as
        // the object handed to the stream for tag 0.
        if (null == cache_tRet) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = tis.read(cache_tRet, 0, false);
        this.iPrice = tis.read(this.iPrice, 1, false);
        this.lCost = tis.read(this.lCost, 2, false);
        if (null == cache_tDisc) {
            cache_tDisc = new ACDiscountsPriceInfo();
        }
        this.tDisc = tis.read(cache_tDisc, 3, false);
        this.iDisType = tis.read(this.iDisType, 4, false);
        // The list is seeded with one ACCouponInfo so the stream has an element object to go by;
        // generic type arguments are erased at runtime, so an empty list would carry no element
        // type.
        if (null == cache_vCpInfo) {
            cache_vCpInfo = new ArrayList<ACCouponInfo>();
            ACCouponInfo var_vCpInfo = new ACCouponInfo();
            cache_vCpInfo.add(var_vCpInfo);
        }
        this.vCpInfo = tis.read(cache_vCpInfo, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream tos)
    {
        // Null references are skipped, so their tags are absent from the output, while the three
        // primitive fields are written every time.
        if (null != this.tRet) {
            tos.write(this.tRet, 0);
        }
        tos.write(this.iPrice, 1);
        tos.write(this.lCost, 2);
        if (null != this.tDisc) {
            tos.write(this.tDisc, 3);
        }
        tos.write(this.iDisType, 4);
        if (null != this.vCpInfo) {
            tos.write(this.vCpInfo, 5);
        }
    }

    public static final Creator<ACCreateOrderPannelRsp> CREATOR = new Creator<ACCreateOrderPannelRsp>()
    {
        @Override
        public ACCreateOrderPannelRsp createFromParcel(Parcel source)
        {
            // Reverses writeToParcel: the parcel holds one byte array with the whole JCE encoding.
            byte[] data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream jceStream = new com.duowan.taf.jce.JceInputStream();
            jceStream.warp(data);
            ACCreateOrderPannelRsp ret = new ACCreateOrderPannelRsp();
            ret.readFrom(jceStream);
            return ret;
        }

        @Override
        public ACCreateOrderPannelRsp[] newArray(int size)
        {
            return new ACCreateOrderPannelRsp[size];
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
        return "HUYA.ACCreateOrderPannelRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACCreateOrderPannelRsp";
    }

    public static ACCommRsp cache_tRet = null;
    public static ACDiscountsPriceInfo cache_tDisc = null;
    public static ArrayList<ACCouponInfo> cache_vCpInfo = null;
}
