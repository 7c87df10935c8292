/*
 * Holds the coupon-detail response: a common result object and a map from coupon id to coupon
 * info. writeTo and readFrom encode and decode these fields under JCE tags 0 and 1. writeToParcel
 * and CREATOR wrap that same encoding as a single byte array, so a parcel round trip is a JCE
 * round trip. The static cache fields are created lazily on the first readFrom and are shared by
 * all instances as type templates for decoding. equals, hashCode and display cover the same two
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取券详情
 *
 */
public class ACGetCouponDetailRsp extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 通用返回应答
     */
    @Nullable
    public ACCommRsp tRet = null;

    /**
     * 券id，券信息
     */
    @Nullable
    public Map<String, ACCouponInfo> mInfo = null;

    @Override
    public Object clone()
    {
        Object o;
        try
        {
            // Shallow copy: the clone refers to the same ACCommRsp and map as this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }

        return o;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public ACGetCouponDetailRsp() {
    }

    public ACGetCouponDetailRsp(ACCommRsp tRet, Map<String, ACCouponInfo> mInfo) {
        this.tRet = tRet;
        this.mInfo = mInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream
                p =
                new JceOutputStream();
        writeTo(p);
        // Fields that writeTo skips because they are null do not appear in the parcel at all.
        dest.writeByteArray(p.toByteArray());
    }

    public static final Parcelable.Creator<ACGetCouponDetailRsp> CREATOR =
            new Parcelable.Creator<ACGetCouponDetailRsp>() {
                @Override
                public ACGetCouponDetailRsp createFromParcel(Parcel source) {
                    byte[] d = source.createByteArray();
                    JceInputStream p = new JceInputStream();
                    p.warp(d);
                    ACGetCouponDetailRsp o = new ACGetCouponDetailRsp();
                    // A fresh object from the no-arg constructor is filled only by readFrom, so it
                    // holds only what the bytes carry.
                    o.readFrom(p);
                    return o;
                }

                @Override
                public ACGetCouponDetailRsp[] newArray(int size) {
                    return new ACGetCouponDetailRsp[size];
                }
            };

    public String className()
    {
        return "HUYA.ACGetCouponDetailRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tRet, "tRet");
        _ds.display(this.mInfo, "mInfo");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || ACGetCouponDetailRsp.class != o.getClass()) return false;

        ACGetCouponDetailRsp that = (ACGetCouponDetailRsp) o;
        // Both objects are compared field by field through JceUtil, matching the fields used in
        // hashCode.
        return JceUtil.equals(this.tRet, that.tRet) && JceUtil.equals(this.mInfo, that.mInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tRet), JceUtil.hashCode(this.mInfo),
                });
    }




    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetCouponDetailRsp";
    }

    /**
     * Shared decoding templates: without them the reader would not know which struct or map
     * element types to build.
     */
    public static ACCommRsp cache_tRet;
public static Map<String, ACCouponInfo> cache_mInfo;

@Override
public void readFrom(JceInputStream _is)
{
    if (null == cache_tRet) {
        cache_tRet = new ACCommRsp();
    }
		// The cast narrows the reader's return value to the field type; tag 0 is optional, like
		// tag 1.
		this.tRet = (ACCommRsp) _is.read(cache_tRet, 0, false);
 

    if (null == cache_mInfo) {
        cache_mInfo = new HashMap<String, ACCouponInfo>();

        // The one entry with an empty key and an empty ACCouponInfo marks the key type as String
        // and the value type as ACCouponInfo for the reader.
        cache_mInfo.put("",     new ACCouponInfo());


    }
		this.mInfo = (Map<String, ACCouponInfo>) _is.read(cache_mInfo, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
    // Writing only non-null fields keeps the tags in step with readFrom: tRet under 0, mInfo under
    // 1.
    if (null != this.tRet) {
            _os.write(this.tRet, 0);
    }

    if (null != this.mInfo) {
            _os.write(this.mInfo, 1);
    }

	}

}
