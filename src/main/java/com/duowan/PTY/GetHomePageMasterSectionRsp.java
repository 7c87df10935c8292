/*
 * Holds a response made of a message string and a list of ViewGroup entries, encoded under Jce
 * tags 0 and 1. readFrom reads the string directly and reads the list through a static one-element
 * template list built on first use. writeTo skips any field that is null. writeToParcel and
 * CREATOR wrap the encoding in one byte array, so parceling stays in step with writeTo and
 * readFrom.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.ViewGroup;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

//探主播界面初始化请求返回
public class GetHomePageMasterSectionRsp extends JceStruct implements
		Cloneable, Parcelable {

	
	/**
	 * One-element template list for tag 1, shared by all instances and built on the first
	 * readFrom.
	 */
	public static ArrayList<ViewGroup> cache_vGroup;
	
	public static final Parcelable.Creator<GetHomePageMasterSectionRsp> CREATOR =
	new Parcelable.Creator<GetHomePageMasterSectionRsp>() {
			@Override
			public GetHomePageMasterSectionRsp createFromParcel(Parcel source) {
			    // Reads back the byte array from writeToParcel and decodes it through readFrom.
			    byte[] buf = source.createByteArray();
			    JceInputStream jis = new JceInputStream();
			    jis.warp(buf);
			    GetHomePageMasterSectionRsp oGetHomePageMasterSectionRsp = new GetHomePageMasterSectionRsp();
			    oGetHomePageMasterSectionRsp.readFrom(jis);
			    return oGetHomePageMasterSectionRsp;
			}
			@Override
			public GetHomePageMasterSectionRsp[] newArray(int size) {
				return new GetHomePageMasterSectionRsp[size];
			}
	};

	public GetHomePageMasterSectionRsp() {
		// Field initializers have already run, so these calls keep the defaults: an empty message
		// and a null list.
		setSMessage(sMessage);
		setVGroup(vGroup);
	}

	public GetHomePageMasterSectionRsp(String sMessage,
			ArrayList<ViewGroup> vGroup) {
		setSMessage(sMessage);
		setVGroup(vGroup);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMessage, "sMessage");
		_ds.display(vGroup, "vGroup");
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		// Requires exactly this class, so an instance of a subclass never compares equal.
		if (_o == null || GetHomePageMasterSectionRsp.class != _o.getClass()) {
			return false;
		}
		GetHomePageMasterSectionRsp t = (GetHomePageMasterSectionRsp) _o;
		return JceUtil.equals(sMessage, t.sMessage)
				&& JceUtil.equals(vGroup, t.vGroup);
	}

	public String getSMessage() {
		return sMessage;
	}

	public ArrayList<ViewGroup> getVGroup() {
		return vGroup;
	}

	public int hashCode() {
		// Hashes the same two fields that equals compares, in the same order.
		int[] hashCodes = { JceUtil.hashCode(sMessage),
				JceUtil.hashCode(vGroup) };
		return Arrays.hashCode(hashCodes);
	}

	public void readFrom(JceInputStream _is) {
		// The string is read directly under tag 0 and needs no template.
		setSMessage(_is.readString(0, false));

		if (null == cache_vGroup) {
			cache_vGroup = new ArrayList<ViewGroup>();
			// A single default ViewGroup marks the element type of the list at tag 1.
			ViewGroup groupTemplate = new ViewGroup();
			cache_vGroup.add(groupTemplate);
		}
		setVGroup(_is.read(cache_vGroup, 1, false));
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public void setVGroup(ArrayList<ViewGroup> vGroup) {
		this.vGroup = vGroup;
	}

	public void writeTo(JceOutputStream _os) {
		// A null field is left out of the encoding. sMessage starts as an empty string rather than
		// null, so it is normally written.
		if (null != sMessage) {
			_os.write(sMessage, 0);
		}
		if (null != vGroup) {
			_os.write(vGroup, 1);
		}
	}

	/**
	 * 返回内容
	 */
	public String sMessage = "";

	/**
	 * 返回的当前主页流的分组
	 */
	public ArrayList<ViewGroup> vGroup = null;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		//把对象以 bytearray形式写进parcle中，这样需要实现Parcelable接口	    
	    JceOutputStream j_os = new JceOutputStream();
	    // Encodes with writeTo, then writes the bytes as one array for CREATOR to decode.
	    writeTo(j_os);
	    dest.writeByteArray(j_os.toByteArray());
	}

	public String className() {
		return "PTY.GetHomePageMasterSectionRsp";
	}

	public String fullClassName() {
		return "com.duowan.PTY.GetHomePageMasterSectionRsp";
	}
	
	public Object clone(){
		Object o=null;
		try{
			// A shallow copy that shares the same list object.
			o = super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		
		return o;
	}
}
