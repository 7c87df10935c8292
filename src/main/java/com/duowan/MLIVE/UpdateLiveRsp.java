/*
 * Holds one tagged string, sMessage at tag 0, and moves it through JCE streams and Android
 * parcels, with equality, hashing and display built on that same field. writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR rebuilds a fresh instance from that array through
 * readFrom, so both directions share one encoding.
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
 * 响应参数
 */
public class UpdateLiveRsp extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public String sMessage = "";

	public UpdateLiveRsp()
	{
	}

	/**
	 * Shallow copy via Object.clone; returns null if cloning throws.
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

		loJD.display( sMessage, "sMessage" );
	}

	@Override
	public boolean equals( final Object peObj) {
		if (peObj == this) 
			return true;

		if ( peObj == null )
			return false;

		// Needs an exact class match, so subclass instances are never equal to this type.
		if ( UpdateLiveRsp.class != peObj.getClass() )
			return false;;

		UpdateLiveRsp lo = (UpdateLiveRsp) peObj;
		if(!JceUtil.equals(this.sMessage, lo.sMessage)) {
			return false;
		}
		return true; 
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode over a one-element array gives 31 plus the hash of sMessage.
		int lResult = Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage),					});
		return lResult;
	}

	@Override
	public void readFrom( final JceInputStream peInputStream ) {
		// The initializer's value is always replaced by what readString returns, even when tag 0
		// is absent from the input.
		this.sMessage = peInputStream.readString( 0, false );
	}

	@Override
	public void writeTo( final JceOutputStream peOutputStream ) {
		// A null sMessage is skipped, so the encoded bytes carry no tag 0 at all.
		if ( null != sMessage ) {
			peOutputStream.write( this.sMessage, 0 );
		}
	}

	public UpdateLiveRsp( 
					final String psMessage) {
		this.sMessage = psMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the parcel holds only the JCE bytes, written as one length-prefixed array.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _bytes = _os.toByteArray();
		out.writeByteArray(_bytes);
	}

	public static final Parcelable.Creator<UpdateLiveRsp> CREATOR = new Parcelable.Creator<UpdateLiveRsp>() {
		@Override
		public UpdateLiveRsp createFromParcel(Parcel in) {
			byte [] _bytes = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			UpdateLiveRsp _ret = new UpdateLiveRsp();
			_ret.readFrom(_is);
			return _ret;
		}

		@Override
		public UpdateLiveRsp[] newArray(int size) {
			return new UpdateLiveRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.MLIVE.UpdateLiveRsp";
	}

	public String className() {
		return "MLIVE.UpdateLiveRsp";
	}
}
