/*
 * Response struct with one message string under Jce tag 0. Parcel writing encodes it through
 * writeTo into a byte array, and the CREATOR restores it through readFrom on a new instance, so
 * those two methods fix the wire layout. equals, hashCode and display all look only at sMessage,
 * and unlike the request types it keeps no static read template.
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
 * 响应
 */
public class SetMakeFriendsAnnouncementRsp extends JceStruct
implements Cloneable, Parcelable  {

	@Nullable
	public String sMessage = "";

	public SetMakeFriendsAnnouncementRsp()
	{
	}

	public String className()
	{
		return "HUYA.SetMakeFriendsAnnouncementRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.SetMakeFriendsAnnouncementRsp";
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
		jd.display(this.sMessage, "sMessage");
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
		if (c != SetMakeFriendsAnnouncementRsp.class)
		{
			return false;
		}

		SetMakeFriendsAnnouncementRsp s = (SetMakeFriendsAnnouncementRsp)o;

		// Equality rests on sMessage alone, after the exact-class check has rejected null and
		// subclasses.
		return (JceUtil.equals(this.sMessage, s.sMessage));
	}

	public int hashCode()
	{
		int[] iHash = new int[1];
		iHash[0] = JceUtil.hashCode(this.sMessage);
		return Arrays.hashCode(iHash);
	}

	public int describeContents() 
	{
                return 0; 
	}

	/**
	 * The flag argument is ignored; the whole struct travels as one Jce-encoded byte array.
	 */
	public void writeToParcel(Parcel out, int flag)
	{
                JceOutputStream oos = new JceOutputStream();
        	writeTo(oos);
        	out.writeByteArray(oos.toByteArray());
	}

	public static final Parcelable.Creator<SetMakeFriendsAnnouncementRsp> CREATOR = new Parcelable.Creator<SetMakeFriendsAnnouncementRsp>() 
	{
	
		public SetMakeFriendsAnnouncementRsp createFromParcel(Parcel in)
		{
			byte[] ba = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.warp(ba);
			SetMakeFriendsAnnouncementRsp s = new SetMakeFriendsAnnouncementRsp();
			s.readFrom(ois);
			return s;
		}
	
		public SetMakeFriendsAnnouncementRsp[] newArray(int size) 
		{
	        	return new SetMakeFriendsAnnouncementRsp[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		// Read as optional, matching writeTo, which leaves tag 0 out when sMessage is null.
		this.sMessage = _is.readString(0, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sMessage)
		{
			_os.write(this.sMessage, 0);
		}
	}

	/**
	 * Stores the given message as it is, null included, in which case writeTo then omits tag 0.
	 */
	public SetMakeFriendsAnnouncementRsp(String sMessage)
	{
		this.sMessage = sMessage;
	}

}
