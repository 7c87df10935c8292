/*
 * Holds a request made of a user, a game, a wifi download state and an app id, and converts it
 * between fields, JCE tagged bytes and an Android Parcel. writeTo and readFrom pair each field
 * with a fixed tag from 0 to 3. The Parcel methods reuse that pairing by wrapping the whole JCE
 * encoding in one byte array. equals and hashCode are built from the same four fields, and
 * readFrom relies on the static cache_tId, which all instances share.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 
 * 请求
 * 	
 */
public class GameReserveWifiDlReq extends JceStruct implements Cloneable, Parcelable
{
	// 用户ID
	@Nullable
	public UserId tId = null;

	// 游戏Id
	public int gameId = 0;

	// wifi下载状态
	public int wifi = 0;

	public int appId = 0;


	public GameReserveWifiDlReq()
	{
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} 
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.gameId, "gameId");
		_ds.display(this.wifi, "wifi");
		_ds.display(this.appId, "appId");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}

		// Exact class match, so a subclass instance never equals a GameReserveWifiDlReq, even when
		// its fields are the same.
		if (GameReserveWifiDlReq.class != o.getClass())
		{
			return false;
		}

		GameReserveWifiDlReq that = (GameReserveWifiDlReq) o;

	     
       return JceUtil.equals(this.tId, that.tId) && 
       JceUtil.equals(this.gameId, that.gameId) && 
       JceUtil.equals(this.wifi, that.wifi) && 
       JceUtil.equals(this.appId, that.appId);
		
	}

	@Override
	public int hashCode()
	{
                
            return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.tId), 
                    JceUtil.hashCode(this.gameId), 
                    JceUtil.hashCode(this.wifi), 
                    JceUtil.hashCode(this.appId)});
		
	}

	public String className()
	{
		return "GameCenter.GameReserveWifiDlReq";
	}

	public String fullClassName()
	{
		return "com.duowan.GameCenter.GameReserveWifiDlReq";
	}

	public int describeContents() 
	{
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		// The parcel holds the JCE bytes from writeTo rather than separate fields, so
		// createFromParcel must decode them with readFrom using the same tags.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<GameReserveWifiDlReq> CREATOR = new Parcelable.Creator<GameReserveWifiDlReq>() 
	{
		@Override
		public GameReserveWifiDlReq[] newArray(int size) 
		{
			return new GameReserveWifiDlReq[size];
		}
		
		@Override
		public GameReserveWifiDlReq createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			GameReserveWifiDlReq msg = new GameReserveWifiDlReq();
			msg.readFrom(jis);
			return msg;
		}
	};
	
	public void writeTo(JceOutputStream _os)
	{
		// A null tId is left out, so the encoding then has no tag 0, while the three int fields
		// are always written.
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
 
		_os.write(this.gameId, 1);
 
		_os.write(this.wifi, 2);
 
		_os.write(this.appId, 3);
		 
	}

	/**
	 * Created on the first readFrom and then shared by every instance as the template handed to
	 * the stream for tag 0.
	 */
	static public UserId cache_tId; 
	
	public void readFrom(JceInputStream _is)
	{
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
 
		// Each read is optional (false), and the current field value is passed as the fallback for
		// when the tag is absent.
		this.gameId = _is.read(this.gameId, 1, false);
 
		this.wifi = _is.read(this.wifi, 2, false);
 
		this.appId = _is.read(this.appId, 3, false);
		 
	}
 
	public GameReserveWifiDlReq(UserId tId, int gameId, int wifi, int appId)
	{
		this.tId = tId;
		this.gameId = gameId;
		this.wifi = wifi;
		this.appId = appId;
		 
	}
}
