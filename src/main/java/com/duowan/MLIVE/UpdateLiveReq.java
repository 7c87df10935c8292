/*
 * Carries the request for a live-session update as three tagged fields: tId at tag 0, lLiveId at
 * tag 1 and mReportMessage at tag 2. writeTo and readFrom move these fields through JCE streams.
 * Parcel support reuses that encoding: writeToParcel stores the writeTo bytes as one byte array,
 * and CREATOR decodes that array through readFrom into a fresh instance. The static cache fields
 * are shared by every instance and only give readFrom type samples.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class UpdateLiveReq extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public UserId tId = null;
	public long lLiveId = 0L;
	/**
	 * report message
	 */
	@Nullable
	public Map<String, String> mReportMessage = null;

	public UpdateLiveReq()
	{
	}

	/**
	 * Shallow copy from Object.clone, so tId and mReportMessage stay shared with the copy and a
	 * change to the map through one shows in the other; returns null if cloning throws.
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

		loJD.display( tId, "tId" );
		loJD.display( lLiveId, "lLiveId" );
		loJD.display( mReportMessage, "mReportMessage" );
	}

	@Override
	public boolean equals( final Object peObj) {
		if (peObj == this) 
			return true;

		if ( peObj == null )
			return false;

		// Needs an exact class match, so a subclass instance never equals an UpdateLiveReq even
		// when its fields match.
		if ( UpdateLiveReq.class != peObj.getClass() )
			return false;;

		UpdateLiveReq lo = (UpdateLiveReq) peObj;
		if(!JceUtil.equals(this.tId, lo.tId)) {
			return false;
		}
		if(!JceUtil.equals(this.lLiveId, lo.lLiveId)) {
			return false;
		}
		if(!JceUtil.equals(this.mReportMessage, lo.mReportMessage)) {
			return false;
		}
		return true; 
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode folds the field hashes h0, h1, h2 as ((31+h0)*31+h1)*31+h2; it uses the
		// same fields as equals, so equal objects hash alike.
		int lResult = Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),					JceUtil.hashCode(this.lLiveId),					JceUtil.hashCode(this.mReportMessage),			});
		return lResult;
	}

	public static UserId cache_tId;
	public static Map<String, String> cache_mReportMessage;

	@Override
	public void readFrom( final JceInputStream peInputStream ) {
		// Built on the first readFrom and reused by every later one in any instance; the stream
		// gets it as the sample for tag 0.
		if ( null == cache_tId ) {
			cache_tId = new UserId();
		}
		this.tId = peInputStream.read( cache_tId, 0, false );

		this.lLiveId = peInputStream.read( this.lLiveId, 1, false );

		// The shared sample map gets one String-to-String entry on first use, so the stream has a
		// key and value sample for tag 2.
		if ( null == cache_mReportMessage ) {
			cache_mReportMessage = new HashMap<String, String>();
			cache_mReportMessage.put( "", "" );
		}
		this.mReportMessage = peInputStream.read( cache_mReportMessage, 2, false );
	}

	@Override
	public void writeTo( final JceOutputStream peOutputStream ) {
		// A null tId or mReportMessage is left out, so a reader finds that tag missing; lLiveId is
		// always written, 0 included.
		if ( null != tId ) {
			peOutputStream.write( this.tId, 0 );
		}
		peOutputStream.write( this.lLiveId, 1 );
		if ( null != mReportMessage ) {
			peOutputStream.write( this.mReportMessage, 2 );
		}
	}

	public UpdateLiveReq( 
					final UserId ptId, 
					final long plLiveId, 
					final Map<String, String> pmReportMessage ) {
		this.tId = ptId;
		this.lLiveId = plLiveId;
		this.mReportMessage = pmReportMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeTo must finish before toByteArray so the parcel's array holds every written field;
		// flags is not used.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _bytes = _os.toByteArray();
		out.writeByteArray(_bytes);
	}

	public static final Parcelable.Creator<UpdateLiveReq> CREATOR = new Parcelable.Creator<UpdateLiveReq>() {
		@Override
		public UpdateLiveReq createFromParcel(Parcel in) {
			byte [] _bytes = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			UpdateLiveReq _ret = new UpdateLiveReq();
			_ret.readFrom(_is);
			return _ret;
		}

		@Override
		public UpdateLiveReq[] newArray(int size) {
			return new UpdateLiveReq[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.MLIVE.UpdateLiveReq";
	}

	public String className() {
		return "MLIVE.UpdateLiveReq";
	}
}
