/*
 * Holds just an action string, defaulting to "discoverytab", and serializes it as JCE tag 0.
 * writeToParcel writes that encoding into a Parcel as a byte array. CREATOR reads the array back,
 * wraps it in a JceInputStream and fills a new instance through readFrom.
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

public class DiscoveryTab extends JceStruct implements Parcelable,Cloneable{

	/**
	 * Required by Parcelable; newArray only allocates an array of nulls, and createFromParcel
	 * delegates to readFromParcel.
	 */
	public static final Parcelable.Creator<DiscoveryTab> CREATOR = new Parcelable.Creator<DiscoveryTab>()
    {
        public DiscoveryTab createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        public DiscoveryTab[] newArray(int size)
        {
            return (new DiscoveryTab[size]);
        }

        public DiscoveryTab readFromParcel(Parcel _is)
        {
            byte[] bis = _is.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(bis);
            DiscoveryTab result = new DiscoveryTab();
            result.readFrom(__is);
            return result;
        }
    };
    
	/**
	 * Re-applies the initializer value "discoverytab", since field initializers run before the
	 * constructor body.
	 */
	public DiscoveryTab()
	{
		this.setAction(action);
	}
	public DiscoveryTab(String action)
	{
		this.setAction(action);
	}
	
	//行为名称
	public String action = "discoverytab";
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
		DiscoveryTab other = (DiscoveryTab) obj;
		return JceUtil.equals(action, other.action) ;
	}

	/**
	 * Wraps the single field hash in an array so the result follows Arrays.hashCode, matching how
	 * equals compares action alone.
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
	public void writeTo(JceOutputStream _os)
	{
		if (null != action)
		{
			_os.write(action, 0);
		}
	}
	/**
	 * Must use tag 0, the same tag writeTo uses, or parcel round trips lose the action.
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


	/**
	 * Gives the JCE struct name, which is not the Java package path.
	 */
	public String getShortName() {
		return "HYAction.DiscoveryTab";
	}
	public String getFullName() {
		return "com.duowan.HYAction.DiscoveryTab";
	}
}
