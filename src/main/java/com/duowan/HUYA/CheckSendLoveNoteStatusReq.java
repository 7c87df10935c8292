/*
 * Request struct holding a user identity, a receiving user id and a source type, encoded under JCE
 * tags 0, 1 and 2 in that order. readFrom and writeTo define that layout. The Parcelable support
 * encodes through writeTo into a byte array and decodes through readFrom into a fresh instance.
 * The UserId field is decoded against a shared static prototype, cache_tId, which readFrom creates
 * on first use.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceStruct;

public class CheckSendLoveNoteStatusReq extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public UserId tId = null;
	public long lRecvUid = 0;
	public int iFromType = 0;

	@Nullable
	public Object clone()
	{
		Object o;

		o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void display(StringBuilder sb, int l)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, l);
		_ds.display(this.tId, "tId");
		_ds.display(this.lRecvUid, "lRecvUid");
		_ds.display(this.iFromType, "iFromType");
	}

	public boolean equals(@Nullable Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o)
		{
			return false;
		}
		if (CheckSendLoveNoteStatusReq.class != o.getClass())
		{
			return false;
		}
		CheckSendLoveNoteStatusReq t = (CheckSendLoveNoteStatusReq)o;
		// All three fields take part in tag order, and hashCode below mixes the same three.
		return com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)
		        && com.duowan.taf.jce.JceUtil.equals(this.lRecvUid, t.lRecvUid)
		        && com.duowan.taf.jce.JceUtil.equals(this.iFromType, t.iFromType);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
		        com.duowan.taf.jce.JceUtil.hashCode(this.tId),
		        com.duowan.taf.jce.JceUtil.hashCode(this.lRecvUid),
		        com.duowan.taf.jce.JceUtil.hashCode(this.iFromType) });
	}

	/**
	 * Class-wide empty UserId passed to the stream as the type template for tag 0; every instance
	 * shares it.
	 */
	public static UserId cache_tId;

	public void readFrom(@NonNull com.duowan.taf.jce.JceInputStream jceInputStream)
	{
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		this.tId = jceInputStream.read(cache_tId, 0, false);
		// Primitive fields pass their current value into read; on a freshly constructed object
		// that value is 0.
		this.lRecvUid = jceInputStream.read(this.lRecvUid, 1, false);
		this.iFromType = jceInputStream.read(this.iFromType, 2, false);
	}

	public void writeTo(@NonNull com.duowan.taf.jce.JceOutputStream jceOutputStream)
	{
		// Only the object field is optional on the wire. lRecvUid and iFromType are written every
		// time, so a default-constructed request still encodes tags 1 and 2 as zeros.
		if (null != this.tId)
		{
			jceOutputStream.write(this.tId, 0);
		}
		jceOutputStream.write(this.lRecvUid, 1);
		jceOutputStream.write(this.iFromType, 2);
	}

	public int describeContents() {
		return 0;
	}
	public String fullClassName() {
		return "com.duowan.HUYA.CheckSendLoveNoteStatusReq";
	}
	public String className() {
		return "HUYA.CheckSendLoveNoteStatusReq";
	}
	public void writeToParcel(Parcel dest, int flags) {
		com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public CheckSendLoveNoteStatusReq()
	{

	}

	/**
	 * Stores the arguments as given, so a null tId here means writeTo omits tag 0.
	 */
	public CheckSendLoveNoteStatusReq(UserId tId, long lRecvUid, int iFromType)
	{
		this.tId = tId;
		this.lRecvUid = lRecvUid;
		this.iFromType = iFromType;
	}

	public static final Creator<CheckSendLoveNoteStatusReq> CREATOR = new Creator<CheckSendLoveNoteStatusReq>() {
	    @NonNull
	    @Override
	    public CheckSendLoveNoteStatusReq createFromParcel(Parcel in) {
	        final byte[] data = in.createByteArray();
	        com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
	        jis.warp(data);
	        CheckSendLoveNoteStatusReq res = new CheckSendLoveNoteStatusReq();
	        res.readFrom(jis);
	        return res;
	    }

	    @NonNull
	    @Override
	    public CheckSendLoveNoteStatusReq[] newArray(int size) {
	        return new CheckSendLoveNoteStatusReq[size];
	    }
	};

}
