/*
 * Holds the fields of a request that sets one status on a list of coupons: a user id, a list of
 * coupon id strings and an int status. The three fields use JCE tags 0, 1 and 2 in both writeTo
 * and readFrom. The Parcelable methods carry the same JCE bytes inside a Parcel, so the tags must
 * match in every path.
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
 * 更新优惠券状态
 */
public class ACUpdateCouponStatusReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Rebuilds the request by decoding the JCE byte array that writeToParcel stored.
	 */
	public static final Creator<ACUpdateCouponStatusReq> CREATOR = new Creator<ACUpdateCouponStatusReq>()
	{
		@Override
		public ACUpdateCouponStatusReq createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			ACUpdateCouponStatusReq req = new ACUpdateCouponStatusReq();
			req.readFrom(stream);
			return req;
		}

		@Override
		public ACUpdateCouponStatusReq[] newArray(int size)
		{
			return new ACUpdateCouponStatusReq[size];
		}
	};
	/**
	 * Static decode template for tag 0, shared by all instances.
	 */
	public static UserId cache_tId;
	/**
	 * Static template for tag 1; readFrom seeds it with one element.
	 */
	public static ArrayList<String> cache_vCid;

	/**
	 * 用户ID
	 */
	@Nullable
	public UserId tId = null;

	/**
	 * 优惠券ID
	 */
	@Nullable
	public ArrayList<String> vCid = null;

	/**
	 * 要修改的状态
	 */
	public int iStatus = 0;

	/**
	 * The copy is shallow, so the original and the clone share one vCid list, and changing the
	 * list through either object affects both.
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
	 * Gives the unqualified name; fullClassName gives the package-qualified one.
	 */
	public String className()
	{
		return "HUYA.ACUpdateCouponStatusReq";
	}

	@Override
	public void display(StringBuilder builder, int indent)
	{
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.display(this.tId, "tId");
		displayer.display(this.vCid, "vCid");
		displayer.display(this.iStatus, "iStatus");
	}

	@Override
	public boolean equals(Object o)
	{
		// Only the exact class compares equal; tId, vCid and iStatus are then compared with
		// JceUtil.equals.
		if (this == o)
			return true;
		if (o != null)
		{
			if (ACUpdateCouponStatusReq.class != o.getClass())
				return false;
			ACUpdateCouponStatusReq other = (ACUpdateCouponStatusReq)o;
			if ((!JceUtil.equals(this.tId, other.tId)) || (!JceUtil.equals(this.vCid,
					other.vCid)) || (!JceUtil.equals(this.iStatus, other.iStatus)))
				return false;
			return true;
		}
		return false;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACUpdateCouponStatusReq";
	}

	@Override
	public int hashCode()
	{
		// Uses the same three fields as equals. If the parts are 0, 0 and 2, the fold 31*acc + h
		// from 1 gives 31, then 961, then 29793.
		return Arrays.hashCode(
				new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vCid), JceUtil.hashCode(this.iStatus) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void readFrom(JceInputStream stream)
	{
		if (cache_tId == null)
		{
			cache_tId = new UserId();
		}
		this.tId = stream.read(cache_tId, 0, false);
		// Seeded with one empty string so the stream has a sample element for decoding the list
		// items as String. Generic types are erased at run time, so an empty list would carry no
		// element type.
		if (cache_vCid == null)
		{
			cache_vCid = new ArrayList<>();
			cache_vCid.add("");
		}
		// The raw ArrayList cast assigns the decoded list to the typed field; element types are
		// not checked at this point.
		this.vCid = ((ArrayList)stream.read(cache_vCid, 1, false));
		// iStatus falls back to its current value when tag 2 is absent.
		this.iStatus = stream.read(this.iStatus, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream stream)
	{
		if (this.tId != null)
			stream.write(this.tId, 0);
		// A null vCid omits tag 1 entirely, whereas an empty list is still written. iStatus is
		// written every time.
		if (this.vCid != null)
			stream.write(this.vCid, 1);
		stream.write(this.iStatus, 2);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Flags are unused; the struct goes into the Parcel as a single JCE byte array.
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public ACUpdateCouponStatusReq()
	{
	}

	/**
	 * Keeps the list reference as given, so later changes to the caller's list show up in this
	 * request.
	 */
	public ACUpdateCouponStatusReq(UserId tId, ArrayList<String> vCid, int iStatus)
	{
		this.tId = tId;
		this.vCid = vCid;
		this.iStatus = iStatus;
	}
}
