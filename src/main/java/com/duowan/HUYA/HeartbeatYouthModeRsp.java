/*
 * Carries a heartbeat result code and message, and converts them to and from the JCE tagged format
 * under tags 0 and 1. writeTo always writes the integer but writes the message only when it is
 * non-null, and readFrom reads the same two tags. Parceling wraps that encoding in one byte array,
 * and CREATOR rebuilds an instance by running readFrom on it.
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

public class HeartbeatYouthModeRsp extends JceStruct implements Cloneable, Parcelable
{
	public int iResult = 0;

	@Nullable
	public String sMessage = "";

	public HeartbeatYouthModeRsp()
	{
	}

	public HeartbeatYouthModeRsp(int iResult, String sMessage)
	{
		this.iResult = iResult;
		this.sMessage = sMessage;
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
		return "HUYA.HeartbeatYouthModeRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.HeartbeatYouthModeRsp";
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iResult, "iResult");
		_ds.display(this.sMessage, "sMessage");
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
		if (HeartbeatYouthModeRsp.class != o.getClass())
		{
			return false;
		}
		HeartbeatYouthModeRsp t = (HeartbeatYouthModeRsp) o;
		return (JceUtil.equals(this.iResult, t.iResult) && JceUtil.equals(this.sMessage, t.sMessage));
	}

	@Override
	public int hashCode()
	{
		// Two slots are combined as 31*(31+h0)+h1; if the slots hold 5 and 7, the result is
		// 31*36+7 = 1123.
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(this.iResult);
		_h[1] = JceUtil.hashCode(this.sMessage);
		return Arrays.hashCode(_h);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current value is passed to read as the value kept when tag 0 is absent, so a freshly
		// created object keeps 0.
		this.iResult = _is.read(this.iResult, 0, false);
		this.sMessage = _is.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// The primitive is written unconditionally because it cannot be null; only the string
		// needs a guard.
		_os.write(this.iResult, 0);

		if (this.sMessage != null)
		{
			_os.write(this.sMessage, 1);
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
		// The parcel holds only the JCE bytes, so any change to writeTo also changes the parcel
		// format.
		JceOutputStream out = new JceOutputStream();  
		writeTo(out);  
		byte[] data = out.toByteArray();  
		dest.writeByteArray(data);
	}
	
	public static final Parcelable.Creator<HeartbeatYouthModeRsp> CREATOR = new Parcelable.Creator<HeartbeatYouthModeRsp>() {  
        @Override
        public HeartbeatYouthModeRsp createFromParcel(Parcel in) {  
        	// The array must be the one written by writeToParcel; readFrom fills a new instance
        	// from it using the same tags.
        	byte[] data = in.createByteArray();
    		JceInputStream jis = new JceInputStream();  
    		jis.warp(data);
    		HeartbeatYouthModeRsp result = new HeartbeatYouthModeRsp();  
    		result.readFrom(jis);
    		return result;
        }  
  
        @Override
        public HeartbeatYouthModeRsp[] newArray(int size) {  
            return new HeartbeatYouthModeRsp[size];  
        }  
    };  
}
