/*
 * Carries a reply made of a GameCeterResponse and a string, and encodes it in JCE form with
 * response at tag 0 and adrFileMd5 at tag 1. A parcel holds exactly the bytes writeTo produces,
 * and CREATOR rebuilds an object from them by calling readFrom on a default instance. equals and
 * hashCode combine the same two fields, so equal objects hash alike.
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

public class GetGameFileMd5Rsp extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * A default instance has no response object and an empty string, so only tag 1 is written
	 * until response is set.
	 */
	public GetGameFileMd5Rsp() {
		this.response = null;
		this.adrFileMd5 = "";
	}

	public GetGameFileMd5Rsp(GameCeterResponse response, String adrFileMd5) {
		this.response = response;
		this.adrFileMd5 = adrFileMd5;
	}

	@Nullable
	public GameCeterResponse response;

	@Nullable
	public String adrFileMd5;

	@Override
	public Object clone() {
		// Returns null only if super.clone() throws, which the empty catch swallows.
		Object oDiff = null;
		try {
			oDiff = super.clone();
		} catch (CloneNotSupportedException exception) {
			// Cloneable is implemented, so this is not thrown
		}
		return oDiff;
	}

	public String className() {
		return "GameCenter.GetGameFileMd5Rsp";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GetGameFileMd5Rsp";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.response, "response");
		jd.display(this.adrFileMd5, "adrFileMd5");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// An exact class comparison, not instanceof, keeps equals symmetric between this type and
		// any subclass.
		if (GetGameFileMd5Rsp.class != o.getClass()) {
			return false;
		}

		GetGameFileMd5Rsp tmpObj = (GetGameFileMd5Rsp) o;
		return JceUtil.equals(this.response, tmpObj.response)
				&& JceUtil.equals(this.adrFileMd5, tmpObj.adrFileMd5);
	}

	@Override
	public int hashCode() {
		// Each slot holds one field's hash, and Arrays.hashCode combines them in order. Swapping
		// the two fields' values can give a different hash.
		int arrayOfInt[] = new int[2];
		int i = JceUtil.hashCode(this.response);
		arrayOfInt[0] = i;
		i = JceUtil.hashCode(this.adrFileMd5);
		arrayOfInt[1] = i;
		return Arrays.hashCode(arrayOfInt);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		// cache_response is static and lazily created, so every instance reads tag 0 against the
		// same template object. Neither tag is marked required.
		if (null == cache_response) {
			cache_response = new GameCeterResponse();
		}
		this.response = stream
				.read(cache_response, 0, false);
		this.adrFileMd5 = stream.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		// Only non-null fields reach the stream. A reply with a null response encodes nothing for
		// tag 0.
		if (null != this.response) {
			stream.write(this.response, 0);
		}
		if (null != this.adrFileMd5) {
			stream.write(this.adrFileMd5, 1);
		}
	}

	public static GameCeterResponse cache_response;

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
	 * Reverses writeToParcel: it takes the byte array, wraps it in a JceInputStream and fills a
	 * default-constructed instance.
	 */
	public static final Creator<GetGameFileMd5Rsp> CREATOR = new Creator<GetGameFileMd5Rsp>() {
		@Override
        public GetGameFileMd5Rsp createFromParcel(Parcel parcel) {
			byte byteT[] = parcel.createByteArray();
			JceInputStream jsInputTmp = new JceInputStream();
			jsInputTmp.warp(byteT);

			GetGameFileMd5Rsp fRet = new GetGameFileMd5Rsp();
			fRet.readFrom(jsInputTmp);
			return fRet;
		}

		@Override
        public GetGameFileMd5Rsp[] newArray(int size) {
			return new GetGameFileMd5Rsp[size];
		}
	};
}
