/*
 * Holds a presenter record (id, nested grow info, nickname, face URL, live state, action, room id,
 * level and light-up state) and converts it to and from the JCE tagged binary format and Android
 * parcels. writeTo emits the fields under tags 0 to 8, and readFrom reads the same tags back, so
 * the two must change together whenever a field is added or renumbered. writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR decodes that array through readFrom into a fresh
 * instance. equals and hashCode cover the same nine fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PresenterGrowItem extends JceStruct implements Cloneable, android.os.Parcelable {

	public long lPid = 0L;

	public PresenterGrowInfo tGrowInfo = null;

	public String sNickname = "";

	public String sFaceURL = "";

	public int iLiveState = 0;

	public String sAction = "";

	public int iRoomId = 0;

	public int iLevel = 0;

	public int iLightUp = 0;// 加亮点亮状态

	/**
	 * Calls each setter with the field's own initializer value, so a new item starts with zero
	 * numbers, a null tGrowInfo and empty strings.
	 */
	public PresenterGrowItem() {
		
		setLPid(this.lPid);
		setTGrowInfo(this.tGrowInfo);
		setSNickname(this.sNickname);
		setSFaceURL(this.sFaceURL);
		setILiveState(this.iLiveState);
		setSAction(this.sAction);
		setIRoomId(this.iRoomId);
		setILevel(this.iLevel);
		setILightUp(this.iLightUp);
	}
	
	/**
	 * Passes every argument through its setter with no null checks; a null tGrowInfo or string is
	 * stored as given and later skipped by writeTo.
	 */
	public PresenterGrowItem(long lPid, PresenterGrowInfo tGrowInfo, String sNickname, String sFaceURL, int iLiveState, String sAction, int iRoomId, int iLevel, int iLightUp) {
		
		setLPid(lPid);
		setTGrowInfo(tGrowInfo);
		setSNickname(sNickname);
		setSFaceURL(sFaceURL);
		setILiveState(iLiveState);
		setSAction(sAction);
		setIRoomId(iRoomId);
		setILevel(iLevel);
		setILightUp(iLightUp);
	}

	public String className() {
		return "HUYA.PresenterGrowItem";
	}

	public long getLPid() {
		return lPid;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public PresenterGrowInfo getTGrowInfo() {
		return tGrowInfo;
	}

	public void setTGrowInfo(PresenterGrowInfo tGrowInfo) {
		this.tGrowInfo = tGrowInfo;
	}

	public String getSNickname() {
		return sNickname;
	}

	public void setSNickname(String sNickname) {
		this.sNickname = sNickname;
	}

	public String getSFaceURL() {
		return sFaceURL;
	}

	public void setSFaceURL(String sFaceURL) {
		this.sFaceURL = sFaceURL;
	}

	public int getILiveState() {
		return iLiveState;
	}

	public void setILiveState(int iLiveState) {
		this.iLiveState = iLiveState;
	}

	public String getSAction() {
		return sAction;
	}

	public void setSAction(String sAction) {
		this.sAction = sAction;
	}

	public int getIRoomId() {
		return iRoomId;
	}

	public void setIRoomId(int iRoomId) {
		this.iRoomId = iRoomId;
	}

	public int getILevel() {
		return iLevel;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public int getILightUp() {
		return iLightUp;
	}

	public void setILightUp(int iLightUp) {
		this.iLightUp = iLightUp;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers here must match those in readFrom. Primitive fields such as this id are
		// always written.
		_os.write(this.lPid, 0);
		// A null nested struct or string is skipped rather than encoded, so its tag is absent from
		// the stream. For example, an item whose only null field is sAction writes tags 0 to 4 and
		// 6 to 8.
		if (null != this.tGrowInfo) {
			_os.write(this.tGrowInfo, 1);
		}
		if (null != this.sNickname) {
			_os.write(this.sNickname, 2);
		}
		if (null != this.sFaceURL) {
			_os.write(this.sFaceURL, 3);
		}
		_os.write(this.iLiveState, 4);
		if (null != this.sAction) {
			_os.write(this.sAction, 5);
		}
		_os.write(this.iRoomId, 6);
		_os.write(this.iLevel, 7);
		_os.write(this.iLightUp, 8);
	}

	/**
	 * Shared static template for decoding tag 1. The first readFrom on any instance creates it,
	 * and all later reads reuse it.
	 */
	static public PresenterGrowInfo cache_tGrowInfo = null;

	@Override
	public void readFrom(JceInputStream _is) {
		// Every tag is read as not required. For each primitive, the current field value is passed
		// in as the default for a missing tag.
		this.setLPid(_is.read(this.lPid, 0, false));
		// The struct read at tag 1 is handed a PresenterGrowInfo instance as its type template, so
		// the template must exist before that call.
		if (null == cache_tGrowInfo) {
			cache_tGrowInfo = new PresenterGrowInfo();
		}
		this.setTGrowInfo((PresenterGrowInfo) _is.read(cache_tGrowInfo, 1, false));
		this.setSNickname(_is.readString(2, false));
		this.setSFaceURL(_is.readString(3, false));
		this.setILiveState(_is.read(this.iLiveState, 4, false));
		this.setSAction(_is.readString(5, false));
		this.setIRoomId(_is.read(this.iRoomId, 6, false));
		this.setILevel(_is.read(this.iLevel, 7, false));
		this.setILightUp(_is.read(this.iLightUp, 8, false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lPid, "lPid");
		_ds.display(this.tGrowInfo, "tGrowInfo");
		_ds.display(this.sNickname, "sNickname");
		_ds.display(this.sFaceURL, "sFaceURL");
		_ds.display(this.iLiveState, "iLiveState");
		_ds.display(this.sAction, "sAction");
		_ds.display(this.iRoomId, "iRoomId");
		_ds.display(this.iLevel, "iLevel");
		_ds.display(this.iLightUp, "iLightUp");
	}
	
	public String fullClassName() {
		return "com.duowan.HUYA.PresenterGrowItem";
	}
	
	/**
	 * Only an object of exactly this class can be equal, so a subclass instance never is. The
	 * method then compares all nine fields with JceUtil.equals.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (null == other)
			return false;
		if (PresenterGrowItem.class != other.getClass())
			return false;
		PresenterGrowItem o = (PresenterGrowItem) other;
		return (JceUtil.equals(this.lPid, o.lPid) && JceUtil.equals(this.tGrowInfo, o.tGrowInfo)
				&& JceUtil.equals(this.sNickname, o.sNickname) && JceUtil.equals(this.sFaceURL, o.sFaceURL)
				&& JceUtil.equals(this.iLiveState, o.iLiveState) && JceUtil.equals(this.sAction, o.sAction)
				&& JceUtil.equals(this.iRoomId, o.iRoomId) && JceUtil.equals(this.iLevel, o.iLevel) && JceUtil.equals(this.iLightUp, o.iLightUp));
	}

	
	/**
	 * Hashes the same nine fields that equals compares, so equal items give equal hash codes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tGrowInfo),
				JceUtil.hashCode(this.sNickname), JceUtil.hashCode(this.sFaceURL), JceUtil.hashCode(this.iLiveState),
				JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.iLevel),
				JceUtil.hashCode(this.iLightUp)});
	}

	/**
	 * Relies on the inherited clone. If that throws CloneNotSupportedException, the exception is
	 * swallowed and null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = (PresenterGrowItem) super.clone();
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
		// The parcel carries the whole JCE encoding as a single byte array rather than one entry
		// per field.
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());		
	}
	
	public static final Parcelable.Creator<PresenterGrowItem> CREATOR = new Parcelable.Creator<PresenterGrowItem>()
	{
		@Override
		public PresenterGrowItem createFromParcel(Parcel source) {
			// Reads back the array written by writeToParcel and decodes it into a new
			// default-constructed item. A primitive tag absent from the bytes therefore keeps its
			// constructor default.
			byte[] btl = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(btl);
			PresenterGrowItem result = new PresenterGrowItem();
			result.readFrom(_is);
			return result;
		}
		
		@Override
		public PresenterGrowItem[] newArray(int size) {
			return new PresenterGrowItem[size];
		}
		
	};
}
