/*
 * Holds eight request values (game id and type, four nullable strings, a send timestamp and an
 * anchor id) and converts them to and from JCE binary form and Android Parcels. Fields map to
 * consecutive tags 0 through 7 in declaration order. readFrom and writeTo share that layout.
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a new
 * instance through readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtBaseReq extends JceStruct implements Cloneable, Parcelable{
 
 	/**
 	* 游戏id
 	*/
 	public long gameId = 0L;
 
 	/**
 	* 游戏分类
 	*/
 	public int gameType = 0;
 
 	/**
 	* 设备标识
 	*/
 	@Nullable
 	public String oaid = "";
 
 	@Nullable
 	public String mid = "";
 
 	/**
 	* 用户自定义信息
 	*/
 	@Nullable
 	public String customInfo = "";
 
 	/**
 	* 校验信息
 	*/
 	@Nullable
 	public String authInfo = "";
 
 	/**
 	* 发送时间 （时间戳）
 	*/
 	public long reqTime = 0L;
 
 	/**
 	* 主播ID
 	*/
 	public long anchorId = 0L;

	/**
	 * Left empty because the field initializers already give 0L, 0 and empty strings.
	 */
	public ExtBaseReq()
	{
	}

	/**
	 * Values are stored as passed without checks, and the strings may be null, as their
	 * annotations allow.
	 */
	public ExtBaseReq(long gameId, int gameType, String oaid, String mid, String customInfo, String authInfo, long reqTime, long anchorId)
	{
		this.gameId = gameId;
		this.gameType = gameType;
		this.oaid = oaid;
		this.mid = mid;
		this.customInfo = customInfo;
		this.authInfo = authInfo;
		this.reqTime = reqTime;
		this.anchorId = anchorId;
	}
	
	/**
	 * Object.clone makes a shallow copy that shares the String references. If cloning throws, null
	 * is returned.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (ExtBaseReq) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}


    public void display(StringBuilder _os, int _level)
	{
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
    	_ds.display(gameId, "gameId");
    	_ds.display(gameType, "gameType");
    	_ds.display(oaid, "oaid");
    	_ds.display(mid, "mid");
    	_ds.display(customInfo, "customInfo");
    	_ds.display(authInfo, "authInfo");
    	_ds.display(reqTime, "reqTime");
    	_ds.display(anchorId, "anchorId");
	}
	
	@Override
	public boolean equals(Object _o)
	{
		if (this == _o)
		{
			return true;
		}
		// Comparing exact classes means a subclass instance never equals an ExtBaseReq.
		if (null == _o || ExtBaseReq.class != _o.getClass())
		{
			return false;
		}
		ExtBaseReq _t = (ExtBaseReq) _o;
    	return JceUtil.equals(gameId, _t.gameId) 
			&& JceUtil.equals(gameType, _t.gameType) 
			&& JceUtil.equals(oaid, _t.oaid) 
			&& JceUtil.equals(mid, _t.mid) 
			&& JceUtil.equals(customInfo, _t.customInfo) 
			&& JceUtil.equals(authInfo, _t.authInfo) 
			&& JceUtil.equals(reqTime, _t.reqTime) 
			&& JceUtil.equals(anchorId, _t.anchorId) ;
	}
	
	/**
	 * Covers the same eight fields as equals, so equal requests hash alike.
	 */
	@Override
	public int hashCode()
	{
		int[] _ps = new int[8];
		_ps[0] = JceUtil.hashCode(gameId);
		_ps[1] = JceUtil.hashCode(gameType);
		_ps[2] = JceUtil.hashCode(oaid);
		_ps[3] = JceUtil.hashCode(mid);
		_ps[4] = JceUtil.hashCode(customInfo);
		_ps[5] = JceUtil.hashCode(authInfo);
		_ps[6] = JceUtil.hashCode(reqTime);
		_ps[7] = JceUtil.hashCode(anchorId);
		return Arrays.hashCode(_ps);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Fields are assigned directly, not through setters. Each numeric read gets the current
		// value as its default, so a missing tag leaves that field unchanged.
		this.gameId = _is.read(this.gameId, 0, false);
		this.gameType = _is.read(this.gameType, 1, false);
		this.oaid = _is.readString(2, false);
		this.mid = _is.readString(3, false);
		this.customInfo = _is.readString(4, false);
		this.authInfo = _is.readString(5, false);
		this.reqTime = _is.read(this.reqTime, 6, false);
		this.anchorId = _is.read(this.anchorId, 7, false);
	}
	
	public void writeTo(JceOutputStream _os)
	{
		// Numeric fields are always written. A null oaid, mid, customInfo or authInfo is skipped,
		// which leaves its tag out of the encoding.
		_os.write(this.gameId, 0);
		_os.write(this.gameType, 1);
		if (null != this.oaid) 
		{
			_os.write(this.oaid, 2);
		}
		if (null != this.mid) 
		{
			_os.write(this.mid, 3);
		}
		if (null != this.customInfo) 
		{
			_os.write(this.customInfo, 4);
		}
		if (null != this.authInfo) 
		{
			_os.write(this.authInfo, 5);
		}
		_os.write(this.reqTime, 6);
		_os.write(this.anchorId, 7);
	}

	public String className() {
		return "GameCenter.ExtBaseReq";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.ExtBaseReq";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		out.writeByteArray(os.toByteArray());
	}
	
	public static final Creator<ExtBaseReq> CREATOR = 
			new Creator<ExtBaseReq>() {

		@Override
		public ExtBaseReq createFromParcel(Parcel source) {
			byte[] buff = source.createByteArray();
			JceInputStream is = new JceInputStream();
			// The bytes are decoded into a fresh default instance, so a numeric tag missing from
			// them stays 0.
			is.warp(buff);
			ExtBaseReq res = new ExtBaseReq();
			res.readFrom(is);
			return res;
		}

		@Override
		public ExtBaseReq[] newArray(int size) {
			return new ExtBaseReq[size];
		}

	};
}
