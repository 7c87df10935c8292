/*
 * Describes a game tag with a numeric id, a name and an int flag for whether it is a built-in
 * category. It converts the tag between fields, JCE tagged bytes at tags 0 to 2, and an Android
 * Parcel. The Parcel methods wrap the writeTo encoding in one byte array and decode it with
 * readFrom, so both routes share the same tags. equals and hashCode use all three fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameTag extends JceStruct implements Cloneable, Parcelable
{
	// eg:99
	public int tagId = 0;

	// eg:枪火言情
	@Nullable
	public String tagName = "";

	// 是否为固有分类
	public int isCategory = 0;


	public GameTag()
	{
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} 
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tagId, "tagId");
		_ds.display(this.tagName, "tagName");
		_ds.display(this.isCategory, "isCategory");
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

		// Exact class match, and then tagId, tagName and isCategory must all be equal.
		if (GameTag.class != o.getClass())
		{
			return false;
		}

		GameTag that = (GameTag) o;

	     
       return JceUtil.equals(this.tagId, that.tagId) && 
       JceUtil.equals(this.tagName, that.tagName) && 
       JceUtil.equals(this.isCategory, that.isCategory);
		
	}

	@Override
	public int hashCode()
	{
                
            return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.tagId), 
                    JceUtil.hashCode(this.tagName), 
                    JceUtil.hashCode(this.isCategory)});
		
	}

	public String className()
	{
		return "GameCenter.GameTag";
	}

	public String fullClassName()
	{
		return "com.duowan.GameCenter.GameTag";
	}

	public int describeContents() 
	{
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<GameTag> CREATOR = new Parcelable.Creator<GameTag>() 
	{
		@Override
		public GameTag[] newArray(int size) 
		{
			return new GameTag[size];
		}
		
		@Override
		public GameTag createFromParcel(Parcel parcel) {
			// These are the bytes written by writeToParcel, and readFrom fills a new GameTag from
			// them.
			byte bytes[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			GameTag msg = new GameTag();
			msg.readFrom(jis);
			return msg;
		}
	};
	
	public void writeTo(JceOutputStream _os)
	{
		// tagId and isCategory are always written, but tagName only when it is non-null, so a null
		// name leaves tag 1 out.
		_os.write(this.tagId, 0);
 
		if (this.tagName != null) {
			_os.write(this.tagName, 1);
		}
 
		_os.write(this.isCategory, 2);
		 
	}
 
	public void readFrom(JceInputStream _is)
	{
		// The reads are optional, and the int fields pass their current values as the fallback for
		// when a tag is missing.
		this.tagId = _is.read(this.tagId, 0, false);
 
		this.tagName = _is.readString(1, false);
 
		this.isCategory = _is.read(this.isCategory, 2, false);
		 
	}
 
	/**
	 * Stores the three values with no checks, so a null tagName is kept here and skipped later by
	 * writeTo.
	 */
	public GameTag(int tagId, String tagName, int isCategory)
	{
		this.tagId = tagId;
		this.tagName = tagName;
		this.isCategory = isCategory;
		 
	}
}
