/*
 * Holds a request made of a user id, a byte context, two integer selectors and a map from integer
 * keys to integer lists, and converts it to and from the Jce tagged format. writeTo writes the
 * fields under tags 0 to 4. readFrom reads them back under the same tags, handing the stream
 * static template objects that are created on first use to show the type at each tag. Android
 * parceling is built on this: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR wraps that array and calls readFrom. writeTo, readFrom and the parcel pair must
 * therefore keep the same tags.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

//探主播界面刷新
public class GetHomePageMasterFlowReq extends JceStruct implements
		Cloneable, Parcelable {

	/**
	 * Type template for the user id read under tag 0. It is static, so one object is shared by all
	 * instances and is created on the first readFrom.
	 */
	public static UserId cache_tId;

	/**
	 * One-byte template that tells readFrom that tag 1 holds a byte array; it is built lazily like
	 * the other templates.
	 */
	public static byte[] cache_vContext;

	
	
	public static final Parcelable.Creator<GetHomePageMasterFlowReq> CREATOR =
	new Parcelable.Creator<GetHomePageMasterFlowReq>() {
			@Override
			public GetHomePageMasterFlowReq createFromParcel(Parcel source) {
			    // Reads back the single byte array that writeToParcel wrote, then decodes it
			    // through readFrom on a fresh instance.
			    byte[] buf = source.createByteArray();
			    JceInputStream jis = new JceInputStream();
			    jis.warp(buf);
			    GetHomePageMasterFlowReq oGetHomePageMasterFlowReq = new GetHomePageMasterFlowReq();
			    oGetHomePageMasterFlowReq.readFrom(jis);
			    return oGetHomePageMasterFlowReq;
			}
			@Override
			public GetHomePageMasterFlowReq[] newArray(int size) {
				return new GetHomePageMasterFlowReq[size];
			}
	};

	public GetHomePageMasterFlowReq() {
		// Field initializers run before this body, so these calls only reassign the defaults: a
		// null id, a null context, gender 0, skill 0 and a null filter map.
		setTId(null);
		setVContext(vContext);
		setIGender(iGender);
		setISkillId(iSkillId);
		setMSelectedFilter(mSelectedFilter);
	}

	public GetHomePageMasterFlowReq(UserId tId, byte[] vContext, int iGender,
			int iSkillId, Map<Integer, ArrayList<Integer>> mSelectedFilter) {
		setTId(tId);
		setVContext(vContext);
		setIGender(iGender);
		setISkillId(iSkillId);
		setMSelectedFilter(mSelectedFilter);
	}

	/**
	 * Appends each field with its name to the builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(vContext, "vContext");
		_ds.display(iGender, "iGender");
		_ds.display(iSkillId, "iSkillId");
		_ds.display(mSelectedFilter, "mSelectedFilter");
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		// Requires exactly this class, so an instance of a subclass never equals this one.
		if (_o == null || GetHomePageMasterFlowReq.class != _o.getClass()) {
			return false;
		}
		GetHomePageMasterFlowReq t = (GetHomePageMasterFlowReq) _o;
		return JceUtil.equals(tId, t.tId)
				&& JceUtil.equals(vContext, t.vContext)
				&& JceUtil.equals(iGender, t.iGender)
				&& JceUtil.equals(iSkillId, t.iSkillId)
				&& JceUtil.equals(mSelectedFilter, t.mSelectedFilter);
	}

	public int getIGender() {
		return iGender;
	}

	public int getISkillId() {
		return iSkillId;
	}

	public Map<Integer, ArrayList<Integer>> getMSelectedFilter() {
		return mSelectedFilter;
	}

	public UserId getTId() {
		return tId;
	}

	public byte[] getVContext() {
		return vContext;
	}

	public int hashCode() {
		// Hashes the same five fields that equals compares, in the same order.
		int[] hashCodes = { JceUtil.hashCode(tId), JceUtil.hashCode(vContext),
				JceUtil.hashCode(iGender), JceUtil.hashCode(iSkillId),
				JceUtil.hashCode(mSelectedFilter) };
		return Arrays.hashCode(hashCodes);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The tag here must match the tag 0 that writeTo uses. Every field in this method passes
		// false as the last argument.
		setTId(_is.read(cache_tId, 0, false));

		if (null == cache_vContext) {
			// Only the type of the template matters here; its single byte is set to 0.
			cache_vContext = new byte[1];
			byte[] contextTemplate = cache_vContext;
			contextTemplate[0] = 0;
		}
		setVContext(_is.read(cache_vContext, 1, false));

		// For the two ints, the current field value is passed in as the template, which is 0 on an
		// instance fresh from the default constructor.
		setIGender(_is.read(iGender, 2, false));

		setISkillId(_is.read(iSkillId, 3, false));

		if (null == cache_mSelectedFilter) {
			// Template map with one entry, key 0 mapped to the list [0], which gives the key type
			// Integer and the value type ArrayList of Integer.
			cache_mSelectedFilter = new HashMap<Integer, ArrayList<Integer>>();
			Integer filterKey = 0;
			ArrayList<Integer> filterValues = new ArrayList<Integer>();
			filterValues.add(0);
			cache_mSelectedFilter.put(filterKey, filterValues);
		}
		setMSelectedFilter(_is.read(
				cache_mSelectedFilter, 4, false));
	}

	public static Map<Integer, ArrayList<Integer>> cache_mSelectedFilter;

	public void setIGender(int iGender) {
		this.iGender = iGender;
	}

	public void setISkillId(int iSkillId) {
		this.iSkillId = iSkillId;
	}

	public void setMSelectedFilter(Map<Integer, ArrayList<Integer>> mSelectedFilter) {
		this.mSelectedFilter = mSelectedFilter;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setVContext(byte[] vContext) {
		this.vContext = vContext;
	}

	public void writeTo(JceOutputStream _os) {
		// A null object field is skipped and its tag is left out, but the two ints are always
		// written, even when they are 0.
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != vContext) {
			_os.write(vContext, 1);
		}
		_os.write(iGender, 2);
		_os.write(iSkillId, 3);
		if (null != mSelectedFilter) {
			_os.write(mSelectedFilter, 4);
		}
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcel content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		//把对象以 bytearray形式写进parcle中，这样需要实现Parcelable接口	    
	    JceOutputStream j_os = new JceOutputStream();
	    // Encodes with writeTo first, then stores the whole encoding as one byte array for CREATOR
	    // to decode.
	    writeTo(j_os);
	    dest.writeByteArray(j_os.toByteArray());
	}

	public UserId tId = null;

	public byte[] vContext = null;

	public int iGender = 0;

	public int iSkillId = 0;

	public Map<Integer, ArrayList<Integer>> mSelectedFilter = null;

	public String className() {
		return "PTY.GetHomePageMasterFlowReq";
	}

	public String fullClassName() {
		return "com.duowan.PTY.GetHomePageMasterFlowReq";
	}
	
	/**
	 * Object.clone makes a shallow copy, so the clone shares this object's UserId, byte array and
	 * filter map.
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
