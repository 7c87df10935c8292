/*
 * Pairs a title string with an action string and encodes them under JCE tags 0 and 1, writing each
 * one only when it is non-null. readFrom reads both tags back as strings. equals and hashCode
 * compare and combine the same two fields, and the Parcelable methods carry the JCE encoding as a
 * single byte array.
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

public class HomepageLiveReplayInfo extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public String sTitle = "";

	@Nullable
	public String sAction = "";

	public HomepageLiveReplayInfo()
	{
	}

	public HomepageLiveReplayInfo(String sTitle, String sAction)
	{
		this.sTitle = sTitle;
		this.sAction = sAction;
	}

	@Override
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

	public String className()
	{
		return "HUYA.HomepageLiveReplayInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.HomepageLiveReplayInfo";
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sAction, "sAction");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}
		// An exact class comparison, so an instance of a subclass never compares equal.
		if (HomepageLiveReplayInfo.class != o.getClass())
		{
			return false;
		}
		HomepageLiveReplayInfo t = (HomepageLiveReplayInfo) o;
		return (JceUtil.equals(this.sTitle, t.sTitle)
				   && JceUtil.equals(this.sAction, t.sAction));
	}

	@Override
	public int hashCode()
	{
		int[] _h = new int[2];
		// The two slots are combined as 31*(31+h0)+h1; slots 2 and 3 give 31*33+3 = 1026.
		_h[0] = JceUtil.hashCode(this.sTitle);
		_h[1] = JceUtil.hashCode(this.sAction);
		return Arrays.hashCode(_h);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The tag order must match writeTo, with the title at 0 and the action at 1.
		this.sTitle = _is.readString(0, false);
		this.sAction = _is.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Null strings are skipped, so a record with both fields null encodes to an empty stream.
		if (this.sTitle != null)
		{
			_os.write(this.sTitle, 0);
		}
		if (this.sAction != null)
		{
			_os.write(this.sAction, 1);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// flags is ignored, and the parcel contains only the JCE bytes.
		JceOutputStream out = new JceOutputStream();  
		writeTo(out);  
		byte[] data = out.toByteArray();  
		dest.writeByteArray(data);
	}
	
	public static final Parcelable.Creator<HomepageLiveReplayInfo> CREATOR = new Parcelable.Creator<HomepageLiveReplayInfo>() {  
        @Override
        public HomepageLiveReplayInfo createFromParcel(Parcel in) {  
        	// Decodes the byte array written by writeToParcel into a new instance through
        	// readFrom.
        	byte[] data = in.createByteArray();
    		JceInputStream jis = new JceInputStream();  
    		jis.warp(data);
    		HomepageLiveReplayInfo result = new HomepageLiveReplayInfo();  
    		result.readFrom(jis);
    		return result;
        }  
  
        @Override
        public HomepageLiveReplayInfo[] newArray(int size) {  
            return new HomepageLiveReplayInfo[size];  
        }  
    };  
}
