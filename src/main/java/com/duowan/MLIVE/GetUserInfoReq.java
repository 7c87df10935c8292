/*
 * Holds a user-info request with an optional UserId at JCE tag 0 and a long lUid at tag 1. Unlike
 * the setter-based structs, its constructors assign fields directly. readFrom decodes tId through
 * a lazily created static template, and writeTo omits tId when it is null. The Parcelable methods
 * reuse the same byte encoding.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserInfoReq extends JceStruct implements Parcelable, Cloneable
{

	/**
	 * May be null both after construction and after decoding; writeTo skips it when it is null.
	 */
	@Nullable
	public UserId tId = null;

	public long lUid = 0;

	/**
	 * Leaves the field defaults as they are: tId null and lUid 0.
	 */
	public GetUserInfoReq()
	{
	}

	public GetUserInfoReq(UserId tId, long lUid)
	{
		this.tId = tId;
		this.lUid = lUid;
	}

	@Override
	public String className()
	{
		return "MLIVE.GetUserInfoReq";
	}

	@Override
	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.tId, "tId");
		displayer.display(this.lUid, "lUid");
	}

	@Override
	public Object clone()
	{
		Object cloned = null;
		try
		{
			cloned = super.clone();
			return cloned;
		}
		catch (CloneNotSupportedException e)
		{
		}
		return cloned;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		if (other == null)
			return false;
		Class otherClass = other.getClass();
		// Requires the exact class, so subclass instances are never equal to this type.
		if (GetUserInfoReq.class != otherClass)
			return false;
		GetUserInfoReq req = (GetUserInfoReq) other;
		if (!JceUtil.equals(this.tId, req.tId))
			return false;
		if (!JceUtil.equals(this.lUid, req.lUid))
			return false;
		return true;
	}

	@Override
	public String fullClassName()
	{
		return "com.duowan.MLIVE.GetUserInfoReq";
	}

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, keeping hashes consistent with equality.
        int hashes[] = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(hashes);
    }

	@Override
	public void readFrom(JceInputStream jceinputstream)
	{
        // cache_tId is declared at the end of the class and shared by all instances. It is created
        // once here and used only as the decode template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceinputstream.read(cache_tId, 0, false);
        // The existing lUid is the fallback for a missing tag 1.
        this.lUid = jceinputstream.read(this.lUid, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream)
	{
		// Without this check a null tId would reach the stream. Skipping it leaves only tag 1 in
		// the output.
		if (this.tId != null)
		{
            jceoutputstream.write(this.tId, 0);
		}
        jceoutputstream.write(this.lUid, 1);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public static final Parcelable.Creator<GetUserInfoReq> CREATOR = new Parcelable.Creator<GetUserInfoReq>()
	{

		public GetUserInfoReq createFromParcel(Parcel parcel)
		{
			// Reads back the byte array written by writeToParcel; both sides must use the same tag
			// layout.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GetUserInfoReq req = new GetUserInfoReq();
			req.readFrom(stream);
			return req;
		}

		public GetUserInfoReq[] newArray(int size)
		{
			return new GetUserInfoReq[size];
		}

	};

	/**
	 * Lazily set by readFrom and shared across threads and instances. It is never written to the
	 * wire.
	 */
	public static UserId cache_tId = null;

}
