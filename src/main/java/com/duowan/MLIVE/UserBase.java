/*
 * Carries a user's basic profile as five tagged fields: lUid at 0, sNickName at 1, sAvatarUrl at
 * 2, iGender at 3 and lShowId at 4. It converts this profile to and from JCE streams and Android
 * parcels. Parcel transfer reuses the JCE encoding: writeToParcel stores the writeTo bytes as a
 * byte array, and CREATOR decodes them with readFrom into a new instance. equals, hashCode and
 * display all cover the same five fields.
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

// 用户基础信息
public class UserBase extends JceStruct implements Cloneable, Parcelable
{
	// 用户uid
	public long lUid = 0L;

	// 用户昵称
	@Nullable
	public String sNickName = "";

	// 用户头像
	@Nullable
	public String sAvatarUrl = "";

	// 性别
	public int iGender = 0;

	// 展示id
	public long lShowId = 0L;

	public UserBase()
	{
	}

	/**
	 * Shallow copy via Object.clone; the two string references are shared, which is harmless since
	 * strings cannot change; returns null if cloning throws.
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

		loJD.display( lUid, "lUid" );
		loJD.display( sNickName, "sNickName" );
		loJD.display( sAvatarUrl, "sAvatarUrl" );
		loJD.display( iGender, "iGender" );
		loJD.display( lShowId, "lShowId" );
	}

	@Override
	public boolean equals( final Object peObj) {
		if (peObj == this) 
			return true;

		if ( peObj == null )
			return false;

		// Needs an exact class match, so a subclass with identical fields is still unequal.
		if ( UserBase.class != peObj.getClass() )
			return false;;

		UserBase lo = (UserBase) peObj;
		if(!JceUtil.equals(this.lUid, lo.lUid)) {
			return false;
		}
		if(!JceUtil.equals(this.sNickName, lo.sNickName)) {
			return false;
		}
		if(!JceUtil.equals(this.sAvatarUrl, lo.sAvatarUrl)) {
			return false;
		}
		if(!JceUtil.equals(this.iGender, lo.iGender)) {
			return false;
		}
		if(!JceUtil.equals(this.lShowId, lo.lShowId)) {
			return false;
		}
		return true; 
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode folds the hashes h0..h4 as 31^5 + h0*31^4 + h1*31^3 + h2*31^2 + h3*31 +
		// h4, in int arithmetic that wraps on overflow.
		int lResult = Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid),					JceUtil.hashCode(this.sNickName),					JceUtil.hashCode(this.sAvatarUrl),					JceUtil.hashCode(this.iGender),					JceUtil.hashCode(this.lShowId),					});
		return lResult;
	}

	@Override
	public void readFrom( final JceInputStream peInputStream ) {
		// Each numeric read passes the field's current value as the fallback for a missing tag, so
		// a fresh instance keeps 0 there; the strings take whatever readString returns for tags 1
		// and 2.
		this.lUid = peInputStream.read( this.lUid, 0, false );

		this.sNickName = peInputStream.readString( 1, false );

		this.sAvatarUrl = peInputStream.readString( 2, false );

		this.iGender = peInputStream.read( this.iGender, 3, false );

		this.lShowId = peInputStream.read( this.lShowId, 4, false );
	}

	@Override
	public void writeTo( final JceOutputStream peOutputStream ) {
		// The three numbers are always written, 0 included; a null string is skipped and its tag
		// is absent from the output.
		peOutputStream.write( this.lUid, 0 );
		if ( null != sNickName ) {
			peOutputStream.write( this.sNickName, 1 );
		}
		if ( null != sAvatarUrl ) {
			peOutputStream.write( this.sAvatarUrl, 2 );
		}
		peOutputStream.write( this.iGender, 3 );
		peOutputStream.write( this.lShowId, 4 );
	}

	/**
	 * Stores the arguments as given, nulls included; a null string then drops out of writeTo.
	 */
	public UserBase( 
					final long plUid, 
					final String psNickName, 
					final String psAvatarUrl, 
					final int piGender, 
					final long plShowId ) {
		this.lUid = plUid;
		this.sNickName = psNickName;
		this.sAvatarUrl = psAvatarUrl;
		this.iGender = piGender;
		this.lShowId = plShowId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeTo has to run before toByteArray so the array holds all five fields.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _bytes = _os.toByteArray();
		out.writeByteArray(_bytes);
	}

	public static final Parcelable.Creator<UserBase> CREATOR = new Parcelable.Creator<UserBase>() {
		@Override
		public UserBase createFromParcel(Parcel in) {
			// createByteArray reads back the array that writeToParcel stored, and warp points the
			// stream at it before readFrom runs.
			byte [] _bytes = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			UserBase _ret = new UserBase();
			_ret.readFrom(_is);
			return _ret;
		}

		@Override
		public UserBase[] newArray(int size) {
			return new UserBase[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.MLIVE.UserBase";
	}

	public String className() {
		return "MLIVE.UserBase";
	}
}
