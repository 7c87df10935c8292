/*
 * Response struct returning two integer lists, vGameId under tag 0 and vRemoved under tag 1, in
 * the Jce tagged format. Both Parcel directions pass through writeTo and readFrom, wrapping the
 * encoded struct in one byte array, so a tag change in one method must be mirrored in the other.
 * readFrom builds the static list templates cache_vGameId and cache_vRemoved when they are still
 * null, and every instance then shares them.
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
 * 设置用户收藏返回
 */
public class SetMUserFavorSectionRsp extends JceStruct
implements Cloneable, Parcelable  {

	@Nullable
	public ArrayList<Integer> vGameId = null;

	@Nullable
	public ArrayList<Integer> vRemoved = null;

	public SetMUserFavorSectionRsp()
	{
	}

	public String className()
	{
		return "HUYA.SetMUserFavorSectionRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.SetMUserFavorSectionRsp";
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
		jd.display(this.vGameId, "vGameId");
		jd.display(this.vRemoved, "vRemoved");
	}

	/**
	 * Two responses are equal only if both are exactly this class and both lists match through
	 * JceUtil.equals, so a subclass never compares equal.
	 */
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
		if (c != SetMUserFavorSectionRsp.class)
		{
			return false;
		}

		SetMUserFavorSectionRsp s = (SetMUserFavorSectionRsp)o;

		return (JceUtil.equals(this.vGameId, s.vGameId)) && 
			(JceUtil.equals(this.vRemoved, s.vRemoved));
	}

	public int hashCode()
	{
		int[] iHash = new int[2];
		iHash[0] = JceUtil.hashCode(this.vGameId);
		iHash[1] = JceUtil.hashCode(this.vRemoved);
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

	public static final Parcelable.Creator<SetMUserFavorSectionRsp> CREATOR = new Parcelable.Creator<SetMUserFavorSectionRsp>() 
	{
	
		public SetMUserFavorSectionRsp createFromParcel(Parcel in)
		{
			byte[] ba = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.warp(ba);
			SetMUserFavorSectionRsp s = new SetMUserFavorSectionRsp();
			s.readFrom(ois);
			return s;
		}
	
		public SetMUserFavorSectionRsp[] newArray(int size) 
		{
	        	return new SetMUserFavorSectionRsp[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		// Each template list gets a single 0 so the stream can see that the element type is
		// Integer; the template is built once and reused by later reads.
		if (null == cache_vGameId) 
		{
			cache_vGameId = new ArrayList<Integer>();
			cache_vGameId.add(0);
		}
		this.vGameId = _is.read(cache_vGameId, 0, false);
		if (null == cache_vRemoved) 
		{
			cache_vRemoved = new ArrayList<Integer>();
			cache_vRemoved.add(0);
		}
		this.vRemoved = _is.read(cache_vRemoved, 1, false);
	}

	/**
	 * A null list is not written at all, so the receiver sees its tag as absent; because readFrom
	 * reads both tags as optional, a struct with vRemoved null still round-trips without a
	 * missing-field failure.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.vGameId)
		{
			_os.write(this.vGameId, 0);
		}
		if (null != this.vRemoved)
		{
			_os.write(this.vRemoved, 1);
		}
	}

	public SetMUserFavorSectionRsp(ArrayList<Integer> vGameId, ArrayList<Integer> vRemoved)
	{
		this.vGameId = vGameId;
		this.vRemoved = vRemoved;
	}

	public static ArrayList<Integer> cache_vGameId;
	public static ArrayList<Integer> cache_vRemoved;

}
