/*
 * Carries an action record with an action string, defaulting to "allmatch", and a match id. It
 * moves between Android components by encoding both fields as JCE tags 0 and 1 into one byte array
 * inside a Parcel. writeToParcel calls writeTo and stores the bytes. CREATOR reverses this by
 * wrapping the array in a JceInputStream and calling readFrom on a fresh instance, so the two tag
 * lists must stay in step.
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

public class AllMatch extends JceStruct implements Parcelable,Cloneable{

	public static final Parcelable.Creator<AllMatch> CREATOR = new Parcelable.Creator<AllMatch>()
    {
        public AllMatch createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        public AllMatch[] newArray(int size)
        {
            return (new AllMatch[size]);
        }

        // Expects the Parcel's next item to be the single byte array written by writeToParcel;
        // nothing else is read.
        public AllMatch readFromParcel(Parcel _is)
        {
            byte[] bis = _is.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(bis);
            AllMatch result = new AllMatch();
            result.readFrom(__is);
            return result;
        }
    };
    
	/**
	 * Field initializers run before this body, so these calls only store the defaults again:
	 * action "allmatch", matchid "matchid".
	 */
	public AllMatch()
	{
		this.setAction(action);
		this.setMatchid(matchid);
	}
	public AllMatch(String action, String matchid)
	{
		this.setAction(action);
		this.setMatchid(matchid);
	}
	
	//行为
	public String action = "allmatch";
	public String getAction()
	{
		return action;
	}
	public void setAction(String action)
	{
		this.action = action;
	}
	//赛程id
	public String matchid = "matchid";
	public String getMatchid()
	{
		return matchid;
	}
	public void setMatchid(String matchid)
	{
		this.matchid = matchid;
	}
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AllMatch other = (AllMatch) obj;
		// Because of the exact class check above, a subclass instance never equals an AllMatch;
		// both fields must match.
		return JceUtil.equals(action, other.action) && JceUtil.equals(matchid, other.matchid) ;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(matchid)});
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
	 * A null field is skipped, so its tag is absent from the bytes and readFrom sees it as a
	 * missing optional tag.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != action)
		{
			_os.write(action, 0);
		}
		if (null != matchid)
		{
			_os.write(matchid, 1);
		}
	}
	public void readFrom(JceInputStream _is)
	{
		this.setAction(_is.readString(0, false));
		this.setMatchid(_is.readString(1, false));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(matchid, "matchid");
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
	 * Returns the JCE struct name, which differs from the Java package name.
	 */
	public String getShortName() {
		return "HYAction.AllMatch";
	}
	public String getFullName() {
		return "com.duowan.HYAction.AllMatch";
	}
}
