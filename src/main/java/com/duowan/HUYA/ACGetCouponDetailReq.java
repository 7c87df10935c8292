/*
 * Holds the coupon-detail request: an optional user id and an optional list of coupon id strings.
 * writeTo and readFrom encode and decode these two fields under JCE tags 2 and 3. The Parcelable
 * methods reuse that encoding by carrying the JCE bytes as one byte array in the Parcel. readFrom
 * depends on the static cache fields as type templates, creating them on first use and sharing
 * them across all instances. equals, hashCode and display cover the same two fields.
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
 * 获取券详情
 *
 */
public class ACGetCouponDetailReq extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 用户uid
     */
    @Nullable
    public UserId tId = null;

    @Override
    public Object clone()
    {
        Object o;
        try
        {
            // Object.clone makes a shallow copy, so the clone shares the same UserId and list
            // objects as this one; null comes back only if cloning is refused.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }

        return o;
    }


    /**
     * 券id列表
     */
    @Nullable
    public ArrayList<String> vCpids = null;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public ACGetCouponDetailReq() {
    }

    public ACGetCouponDetailReq(UserId tId, ArrayList<String> vCpids) {
        this.tId = tId;
        this.vCpids = vCpids;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel content is the JCE encoding from writeTo, so a null tId or vCpids is simply
        // absent from the bytes.
        JceOutputStream
                p =
                new JceOutputStream();
        writeTo(p);
        dest.writeByteArray(p.toByteArray());
    }

    public static final Parcelable.Creator<ACGetCouponDetailReq> CREATOR =
            new Parcelable.Creator<ACGetCouponDetailReq>() {
                @Override
                public ACGetCouponDetailReq createFromParcel(Parcel source) {
                    byte[] d = source.createByteArray();
                    JceInputStream p = new JceInputStream();
                    // Decoding goes through readFrom with the same tag numbers writeTo used, so a
                    // parcel round trip is exactly a JCE round trip.
                    p.warp(d);
                    ACGetCouponDetailReq o = new ACGetCouponDetailReq();
                    o.readFrom(p);
                    return o;
                }

                @Override
                public ACGetCouponDetailReq[] newArray(int size) {
                    return new ACGetCouponDetailReq[size];
                }
            };

    public String className()
    {
        return "HUYA.ACGetCouponDetailReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vCpids, "vCpids");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals an instance of this
        // class.
        if (null == o || ACGetCouponDetailReq.class != o.getClass()) return false;

        ACGetCouponDetailReq that = (ACGetCouponDetailReq) o;
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.vCpids, that.vCpids);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vCpids),
                });
    }




    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetCouponDetailReq";
    }

    /**
     * Static templates shared by every instance; readFrom hands them to the reader so it knows
     * which type to decode for each tag.
     */
    public static UserId cache_tId;
public static ArrayList<String> cache_vCpids;

@Override
public void readFrom(JceInputStream _is)
{
    if (null == cache_tId) {
        cache_tId = new UserId();
    }
		// Tag 2 must match the tag in writeTo; false makes the field optional, so a missing tag is
		// not an error.
		this.tId = _is.read(cache_tId, 2, false);
    if (null == cache_vCpids) {
        cache_vCpids = new ArrayList<String>();

        // The one empty-string element tells the reader the list holds strings, because the
        // generic type is erased at runtime.
        cache_vCpids.add("");


    }
		this.vCpids = _is.read(cache_vCpids, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
    // Null fields are left out instead of written, which readFrom accepts because both of its
    // reads are optional.
    if (null != this.tId) {
            _os.write(this.tId, 2);
    }

    if (null != this.vCpids) {
            _os.write(this.vCpids, 3);
    }

	}

}
