/*
 * Carries the reply to leaving a live room: a message string at JCE tag 0 and a viewer count at
 * tag 1. readFrom and writeTo use matching tags, and the Parcelable pair serializes through them
 * to a single byte array. Any new field therefore needs the same tag on both sides. equals and
 * hashCode cover both fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LeaveLiveRsp extends JceStruct implements Cloneable, Parcelable
{

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(sMessage, "sMessage");
		_os.display(iViewerCount, "iViewerCount");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (LeaveLiveRsp.class != o.getClass())
			return false;
		LeaveLiveRsp t = (LeaveLiveRsp) o;
		return (JceUtil.equals(this.sMessage, t.sMessage)
				&& JceUtil.equals(this.iViewerCount, t.iViewerCount));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iViewerCount)});
	}

	public void readFrom(JceInputStream _is)
	{

		// Unlike the struct fields in the other classes, the string needs no template object,
		// because readString decodes tag 0 directly.
		this.sMessage = _is.readString(0, false);
		this.iViewerCount = _is.read(this.iViewerCount, 1, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// sMessage starts as an empty string but may be set to null, and a null message omits tag
		// 0 entirely.
		if (null != this.sMessage) {
			_os.write(this.sMessage, 0);
		}
		_os.write(this.iViewerCount, 1);
	}

	public LeaveLiveRsp() {
	}

	public LeaveLiveRsp(String sMessage, int iViewerCount) {
		this.sMessage = sMessage;
		this.iViewerCount = iViewerCount;
	}


	public String className() {
		return "MLIVE.LeaveLiveRsp";
	}


	static public final Creator<LeaveLiveRsp> CREATOR = new Creator<LeaveLiveRsp>(){
		// Reverses writeToParcel: the byte array written there is wrapped in a JceInputStream and
		// decoded into a fresh instance, so both sides must handle exactly one byte array.
		public LeaveLiveRsp createFromParcel(Parcel parcel) {
			final byte[] buffer = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.warp(buffer);
			final LeaveLiveRsp proto = new LeaveLiveRsp();
			proto.readFrom(_is);
			return proto;
		}

		public LeaveLiveRsp[] newArray(int size) {
			return new LeaveLiveRsp[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		final JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.LeaveLiveRsp";
	}
	
	/**
	 * <p>
	 * 返回消息
	 * </p>
	 */
	@Nullable
	public String sMessage = "";
	/**
	 * 观看人数
	 */
	public int iViewerCount = 0;

}
