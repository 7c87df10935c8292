/*
 * Describes a request of six fields and encodes them in JCE form at tags 0 to 5 in declaration
 * order. The UserId and the string are written only when non-null, while the four numeric fields
 * are always written. Both constructors and readFrom assign every field through its setter. The
 * Parcelable support stores writeTo's bytes as one array, and CREATOR restores them with readFrom.
 * equals, hashCode and display all walk the same six fields in the same order.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGameReserveStatusReq extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * Defaults are null for tId, an empty string for channelId and 0 for the numbers. These are
	 * then routed through the setters.
	 */
	public GetGameReserveStatusReq() {
		this.tId = null;
		this.gameId = 0;
		this.client = 0;
		this.channelId = "";
		this.gameType = 0;
		this.anchorId = 0L;
		setTId(this.tId);
		setGameId(this.gameId);
		setClient(this.client);
		setChannelId(this.channelId);
		setGameType(this.gameType);
		setAnchorId(this.anchorId);
	}

	/**
	 * Fields are zeroed first and then set from the arguments via the setters. Null is allowed for
	 * tId and channelId.
	 */
	public GetGameReserveStatusReq(UserId tId, int gameId, int client,
			String channelId, int gameType, long anchorId) {
		this.tId = null;
		this.gameId = 0;
		this.client = 0;
		this.channelId = "";
		this.gameType = 0;
		this.anchorId = 0L;
		setTId(tId);
		setGameId(gameId);
		setClient(client);
		setChannelId(channelId);
		setGameType(gameType);
		setAnchorId(anchorId);
	}

	public UserId tId;

	public int gameId;

	public int client;

	public String channelId;

	public int gameType;

	public long anchorId;

	@Override
	public Object clone() {
		// Returns whatever super.clone() produces, or null if it throws.
		Object oDiff = null;
		try {
			oDiff = super.clone();
		} catch (CloneNotSupportedException exception) {
			// Cloneable is implemented, so this is not thrown
		}
		return oDiff;
	}

	public String className() {
		return "GameCenter.GetGameReserveStatusReq";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GetGameReserveStatusReq";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tId, "tId");
		jd.display(this.gameId, "gameId");
		jd.display(this.client, "client");
		jd.display(this.channelId, "channelId");
		jd.display(this.gameType, "gameType");
		jd.display(this.anchorId, "anchorId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// The exact class comparison means a subclass instance never equals this type, even with
		// identical fields.
		if (GetGameReserveStatusReq.class != o.getClass()) {
			return false;
		}

		GetGameReserveStatusReq tmpObj = (GetGameReserveStatusReq) o;
		// Fields are compared in declaration order, and the && chain stops at the first mismatch.
		return JceUtil.equals(this.tId, tmpObj.tId)
				&& JceUtil.equals(this.gameId, tmpObj.gameId)
				&& JceUtil.equals(this.client, tmpObj.client)
				&& JceUtil.equals(this.channelId, tmpObj.channelId)
				&& JceUtil.equals(this.gameType, tmpObj.gameType)
				&& JceUtil.equals(this.anchorId, tmpObj.anchorId);
	}

	@Override
	public int hashCode() {
		// Six slots, one per field, are folded by Arrays.hashCode as ((((31+h0)*31+h1)*31+h2)...
		// up to h5. All hashes 0 give 887503681, which is 31 to the sixth power.
		int arrayOfInt[] = new int[6];
		int i = JceUtil.hashCode(this.tId);
		arrayOfInt[0] = i;
		i = JceUtil.hashCode(this.gameId);
		arrayOfInt[1] = i;
		i = JceUtil.hashCode(this.client);
		arrayOfInt[2] = i;
		i = JceUtil.hashCode(this.channelId);
		arrayOfInt[3] = i;
		i = JceUtil.hashCode(this.gameType);
		arrayOfInt[4] = i;
		i = JceUtil.hashCode(this.anchorId);
		arrayOfInt[5] = i;
		return Arrays.hashCode(arrayOfInt);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		// cache_tId is static, so the first readFrom of any instance creates it and later reads
		// reuse it as the tag 0 template.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		setTId(stream.read(cache_tId, 0, false));
		// Each numeric read passes the field's current value along with its tag. No tag is marked
		// required.
		setGameId(stream.read(this.gameId, 1, false));
		setClient(stream.read(this.client, 2, false));
		// The string at tag 3 is read with readString, without the current value.
		setChannelId(stream.readString(3, false));
		setGameType(stream.read(this.gameType, 4, false));
		setAnchorId(stream.read(this.anchorId, 5, false));
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		// tId and channelId are guarded because they can be null. The primitives need no check and
		// are always encoded.
		if (null != this.tId) {
			stream.write(this.tId, 0);
		}
		// Tags 1 to 5 follow the same numbering as readFrom, and any reordering must be made in
		// both methods.
		stream.write(this.gameId, 1);
		stream.write(this.client, 2);
		if (null != this.channelId) {
			stream.write(this.channelId, 3);
		}
		stream.write(this.gameType, 4);
		stream.write(this.anchorId, 5);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getGameId() {
		return this.gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getClient() {
		return this.client;
	}

	public void setClient(int client) {
		this.client = client;
	}

	public String getChannelId() {
		return this.channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public int getGameType() {
		return this.gameType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public long getAnchorId() {
		return this.anchorId;
	}

	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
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
	 * Decodes the parcel's byte array into a default-constructed instance, the inverse of
	 * writeToParcel.
	 */
	public static final Creator<GetGameReserveStatusReq> CREATOR = new Creator<GetGameReserveStatusReq>() {
		@Override
        public GetGameReserveStatusReq createFromParcel(Parcel parcel) {
			byte byteT[] = parcel.createByteArray();
			JceInputStream jsInputTmp = new JceInputStream();
			jsInputTmp.warp(byteT);

			GetGameReserveStatusReq fRet = new GetGameReserveStatusReq();
			fRet.readFrom(jsInputTmp);
			return fRet;
		}

		@Override
        public GetGameReserveStatusReq[] newArray(int size) {
			return new GetGameReserveStatusReq[size];
		}
	};
}
