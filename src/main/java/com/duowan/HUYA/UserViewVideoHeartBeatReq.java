/*
 * Holds the heartbeat fields and converts them to and from the JCE tagged format: a UserId struct,
 * three strings, a String map, an int and a long. It uses tags 0, 1, 2, 3, 5, 6 and 8, and
 * readFrom and writeTo must agree on each one. Parcel transport goes through writeToParcel and
 * CREATOR, which carry the JCE bytes as one byte array. The static templates cache_tId and
 * cache_mExt are shared by every instance and are built on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserViewVideoHeartBeatReq extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * Mirrors writeToParcel: it reads the byte array back, wraps it in a JceInputStream and fills
	 * a new instance through readFrom.
	 */
	public static final Parcelable.Creator<UserViewVideoHeartBeatReq> CREATOR = new Parcelable.Creator<UserViewVideoHeartBeatReq>() {
		@Override
		public UserViewVideoHeartBeatReq createFromParcel(Parcel source) {
			byte[] mByte = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(mByte);
			UserViewVideoHeartBeatReq result = new UserViewVideoHeartBeatReq();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public UserViewVideoHeartBeatReq[] newArray(int size) {
			return new UserViewVideoHeartBeatReq[size];
		}
	};
	public UserId tId = null;
	public String sVideoId = "";
	public String sViewId = "";
	public String sdid = "";

	/**
	 * Null by default, so writeTo leaves tag 5 out until a map is set.
	 */
	public Map<String, String> mExt = null;

	public int iState = 0;
	public long lCurPos = 0L;

	/**
	 * Sets each field to its initializer value, so a fresh instance has a null tId and mExt, empty
	 * strings, and zero iState and lCurPos.
	 */
	public UserViewVideoHeartBeatReq() {
		setTId(tId);
		setSVideoId(sVideoId);
		setSViewId(sViewId);
		setSdid(sdid);
		setMExt(mExt);
		setIState(iState);
		setLCurPos(lCurPos);
	}

	/**
	 * Shallow copy: the clone shares the tId object and the mExt map. A change made to the map
	 * through one object shows through the other.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public int describeContents() {
		return 0;
	}

	public void display(StringBuilder stringbuilder, int level) {
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.display(tId, "tId");
		jcedisplayer.display(sVideoId, "sVideoId");
		jcedisplayer.display(sViewId, "sViewId");
		jcedisplayer.display(sdid, "sdid");
		jcedisplayer.display(mExt, "mExt");
		jcedisplayer.display(iState, "iState");
		jcedisplayer.display(lCurPos, "lCurPos");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Needs the exact class and then compares all seven fields through JceUtil, the int and
		// long included.
		if (null != obj && UserViewVideoHeartBeatReq.class == obj.getClass()) {
			UserViewVideoHeartBeatReq other = (UserViewVideoHeartBeatReq) obj;
			return (JceUtil.equals(tId, other.tId))
					&& (JceUtil.equals(sVideoId, other.sVideoId))
					&& (JceUtil.equals(sViewId, other.sViewId))
					&& (JceUtil.equals(sdid, other.sdid))
					&& (JceUtil.equals(mExt, other.mExt))
					&& (JceUtil.equals(iState, other.iState))
					&& (JceUtil.equals(lCurPos, other.lCurPos));
		}

		return false;
	}

	public String className() {
		return "HUYA.UserViewVideoHeartBeatReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.UserViewVideoHeartBeatReq";
	}

	public int getIState() {
		return iState;
	}

	public long getLCurPos() {
		return lCurPos;
	}

	public Map<String, String> getMExt() {
		return mExt;
	}

	public String getSVideoId() {
		return sVideoId;
	}

	public String getSViewId() {
		return sViewId;
	}

	public String getSdid() {
		return sdid;
	}

	public UserId getTId() {
		return tId;
	}

	/**
	 * Combines the hashes of the same seven fields that equals compares, in the same order, so
	 * equal objects give equal hashes.
	 */
	public int hashCode() {
		int[] arg = { JceUtil.hashCode(tId), JceUtil.hashCode(sVideoId),
				JceUtil.hashCode(sViewId), JceUtil.hashCode(sdid),
				JceUtil.hashCode(mExt), JceUtil.hashCode(iState),
				JceUtil.hashCode(lCurPos) };
		return Arrays.hashCode(arg);
	}

	public void readFrom(JceInputStream jceinputstream) {

		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(jceinputstream.read(cache_tId, 0, false));
		setSVideoId(jceinputstream.readString(1, false));
		setSViewId(jceinputstream.readString(2, false));
		setSdid(jceinputstream.readString(3, false));

		// The template map gets one String-to-String entry, which gives the map read sample key
		// and value objects of the expected types. It is filled only once, because cache_mExt is
		// non-null afterwards.
		if (cache_mExt == null) {
			cache_mExt = new HashMap<String, String>();
			cache_mExt.put("", "");
		}
		setMExt(jceinputstream.read(cache_mExt, 5,
				false));
		// The current field value is passed to the read as its fallback; on a fresh instance that
		// value is 0. Tags 6 and 8 are read, and tag 7 is not used.
		setIState(jceinputstream.read(iState, 6, false));
		setLCurPos(jceinputstream.read(lCurPos, 8, false));
	}

	public void setIState(int iState) {
		this.iState = iState;
	}

	public void setLCurPos(long lCurPos) {
		this.lCurPos = lCurPos;
	}

	public void setMExt(Map<String, String> mExt) {
		this.mExt = mExt;
	}

	public void setSVideoId(String sVideoId) {
		this.sVideoId = sVideoId;
	}

	public void setSViewId(String sViewId) {
		this.sViewId = sViewId;
	}

	public void setSdid(String sdid) {
		this.sdid = sdid;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	/**
	 * Object fields are skipped when null. iState and lCurPos are primitives and are always
	 * written, so even a default request carries tags 6 and 8.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
		if (null != tId) {
			jceoutputstream.write(tId, 0);
		}
		if (null != sVideoId) {
			jceoutputstream.write(sVideoId, 1);
		}
		if (null != sViewId) {
			jceoutputstream.write(sViewId, 2);
		}
		if (null != sdid) {
			jceoutputstream.write(sdid, 3);
		}
		if (null != mExt) {
			jceoutputstream.write(mExt, 5);
		}
		jceoutputstream.write(iState, 6);
		jceoutputstream.write(lCurPos, 8);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceStream = new JceOutputStream();
		writeTo(jceStream);
		parcel.writeByteArray(jceStream.toByteArray());
	}

	/**
	 * The given map reference is stored as is, through setMExt, without any copy.
	 */
	public UserViewVideoHeartBeatReq(UserId tId, String sVideoId,
			String sViewId, String sdid, Map<String, String> mExt, int iState,
			long lCurPos) {
		setTId(tId);
		setSVideoId(sVideoId);
		setSViewId(sViewId);
		setSdid(sdid);
		setMExt(mExt);
		setIState(iState);
		setLCurPos(lCurPos);
	}

	public static UserId cache_tId;
	public static Map<String, String> cache_mExt;
}
