/*
 * Wraps a single action string, defaulting to "bindphone", as a JCE struct that can also be sent
 * through an Android Parcel. Data leaves through writeTo, whose output writeToParcel stores as one
 * byte array. It comes back through CREATOR, which wraps that array in a JceInputStream and calls
 * readFrom on a new instance.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BindPhone extends JceStruct implements Parcelable,Cloneable{

	public static final Parcelable.Creator<BindPhone> CREATOR = new Parcelable.Creator<BindPhone>()
    {
        public BindPhone createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        public BindPhone[] newArray(int size)
        {
            return (new BindPhone[size]);
        }

        public BindPhone readFromParcel(Parcel _is)
        {
            byte[] bis = _is.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(bis);
            BindPhone result = new BindPhone();
            result.readFrom(__is);
            return result;
        }
    };
    
	public BindPhone()
	{
		this.setAction(action);
	}
	public BindPhone(String action)
	{
		this.setAction(action);
	}
	
	//行为名称
	public String action = "bindphone";
	public String getAction()
	{
		return action;
	}
	public void setAction(String action)
	{
		this.action = action;
	}
	/**
	 * Uses getClass rather than instanceof, so only two BindPhone objects with matching action
	 * strings are equal.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BindPhone other = (BindPhone) obj;
		return JceUtil.equals(action, other.action) ;
	}

	/**
	 * Hashes the same single field that equals compares, so equal objects get equal hash codes.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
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
			assert (false);
		}
		return o;
	}
	/**
	 * Nothing is written when action is null, leaving no field in the encoded bytes.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != action)
		{
			_os.write(action, 0);
		}
	}
	public void readFrom(JceInputStream _is)
	{
		this.setAction(_is.readString(0, false));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
	}

	/**
	 * Returns zero because the parcel holds only a byte array, with no file descriptors.
	 */
	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}


	/**
	 * The JCE-side name, not the Java class name.
	 */
	public String getShortName() {
		return "HYAction.BindPhone";
	}
	public String getFullName() {
		return "com.duowan.HYAction.BindPhone";
	}
}
