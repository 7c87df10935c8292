/*
 * Holds the fields of a complaint-status update request: a user id, an update option, a content id
 * and a reason. writeTo and readFrom encode these fields in the JCE tagged binary format under
 * tags 0 to 3, and the two must agree on every tag number. The Parcelable side reuses that
 * encoding. writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them through
 * readFrom. A field added to only one of the two methods is lost on a Parcel round trip.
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
 * 投诉用户跟进
 */
public class ACUpdateComplainStatusReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Reverses writeToParcel by taking the single byte array from the Parcel, wrapping it in a JCE
	 * input stream and decoding it into a fresh instance with readFrom.
	 */
	public static final Creator<ACUpdateComplainStatusReq> CREATOR = new Creator<ACUpdateComplainStatusReq>()
	{
		@Override
		public ACUpdateComplainStatusReq createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			ACUpdateComplainStatusReq req = new ACUpdateComplainStatusReq();
			req.readFrom(stream);
			return req;
		}

		@Override
		public ACUpdateComplainStatusReq[] newArray(int size)
		{
			return new ACUpdateComplainStatusReq[size];
		}
	};
	/**
	 * Shared by every instance and created lazily on the first readFrom. It is only handed to the
	 * stream as the type template for tag 0; the field receives whatever the read returns.
	 */
	public static UserId cache_tId;

	/**
	 * 用户ID
	 */
	@Nullable
	public UserId tId = null;

	/**
	 * 更新选项
	 */
	public int iOpt = 0;

	/**
	 * 更新内容id
	 */
	@Nullable
	public String sId = "";

	/**
	 * 更新原因
	 */
	@Nullable
	public String sReason = "";

	/**
	 * Object.clone makes a shallow copy, so the copy shares the same UserId object as the
	 * original. The catch path returns null instead of throwing.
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
	 * Gives the name without the Java package prefix; fullClassName gives the package-qualified
	 * form.
	 */
	public String className()
	{
		return "HUYA.ACUpdateComplainStatusReq";
	}

	@Override
	public void display(StringBuilder builder, int indent)
	{
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.display(this.tId, "tId");
		displayer.display(this.iOpt, "iOpt");
		displayer.display(this.sId, "sId");
		displayer.display(this.sReason, "sReason");
	}

	@Override
	public boolean equals(Object o)
	{
		// Requires the exact same runtime class, so a subclass instance never equals this one.
		// After that, all four fields are compared with JceUtil.equals.
		if (this == o)
			return true;
		if (o != null)
		{
			if (ACUpdateComplainStatusReq.class != o.getClass())
				return false;
			ACUpdateComplainStatusReq other = (ACUpdateComplainStatusReq)o;
			if ((!JceUtil.equals(this.tId, other.tId)) || (!JceUtil.equals(this.iOpt,
					other.iOpt)) || (!JceUtil.equals(this.sId, other.sId))
					|| (!JceUtil.equals(this.sReason, other.sReason)))
				return false;
			return true;
		}
		return false;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACUpdateComplainStatusReq";
	}

	@Override
	public int hashCode()
	{
		// Hashes the same four fields that equals compares, which keeps the two consistent.
		// Arrays.hashCode starts at 1 and folds each part h as 31*acc + h, so four zero parts give
		// 31^4 = 923521.
		return Arrays.hashCode(
				new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.sId),
						JceUtil.hashCode(this.sReason) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void readFrom(JceInputStream stream)
	{
		// The template is built once and then reused by every later decode of this class.
		if (cache_tId == null)
		{
			cache_tId = new UserId();
		}
		this.tId = stream.read(cache_tId, 0, false);
		// The current iOpt is passed in as the value the read falls back to when tag 1 is absent.
		// The false flag marks each of these tags as optional.
		this.iOpt = stream.read(this.iOpt, 1, false);
		this.sId = stream.readString(2, false);
		this.sReason = stream.readString(3, false);
	}

	@Override
	public void writeTo(JceOutputStream stream)
	{
		// Null object fields are skipped, so their tags are absent from the output. iOpt is
		// written every time, even when it is 0.
		if (this.tId != null)
			stream.write(this.tId, 0);
		stream.write(this.iOpt, 1);
		if (this.sId != null)
			stream.write(this.sId, 2);
		if (this.sReason != null)
			stream.write(this.sReason, 3);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Ignores flags, because the whole struct travels as one JCE byte array.
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public ACUpdateComplainStatusReq()
	{
	}

	/**
	 * Stores the arguments as given, without copying. A null tId, sId or sReason makes writeTo
	 * omit tag 0, 2 or 3.
	 */
	public ACUpdateComplainStatusReq(UserId tId, int iOpt, String sId, String sReason)
	{
		this.tId = tId;
		this.iOpt = iOpt;
		this.sId = sId;
		this.sReason = sReason;
	}
}
