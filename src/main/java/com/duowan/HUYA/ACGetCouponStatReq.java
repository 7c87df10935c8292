/*
 * Holds the coupon-status request: an optional user id and a numeric id stored in lCid. writeTo
 * and readFrom encode and decode them under JCE tags 0 and 1. The Parcelable methods carry that
 * JCE encoding as one byte array, so writing to a Parcel and reading back runs writeTo and then
 * readFrom. A static UserId template, created on first read and shared by all instances, tells the
 * reader which struct to decode.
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
 * 获取券状态
 *
 */
public class ACGetCouponStatReq extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;

    @Override
    public Object clone()
    {
        Object o;
        try
        {
            // Shallow copy: the clone shares the same UserId object; lCid is copied as a value.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }

        return o;
    }


    /**
     * couponActivityId
     */
    public long lCid = 0;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public ACGetCouponStatReq() {
    }

    public ACGetCouponStatReq(UserId tId, long lCid) {
        this.tId = tId;
        this.lCid = lCid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream
                p =
                new JceOutputStream();
        writeTo(p);
        // The parcel holds one byte array, the whole JCE encoding of this object.
        dest.writeByteArray(p.toByteArray());
    }

    public static final Parcelable.Creator<ACGetCouponStatReq> CREATOR =
            new Parcelable.Creator<ACGetCouponStatReq>() {
                @Override
                public ACGetCouponStatReq createFromParcel(Parcel source) {
                    byte[] d = source.createByteArray();
                    JceInputStream p = new JceInputStream();
                    // The bytes are handed to the stream before readFrom runs, so decoding sees
                    // exactly what writeToParcel produced.
                    p.warp(d);
                    ACGetCouponStatReq o = new ACGetCouponStatReq();
                    o.readFrom(p);
                    return o;
                }

                @Override
                public ACGetCouponStatReq[] newArray(int size) {
                    return new ACGetCouponStatReq[size];
                }
            };

    public String className()
    {
        return "HUYA.ACGetCouponStatReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lCid, "lCid");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || ACGetCouponStatReq.class != o.getClass()) return false;

        ACGetCouponStatReq that = (ACGetCouponStatReq) o;
        // Exact class match plus field-by-field comparison of tId and lCid.
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lCid, that.lCid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCid),
                });
    }




    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetCouponStatReq";
    }

    /**
     * Shared across instances and built lazily in readFrom; it serves only as a type template.
     */
    public static UserId cache_tId;

@Override
public void readFrom(JceInputStream _is)
{
    if (null == cache_tId) {
        cache_tId = new UserId();
    }
		this.tId = _is.read(cache_tId, 0, false);
 
		// The current value of lCid is passed as the fallback argument; the field is read from tag
		// 1 and is optional.
		this.lCid = _is.read(this.lCid, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
    if (null != this.tId) {
            _os.write(this.tId, 0);
    }
		// lCid is always written, even when it is 0, while tId is skipped when null.
		_os.write(this.lCid, 1);
	}

}
