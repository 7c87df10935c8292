/*
 * Carries a director-list action: an action string defaulting to "directorlist" and a liveuid,
 * encoded as JCE tags 0 and 1. The same encoding serves both JCE streams and Android Parcels.
 * writeToParcel stores the output of writeTo as one byte array, and CREATOR feeds that array to
 * readFrom on a fresh object.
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

public class DirectorList extends JceStruct implements Parcelable,Cloneable{

	public static final Parcelable.Creator<DirectorList> CREATOR = new Parcelable.Creator<DirectorList>()
    {
        public DirectorList createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        public DirectorList[] newArray(int size)
        {
            return (new DirectorList[size]);
        }

        public DirectorList readFromParcel(Parcel _is)
        {
            byte[] bis = _is.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(bis);
            DirectorList result = new DirectorList();
            result.readFrom(__is);
            return result;
        }
    };
    
	/**
	 * Field initializers have already run, so this restores the defaults "directorlist" and
	 * "liveuid".
	 */
	public DirectorList()
	{
		this.setAction(action);
		this.setLiveuid(liveuid);
	}
	public DirectorList(String action, String liveuid)
	{
		this.setAction(action);
		this.setLiveuid(liveuid);
	}
	
	//行为
	public String action = "directorlist";
	public String getAction()
	{
		return action;
	}
	public void setAction(String action)
	{
		this.action = action;
	}
	//用户uid
	public String liveuid = "liveuid";
	public String getLiveuid()
	{
		return liveuid;
	}
	public void setLiveuid(String liveuid)
	{
		this.liveuid = liveuid;
	}
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DirectorList other = (DirectorList) obj;
		// Equal only for the exact same class with both strings matching.
		return JceUtil.equals(action, other.action)
				&& JceUtil.equals(liveuid, other.liveuid) ;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(liveuid)});
	}
	/**
	 * Makes a shallow copy through Object.clone, so both String fields end up shared with the
	 * original. The catch is not expected to fire since the class implements Cloneable; if it did,
	 * null would be returned, or an AssertionError thrown when assertions are enabled.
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
		if (null != liveuid)
		{
			_os.write(liveuid, 1);
		}
	}
	/**
	 * Tags are read in the same order writeTo writes them, both as optional, so an encoding that
	 * lacks liveuid still decodes.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setAction(_is.readString(0, false));
		this.setLiveuid(_is.readString(1, false));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(liveuid, "liveuid");
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is ignored; the whole object always becomes one byte array.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}


	public String getShortName() {
		return "HYAction.DirectorList";
	}
	public String getFullName() {
		return "com.duowan.HYAction.DirectorList";
	}
}
