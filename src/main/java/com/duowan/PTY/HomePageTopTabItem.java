/*
 * Holds a tab entry made of an int id and two strings, with getters and setters, and converts it
 * to and from the Jce tagged form. iTabId is tag 0, sTitle is tag 1 and sType is tag 2. Every
 * field is a primitive or a string, so unlike the structs with lists or byte arrays, decoding
 * needs no static prototypes. Parcel transport carries the same Jce bytes.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HomePageTopTabItem extends JceStruct implements Cloneable, Parcelable {
	public int iTabId = 0;
	
	public String sTitle = "";
	
	public String sType = "";
	
	/**
	 * Returns null when the superclass refuses to clone.
	 */
	public Object clone(){
		Object obj = null;
		
		try{
			obj = super.clone();
		} catch (CloneNotSupportedException ex){
		}
		
		return obj;
	}
	
	/**
	 * Passes the initial values through the setters, giving id 0 and two empty strings.
	 */
	public HomePageTopTabItem(){
		this.setITabId(this.iTabId);
		this.setSTitle(this.sTitle);
		this.setSType(this.sType);
	}
	
	public HomePageTopTabItem(int iTabId, String sTitle, String sType){
		this.setITabId(iTabId);
		this.setSTitle(sTitle);
		this.setSType(sType);
	}
	
	public String className(){
		return "PTY.HomePageTopTabItem";
	}
	
	public String fullClassName(){
		return "com.duowan.PTY.HomePageTopTabItem";
	}
	
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iTabId, "iTabId");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sType, "sType");
	}
	
	public boolean equals(Object o){
		if (this == o){
			return true;
		}
		// Equality requires the exact class and all three fields to match through JceUtil.
		if (o == null || o.getClass() != HomePageTopTabItem.class){
			return false;
		}
		HomePageTopTabItem t = (HomePageTopTabItem)o;
		return (
			JceUtil.equals(this.iTabId, t.iTabId)
			&&
			JceUtil.equals(this.sTitle, t.sTitle)
			&&
			JceUtil.equals(this.sType, t.sType)
		);
	}
	
	public int getITabId(){
		return this.iTabId;
	}
	
	public String getSTitle(){
		return this.sTitle;
	}
	
	public String getSType(){
		return this.sType;
	}
	
	public int hashCode(){
		// Hashes the same three fields equals compares, so equal tabs hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(iTabId), JceUtil.hashCode(sTitle), JceUtil.hashCode(sType)});
	}
	
	public void readFrom(JceInputStream _is){
		// The current iTabId serves as the default for an absent tag 0, and both strings are read
		// as optional tags.
		this.setITabId( _is.read(this.iTabId, 0, false));
		
		this.setSTitle(_is.readString(1, false));
		
		this.setSType(_is.readString(2, false));
	}
	
	public void setITabId(int iTabId){
		this.iTabId = iTabId;
	}
	
	public void setSTitle(String sTitle){
		this.sTitle = sTitle;
	}
	
	public void setSType(String sType){
		this.sType = sType;
	}
	
	public void writeTo(JceOutputStream _os){
		// The id is always written, even when it is 0, while each string is written only if it is
		// non-null.
		_os.write(this.iTabId, 0);
		
		if (null != this.sTitle){
			_os.write(this.sTitle, 1);
		}
		
		if (null != this.sType){
			_os.write(this.sType, 2);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int paramInt) {
		// Encodes via writeTo and stores the result as one byte array.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<HomePageTopTabItem> CREATOR = new Parcelable.Creator<HomePageTopTabItem>() {
		@Override
		public HomePageTopTabItem createFromParcel(Parcel in) {
			// Restores the tab from the byte array by running readFrom on a new default instance.
			byte[] byteArray = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(byteArray);
			HomePageTopTabItem _jce = new HomePageTopTabItem();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public HomePageTopTabItem[] newArray(int size) {
			return new HomePageTopTabItem[size];
		}
	};
}
