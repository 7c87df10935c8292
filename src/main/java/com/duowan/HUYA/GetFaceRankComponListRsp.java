/*
 * Wraps one list of FaceRankComponInfo entries stored at tag 0 and converts it to and from JCE
 * tagged bytes. readFrom needs a static one-element template list to decode the entries, and the
 * Parcelable methods move the same encoded bytes as a single byte array.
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

public class GetFaceRankComponListRsp extends JceStruct implements Cloneable, Parcelable{
	@Nullable
	public java.util.ArrayList<FaceRankComponInfo> vComponList;


	public GetFaceRankComponListRsp() {
		vComponList = null;
	}


	public GetFaceRankComponListRsp(java.util.ArrayList<FaceRankComponInfo> vComponList) {
		this.vComponList = vComponList;
	}
    

	public String className() {
		return "HUYA.GetFaceRankComponListRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetFaceRankComponListRsp";
	}

	public Object clone() {
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			//不可能走到这里
		}


		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null list leaves tag 0 out of the output, while an empty list is still written.
		if (vComponList != null)
		{
			_os.write(vComponList, 0);
		}

	}

	/**
	 * Shared by every instance and built on the first readFrom call.
	 */
	public static java.util.ArrayList<FaceRankComponInfo> cache_vComponList  = null;
	public void readFrom(JceInputStream _is) {
		// The single sample entry tells the stream which element type to build for each list item.
		if (null == cache_vComponList)
		{
			cache_vComponList = new  java.util.ArrayList<FaceRankComponInfo>();
			FaceRankComponInfo info = new FaceRankComponInfo();
			cache_vComponList.add(info);
		}

		// Tag 0 is read as optional, so input without it does not raise an error.
		this.vComponList = _is.read(cache_vComponList, 0, false);
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vComponList, "vComponList");
	}

	/**
	 * Two responses are equal only when both are exactly this class and their lists compare equal
	 * through JceUtil.
	 */
	public boolean equals(Object o) {
		if (this == o)
		{
			return true;
		}

		if (null == o)
		{
			return false;
		}

		if (GetFaceRankComponListRsp.class != o.getClass()) 
		{
			return false;
		}

		GetFaceRankComponListRsp t = (GetFaceRankComponListRsp) o;
		return ( 
		  JceUtil.equals(vComponList, t.vComponList)
		);
	}

	public int hashCode() {
		// Uses only the list, matching equals.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(vComponList)
		});
	}
	public int describeContents()
	{
	    return 0;
	}
	public void writeToParcel(Parcel parcel, int flag)
	{
	    JceOutputStream _os = new JceOutputStream();
	    this.writeTo(_os);
	    byte [] _buf = _os.toByteArray();
	    parcel.writeByteArray(_buf);
	}
	
	public static final Parcelable.Creator<GetFaceRankComponListRsp> CREATOR = new Parcelable.Creator<GetFaceRankComponListRsp>()
	{
	    public GetFaceRankComponListRsp createFromParcel(Parcel parcel)
	    {
	        // Reverses writeToParcel by decoding the byte array into a new instance whose list
	        // starts as null.
	        byte []_buf = parcel.createByteArray();
	        JceInputStream _is = new JceInputStream();
	        _is.warp(_buf);
	        GetFaceRankComponListRsp o = new GetFaceRankComponListRsp();
	        o.readFrom(_is);
	        return o;
	    }

	    public GetFaceRankComponListRsp[] newArray(int size)
	    {
	        return new GetFaceRankComponListRsp[size];
	    }
	};
}
