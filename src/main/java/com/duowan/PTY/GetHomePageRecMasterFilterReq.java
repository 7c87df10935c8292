/*
 * Holds a request carrying only a user id. writeTo encodes the id under Jce tag 0, and readFrom
 * decodes it using a static UserId template created on first read. writeToParcel and CREATOR pass
 * the same encoding through an Android Parcel as one byte array.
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

//刷新探主播界面顶部栏
public class GetHomePageRecMasterFilterReq extends JceStruct implements
		Cloneable, Parcelable {

	/**
	 * Static type template for tag 0, shared by all instances and created lazily in readFrom.
	 */
	public static UserId cache_tId;
	
	
	public static final Parcelable.Creator<GetHomePageRecMasterFilterReq> CREATOR =
	new Parcelable.Creator<GetHomePageRecMasterFilterReq>() {
			@Override
			public GetHomePageRecMasterFilterReq createFromParcel(Parcel source) {
			    // Reads the single byte array from writeToParcel and rebuilds the instance with
			    // readFrom.
			    byte[] buf = source.createByteArray();
			    JceInputStream jis = new JceInputStream();
			    jis.warp(buf);
			    GetHomePageRecMasterFilterReq oGetHomePageRecMasterFilterReq = new GetHomePageRecMasterFilterReq();
			    oGetHomePageRecMasterFilterReq.readFrom(jis);
			    return oGetHomePageRecMasterFilterReq;
			}
			@Override
			public GetHomePageRecMasterFilterReq[] newArray(int size) {
				return new GetHomePageRecMasterFilterReq[size];
			}
	};

	public GetHomePageRecMasterFilterReq() {
		// Sets the id to null, the same as the field's default.
		setTId(null);
	}

	public GetHomePageRecMasterFilterReq(UserId tId) {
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
		if (_o == null || GetHomePageRecMasterFilterReq.class != _o.getClass()) {
			return false;
		}
		GetHomePageRecMasterFilterReq t = (GetHomePageRecMasterFilterReq) _o;
		return JceUtil.equals(tId, t.tId);
	}

	public UserId getTId() {
		return tId;
	}

	public int hashCode() {
		// Hashes a one-element array holding the id's hash, matching what equals compares.
		int[] hashCodes = { JceUtil.hashCode(tId) };
		return Arrays.hashCode(hashCodes);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Uses tag 0, the same tag that writeTo writes.
		setTId(_is.read(cache_tId, 0, false));
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void writeTo(JceOutputStream _os) {
		// A null id writes nothing.
		if (null != tId) {
			_os.write(tId, 0);
		}
	}

	/**
	 * The only field. It is null by default and is left out of the encoding while it is null.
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
	    // Encodes with writeTo, then stores the result as one byte array for CREATOR.
	    writeTo(j_os);
	    dest.writeByteArray(j_os.toByteArray());
	}

	public String className() {
		return "PTY.GetHomePageRecMasterFilterReq";
	}

	public String fullClassName() {
		return "com.duowan.PTY.GetHomePageRecMasterFilterReq";
	}
	
	public Object clone(){
		Object o=null;
		try{
			// A shallow copy in which the clone shares the same UserId.
			o = super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		
		return o;
	}
}
