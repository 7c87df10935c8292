/*
 * Describes a user entering a live room as two tagged fields, lId at tag 0 and tUser at tag 1,
 * with JCE stream encoding, parcel transfer, equality, hashing and display. writeToParcel puts the
 * writeTo bytes into the parcel as one array, and CREATOR turns that array back into a new
 * instance through readFrom. The static cache_tUser is shared by all instances and only gives
 * readFrom a sample for tag 1.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户进入房间
 */
public class UserEventEnterLive extends JceStruct implements Cloneable, Parcelable
{
	public long lId = 0L;
	@Nullable
	public UserInfo tUser = null;

	public UserEventEnterLive()
	{
	}

	/**
	 * Shallow copy, so tUser is shared with the clone and edits through one show in the other;
	 * returns null if cloning throws.
	 */
	@Override
	public Object clone() {
		Object aoRet = null;
		try {
			aoRet = super.clone();
		} 
		catch (CloneNotSupportedException e) {
		}
		return aoRet;
	}

	@Override
	public void display(StringBuilder pils, int piLevel) {
		JceDisplayer loJD = new JceDisplayer( pils, piLevel );

		loJD.display( lId, "lId" );
		loJD.display( tUser, "tUser" );
	}

	@Override
	public boolean equals( final Object peObj) {
		if (peObj == this) 
			return true;

		if ( peObj == null )
			return false;

		// Needs an exact class match, so even a UserEventLeaveLive with the same lId and tUser is
		// unequal.
		if ( UserEventEnterLive.class != peObj.getClass() )
			return false;;

		UserEventEnterLive lo = (UserEventEnterLive) peObj;
		if(!JceUtil.equals(this.lId, lo.lId)) {
			return false;
		}
		if(!JceUtil.equals(this.tUser, lo.tUser)) {
			return false;
		}
		return true; 
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode gives (31+h0)*31+h1 for the hashes h0 of lId and h1 of tUser.
		int lResult = Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId),					JceUtil.hashCode(this.tUser),					});
		return lResult;
	}

	public static UserInfo cache_tUser;

	@Override
	public void readFrom( final JceInputStream peInputStream ) {
		this.lId = peInputStream.read( this.lId, 0, false );

		// Built on the first readFrom and reused by every later one in any instance.
		if ( null == cache_tUser ) {
			cache_tUser = new UserInfo();
		}
		this.tUser = peInputStream.read( cache_tUser, 1, false );
	}

	@Override
	public void writeTo( final JceOutputStream peOutputStream ) {
		peOutputStream.write( this.lId, 0 );
		// A null tUser omits tag 1, while lId is written in all cases.
		if ( null != tUser ) {
			peOutputStream.write( this.tUser, 1 );
		}
	}

	public UserEventEnterLive( 
					final long plId, 
					final UserInfo ptUser ) {
		this.lId = plId;
		this.tUser = ptUser;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeTo must complete before toByteArray so both fields reach the parcel; flags plays no
		// part.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _bytes = _os.toByteArray();
		out.writeByteArray(_bytes);
	}

	public static final Parcelable.Creator<UserEventEnterLive> CREATOR = new Parcelable.Creator<UserEventEnterLive>() {
		@Override
		public UserEventEnterLive createFromParcel(Parcel in) {
			// Reads the array that writeToParcel stored; warp hands it to the stream before
			// readFrom fills the new instance.
			byte [] _bytes = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			UserEventEnterLive _ret = new UserEventEnterLive();
			_ret.readFrom(_is);
			return _ret;
		}

		@Override
		public UserEventEnterLive[] newArray(int size) {
			return new UserEventEnterLive[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.MLIVE.UserEventEnterLive";
	}

	public String className() {
		return "MLIVE.UserEventEnterLive";
	}
}
