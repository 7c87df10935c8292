/*
 * Carries an app store list response made of a common response struct and a list of area entries.
 * writeTo and readFrom convert it to and from JCE tagged bytes at tags 0 and 1, and readFrom
 * relies on shared static templates to know what to decode. The parcel methods wrap the same
 * encoding in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetExtAppStoreListResp extends JceStruct implements Cloneable, Parcelable{
	public ExtCommonResponse response;
	public java.util.ArrayList<AppStoreAreaInfo> areaList;


	public GetExtAppStoreListResp() {
		response = null;
		areaList = null;
	}

	public ExtCommonResponse getResponse() {
		return this.response;
	}

	public void setResponse(ExtCommonResponse value) {
		this.response = value;
	}

	public java.util.ArrayList<AppStoreAreaInfo> getAreaList() {
		return this.areaList;
	}

	public void setAreaList(java.util.ArrayList<AppStoreAreaInfo> value) {
		this.areaList = value;
	}


	public GetExtAppStoreListResp(ExtCommonResponse response, java.util.ArrayList<AppStoreAreaInfo> areaList) {
		this.response = response;
		this.areaList = areaList;
	}
    

	public String className() {
		return "HUYA.GetExtAppStoreListResp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetExtAppStoreListResp";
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

	/**
	 * A null response or areaList leaves its tag out entirely, but an empty list is still written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != response)
		{
			_os.write(response, 0);
		}


		if (areaList != null)
		{
			_os.write(areaList, 1);
		}

	}

	/**
	 * Shared decode templates built on the first readFrom. The list template holds one
	 * AppStoreAreaInfo so the stream can tell the element type at tag 1.
	 */
	public static ExtCommonResponse cache_response  = null;
	public static java.util.ArrayList<AppStoreAreaInfo> cache_areaList  = null;
	public void readFrom(JceInputStream _is) {
		if (null == cache_response)
		{
			cache_response = new  ExtCommonResponse();
		}

		setResponse((ExtCommonResponse) _is.read(cache_response, 0, false));

		// Built only once; later calls reuse this list and its sample element instead of
		// allocating new ones.
		if (null == cache_areaList)
		{
			cache_areaList = new  java.util.ArrayList<AppStoreAreaInfo>();
			AppStoreAreaInfo info = new AppStoreAreaInfo();
			cache_areaList.add(info);
		}

		// Passing false makes tag 1 optional, so a payload without it does not raise an error.
		setAreaList((java.util.ArrayList<AppStoreAreaInfo>) _is.read(cache_areaList, 1, false));
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(response, "response");
        _ds.display(areaList, "areaList");
	}

	/**
	 * Both fields must match, and a subclass instance is never equal because of the exact class
	 * check.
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

		if (GetExtAppStoreListResp.class != o.getClass()) 
		{
			return false;
		}

		GetExtAppStoreListResp t = (GetExtAppStoreListResp) o;
		return ( 
		  JceUtil.equals(response, t.response) && 
		  JceUtil.equals(areaList, t.areaList)
		);
	}

	public int hashCode() {
		// Combines the same two fields that equals uses, keeping equal objects on equal hashes.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(response),
			JceUtil.hashCode(areaList)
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
	
	public static final Parcelable.Creator<GetExtAppStoreListResp> CREATOR = new Parcelable.Creator<GetExtAppStoreListResp>()
	{
	    // Builds a fresh instance and fills it from the byte array written by writeToParcel, so
	    // decoding starts from null fields.
	    public GetExtAppStoreListResp createFromParcel(Parcel parcel)
	    {
	        byte []_buf = parcel.createByteArray();
	        JceInputStream _is = new JceInputStream();
	        _is.warp(_buf);
	        GetExtAppStoreListResp o = new GetExtAppStoreListResp();
	        o.readFrom(_is);
	        return o;
	    }

	    public GetExtAppStoreListResp[] newArray(int size)
	    {
	        return new GetExtAppStoreListResp[size];
	    }
	};
}
