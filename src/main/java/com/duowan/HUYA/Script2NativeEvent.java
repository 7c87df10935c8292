/*
 * Holds an integer action and an optional byte payload, and converts them to and from the JCE
 * tagged binary format under tags 3 and 4. writeTo and readFrom are the two halves of that
 * encoding and must use the same tags. writeToParcel and CREATOR carry the same encoding through a
 * Parcel as a single byte array, so a Parcel round trip is an encode followed by a decode. equals,
 * hashCode and display work on both fields through the JCE helpers.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class Script2NativeEvent extends JceStruct implements Cloneable, android.os.Parcelable
{
	public int action = 0;

	@Nullable
	public byte[] data = null;

	public Script2NativeEvent()
	{
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned instead of an error.
	 */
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
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.action, "action");
		_ds.display(this.data, "data");
	}

	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		if(o == null)
		{
			return false;
		}
		// Classes must match exactly, so a subclass instance never equals an instance of this
		// class.
		if(Script2NativeEvent.class != o.getClass())
		{
			return false;
		}
		Script2NativeEvent t = (Script2NativeEvent) o;
		return (
			JceUtil.equals(this.action, t.action)
			&& JceUtil.equals(this.data, t.data)
		);
	}

	public int hashCode()
	{
		// Arrays.hashCode over {h(action), h(data)} gives 31*(31+h(action))+h(data); for example,
		// field hashes 2 and 5 give 31*33+5 = 1028.
		return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.action), JceUtil.hashCode(this.data) });
	}

	public void readFrom(JceInputStream _is)
	{
		this.action = _is.read(this.action, 3, false);
		// cache_data is static, built once on the first read and shared by every instance; it is
		// passed to the reader as the byte-array template for tag 4.
		if(cache_data == null)
		{
			cache_data = new byte[1];
			cache_data[0] = 0;
		}
		this.data = _is.read(cache_data, 4, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.action, 3);
		// A null payload writes nothing under tag 4, so the encoding then carries only the action.
		if(this.data != null)
		{
			_os.write(this.data, 4);
		}
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		// flags is ignored; the parcel receives one byte array holding the whole encoding.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final android.os.Parcelable.Creator<Script2NativeEvent> CREATOR = new android.os.Parcelable.Creator<Script2NativeEvent>()
	{
		public Script2NativeEvent createFromParcel(android.os.Parcel parcel)
		{
			final byte[] data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			Script2NativeEvent _js = new Script2NativeEvent();
			_js.readFrom(_is);
			return _js;
		}

		public Script2NativeEvent[] newArray(int size)
		{
			return new Script2NativeEvent[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public Script2NativeEvent(int action, byte[] data)
	{
		this.action = action;
		this.data = data;
	}

	public String className()
	{
		return "HUYA.Script2NativeEvent";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.Script2NativeEvent";
	}

	public static int cache_action;

	public static byte[] cache_data;
}
