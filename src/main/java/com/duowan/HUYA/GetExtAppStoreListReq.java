/*
 * Holds the fields of an app store list request and converts them to and from the JCE tagged
 * binary format. writeTo puts each field under a fixed tag from 0 to 7, and readFrom reads the
 * same tags back, so the two must be changed together. writeToParcel and CREATOR reuse this pair
 * to move the object between Android components as one byte array. The static cache fields are
 * shared by all instances and serve only as templates for decoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetExtAppStoreListReq extends JceStruct implements Cloneable, Parcelable{
	public UserId tId;
	public String areaInnerName;
	public ExtCommonRequest request;
	public int gameType;
	public int gameId;
	public long signChannel;
	public int iScreenType;
	public int iSourceType;


	/**
	 * These defaults are what readFrom keeps when a tag is missing, so iScreenType starting at 1
	 * rather than 0 is part of the decoded result.
	 */
	public GetExtAppStoreListReq() {
		tId = null;
		areaInnerName = "";
		request = null;
		gameType = 0;
		gameId = 0;
		signChannel = 0;
		iScreenType = 1;
		iSourceType = 0;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId value) {
		this.tId = value;
	}

	public String getAreaInnerName() {
		return this.areaInnerName;
	}

	public void setAreaInnerName(String value) {
		this.areaInnerName = value;
	}

	public ExtCommonRequest getRequest() {
		return this.request;
	}

	public void setRequest(ExtCommonRequest value) {
		this.request = value;
	}

	public int getGameType() {
		return this.gameType;
	}

	public void setGameType(int value) {
		this.gameType = value;
	}

	public int getGameId() {
		return this.gameId;
	}

	public void setGameId(int value) {
		this.gameId = value;
	}

	public long getSignChannel() {
		return this.signChannel;
	}

	public void setSignChannel(long value) {
		this.signChannel = value;
	}

	public int getIScreenType() {
		return this.iScreenType;
	}

	public void setIScreenType(int value) {
		this.iScreenType = value;
	}

	public int getISourceType() {
		return this.iSourceType;
	}

	public void setISourceType(int value) {
		this.iSourceType = value;
	}


	/**
	 * Stores the arguments as given, nulls included; writeTo then leaves out a null tId,
	 * areaInnerName or request.
	 */
	public GetExtAppStoreListReq(UserId tId, String areaInnerName, ExtCommonRequest request, int gameType, int gameId, long signChannel, int iScreenType, int iSourceType) {
		this.tId = tId;
		this.areaInnerName = areaInnerName;
		this.request = request;
		this.gameType = gameType;
		this.gameId = gameId;
		this.signChannel = signChannel;
		this.iScreenType = iScreenType;
		this.iSourceType = iSourceType;
	}
    

	public String className() {
		return "HUYA.GetExtAppStoreListReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetExtAppStoreListReq";
	}

	/**
	 * The catch block is empty, so o keeps its null start value if super.clone throws.
	 */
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
		// Object fields are written only when non-null, so their tags can be absent from the
		// output. The primitives at tags 3 to 7 are always written, zero included.
		if (null != tId)
		{
			_os.write(tId, 0);
		}


		if (areaInnerName != null)
		{
			_os.write(areaInnerName, 1);
		}

		if (null != request)
		{
			_os.write(request, 2);
		}

		_os.write(gameType, 3);

		_os.write(gameId, 4);

		_os.write(signChannel, 5);

		_os.write(iScreenType, 6);

		_os.write(iSourceType, 7);

	}

	/**
	 * Created on the first readFrom call and then reused by every instance. They only tell the
	 * stream which struct type to decode at tags 0 and 2.
	 */
	public static UserId cache_tId  = null;
	public static ExtCommonRequest cache_request  = null;
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId)
		{
			cache_tId = new  UserId();
		}

		// Each read passes false, so a missing tag does not raise an error.
		setTId(_is.read(cache_tId, 0, false));
		setAreaInnerName(_is.readString(1, false));

		if (null == cache_request)
		{
			cache_request = new  ExtCommonRequest();
		}

		setRequest(_is.read(cache_request, 2, false));
		// Each primitive read passes the field's current value as its default, so a missing tag
		// keeps that value. For example, a new instance decoding bytes without tag 6 keeps
		// iScreenType at 1.
		setGameType(_is.read(gameType, 3, false));

		setGameId(_is.read(gameId, 4, false));

		setSignChannel(_is.read(signChannel, 5, false));

		setIScreenType(_is.read(iScreenType, 6, false));

		setISourceType(_is.read(iSourceType, 7, false));

	}


	/**
	 * Appends every field with its name at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
        _ds.display(areaInnerName, "areaInnerName");
        _ds.display(request, "request");
        _ds.display(gameType, "gameType");
        _ds.display(gameId, "gameId");
        _ds.display(signChannel, "signChannel");
        _ds.display(iScreenType, "iScreenType");
        _ds.display(iSourceType, "iSourceType");
	}

	/**
	 * Only an object of exactly this class can be equal, because a subclass fails the getClass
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

		if (GetExtAppStoreListReq.class != o.getClass()) 
		{
			return false;
		}

		GetExtAppStoreListReq t = (GetExtAppStoreListReq) o;
		return ( 
		  JceUtil.equals(tId, t.tId) && 
		  JceUtil.equals(areaInnerName, t.areaInnerName) && 
		  JceUtil.equals(request, t.request) && 
		  JceUtil.equals(gameType, t.gameType) && 
		  JceUtil.equals(gameId, t.gameId) && 
		  JceUtil.equals(signChannel, t.signChannel) && 
		  JceUtil.equals(iScreenType, t.iScreenType) && 
		  JceUtil.equals(iSourceType, t.iSourceType)
		);
	}

	/**
	 * Hashes the same eight fields that equals compares, so equal objects get equal hashes; keep
	 * both lists in step.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(tId),
			JceUtil.hashCode(areaInnerName),
			JceUtil.hashCode(request),
			JceUtil.hashCode(gameType),
			JceUtil.hashCode(gameId),
			JceUtil.hashCode(signChannel),
			JceUtil.hashCode(iScreenType),
			JceUtil.hashCode(iSourceType)
		});
	}
	public int describeContents()
	{
	    return 0;
	}
	public void writeToParcel(Parcel parcel, int flag)
	{
	    // Encodes through writeTo, so the parcel carries the same tagged bytes as the network
	    // form.
	    JceOutputStream _os = new JceOutputStream();
	    this.writeTo(_os);
	    byte [] _buf = _os.toByteArray();
	    parcel.writeByteArray(_buf);
	}
	
	public static final Parcelable.Creator<GetExtAppStoreListReq> CREATOR = new Parcelable.Creator<GetExtAppStoreListReq>()
	{
	    // Reverses writeToParcel: it reads the byte array, wraps it in a stream and fills a new
	    // default instance through readFrom, so any tag missing from the bytes keeps its
	    // constructor default.
	    public GetExtAppStoreListReq createFromParcel(Parcel parcel)
	    {
	        byte []_buf = parcel.createByteArray();
	        JceInputStream _is = new JceInputStream();
	        _is.warp(_buf);
	        GetExtAppStoreListReq o = new GetExtAppStoreListReq();
	        o.readFrom(_is);
	        return o;
	    }

	    public GetExtAppStoreListReq[] newArray(int size)
	    {
	        return new GetExtAppStoreListReq[size];
	    }
	};
}
