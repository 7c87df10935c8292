/*
 * Holds the coupon-status response: a common result object, a map from integer keys to long
 * values, and a total count. writeTo and readFrom encode and decode these fields under JCE tags 0,
 * 1 and 2, in that order. The Parcelable methods wrap the same JCE bytes as a single byte array.
 * The static templates for the result struct and the map are built lazily on first read and shared
 * by all instances so the reader knows which types to create. equals, hashCode and display cover
 * all three fields.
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
 * 获取券状态
 *
 */
public class ACGetCouponStatRsp extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 通用返回应答
     */
    @Nullable
    public ACCommRsp tRet = null;

    /**
     * 所有券的状态
     */
    @Nullable
    public Map<Integer, Long> mpStatus = null;

    /**
     * 总数
     */
    public long lTotal = 0;

    @Override
    public Object clone()
    {
        Object o;
        try
        {
            // Shallow copy: the clone shares the same ACCommRsp and map objects, while lTotal is
            // copied as a value.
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

    public ACGetCouponStatRsp() {
    }

    public ACGetCouponStatRsp(ACCommRsp tRet, Map<Integer, Long> mpStatus, long lTotal) {
        this.tRet = tRet;
        this.mpStatus = mpStatus;
        this.lTotal = lTotal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream
                p =
                new JceOutputStream();
        writeTo(p);
        // Serialization goes through writeTo, so a null tRet or mpStatus leaves no trace in the
        // parcel.
        dest.writeByteArray(p.toByteArray());
    }

    public static final Parcelable.Creator<ACGetCouponStatRsp> CREATOR =
            new Parcelable.Creator<ACGetCouponStatRsp>() {
                @Override
                public ACGetCouponStatRsp createFromParcel(Parcel source) {
                    byte[] d = source.createByteArray();
                    JceInputStream p = new JceInputStream();
                    p.warp(d);
                    ACGetCouponStatRsp o = new ACGetCouponStatRsp();
                    // readFrom fills the fresh object from the bytes using the same tags 0 to 2
                    // that writeTo wrote.
                    o.readFrom(p);
                    return o;
                }

                @Override
                public ACGetCouponStatRsp[] newArray(int size) {
                    return new ACGetCouponStatRsp[size];
                }
            };

    public String className()
    {
        return "HUYA.ACGetCouponStatRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tRet, "tRet");
        _ds.display(this.mpStatus, "mpStatus");
        _ds.display(this.lTotal, "lTotal");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || ACGetCouponStatRsp.class != o.getClass()) return false;

        ACGetCouponStatRsp that = (ACGetCouponStatRsp) o;
        // All three fields must match, and the same three feed hashCode, so objects that are equal
        // also hash equally.
        return JceUtil.equals(this.tRet, that.tRet) && JceUtil.equals(this.mpStatus, that.mpStatus) && JceUtil.equals(this.lTotal, that.lTotal);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and for each element computes 31 times the running value
        // plus the element; with three element hashes of 0 this gives 31, then 961, then 29791.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tRet), JceUtil.hashCode(this.mpStatus), JceUtil.hashCode(this.lTotal),
                });
    }




    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetCouponStatRsp";
    }

    /**
     * Templates shared by all instances, used only to tell the reader which struct and which map
     * key and value types to decode.
     */
    public static ACCommRsp cache_tRet;
public static Map<Integer, Long> cache_mpStatus;

@Override
public void readFrom(JceInputStream _is)
{
    if (null == cache_tRet) {
        cache_tRet = new ACCommRsp();
    }
		this.tRet = (ACCommRsp) _is.read(cache_tRet, 0, false);
 

    if (null == cache_mpStatus) {
        cache_mpStatus = new HashMap<Integer, Long>();

        // The single entry 0 to 0L marks the key type as Integer and the value type as Long for
        // the reader.
        cache_mpStatus.put(0, 0L);


    }
		this.mpStatus = (Map<Integer, Long>) _is.read(cache_mpStatus, 1, false);
 
		// Tag 2 is optional, and the current lTotal is passed as the fallback argument.
		this.lTotal = _is.read(this.lTotal, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
    if (null != this.tRet) {
            _os.write(this.tRet, 0);
    }

    if (null != this.mpStatus) {
            _os.write(this.mpStatus, 1);
    }
		// lTotal is always written, even when 0, while the two object fields are written only when
		// non-null.
		_os.write(this.lTotal, 2);
	}

}
