/*
 * Response struct holding one message string, encoded in the Jce tagged format under tag 0 and
 * carried across Android Parcels as a Jce byte array. writeToParcel and CREATOR.createFromParcel
 * both go through writeTo and readFrom, so those two methods define the whole wire layout and must
 * keep the same tag. equals, hashCode and display all cover only sMessage.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetMFUserLocationRsp extends JceStruct
implements Cloneable, Parcelable  {

	public String sMessage = "";

	public SetMFUserLocationRsp()
	{
		// The constructor passes the field's own initial value "" back through the setter, so a
		// new instance ends up with sMessage equal to "".
		setSMessage(sMessage);
	}

	public String className()
	{
		return "HUYA.SetMFUserLocationRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.SetMFUserLocationRsp";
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

	/**
	 * Requires the exact same class, so a subclass instance is never equal even when its message
	 * matches.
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
		if (c != SetMFUserLocationRsp.class)
		{
			return false;
		}

		SetMFUserLocationRsp s = (SetMFUserLocationRsp)o;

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

	public void writeToParcel(Parcel out, int flag)
	{
                JceOutputStream oos = new JceOutputStream();
        	writeTo(oos);
        	out.writeByteArray(oos.toByteArray());
	}

	public static final Parcelable.Creator<SetMFUserLocationRsp> CREATOR = new Parcelable.Creator<SetMFUserLocationRsp>() 
	{
	
		public SetMFUserLocationRsp createFromParcel(Parcel in)
		{
			byte[] ba = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.warp(ba);
			SetMFUserLocationRsp s = new SetMFUserLocationRsp();
			s.readFrom(ois);
			return s;
		}
	
		public SetMFUserLocationRsp[] newArray(int size) 
		{
	        	return new SetMFUserLocationRsp[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is read as optional (false), which matches writeTo leaving the tag out when
		// sMessage is null.
		this.setSMessage(_is.readString(0, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sMessage)
		{
			_os.write(this.sMessage, 0);
		}
	}

	public SetMFUserLocationRsp(String sMessage)
	{
		this.setSMessage(sMessage);
	}

	public String getSMessage()
	{
		return this.sMessage;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

}
