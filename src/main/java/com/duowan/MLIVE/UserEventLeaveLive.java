/*
 * Describes a user leaving a live room with the same layout as the enter event: lId at tag 0 and
 * tUser at tag 1. The class offers JCE encoding, parcel transfer, equality, hashing and display
 * over these two fields. writeToParcel stores the writeTo bytes as one array, and CREATOR decodes
 * them back through readFrom. The static cache_tUser is shared across instances and serves only as
 * readFrom's sample for tag 1.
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
 * 用户离开房间
 */
public class UserEventLeaveLive extends JceStruct implements Cloneable, Parcelable
{
	public long lId = 0L;
	@Nullable
	public UserInfo tUser = null;

	public UserEventLeaveLive()
	{
	}

	/**
	 * Shallow copy: the clone and the original point at the same tUser object; returns null if
	 * cloning throws.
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

		// Needs an exact class match, so this event never equals an enter event with identical
		// fields.
		if ( UserEventLeaveLive.class != peObj.getClass() )
			return false;;

		UserEventLeaveLive lo = (UserEventLeaveLive) peObj;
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
		// With h0 the hash of lId and h1 that of tUser, Arrays.hashCode returns (31+h0)*31+h1.
		int lResult = Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId),					JceUtil.hashCode(this.tUser),					});
		return lResult;
	}

	public static UserInfo cache_tUser;

	@Override
	public void readFrom( final JceInputStream peInputStream ) {
		this.lId = peInputStream.read( this.lId, 0, false );

		// Created once on the first readFrom and then reused by all instances.
		if ( null == cache_tUser ) {
			cache_tUser = new UserInfo();
		}
		this.tUser = peInputStream.read( cache_tUser, 1, false );
	}

	@Override
	public void writeTo( final JceOutputStream peOutputStream ) {
		peOutputStream.write( this.lId, 0 );
		// Tag 1 is absent from the output when tUser is null; tag 0 is always present.
		if ( null != tUser ) {
			peOutputStream.write( this.tUser, 1 );
		}
	}

	public UserEventLeaveLive( 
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
		// The JCE bytes are produced before being copied into the parcel; flags is ignored.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _bytes = _os.toByteArray();
		out.writeByteArray(_bytes);
	}

	public static final Parcelable.Creator<UserEventLeaveLive> CREATOR = new Parcelable.Creator<UserEventLeaveLive>() {
		@Override
		public UserEventLeaveLive createFromParcel(Parcel in) {
			// Recovers the stored array and wraps it so readFrom can decode both tags into a new
			// instance.
			byte [] _bytes = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			UserEventLeaveLive _ret = new UserEventLeaveLive();
			_ret.readFrom(_is);
			return _ret;
		}

		@Override
		public UserEventLeaveLive[] newArray(int size) {
			return new UserEventLeaveLive[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.MLIVE.UserEventLeaveLive";
	}

	public String className() {
		return "MLIVE.UserEventLeaveLive";
	}
}
