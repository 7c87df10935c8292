/*
 * Holds one optional GameCeterResponse at tag 0 and converts it between a field, JCE tagged bytes
 * and an Android Parcel. writeToParcel stores the whole writeTo encoding as one byte array, and
 * createFromParcel reads it back through readFrom. readFrom relies on the static cache_response,
 * which all instances share.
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

public class GameReserveWifiDlResp extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public GameCeterResponse response = null;


	public GameReserveWifiDlResp()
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
		_ds.display(this.response, "response");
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

		// Exact class match, and with only one field, equality and the hash both come down to the
		// response object alone.
		if (GameReserveWifiDlResp.class != o.getClass())
		{
			return false;
		}

		GameReserveWifiDlResp that = (GameReserveWifiDlResp) o;

	     
       return JceUtil.equals(this.response, that.response);
		
	}

	@Override
	public int hashCode()
	{
                
            return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.response)});
		
	}

	public String className()
	{
		return "GameRelease.GameReserveWifiDlResp";
	}

	public String fullClassName()
	{
		return "com.duowan.GameRelease.GameReserveWifiDlResp";
	}

	public int describeContents() 
	{
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<GameReserveWifiDlResp> CREATOR = new Parcelable.Creator<GameReserveWifiDlResp>() 
	{
		@Override
		public GameReserveWifiDlResp[] newArray(int size) 
		{
			return new GameReserveWifiDlResp[size];
		}
		
		@Override
		public GameReserveWifiDlResp createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			GameReserveWifiDlResp msg = new GameReserveWifiDlResp();
			msg.readFrom(jis);
			return msg;
		}
	};
	
	public void writeTo(JceOutputStream _os)
	{
		// When response is null nothing is written, so the encoded struct is empty and readFrom
		// finds no tag 0.
		if (this.response != null) {
			_os.write(this.response, 0);
		}
		 
	}

	/**
	 * Built on the first readFrom and kept for all later calls on any instance, as the template
	 * the stream reads tag 0 into.
	 */
	static public GameCeterResponse cache_response; 
	
	public void readFrom(JceInputStream _is)
	{
		if (cache_response == null) {
			cache_response = new GameCeterResponse();
		}
		this.response = _is.read(cache_response, 0, false);
		 
	}
 
	public GameReserveWifiDlResp(GameCeterResponse response)
	{
		this.response = response;
		 
	}
}
