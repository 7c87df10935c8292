/*
 * Holds a request whose only field is a user id. writeTo encodes the id under Jce tag 0, and
 * readFrom decodes it using a static UserId template made on the first read. writeToParcel and
 * CREATOR carry that encoding as one byte array so instances can be passed through Android
 * parcels.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//探主播界面初始化请求
public class GetHomePageMasterSectionReq extends JceStruct implements
		Cloneable, Parcelable {

	/**
	 * Static UserId template for tag 0, shared by all instances and created on first use in
	 * readFrom.
	 */
	public static UserId cache_tId;
	
	
	public static final Parcelable.Creator<GetHomePageMasterSectionReq> CREATOR =
	new Parcelable.Creator<GetHomePageMasterSectionReq>() {
			@Override
			public GetHomePageMasterSectionReq createFromParcel(Parcel source) {
			    // Reads the byte array written by writeToParcel and decodes it with readFrom.
			    byte[] buf = source.createByteArray();
			    JceInputStream jis = new JceInputStream();
			    jis.warp(buf);
			    GetHomePageMasterSectionReq oGetHomePageMasterSectionReq = new GetHomePageMasterSectionReq();
			    oGetHomePageMasterSectionReq.readFrom(jis);
			    return oGetHomePageMasterSectionReq;
			}
			@Override
			public GetHomePageMasterSectionReq[] newArray(int size) {
				return new GetHomePageMasterSectionReq[size];
			}
	};

	public GetHomePageMasterSectionReq() {
		// Sets the id to null, the same value as the field's default.
		setTId(null);
	}

	public GetHomePageMasterSectionReq(UserId tId) {
		setTId(tId);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		// Requires exactly this class, so an instance of a subclass never compares equal.
		if (_o == null || GetHomePageMasterSectionReq.class != _o.getClass()) {
			return false;
		}
		GetHomePageMasterSectionReq t = (GetHomePageMasterSectionReq) _o;
		return JceUtil.equals(tId, t.tId);
	}

	public UserId getTId() {
		return tId;
	}

	public int hashCode() {
		// Hashes a one-element array holding the id's hash, matching the single field that equals
		// compares.
		int[] hashCodes = { JceUtil.hashCode(tId) };
		return Arrays.hashCode(hashCodes);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Tag 0 must stay the same as the tag in writeTo.
		setTId(_is.read(cache_tId, 0, false));
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void writeTo(JceOutputStream _os) {
		// A null id writes no field at all.
		if (null != tId) {
			_os.write(tId, 0);
		}
	}

	/**
	 * 请求ID
	 */
	public UserId tId = null;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		//把对象以 bytearray形式写进parcle中，这样需要实现Parcelable接口	    
	    JceOutputStream j_os = new JceOutputStream();
	    // Encodes with writeTo, then stores the bytes as one array for CREATOR.
	    writeTo(j_os);
	    dest.writeByteArray(j_os.toByteArray());
	}

	public String className() {
		return "PTY.GetHomePageMasterSectionReq";
	}

	public String fullClassName() {
		return "com.duowan.PTY.GetHomePageMasterSectionReq";
	}
	
	public Object clone(){
		Object o=null;
		try{
			// A shallow copy that shares the same UserId object.
			o = super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		
		return o;
	}
}
