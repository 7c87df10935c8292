/*
 * Wraps a nullable list of Script2NativeEvent items and encodes it as one JCE list field under tag
 * 0, with each element encoded by its own writeTo and readFrom. readFrom decodes into a new list,
 * using a static template list to describe the element type. writeTo leaves the field out when the
 * list is null. The Parcelable methods move the same encoding through a Parcel as one byte array,
 * and equals and hashCode delegate to JceUtil on the list.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class Script2NativeEventList extends JceStruct implements Cloneable, android.os.Parcelable
{
	@Nullable
	public ArrayList<Script2NativeEvent> vEventList = null;

	public Script2NativeEventList()
	{
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// A CloneNotSupportedException from super.clone is dropped, and the method then
			// returns null.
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
		_ds.display(this.vEventList, "vEventList");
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
		if(Script2NativeEventList.class != o.getClass())
		{
			return false;
		}
		Script2NativeEventList t = (Script2NativeEventList) o;
		return (
			JceUtil.equals(this.vEventList, t.vEventList)
		);
	}

	public int hashCode()
	{
		// For a single element, Arrays.hashCode returns 31 plus that value, so a list hash of 0
		// yields 31.
		return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.vEventList) });
	}

	public void readFrom(JceInputStream _is)
	{
		// The template is static, created on the first read and shared by all instances. It holds
		// one default Script2NativeEvent so that the reader has an element type to decode into.
		if(cache_vEventList == null)
		{
			cache_vEventList = new ArrayList<Script2NativeEvent>();
			Script2NativeEvent tmp_Script2NativeEvent = new Script2NativeEvent();
			cache_vEventList.add(tmp_Script2NativeEvent);
		}
		// The unchecked cast depends on tag 0 holding a list of events, in the form writeTo
		// produces.
		this.vEventList = (ArrayList<Script2NativeEvent>) _is.read(cache_vEventList, 0, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// Only null is skipped; an empty list is still written under tag 0.
		if(this.vEventList != null)
		{
			_os.write(this.vEventList, 0);
		}
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final android.os.Parcelable.Creator<Script2NativeEventList> CREATOR = new android.os.Parcelable.Creator<Script2NativeEventList>()
	{
		public Script2NativeEventList createFromParcel(android.os.Parcel parcel)
		{
			// Decoding mirrors writeToParcel: it takes back the one byte array, wraps it in a
			// stream and reads tag 0.
			final byte[] data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			Script2NativeEventList _js = new Script2NativeEventList();
			_js.readFrom(_is);
			return _js;
		}

		public Script2NativeEventList[] newArray(int size)
		{
			return new Script2NativeEventList[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public Script2NativeEventList(ArrayList<Script2NativeEvent> vEventList)
	{
		this.vEventList = vEventList;
	}

	public String className()
	{
		return "HUYA.Script2NativeEventList";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.Script2NativeEventList";
	}

	public static ArrayList<Script2NativeEvent> cache_vEventList;
}
