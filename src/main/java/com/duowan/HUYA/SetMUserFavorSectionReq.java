/*
 * Request struct carrying a UserId, a list of integer game ids and an int iLogin, encoded in the
 * Jce tagged format as tags 0, 1 and 2. Parcel transport serializes through writeTo into a byte
 * array and rebuilds through readFrom, so the tag numbers in those two methods must stay aligned.
 * readFrom depends on the static cache_tId and cache_vGameId templates, which it creates on first
 * use and then shares across every instance. equals and hashCode cover the same three fields,
 * which keeps them consistent.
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
 * 设置用户收藏
 */
public class SetMUserFavorSectionReq extends JceStruct
implements Cloneable, Parcelable  {

	@Nullable
	public UserId tId = null;

	@Nullable
	public ArrayList<Integer> vGameId = null;

	public int iLogin = 0;

	public SetMUserFavorSectionReq()
	{
	}

	public String className()
	{
		return "HUYA.SetMUserFavorSectionReq";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.SetMUserFavorSectionReq";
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
		jd.display(this.vGameId, "vGameId");
		jd.display(this.iLogin, "iLogin");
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
		if (c != SetMUserFavorSectionReq.class)
		{
			return false;
		}

		SetMUserFavorSectionReq s = (SetMUserFavorSectionReq)o;

		return (JceUtil.equals(this.tId, s.tId)) && 
			(JceUtil.equals(this.vGameId, s.vGameId)) && 
			(JceUtil.equals(this.iLogin, s.iLogin));
	}

	public int hashCode()
	{
		// One slot per field, combined by Arrays.hashCode so the result changes when any of the
		// three fields changes.
		int[] iHash = new int[3];
		iHash[0] = JceUtil.hashCode(this.tId);
		iHash[1] = JceUtil.hashCode(this.vGameId);
		iHash[2] = JceUtil.hashCode(this.iLogin);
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

	public static final Parcelable.Creator<SetMUserFavorSectionReq> CREATOR = new Parcelable.Creator<SetMUserFavorSectionReq>() 
	{
	
		public SetMUserFavorSectionReq createFromParcel(Parcel in)
		{
			byte[] ba = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.warp(ba);
			SetMUserFavorSectionReq s = new SetMUserFavorSectionReq();
			s.readFrom(ois);
			return s;
		}
	
		public SetMUserFavorSectionReq[] newArray(int size) 
		{
	        	return new SetMUserFavorSectionReq[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		// The cache instances are handed to the stream as type templates; cache_vGameId gets one
		// element 0 so the stream can see that the list holds Integer values.
		if (null == cache_tId) 
		{
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		if (null == cache_vGameId) 
		{
			cache_vGameId = new ArrayList<Integer>();
			cache_vGameId.add(0);
		}
		this.vGameId = _is.read(cache_vGameId, 1, false);
		// The current iLogin is passed as the fallback, so an absent tag 2 leaves the field
		// unchanged, which is 0 on a fresh instance.
		this.iLogin = _is.read(iLogin, 2, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// Null object fields are skipped, leaving their tag absent, while iLogin as a primitive is
		// always written.
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		if (null != this.vGameId)
		{
			_os.write(this.vGameId, 1);
		}
		_os.write(this.iLogin, 2);
	}

	public SetMUserFavorSectionReq(UserId tId, ArrayList<Integer> vGameId, int iLogin)
	{
		this.tId = tId;
		this.vGameId = vGameId;
		this.iLogin = iLogin;
	}

	/**
	 * Static, so one template serves every instance; it stays null until the first readFrom call.
	 */
	public static UserId cache_tId;
	public static ArrayList<Integer> cache_vGameId;

}
