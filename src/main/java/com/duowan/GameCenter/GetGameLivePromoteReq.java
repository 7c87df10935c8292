/*
 * Holds a request of a UserId and a long id, with JCE encoding at tags 0 and 2. Tag 1 is not used.
 * Field access goes through getters and setters, and the constructors and readFrom assign through
 * those setters. Parcelling wraps the JCE bytes in one byte array, and the CREATOR decodes them
 * with readFrom. equals, hashCode and display cover both fields.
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

public class GetGameLivePromoteReq extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * Resets both fields and then passes them back through the setters, so a subclass that
	 * overrides a setter sees the defaults null and 0.
	 */
	public GetGameLivePromoteReq() {
		this.tId = null;
		this.liveUid = 0L;
		setTId(this.tId);
		setLiveUid(this.liveUid);
	}

	/**
	 * The fields are first cleared and then set from the arguments through the setters, so a null
	 * tId is accepted and stays null.
	 */
	public GetGameLivePromoteReq(UserId tId, long liveUid) {
		this.tId = null;
		this.liveUid = 0L;
		setTId(tId);
		setLiveUid(liveUid);
	}

	public UserId tId;

	public long liveUid;

	@Override
	public Object clone() {
		Object oDiff = null;
		try {
			oDiff = super.clone();
		} catch (CloneNotSupportedException exception) {
			// Cloneable is implemented, so this is not thrown
		}
		return oDiff;
	}

	public String className() {
		return "GameCenter.GetGameLivePromoteReq";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GetGameLivePromoteReq";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tId, "tId");
		jd.display(this.liveUid, "liveUid");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Requires the same runtime class, so subclasses never compare equal to this type.
		if (GetGameLivePromoteReq.class != o.getClass()) {
			return false;
		}

		GetGameLivePromoteReq tmpObj = (GetGameLivePromoteReq) o;
		return JceUtil.equals(this.tId, tmpObj.tId)
				&& JceUtil.equals(this.liveUid, tmpObj.liveUid);
	}

	@Override
	public int hashCode() {
		// For two field hashes a and b the result is 961+31*a+b, following Arrays.hashCode's seed
		// of 1 and multiplier of 31.
		int arrayOfInt[] = new int[2];
		int i = JceUtil.hashCode(this.tId);
		arrayOfInt[0] = i;
		i = JceUtil.hashCode(this.liveUid);
		arrayOfInt[1] = i;
		return Arrays.hashCode(arrayOfInt);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Reads tag 0 against the shared static template and tag 2 with the current liveUid passed
		// in. The tag numbers here must match those in writeTo.
		setTId(stream.read(cache_tId, 0, false));
		setLiveUid(stream.read(this.liveUid, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		if (null != this.tId) {
			stream.write(this.tId, 0);
		}
		// liveUid is a primitive, so tag 2 is always written, even when its value is 0. Only tId
		// can be omitted.
		stream.write(this.liveUid, 2);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLiveUid() {
		return this.liveUid;
	}

	public void setLiveUid(long liveUid) {
		this.liveUid = liveUid;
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
	 * Builds a default instance and then overwrites its fields from the parcel's byte array via
	 * readFrom.
	 */
	public static final Creator<GetGameLivePromoteReq> CREATOR = new Creator<GetGameLivePromoteReq>() {
		@Override
        public GetGameLivePromoteReq createFromParcel(Parcel parcel) {
			byte byteT[] = parcel.createByteArray();
			JceInputStream jsInputTmp = new JceInputStream();
			jsInputTmp.warp(byteT);

			GetGameLivePromoteReq fRet = new GetGameLivePromoteReq();
			fRet.readFrom(jsInputTmp);
			return fRet;
		}

		@Override
        public GetGameLivePromoteReq[] newArray(int size) {
			return new GetGameLivePromoteReq[size];
		}
	};
}
