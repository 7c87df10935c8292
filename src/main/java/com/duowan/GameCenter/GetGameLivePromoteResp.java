/*
 * Pairs a GameCeterResponse with a GameLivePromote and encodes them in JCE form at tags 0 and 1.
 * Fields are set through setters from both constructors and from readFrom. readFrom lazily creates
 * one static template per nested type and passes it for the matching tag. Parcelling stores the
 * whole JCE encoding as a byte array, and CREATOR reverses it through readFrom. equals and
 * hashCode are built from the same two fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGameLivePromoteResp extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * Both fields start null. A default instance therefore writes nothing from writeTo, and its
	 * parcel holds an empty encoding.
	 */
	public GetGameLivePromoteResp() {
		this.response = null;
		this.gameLivePromote = null;
		setResponse(this.response);
		setGameLivePromote(this.gameLivePromote);
	}

	/**
	 * Accepts null for either argument, and the setters assign it as given.
	 */
	public GetGameLivePromoteResp(GameCeterResponse response,
			GameLivePromote gameLivePromote) {
		this.response = null;
		this.gameLivePromote = null;
		setResponse(response);
		setGameLivePromote(gameLivePromote);
	}

	public GameCeterResponse response;

	public GameLivePromote gameLivePromote;

	@Override
	public Object clone() {
		// The CloneNotSupportedException branch is empty, so a failure there would surface as a
		// null return, not as an exception.
		Object oDiff = null;
		try {
			oDiff = super.clone();
		} catch (CloneNotSupportedException exception) {
			// Cloneable is implemented, so this is not thrown
		}
		return oDiff;
	}

	public String className() {
		return "GameCenter.GetGameLivePromoteResp";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GetGameLivePromoteResp";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.response, "response");
		jd.display(this.gameLivePromote, "gameLivePromote");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// The class check is exact, so a subclass instance with the same field values is still not
		// equal.
		if (GetGameLivePromoteResp.class != o.getClass()) {
			return false;
		}

		GetGameLivePromoteResp tmpObj = (GetGameLivePromoteResp) o;
		return JceUtil.equals(this.response, tmpObj.response)
				&& JceUtil.equals(this.gameLivePromote, tmpObj.gameLivePromote);
	}

	@Override
	public int hashCode() {
		// The two nested-object hashes are combined by Arrays.hashCode. With hashes 2 and 3 the
		// result is 31*(31+2)+3 = 1026.
		int arrayOfInt[] = new int[2];
		int i = JceUtil.hashCode(this.response);
		arrayOfInt[0] = i;
		i = JceUtil.hashCode(this.gameLivePromote);
		arrayOfInt[1] = i;
		return Arrays.hashCode(arrayOfInt);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		// Each static cache is built once, on the first readFrom of any instance, and then reused
		// as the template for its tag. Both tags are optional reads.
		if (null == cache_response) {
			cache_response = new GameCeterResponse();
		}
		setResponse(stream.read(cache_response, 0, false));
		if (null == cache_gameLivePromote) {
			cache_gameLivePromote = new GameLivePromote();
		}
		// gameLivePromote is read at tag 1, the same tag writeTo uses for it.
		setGameLivePromote(stream.read(cache_gameLivePromote,
				1, false));
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		// Each nested object is written only when non-null, so either tag may be missing from the
		// output.
		if (null != this.response) {
			stream.write(this.response, 0);
		}
		if (null != this.gameLivePromote) {
			stream.write(this.gameLivePromote, 1);
		}
	}

	public GameCeterResponse getResponse() {
		return this.response;
	}

	public void setResponse(GameCeterResponse response) {
		this.response = response;
	}

	public GameLivePromote getGameLivePromote() {
		return this.gameLivePromote;
	}

	public void setGameLivePromote(GameLivePromote gameLivePromote) {
		this.gameLivePromote = gameLivePromote;
	}

	public static GameCeterResponse cache_response;

	public static GameLivePromote cache_gameLivePromote;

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
	 * Turns a parcel back into an object by decoding the stored JCE bytes into a fresh default
	 * instance.
	 */
	public static final Creator<GetGameLivePromoteResp> CREATOR = new Creator<GetGameLivePromoteResp>() {
		@Override
        public GetGameLivePromoteResp createFromParcel(Parcel parcel) {
			byte byteT[] = parcel.createByteArray();
			JceInputStream jsInputTmp = new JceInputStream();
			jsInputTmp.warp(byteT);

			GetGameLivePromoteResp fRet = new GetGameLivePromoteResp();
			fRet.readFrom(jsInputTmp);
			return fRet;
		}

		@Override
        public GetGameLivePromoteResp[] newArray(int size) {
			return new GetGameLivePromoteResp[size];
		}
	};
}
