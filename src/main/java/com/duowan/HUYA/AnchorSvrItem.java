/*
 * Holds a stream name, two long address values, a result code and a type code, and converts them
 * to and from the JCE tagged format. writeTo emits the five fields under tags 1 to 5 and readFrom
 * reads them back under the same tags, so the two must change together. Android parceling reuses
 * that path: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an
 * instance by wrapping those bytes and calling readFrom on a newly constructed object.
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

public class AnchorSvrItem extends JceStruct implements Cloneable, Parcelable
{
	public static int cache_anchorType;
	public String streamName = "";
	public long localIp = 0L;
	public long remoteIp = 0L;
	public int retCode = 0;
	public int anchorType = 0;

	/**
	 * Passes each field's initial value through its setter, so the object starts with an empty
	 * stream name and zero in every numeric field.
	 */
	public AnchorSvrItem()
	{
		setStreamName(this.streamName);
		setLocalIp(this.localIp);
		setRemoteIp(this.remoteIp);
		setRetCode(this.retCode);
		setAnchorType(this.anchorType);
	}

	public AnchorSvrItem(String streamName, long localIp, long remoteIp, int retCode, int anchorType)
	{
		setStreamName(streamName);
		setLocalIp(localIp);
		setRemoteIp(remoteIp);
		setRetCode(retCode);
		setAnchorType(anchorType);
	}

	/**
	 * Returns null instead of throwing when the superclass refuses the copy with
	 * CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className()
	{
		return "HUYA.AnchorSvrItem";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(this.streamName, "streamName");

		ds.display(this.localIp, "localIp");

		ds.display(this.remoteIp, "remoteIp");

		ds.display(this.retCode, "retCode");

		ds.display(this.anchorType, "anchorType");
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance is never equal, then compares
	 * all five fields with JceUtil.equals; hashCode combines the same five fields, so equal items
	 * hash alike.
	 */
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null)
			return false;
		if (AnchorSvrItem.class != o.getClass())
			return false;
		AnchorSvrItem t = (AnchorSvrItem) o;
		return (JceUtil.equals(this.streamName, t.streamName)) &&
			(JceUtil.equals(this.localIp, t.localIp)) &&
			(JceUtil.equals(this.remoteIp, t.remoteIp)) &&
			(JceUtil.equals(this.retCode, t.retCode)) &&
			(JceUtil.equals(this.anchorType, t.anchorType));
	}

	public int getAnchorType()
	{
		return this.anchorType;
	}

	public long getLocalIp()
	{
		return this.localIp;
	}

	public long getRemoteIp()
	{
		return this.remoteIp;
	}

	public int getRetCode()
	{
		return this.retCode;
	}

	public String getStreamName()
	{
		return this.streamName;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.streamName), JceUtil.hashCode(this.localIp), JceUtil.hashCode(this.remoteIp), JceUtil.hashCode(this.retCode), JceUtil.hashCode(this.anchorType)});
	}

	/**
	 * Only the stream name under tag 1 is read as required; tags 2 to 5 are optional, and each of
	 * those reads is given the current field value along with its tag.
	 */
	public void readFrom(JceInputStream _is)
	{
		setStreamName(_is.readString(1, true));
		setLocalIp(_is.read(this.localIp, 2, false));
		setRemoteIp(_is.read(this.remoteIp, 3, false));
		setRetCode(_is.read(this.retCode, 4, false));
		setAnchorType(_is.read(this.anchorType, 5, false));
	}

	public void setAnchorType(int anchorType)
	{
		this.anchorType = anchorType;
	}

	public void setLocalIp(long localIp)
	{
		this.localIp = localIp;
	}

	public void setRemoteIp(long remoteIp)
	{
		this.remoteIp = remoteIp;
	}

	public void setRetCode(int retCode)
	{
		this.retCode = retCode;
	}

	public void setStreamName(String streamName)
	{
		this.streamName = streamName;
	}

	/**
	 * Writes every field unconditionally, in the tag order that readFrom expects.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.streamName, 1);
		_os.write(this.localIp, 2);
		_os.write(this.remoteIp, 3);
		_os.write(this.retCode, 4);
		_os.write(this.anchorType, 5);
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel p, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buf = _os.toByteArray();
		p.writeByteArray(buf);
	}

	/**
	 * Decodes the byte array written by writeToParcel by wrapping it in a JceInputStream and
	 * running readFrom on a default-constructed object.
	 */
	public static final Parcelable.Creator<AnchorSvrItem> CREATOR = new Parcelable.Creator()
	{
		public AnchorSvrItem createFromParcel(Parcel p) {
			byte[] buf = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			AnchorSvrItem result = new AnchorSvrItem();
			result.readFrom(_is);
			return result;
		}

		public AnchorSvrItem[] newArray(int size)
		{
			return new AnchorSvrItem[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.HUYA.AnchorSvrItem";
	}
}
