/*
 * Carries a JSON text payload and a long pts value as a JCE struct, with json_msg at tag 0 and pts
 * at tag 1. writeTo and readFrom must keep those tag numbers in step, because the Parcelable path
 * reuses them. writeToParcel stores the JCE encoding as one byte array, and CREATOR wraps that
 * array in a stream and fills a fresh instance through readFrom.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AIMsg extends JceStruct implements Cloneable, android.os.Parcelable {

	public java.lang.String json_msg = "";

	public long pts = 0L;

	public AIMsg()
	{
		// Going through the setters leaves json_msg empty and pts at zero, the same values the
		// field initialisers give.
		setJson_msg("");
		setPts(this.pts);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	public void display(java.lang.StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(json_msg, "json_msg");
		_os.display(pts, "pts");
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null) return false;

		// An exact class comparison means a subclass instance never equals an AIMsg, which keeps
		// equals symmetric.
		if( !obj.getClass().equals(AIMsg.class) ) return false;

		AIMsg other_ = (AIMsg) obj;
		return JceUtil.equals(json_msg, other_.json_msg)
							&& JceUtil.equals(pts, other_.pts);
	}

	public java.lang.String getJson_msg()
	{
		return json_msg;
	}

	public long getPts()
	{
		return pts;
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new Object[]{
				JceUtil.hashCode(json_msg), 
				JceUtil.hashCode(pts)});
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		setJson_msg(_is.readString(0, false));
		// The current pts is passed in as the default, so when tag 1 is missing from the stream
		// the field keeps its value.
		setPts(_is.read(this.pts, 1, false));
	}

	public void setJson_msg(java.lang.String json_msg)
	{
		this.json_msg = json_msg;
	}

	public void setPts(long pts)
	{
		this.pts = pts;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null json_msg is left out of the encoding entirely instead of being written as an
		// empty string.
		if (null != json_msg) {
			_os.write(json_msg, 0);
		}
		_os.write(pts, 1);
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "HUYA.AIMsg";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AIMsg";
	}

	public static final android.os.Parcelable.Creator<AIMsg> CREATOR = new android.os.Parcelable.Creator<AIMsg>(){
		@Override
		public AIMsg createFromParcel(android.os.Parcel _p)
		{
			byte[] buff = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buff);
			AIMsg _t = new AIMsg();
			_t.readFrom(_is);
			return _t;
		}
		@Override
		public AIMsg[] newArray(int size)
		{
			return new AIMsg[size];
		}
	};
	public AIMsg(java.lang.String json_msg, long pts)
	{
		setJson_msg(json_msg);
		setPts(pts);
	}

}
