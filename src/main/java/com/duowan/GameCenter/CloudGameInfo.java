/*
 * Holds one cloud-play record for a game and converts it to and from JCE binary form and Android
 * Parcels. writeTo and readFrom share one tag layout: gameId 0, tryPlayPkgName 2, cloudLink 3,
 * cloudLandingUrl 5, tryPlayChannel 6, cloudEntranceId 7, cloudType 8 and popUrl 9. Any tag change
 * must be made in both methods. Parcelling reuses that layout, and equals, hashCode and display
 * all cover the same eight fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameInfo extends JceStruct implements Cloneable, Parcelable{
 
 	/**
 	* 游戏id
 	*/
 	public int gameId = 0;
 
 	public String tryPlayPkgName = "";
 
 	public String cloudLink = "";
 
 	public String cloudLandingUrl = "";
 
 	/**
 	* 试玩渠道
 	*/
 	public String tryPlayChannel = "";
 
 	/**
 	* 云玩入口id
 	*/
 	public int cloudEntranceId = 0;
 
 	/**
 	* 云玩类型
 	*/
 	public int cloudType = 0;

    public String popUrl = "";


	/**
	 * Each setter receives the field's own initializer value, so a new instance keeps 0 and empty
	 * strings.
	 */
	public CloudGameInfo()
	{
		setGameId(gameId);
		setTryPlayPkgName(tryPlayPkgName);
		setCloudLink(cloudLink);
		setCloudLandingUrl(cloudLandingUrl);
		setTryPlayChannel(tryPlayChannel);
		setCloudEntranceId(cloudEntranceId);
		setCloudType(cloudType);
		setPopUrl(popUrl);
	}

	/**
	 * Strings are stored as given, including null; writeTo later leaves a null string out instead
	 * of writing it.
	 */
	public CloudGameInfo(int gameId, String tryPlayPkgName, String cloudLink, String cloudLandingUrl, String tryPlayChannel, int cloudEntranceId, int cloudType, String popUrl)
	{
		setGameId(gameId);
		setTryPlayPkgName(tryPlayPkgName);
		setCloudLink(cloudLink);
		setCloudLandingUrl(cloudLandingUrl);
		setTryPlayChannel(tryPlayChannel);
		setCloudEntranceId(cloudEntranceId);
		setCloudType(cloudType);
		setPopUrl(popUrl);
	}
	
	/**
	 * Object.clone makes a shallow copy, so both objects share the same String references, which
	 * cannot change. If CloneNotSupportedException is thrown, null is returned.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (CloudGameInfo) super.clone();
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
    	_ds.display(tryPlayPkgName, "tryPlayPkgName");
    	_ds.display(cloudLink, "cloudLink");
    	_ds.display(cloudLandingUrl, "cloudLandingUrl");
    	_ds.display(tryPlayChannel, "tryPlayChannel");
    	_ds.display(cloudEntranceId, "cloudEntranceId");
    	_ds.display(cloudType, "cloudType");
    	_ds.display(popUrl, "popUrl");
	}
	
	@Override
	public boolean equals(Object _o)
	{
		if (this == _o)
		{
			return true;
		}
		// Comparing exact classes means a subclass instance never equals a CloudGameInfo, even
		// when every field matches.
		if (null == _o || CloudGameInfo.class != _o.getClass())
		{
			return false;
		}
		CloudGameInfo _t = (CloudGameInfo) _o;
    	return JceUtil.equals(gameId, _t.gameId) 
			&& JceUtil.equals(tryPlayPkgName, _t.tryPlayPkgName) 
			&& JceUtil.equals(cloudLink, _t.cloudLink) 
			&& JceUtil.equals(cloudLandingUrl, _t.cloudLandingUrl) 
			&& JceUtil.equals(tryPlayChannel, _t.tryPlayChannel) 
			&& JceUtil.equals(cloudEntranceId, _t.cloudEntranceId) 
			&& JceUtil.equals(cloudType, _t.cloudType) 
			&& JceUtil.equals(popUrl, _t.popUrl) ;
	}
	
	public int getCloudEntranceId() {
		return cloudEntranceId;
	}
	
	public String getCloudLandingUrl() {
		return cloudLandingUrl;
	}
	
	public String getCloudLink() {
		return cloudLink;
	}
	
	public int getCloudType() {
		return cloudType;
	}
	
	public int getGameId() {
		return gameId;
	}

	public String getPopUrl() {
        return popUrl;
    }
	
	public String getTryPlayChannel() {
		return tryPlayChannel;
	}
	
	public String getTryPlayPkgName() {
		return tryPlayPkgName;
	}
	
	/**
	 * Hashes the same eight fields that equals compares, so equal objects always give equal hash
	 * codes.
	 */
	@Override
	public int hashCode()
	{
		int[] _ps = new int[8];
		_ps[0] = JceUtil.hashCode(gameId);
		_ps[1] = JceUtil.hashCode(tryPlayPkgName);
		_ps[2] = JceUtil.hashCode(cloudLink);
		_ps[3] = JceUtil.hashCode(cloudLandingUrl);
		_ps[4] = JceUtil.hashCode(tryPlayChannel);
		_ps[5] = JceUtil.hashCode(cloudEntranceId);
		_ps[6] = JceUtil.hashCode(cloudType);
		_ps[7] = JceUtil.hashCode(popUrl);
		return Arrays.hashCode(_ps);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Each int read gets the field's current value as its default, so if that tag is absent
		// the field stays unchanged. Every value goes through its setter.
		this.setGameId(_is.read(this.gameId, 0, false));
		this.setTryPlayPkgName(_is.readString(2, false));
		this.setCloudLink(_is.readString(3, false));
		this.setCloudLandingUrl(_is.readString(5, false));
		this.setTryPlayChannel(_is.readString(6, false));
		this.setCloudEntranceId(_is.read(this.cloudEntranceId, 7, false));
		this.setCloudType(_is.read(this.cloudType, 8, false));
		this.setPopUrl(_is.readString(9, false));
	}
	
	public void setCloudEntranceId(int cloudEntranceId) {
		this.cloudEntranceId = cloudEntranceId;
	}
	
	public void setCloudLandingUrl(String cloudLandingUrl) {
		this.cloudLandingUrl = cloudLandingUrl;
	}
	
	public void setCloudLink(String cloudLink) {
		this.cloudLink = cloudLink;
	}

	public void setCloudType(int cloudType) {
		this.cloudType = cloudType;
	}
	
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	
	public void setPopUrl(String popUrl) {
		this.popUrl = popUrl;
	}
	
	public void setTryPlayChannel(String tryPlayChannel) {
		this.tryPlayChannel = tryPlayChannel;
	}
	
	public void setTryPlayPkgName(String tryPlayPkgName) {
		this.tryPlayPkgName = tryPlayPkgName;
	}
	
	public void writeTo(JceOutputStream _os)
	{
		// Int fields are always written, but a string is written only when it is non-null, so a
		// null field adds no tag at all.
		_os.write(this.gameId, 0);
		if (null != this.tryPlayPkgName) 
		{
			_os.write(this.tryPlayPkgName, 2);
		}
		if (null != this.cloudLink) 
		{
			_os.write(this.cloudLink, 3);
		}
		if (null != this.cloudLandingUrl) 
		{
			_os.write(this.cloudLandingUrl, 5);
		}
		if (null != this.tryPlayChannel) 
		{
			_os.write(this.tryPlayChannel, 6);
		}
		_os.write(this.cloudEntranceId, 7);
		_os.write(this.cloudType, 8);
		if (null != this.popUrl)
        {
            _os.write(this.popUrl, 9);
        }
	}

	public String className() {
		return "GameCenter.CloudGameInfo";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.CloudGameInfo";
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
	
	public static final Creator<CloudGameInfo> CREATOR = 
			new Creator<CloudGameInfo>() {

		@Override
		public CloudGameInfo createFromParcel(Parcel source) {
			byte[] buff = source.createByteArray();
			JceInputStream is = new JceInputStream();
			// The bytes are decoded into a fresh default instance, so an int tag missing from them
			// stays 0.
			is.warp(buff);
			CloudGameInfo res = new CloudGameInfo();
			res.readFrom(is);
			return res;
		}

		@Override
		public CloudGameInfo[] newArray(int size) {			
			return new CloudGameInfo[size];
		}

	};
}
