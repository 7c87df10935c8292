/*
 * Wraps a single optional list of CRPresenterInfo entries for JCE encoding under tag 0 and for
 * passing through an Android Parcel. Decoding relies on a class-wide prototype list,
 * cache_vPidList, which the first readFrom builds and every instance then shares. writeToParcel
 * and CREATOR convert through writeTo and readFrom, so both paths produce the same byte layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class CheckRoomStatus extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Prototype list holding one empty CRPresenterInfo; readFrom hands it to the stream as the
	 * shape of the list to decode.
	 */
	public static ArrayList<CRPresenterInfo> cache_vPidList;

	@Nullable
	public ArrayList<CRPresenterInfo> vPidList = null;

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
		_ds.display(this.vPidList, "vPidList");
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
		if (CheckRoomStatus.class != o.getClass())
		{
			return false;
		}
		CheckRoomStatus t = (CheckRoomStatus)o;
		// Leaves the list comparison to JceUtil; the exact-class check above already rules out
		// subclasses.
		return com.duowan.taf.jce.JceUtil.equals(this.vPidList, t.vPidList);
	}

	public int hashCode()
	{
		return java.util.Arrays
		        .hashCode(new int[] { com.duowan.taf.jce.JceUtil.hashCode(this.vPidList) });
	}

	public void readFrom(@NonNull com.duowan.taf.jce.JceInputStream jceInputStream)
	{
		// Built lazily on the first decode and kept for all later calls, so the prototype is
		// allocated once per class.
		if (cache_vPidList == null)
		{
			cache_vPidList = new ArrayList<>();
			CRPresenterInfo _cache_element0 = new CRPresenterInfo();
			cache_vPidList.add(_cache_element0);
		}
		this.vPidList = jceInputStream.read(cache_vPidList, 0, false);
	}

	public void writeTo(@NonNull com.duowan.taf.jce.JceOutputStream jceOutputStream)
	{
		// When vPidList is null nothing is written, so tag 0 is absent from the stream.
		if (null != this.vPidList)
		{
			jceOutputStream.write(this.vPidList, 0);
		}
	}

	public int describeContents() {
		return 0;
	}
	public String fullClassName() {
		return "com.duowan.HUYA.CheckRoomStatus";
	}
	public String className() {
		return "HUYA.CheckRoomStatus";
	}
	public void writeToParcel(Parcel dest, int flags) {
		com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public CheckRoomStatus()
	{

	}

	public CheckRoomStatus(ArrayList<CRPresenterInfo> vPidList)
	{
		this.vPidList = vPidList;
	}

	public static final Creator<CheckRoomStatus> CREATOR = new Creator<CheckRoomStatus>() {
	    @NonNull
	    @Override
	    public CheckRoomStatus createFromParcel(Parcel in) {
	        final byte[] data = in.createByteArray();
	        com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
	        jis.warp(data);
	        CheckRoomStatus res = new CheckRoomStatus();
	        res.readFrom(jis);
	        return res;
	    }

	    @NonNull
	    @Override
	    public CheckRoomStatus[] newArray(int size) {
	        return new CheckRoomStatus[size];
	    }
	};

}
