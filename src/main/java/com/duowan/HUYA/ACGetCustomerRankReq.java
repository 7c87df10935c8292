/*
 * Holds the customer-rank request: an optional user id, a numeric lPid and a rank type code in
 * iType. writeTo and readFrom encode and decode them under JCE tags 0, 1 and 2. Parcelable support
 * carries that JCE encoding as one byte array, so parceling means writeTo followed later by
 * readFrom. A static UserId template, made on first read and shared by all instances, tells the
 * reader which struct to build. equals, hashCode and display use all three fields.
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

public class ACGetCustomerRankReq extends JceStruct implements Cloneable, Parcelable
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
            // Shallow copy: the UserId object is shared with the clone, and the two numbers are
            // copied as values.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }

        return o;
    }


    /**
     * 直播间id
     */
    public long lPid = 0;

    /**
     * 排行版类型
     */
    public int iType = 0;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public ACGetCustomerRankReq() {
    }

    public ACGetCustomerRankReq(UserId tId, long lPid, int iType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iType = iType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream
                p =
                new JceOutputStream();
        writeTo(p);
        // Writes the whole JCE encoding as a single byte array, which createFromParcel reads back
        // in one piece.
        dest.writeByteArray(p.toByteArray());
    }

    public static final Parcelable.Creator<ACGetCustomerRankReq> CREATOR =
            new Parcelable.Creator<ACGetCustomerRankReq>() {
                @Override
                public ACGetCustomerRankReq createFromParcel(Parcel source) {
                    byte[] d = source.createByteArray();
                    JceInputStream p = new JceInputStream();
                    p.warp(d);
                    ACGetCustomerRankReq o = new ACGetCustomerRankReq();
                    // Decoding runs readFrom on a new object, so the result holds only what the
                    // bytes carry.
                    o.readFrom(p);
                    return o;
                }

                @Override
                public ACGetCustomerRankReq[] newArray(int size) {
                    return new ACGetCustomerRankReq[size];
                }
            };

    public String className()
    {
        return "HUYA.ACGetCustomerRankReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || ACGetCustomerRankReq.class != o.getClass()) return false;

        ACGetCustomerRankReq that = (ACGetCustomerRankReq) o;
        // All three fields must match, and the class must match exactly.
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(this.iType, that.iType);
    }

    @Override
    public int hashCode() {
        // For example, with element hashes a, b and c the result is 31 times (31 times (31 plus a)
        // plus b) plus c, so changing iType alone changes the hash.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType),
                });
    }




    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetCustomerRankReq";
    }

    /**
     * A type template for tag 0, shared by every instance and created lazily on the first read.
     */
    public static UserId cache_tId;

@Override
public void readFrom(JceInputStream _is)
{
    if (null == cache_tId) {
        cache_tId = new UserId();
    }
		this.tId = _is.read(cache_tId, 0, false);
 
		// The current field values are passed as fallback arguments for the optional tags 1 and 2.
		this.lPid = _is.read(this.lPid, 1, false);
 
		this.iType = _is.read(this.iType, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
    if (null != this.tId) {
            _os.write(this.tId, 0);
    }
		// The two numbers are always written, even when 0; only tId depends on a null check.
		_os.write(this.lPid, 1);
		_os.write(this.iType, 2);
	}

}
