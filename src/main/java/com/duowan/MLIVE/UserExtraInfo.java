/*
 * Holds three counters, lFansTotal at tag 0, lFollowTotal at tag 1 and lFavorTotal at tag 2, and
 * encodes them with JCE for streams and Android parcels. All fields are primitives, so each one is
 * always written and no cached samples are needed. writeToParcel stores the writeTo bytes as one
 * array, and CREATOR decodes that array into a new instance with readFrom.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 用户扩展信息: 粉丝数, 关注数, 点赞数
public class UserExtraInfo extends JceStruct implements Cloneable, Parcelable
{
	// 粉总数
	public long lFansTotal = 0L;

	// 关注总数
	public long lFollowTotal = 0L;

	// 点赞总数
	public long lFavorTotal = 0L;

	public UserExtraInfo()
	{
	}

	/**
	 * Object.clone copies all three longs, so the copy shares nothing with the original; returns
	 * null if cloning throws.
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

		loJD.display( lFansTotal, "lFansTotal" );
		loJD.display( lFollowTotal, "lFollowTotal" );
		loJD.display( lFavorTotal, "lFavorTotal" );
	}

	@Override
	public boolean equals( final Object peObj) {
		if (peObj == this) 
			return true;

		if ( peObj == null )
			return false;

		// Needs an exact class match, so a subclass instance is never equal.
		if ( UserExtraInfo.class != peObj.getClass() )
			return false;;

		UserExtraInfo lo = (UserExtraInfo) peObj;
		if(!JceUtil.equals(this.lFansTotal, lo.lFansTotal)) {
			return false;
		}
		if(!JceUtil.equals(this.lFollowTotal, lo.lFollowTotal)) {
			return false;
		}
		if(!JceUtil.equals(this.lFavorTotal, lo.lFavorTotal)) {
			return false;
		}
		return true; 
	}

	@Override
	public int hashCode() {
		// With field hashes h0, h1, h2, Arrays.hashCode yields ((31+h0)*31+h1)*31+h2; for hashes
		// 10, 0 and 0 that is 41*31*31 = 39401.
		int lResult = Arrays.hashCode(new int[]{JceUtil.hashCode(this.lFansTotal),					JceUtil.hashCode(this.lFollowTotal),					JceUtil.hashCode(this.lFavorTotal),					});
		return lResult;
	}

	@Override
	public void readFrom( final JceInputStream peInputStream ) {
		// Each read passes the counter's current value as the fallback, so a missing tag leaves
		// that counter unchanged, which is 0 on a new instance.
		this.lFansTotal = peInputStream.read( this.lFansTotal, 0, false );

		this.lFollowTotal = peInputStream.read( this.lFollowTotal, 1, false );

		this.lFavorTotal = peInputStream.read( this.lFavorTotal, 2, false );
	}

	@Override
	public void writeTo( final JceOutputStream peOutputStream ) {
		// All three counters are written even when 0, so a reader of this output always finds tags
		// 0 to 2.
		peOutputStream.write( this.lFansTotal, 0 );
		peOutputStream.write( this.lFollowTotal, 1 );
		peOutputStream.write( this.lFavorTotal, 2 );
	}

	public UserExtraInfo( 
					final long plFansTotal, 
					final long plFollowTotal, 
					final long plFavorTotal ) {
		this.lFansTotal = plFansTotal;
		this.lFollowTotal = plFollowTotal;
		this.lFavorTotal = plFavorTotal;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// toByteArray runs after writeTo, so the array carries all three counters; flags is
		// unused.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _bytes = _os.toByteArray();
		out.writeByteArray(_bytes);
	}

	public static final Parcelable.Creator<UserExtraInfo> CREATOR = new Parcelable.Creator<UserExtraInfo>() {
		@Override
		public UserExtraInfo createFromParcel(Parcel in) {
			// Reads back the stored array, and warp points the stream at it before readFrom fills
			// the new instance.
			byte [] _bytes = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			UserExtraInfo _ret = new UserExtraInfo();
			_ret.readFrom(_is);
			return _ret;
		}

		@Override
		public UserExtraInfo[] newArray(int size) {
			return new UserExtraInfo[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.MLIVE.UserExtraInfo";
	}

	public String className() {
		return "MLIVE.UserExtraInfo";
	}
}
