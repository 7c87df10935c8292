/*
 * Holds a request made of a UserId and a URL string and converts it to and from the JCE tagged
 * binary form, with tId at tag 0 and adrUrl at tag 1. writeToParcel and CREATOR reuse that
 * encoding. writeTo's bytes go into the parcel as one byte array, and readFrom decodes them on the
 * way back. Changing a tag in readFrom or writeTo therefore changes both the wire form and the
 * parcel form.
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

public class GetGameFileMd5Req extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * tId starts null but adrUrl starts as an empty string, so writeTo on a fresh instance emits
	 * tag 1 and omits tag 0.
	 */
	public GetGameFileMd5Req() {
		this.tId = null;
		this.adrUrl = "";
	}

	public GetGameFileMd5Req(UserId tId, String adrUrl) {
		this.tId = tId;
		this.adrUrl = adrUrl;
	}

	@Nullable
	public UserId tId;

	@Nullable
	public String adrUrl;

	@Override
	public Object clone() {
		// If super.clone() threw, the catch would leave oDiff null, and null would be returned.
		Object oDiff = null;
		try {
			oDiff = super.clone();
		} catch (CloneNotSupportedException exception) {
			// Cloneable is implemented, so this is not thrown
		}
		return oDiff;
	}

	public String className() {
		return "GameCenter.GetGameFileMd5Req";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GetGameFileMd5Req";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tId, "tId");
		jd.display(this.adrUrl, "adrUrl");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// The exact runtime class must match, so an instance of a subclass never equals an
		// instance of this class.
		if (GetGameFileMd5Req.class != o.getClass()) {
			return false;
		}

		GetGameFileMd5Req tmpObj = (GetGameFileMd5Req) o;
		return JceUtil.equals(this.tId, tmpObj.tId)
				&& JceUtil.equals(this.adrUrl, tmpObj.adrUrl);
	}

	@Override
	public int hashCode() {
		int arrayOfInt[] = new int[2];
		int i = JceUtil.hashCode(this.tId);
		arrayOfInt[0] = i;
		i = JceUtil.hashCode(this.adrUrl);
		arrayOfInt[1] = i;
		// Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1. For example, h0=0 and h1=1
		// give 962.
		return Arrays.hashCode(arrayOfInt);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The static cache_tId is created on the first read and then shared by every instance as
		// the template passed for tag 0. Both reads pass false as the required flag.
		this.tId = stream.read(cache_tId, 0, false);
		this.adrUrl = stream.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		// Null fields are skipped, not written, so a null field produces no tag on the wire.
		if (null != this.tId) {
			stream.write(this.tId, 0);
		}
		if (null != this.adrUrl) {
			stream.write(this.adrUrl, 1);
		}
	}

	public static UserId cache_tId;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jsTmp = new JceOutputStream();
		writeTo(jsTmp);
		byte byteT[] = jsTmp.toByteArray();
		parcel.writeByteArray(byteT);
	}

	/**
	 * Unpacks the byte array written by writeToParcel into a new instance through readFrom, so the
	 * two must stay in step.
	 */
	public static final Creator<GetGameFileMd5Req> CREATOR = new Creator<GetGameFileMd5Req>() {
		@Override
        public GetGameFileMd5Req createFromParcel(Parcel parcel) {
			byte byteT[] = parcel.createByteArray();
			JceInputStream jsInputTmp = new JceInputStream();
			jsInputTmp.warp(byteT);

			GetGameFileMd5Req fRet = new GetGameFileMd5Req();
			fRet.readFrom(jsInputTmp);
			return fRet;
		}

		@Override
        public GetGameFileMd5Req[] newArray(int size) {
			return new GetGameFileMd5Req[size];
		}
	};
}
