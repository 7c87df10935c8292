/*
 * Holds a presenter honor's name, icon and description as three optional strings. It converts them
 * to and from the JCE tagged format using tags 0 to 2 in both directions. It also writes them to
 * Android parcels by storing the encoded bytes as one byte array.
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

/**
 * 荣誉信息
 */
public class PresenterHonor extends JceStruct implements Cloneable, android.os.Parcelable {

	/**
	 * 荣誉名称
	 */
	@Nullable
	public String sName = "";

	/**
	 * 荣誉icon
	 */
	@Nullable
	public String sIcon = "";

	/**
	 * 荣誉描述
	 */
	@Nullable
	public String sDescription = "";

	public PresenterHonor() {
	}

	public PresenterHonor(String sName, String sIcon, String sDescription) {
		this.sName = sName;
		this.sIcon = sIcon;
		this.sDescription = sDescription;
	}

	public String className() {
		return "HUYA.PresenterHonor";
	}

	

	/**
	 * Each string is written only when it is non-null. For example, an honor with a null icon
	 * encodes only tags 0 and 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.sName) {
			_os.write(this.sName, 0);
		}
		if (null != this.sIcon) {
			_os.write(this.sIcon, 1);
		}
		if (null != this.sDescription) {
			_os.write(this.sDescription, 2);
		}
	}

	/**
	 * All three tags are marked not required, so a partial stream does not need every tag. Each
	 * field takes readString's result for its tag.
	 */
	public void readFrom(JceInputStream _is) {
		this.sName = _is.readString(0, false);
		this.sIcon = _is.readString(1, false);
		this.sDescription = _is.readString(2, false);
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sName, "sName");
		_ds.display(this.sIcon, "sIcon");
		_ds.display(this.sDescription, "sDescription");
	}

	public String fullClassName()
	{
	    return "com.duowan.HUYA.PresenterHonor";
	}
	
	/**
	 * Requires exactly this class, then compares the three strings with JceUtil.equals. hashCode
	 * below combines the same three strings.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (null == other)
			return false;
		if (PresenterHonor.class != other.getClass())
			return false;
		PresenterHonor o = (PresenterHonor) other;
		return (JceUtil.equals(this.sName, o.sName) && JceUtil.equals(this.sIcon, o.sIcon) && JceUtil.equals(this.sDescription, o.sDescription));
	}

	
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon),
				JceUtil.hashCode(this.sDescription)});
	}

	/**
	 * Swallows CloneNotSupportedException and returns null in that case.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = (PresenterHonor) super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Stores the whole JCE encoding as one byte array, which createFromParcel reads back with
		// readFrom into a new default instance.
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());		
	}
	
	public static final Parcelable.Creator<PresenterHonor> CREATOR = new Parcelable.Creator<PresenterHonor>()
	{
		@Override
		public PresenterHonor createFromParcel(Parcel source) {
			byte[] btl = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(btl);
			PresenterHonor result = new PresenterHonor();
			result.readFrom(_is);
			return result;
		}
		
		@Override
		public PresenterHonor[] newArray(int size) {
			return new PresenterHonor[size];
		}
		
	};
}
