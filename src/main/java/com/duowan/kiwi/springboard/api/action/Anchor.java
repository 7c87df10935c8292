/*
 * Holds one action string, defaulting to "anchor", and passes it between Android components by
 * encoding it as JCE tag 0 into a byte array carried in a Parcel. writeToParcel serializes through
 * writeTo. CREATOR decodes through readFrom on a new instance, so both sides rely on the same tag
 * number.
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

public class Anchor extends JceStruct implements Parcelable,Cloneable{

	public static final Parcelable.Creator<Anchor> CREATOR = new Parcelable.Creator<Anchor>()
    {
        public Anchor createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        public Anchor[] newArray(int size)
        {
            return (new Anchor[size]);
        }

        public Anchor readFromParcel(Parcel _is)
        {
            byte[] bis = _is.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(bis);
            Anchor result = new Anchor();
            result.readFrom(__is);
            return result;
        }
    };
    
	/**
	 * Runs after the field initializer, so action is set to "anchor" again; the one-argument form
	 * overwrites it, null included.
	 */
	public Anchor()
	{
		this.setAction(action);
	}
	public Anchor(String action)
	{
		this.setAction(action);
	}
	
	//行为名称
	public String action = "anchor";
	public String getAction()
	{
		return action;
	}
	public void setAction(String action)
	{
		this.action = action;
	}
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Anchor other = (Anchor) obj;
		return JceUtil.equals(action, other.action) ;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
	}
	/**
	 * Makes a shallow copy, so the String field is shared, which is harmless since strings are
	 * immutable. Since the class implements Cloneable, the catch branch is not expected to run; if
	 * it did, null would be returned.
	 */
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
	public void writeTo(JceOutputStream _os)
	{
		if (null != action)
		{
			_os.write(action, 0);
		}
	}
	/**
	 * Tag 0 is read as optional, so bytes without it still decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setAction(_is.readString(0, false));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
	}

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


	public String getShortName() {
		return "HYAction.Anchor";
	}
	public String getFullName() {
		return "com.duowan.HYAction.Anchor";
	}
}
