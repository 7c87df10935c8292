/*
 * Holds a response made of a message string, a byte context, a list of ViewCard entries and a list
 * of ViewGroup entries, and encodes them in the Jce tagged format under tags 0 to 3. readFrom
 * decodes the same tags in order. It hands the stream static templates created on first use: a
 * one-byte array and two one-element lists. writeToParcel and CREATOR carry that encoding as a
 * single byte array, so instances can pass through Android parcels.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.ViewCard;
import com.duowan.HUYA.ViewGroup;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

//探主播界面刷新返回
public class GetHomePageMasterFlowRsp extends JceStruct implements
		Cloneable, Parcelable {

	/**
	 * One-element template lists for tags 2 and 3. They are shared by all instances and are built
	 * on the first readFrom.
	 */
	public static ArrayList<ViewCard> cache_vCard;
	public static ArrayList<ViewGroup> cache_vGroup;
	
	/**
	 * One-byte template that marks tag 1 as a byte array.
	 */
	public static byte[] cache_vContext;
	
	public static final Parcelable.Creator<GetHomePageMasterFlowRsp> CREATOR =
		new Parcelable.Creator<GetHomePageMasterFlowRsp>() {
				@Override
				public GetHomePageMasterFlowRsp createFromParcel(Parcel source) {
				    // Decodes the byte array written by writeToParcel into a new instance through
				    // readFrom.
				    byte[] buf = source.createByteArray();
				    JceInputStream jis = new JceInputStream();
				    jis.warp(buf);
				    GetHomePageMasterFlowRsp oGetHomePageMasterFlowRsp = new GetHomePageMasterFlowRsp();
				    oGetHomePageMasterFlowRsp.readFrom(jis);
				    return oGetHomePageMasterFlowRsp;
				}
				@Override
				public GetHomePageMasterFlowRsp[] newArray(int size) {
					return new GetHomePageMasterFlowRsp[size];
				}
	};

	public GetHomePageMasterFlowRsp() {
		// These calls keep the field defaults: an empty message, a null context and null lists.
		setSMessage(sMessage);
		setVContext(vContext);
		setVCard(vCard);
		setVGroup(vGroup);
	}

	public GetHomePageMasterFlowRsp(String sMessage, byte[] vContext,
			ArrayList<ViewCard> vCard, ArrayList<ViewGroup> vGroup) {
		setSMessage(sMessage);
		setVContext(vContext);
		setVCard(vCard);
		setVGroup(vGroup);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMessage, "sMessage");
		_ds.display(vContext, "vContext");
		_ds.display(vCard, "vCard");
		_ds.display(vGroup, "vGroup");
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		// Requires exactly this class, so an instance of a subclass never compares equal.
		if (_o == null || GetHomePageMasterFlowRsp.class != _o.getClass()) {
			return false;
		}
		GetHomePageMasterFlowRsp t = (GetHomePageMasterFlowRsp) _o;
		return JceUtil.equals(sMessage, t.sMessage)
				&& JceUtil.equals(vContext, t.vContext)
				&& JceUtil.equals(vCard, t.vCard)
				&& JceUtil.equals(vGroup, t.vGroup);
	}

	public String getSMessage() {
		return sMessage;
	}

	public ArrayList<ViewCard> getVCard() {
		return vCard;
	}

	
	public byte[] getVContext() {
		return vContext;
	}
	
	public ArrayList<ViewGroup> getVGroup() {
		return vGroup;
	}

	public int hashCode() {
		// Combines the hashes of the same four fields that equals compares.
		int[] hashCodes = { JceUtil.hashCode(sMessage),
				JceUtil.hashCode(vContext),
				JceUtil.hashCode(vCard),
				JceUtil.hashCode(vGroup) };
		return Arrays.hashCode(hashCodes);
	}

	public void readFrom(JceInputStream _is) {
		// The message is read directly as a string under tag 0, so it needs no template.
		setSMessage(_is.readString(0, false));
		
		if (null == cache_vContext) {
			cache_vContext = new byte[1];
			byte[] contextTemplate = cache_vContext;
			contextTemplate[0] = 0;
		}
		setVContext(_is.read(cache_vContext,
				1, false));

		if (null == cache_vCard) {
			cache_vCard = new ArrayList<ViewCard>();
			// A single default ViewCard in the list tells the stream the element type for tag 2;
			// the group list below works the same way.
			ViewCard cardTemplate = new ViewCard();
			cache_vCard.add(cardTemplate);
		}
		setVCard(_is.read(cache_vCard,
				2, false));

		if (null == cache_vGroup) {
			cache_vGroup = new ArrayList<ViewGroup>();
			ViewGroup groupTemplate = new ViewGroup();
			cache_vGroup.add(groupTemplate);
		}
		setVGroup(_is.read(cache_vGroup,
				3, false));
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public void setVCard(ArrayList<ViewCard> vCard) {
		this.vCard = vCard;
	}
	
	public void setVGroup(ArrayList<ViewGroup> vGroup) {
		this.vGroup = vGroup;
	}
	
	public void setVContext(byte[] vContext) {
		this.vContext = vContext;
	}

	public void writeTo(JceOutputStream _os) {
		// Each null field is skipped and its tag is left out. sMessage starts as an empty string
		// rather than null, so it is written unless a caller sets it to null.
		if (null != sMessage) {
			_os.write(sMessage, 0);
		}
		if (null != vContext) {
			_os.write(vContext, 1);
		}
		if (null != vCard) {
			_os.write(vCard, 2);
		}
		if (null != vGroup) {
			_os.write(vGroup, 3);
		}
	}

	/**
	 * 返回的内容
	 */
	public String sMessage = "";

	/**
	 * Context bytes under tag 1, stored and encoded as given without being inspected by this
	 * class.
	 */
	public byte[] vContext = null;

	/**
	 * 返回的当前page内容
	 */
	public ArrayList<ViewCard> vCard = null;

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
	    // Encodes through writeTo, then writes the result as one byte array that CREATOR reads
	    // back.
	    writeTo(j_os);
	    dest.writeByteArray(j_os.toByteArray());
	}

	public String className() {
		return "PTY.GetHomePageMasterFlowRsp";
	}

	public String fullClassName() {
		return "com.duowan.PTY.GetHomePageMasterFlowRsp";
	}
	
	/**
	 * A shallow copy: the clone shares the same byte array and lists as this object.
	 */
	public Object clone(){
		Object o=null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		
		return o;
	}
}
