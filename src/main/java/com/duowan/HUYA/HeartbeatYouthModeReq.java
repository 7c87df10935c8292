/*
 * Holds a heartbeat request made of a user id, a device record and a business id string, and
 * converts it to and from the JCE tagged binary format. writeTo emits tags 0, 1 and 2 in that
 * order and skips any null field, while readFrom reads the same three tags back, so the tag
 * numbers in both methods must stay aligned. The Parcelable methods reuse this encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes that array into a
 * fresh instance through readFrom.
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

public class HeartbeatYouthModeReq extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public UserId tId = null;

	@Nullable
	public YouthModeDeviceInfo tDevice = null;

	@Nullable
	public String sBizId = "";

	public HeartbeatYouthModeReq()
	{
	}

	public HeartbeatYouthModeReq(UserId tId, YouthModeDeviceInfo tDevice, String sBizId)
	{
		this.tId = tId;
		this.tDevice = tDevice;
		this.sBizId = sBizId;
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
		return "HUYA.HeartbeatYouthModeReq";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.HeartbeatYouthModeReq";
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.tDevice, "tDevice");
		_ds.display(this.sBizId, "sBizId");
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
		// An exact class comparison rather than instanceof, so an instance of any subclass is
		// never equal to this one.
		if (HeartbeatYouthModeReq.class != o.getClass())
		{
			return false;
		}
		HeartbeatYouthModeReq t = (HeartbeatYouthModeReq) o;
		return (JceUtil.equals(this.tId, t.tId)
				   && JceUtil.equals(this.tDevice, t.tDevice)
				   && JceUtil.equals(this.sBizId, t.sBizId));
	}

	@Override
	public int hashCode()
	{
		// Each field's hash fills one slot, and Arrays.hashCode folds the slots starting from 1 as
		// 31 times the running value plus the next slot; slots 1, 2 and 3 give ((31+1)*31+2)*31+3
		// = 30817.
		int[] _h = new int[3];
		_h[0] = JceUtil.hashCode(this.tId);
		_h[1] = JceUtil.hashCode(this.tDevice);
		_h[2] = JceUtil.hashCode(this.sBizId);
		return Arrays.hashCode(_h);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The static objects are created on the first read and then shared by every instance; they
		// are passed to read as the struct template for tags 0 and 1.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		
		if (cache_tDevice == null) {
			cache_tDevice = new YouthModeDeviceInfo();
		}
		this.tDevice = _is.read(cache_tDevice, 1, false);
		
		this.sBizId = _is.readString(2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null field is left out of the output, so the encoded stream has no entry for that tag
		// at all.
		if (this.tId != null)
		{
			_os.write(this.tId, 0);
		}
		if (this.tDevice != null)
		{
			_os.write(this.tDevice, 1);
		}
		if (this.sBizId != null)
		{
			_os.write(this.sBizId, 2);
		}
	}

	public static UserId cache_tId = null;
	public static YouthModeDeviceInfo cache_tDevice = null;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// flags is ignored, and the parcel carries only the JCE encoding, so its layout is
		// whatever writeTo produces.
		JceOutputStream out = new JceOutputStream();  
		writeTo(out);  
		byte[] data = out.toByteArray();  
		dest.writeByteArray(data);
	}
	
	public static final Parcelable.Creator<HeartbeatYouthModeReq> CREATOR = new Parcelable.Creator<HeartbeatYouthModeReq>() {  
        @Override
        public HeartbeatYouthModeReq createFromParcel(Parcel in) {  
        	// Expects exactly the single byte array that writeToParcel wrote; the bytes are
        	// wrapped in a stream and decoded by readFrom into a new instance.
        	byte[] data = in.createByteArray();
    		JceInputStream jis = new JceInputStream();  
    		jis.warp(data);
    		HeartbeatYouthModeReq result = new HeartbeatYouthModeReq();  
    		result.readFrom(jis);
    		return result;
        }  
  
        @Override
        public HeartbeatYouthModeReq[] newArray(int size) {  
            return new HeartbeatYouthModeReq[size];  
        }  
    };  
}
