/*
 * Request struct pairing a UserId under tag 0 with an announcement string under tag 1, encoded in
 * the Jce tagged format. writeToParcel encodes through writeTo into a byte array, and CREATOR
 * decodes it back through readFrom on a fresh instance, so both methods share one tag layout.
 * readFrom relies on the static cache_tId template, created on its first call and shared by all
 * instances.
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

public class SetMakeFriendsAnnouncementReq extends JceStruct
implements Cloneable, Parcelable  {

	@Nullable
	public UserId tId = null;

	/**
	 * Defaults to "" although the annotation allows null; writeTo omits tag 1 whenever this is
	 * null.
	 */
	@Nullable
	public String sAnnouncement = "";

	public SetMakeFriendsAnnouncementReq()
	{
	}

	public String className()
	{
		return "HUYA.SetMakeFriendsAnnouncementReq";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.SetMakeFriendsAnnouncementReq";
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tId, "tId");
		jd.display(this.sAnnouncement, "sAnnouncement");
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (null == o)
		{
			return false;
		}

		Class c = o.getClass();
		if (c != SetMakeFriendsAnnouncementReq.class)
		{
			return false;
		}

		SetMakeFriendsAnnouncementReq s = (SetMakeFriendsAnnouncementReq)o;

		return (JceUtil.equals(this.tId, s.tId)) && 
			(JceUtil.equals(this.sAnnouncement, s.sAnnouncement));
	}

	/**
	 * Combines the hashes of tId and sAnnouncement in field order, the same fields that equals
	 * compares.
	 */
	public int hashCode()
	{
		int[] iHash = new int[2];
		iHash[0] = JceUtil.hashCode(this.tId);
		iHash[1] = JceUtil.hashCode(this.sAnnouncement);
		return Arrays.hashCode(iHash);
	}

	public int describeContents() 
	{
                return 0; 
	}

	public void writeToParcel(Parcel out, int flag)
	{
                JceOutputStream oos = new JceOutputStream();
        	writeTo(oos);
        	out.writeByteArray(oos.toByteArray());
	}

	public static final Parcelable.Creator<SetMakeFriendsAnnouncementReq> CREATOR = new Parcelable.Creator<SetMakeFriendsAnnouncementReq>() 
	{
	
		// The input must hold the array written by writeToParcel; createByteArray reads back the
		// length-prefixed array that writeByteArray produced.
		public SetMakeFriendsAnnouncementReq createFromParcel(Parcel in)
		{
			byte[] ba = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.warp(ba);
			SetMakeFriendsAnnouncementReq s = new SetMakeFriendsAnnouncementReq();
			s.readFrom(ois);
			return s;
		}
	
		public SetMakeFriendsAnnouncementReq[] newArray(int size) 
		{
	        	return new SetMakeFriendsAnnouncementReq[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		// The UserId template is passed to the stream to describe the nested struct type for tag
		// 0, and it is created only while still null, so later reads reuse the same instance.
		if (null == cache_tId) 
		{
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.sAnnouncement = _is.readString(1, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		if (null != this.sAnnouncement)
		{
			_os.write(this.sAnnouncement, 1);
		}
	}

	public SetMakeFriendsAnnouncementReq(UserId tId, String sAnnouncement)
	{
		this.tId = tId;
		this.sAnnouncement = sAnnouncement;
	}

	public static UserId cache_tId;

}
