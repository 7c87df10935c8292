/*
 * Holds one trend entry, made of an int type, content text, a jump url, an int value and a string
 * value. It converts the entry between fields, JCE tagged bytes at tags 0 to 4, and an Android
 * Parcel. writeToParcel stores the writeTo encoding as one byte array, and CREATOR decodes it back
 * through readFrom, so both depend on the same tag numbers. equals and hashCode use all five
 * fields. Its strings carry no nullability annotation, though writeTo still skips null ones.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameTrendInfo extends JceStruct implements Cloneable, Parcelable
{
	public int type = 0;

	// 详细内容
	public String content = "";

	// 跳转url
	public String jumpUrl = "";

	// 整型数据
	public int intValue = 0;

	// 文本数据
	public String strValue = "";


	public GameTrendInfo()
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
		_ds.display(this.type, "type");
		_ds.display(this.content, "content");
		_ds.display(this.jumpUrl, "jumpUrl");
		_ds.display(this.intValue, "intValue");
		_ds.display(this.strValue, "strValue");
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

		// Exact class match, so only another GameTrendInfo with all five fields equal returns
		// true.
		if (GameTrendInfo.class != o.getClass())
		{
			return false;
		}

		GameTrendInfo that = (GameTrendInfo) o;

	     
       return JceUtil.equals(this.type, that.type) && 
       JceUtil.equals(this.content, that.content) && 
       JceUtil.equals(this.jumpUrl, that.jumpUrl) && 
       JceUtil.equals(this.intValue, that.intValue) && 
       JceUtil.equals(this.strValue, that.strValue);
		
	}

	@Override
	public int hashCode()
	{
                
            // Combines the same five fields that equals compares, in the same order.
            return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.type), 
                    JceUtil.hashCode(this.content), 
                    JceUtil.hashCode(this.jumpUrl),
                    JceUtil.hashCode(this.intValue),
                    JceUtil.hashCode(this.strValue)});
		
	}

	public String className()
	{
		return "GameCenter.GameTrendInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.GameCenter.GameTrendInfo";
	}

	public int describeContents() 
	{
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		// The JCE bytes go into the parcel as a single array, and flags are not consulted.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<GameTrendInfo> CREATOR = new Parcelable.Creator<GameTrendInfo>() 
	{
		@Override
		public GameTrendInfo[] newArray(int size) 
		{
			return new GameTrendInfo[size];
		}
		
		@Override
		public GameTrendInfo createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			GameTrendInfo msg = new GameTrendInfo();
			msg.readFrom(jis);
			return msg;
		}
	};
	
	public void writeTo(JceOutputStream _os)
	{
		// type and intValue are always written, while content, jumpUrl and strValue are written
		// only when non-null, otherwise leaving their tags 1, 2 and 4 out.
		_os.write(this.type, 0);
 
		if (this.content != null) {
			_os.write(this.content, 1);
		}
 
		if (this.jumpUrl != null) {
			_os.write(this.jumpUrl, 2);
		}
 
		_os.write(this.intValue, 3);
 
		if (this.strValue != null) {
			_os.write(this.strValue, 4);
		}
		 
	}
 
	/**
	 * Reads the tags in the order writeTo writes them; each read is optional, and the int reads
	 * fall back to the current field value when the tag is missing.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.type = _is.read(this.type, 0, false);
 
		this.content = _is.readString(1, false);
 
		this.jumpUrl = _is.readString(2, false);
 
		this.intValue = _is.read(this.intValue, 3, false);
 
		this.strValue = _is.readString(4, false);
		 
	}
 
	/**
	 * Assigns the five values as given, in tag order, without checks.
	 */
	public GameTrendInfo(int type, String content, String jumpUrl, int intValue, String strValue)
	{
		this.type = type;
		this.content = content;
		this.jumpUrl = jumpUrl;
		this.intValue = intValue;
		this.strValue = strValue;
		 
	}
}
