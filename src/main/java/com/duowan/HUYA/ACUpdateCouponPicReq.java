/*
 * Holds the fields of a request that attaches a coupon image: a user id, a long coupon id, a group
 * id and a coupon URL. writeTo and readFrom encode them under JCE tags 0 to 3, and the tag numbers
 * in the two methods must stay identical. For Parcelable, the same JCE bytes are written as one
 * byte array and decoded again in CREATOR. The Parcel format therefore changes whenever the JCE
 * fields change.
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
 * 上传优惠券的凭证
 */
public class ACUpdateCouponPicReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Decodes a Parcel produced by writeToParcel, building the instance from its embedded JCE byte
	 * array.
	 */
	public static final Creator<ACUpdateCouponPicReq> CREATOR = new Creator<ACUpdateCouponPicReq>()
	{
		@Override
		public ACUpdateCouponPicReq createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			ACUpdateCouponPicReq req = new ACUpdateCouponPicReq();
			req.readFrom(stream);
			return req;
		}

		@Override
		public ACUpdateCouponPicReq[] newArray(int size)
		{
			return new ACUpdateCouponPicReq[size];
		}
	};
	/**
	 * Kept static so every instance's readFrom reuses one UserId as the tag 0 template; it is
	 * created on first use.
	 */
	public static UserId cache_tId;

	/**
	 * 用户ID
	 */
	@Nullable
	public UserId tId = null;

	/**
	 * 优惠券ID
	 */
	public long lCId = 0L;

	/**
	 * 分组ID
	 */
	@Nullable
	public String sGroupId = "";

	/**
	 * 优惠券url
	 */
	@Nullable
	public String sCouponUrl = "";

	/**
	 * The copy is shallow: tId and both strings are the same objects in the original and the copy.
	 * The catch path yields null.
	 */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			;
		}
		return null;
	}

	/**
	 * Gives the short name; fullClassName adds the Java package.
	 */
	public String className()
	{
		return "HUYA.ACUpdateCouponPicReq";
	}

	@Override
	public void display(StringBuilder builder, int indent)
	{
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.display(this.tId, "tId");
		displayer.display(this.lCId, "lCId");
		displayer.display(this.sGroupId, "sGroupId");
		displayer.display(this.sCouponUrl, "sCouponUrl");
	}

	@Override
	public boolean equals(Object o)
	{
		// A different runtime class, including a subclass, is never equal. Otherwise, all four
		// fields must match under JceUtil.equals.
		if (this == o)
			return true;
		if (o != null)
		{
			if (ACUpdateCouponPicReq.class != o.getClass())
				return false;
			ACUpdateCouponPicReq other = (ACUpdateCouponPicReq)o;
			if ((!JceUtil.equals(this.tId, other.tId)) || (!JceUtil.equals(this.lCId,
					other.lCId)) || (!JceUtil.equals(this.sGroupId, other.sGroupId))
					|| (!JceUtil.equals(this.sCouponUrl, other.sCouponUrl)))
				return false;
			return true;
		}
		return false;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACUpdateCouponPicReq";
	}

	@Override
	public int hashCode()
	{
		// Uses the same four fields as equals. Each part h is folded as 31*acc + h from a start of
		// 1, so the parts 0, 7, 0 and 0 give 31^4 + 7*31^2 = 930248.
		return Arrays.hashCode(
				new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCId), JceUtil.hashCode(this.sGroupId),
						JceUtil.hashCode(this.sCouponUrl) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void readFrom(JceInputStream stream)
	{
		// Allocates the template only once per process, not once per decode.
		if (cache_tId == null)
		{
			cache_tId = new UserId();
		}
		this.tId = stream.read(cache_tId, 0, false);
		// lCId is a long under tag 1. Its current value is passed in as the value to fall back on
		// when the tag is missing.
		this.lCId = stream.read(this.lCId, 1, false);
		this.sGroupId = stream.readString(2, false);
		this.sCouponUrl = stream.readString(3, false);
	}

	@Override
	public void writeTo(JceOutputStream stream)
	{
		// tId, sGroupId and sCouponUrl are written only when non-null; lCId is always written,
		// even when 0.
		if (this.tId != null)
			stream.write(this.tId, 0);
		stream.write(this.lCId, 1);
		if (this.sGroupId != null)
			stream.write(this.sGroupId, 2);
		if (this.sCouponUrl != null)
			stream.write(this.sCouponUrl, 3);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Flags are unused; the struct goes into the Parcel as one JCE byte array.
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public ACUpdateCouponPicReq()
	{
	}

	/**
	 * Keeps the given references unchanged. Null arguments are allowed, and writeTo then omits
	 * their tags.
	 */
	public ACUpdateCouponPicReq(UserId tId, long lCId, String sGroupId, String sCouponUrl)
	{
		this.tId = tId;
		this.lCId = lCId;
		this.sGroupId = sGroupId;
		this.sCouponUrl = sCouponUrl;
	}
}
