/*
 * Encodes a request that acts on a meeting session as a JCE record: a nested user id, a session
 * id, an action code, a uid, a string-to-string context map, a position, a message and nested
 * extra info. readFrom decodes tags 0 to 7 with the help of three static prototypes built on first
 * use. writeTo emits the same tags and skips null references, and the Parcelable methods carry the
 * encoded bytes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MeetingActionReq extends JceStruct implements Cloneable, Parcelable {
	@Nullable
	public UserId tId = null;

	public long lSessionId = 0;

	public int iAction = 0;

	public long lUid = 0;

	/**
	 * Null by default, so writeTo omits tag 4 unless a map is set or read.
	 */
	@Nullable
	public Map<String, String> mpContext = null;

	/**
	 * 位置
	 */
	public int iPos = 0;

	@Nullable
	public String sMessage = "";

	@Nullable
	public MeetingExtraInfo tInfo = null;

	/**
	 * Leaves the nested objects and the map null, so until they are set writeTo emits only the
	 * primitive tags and the empty message.
	 */
	public MeetingActionReq() {
	}

	/**
	 * Shallow copy: tId, mpContext and tInfo are shared with the copy, so changing the map through
	 * one instance changes it for the other.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lSessionId, "lSessionId");
		_ds.display(this.iAction, "iAction");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.mpContext, "mpContext");
		_ds.display(this.iPos, "iPos");
		_ds.display(this.sMessage, "sMessage");
		_ds.display(this.tInfo, "tInfo");
	}

	/**
	 * Equal only to an instance of exactly this class whose eight fields, including the nested
	 * objects and the map, all match through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
				return true;

		if (null != obj) {
			Class<?> c = obj.getClass();
			if (MeetingActionReq.class == c) {
				MeetingActionReq o = (MeetingActionReq) obj;
				return ( (JceUtil.equals(this.tId, o.tId)) 
				 && (JceUtil.equals(this.lSessionId, o.lSessionId)) 
				 && (JceUtil.equals(this.iAction, o.iAction)) 
				 && (JceUtil.equals(this.lUid, o.lUid)) 
				 && (JceUtil.equals(this.mpContext, o.mpContext)) 
				 && (JceUtil.equals(this.iPos, o.iPos)) 
				 && (JceUtil.equals(this.sMessage, o.sMessage)) 
				 && (JceUtil.equals(this.tInfo, o.tInfo)) );
			}

		}
		return false;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), 
		JceUtil.hashCode(this.lSessionId), 
		JceUtil.hashCode(this.iAction), 
		JceUtil.hashCode(this.lUid), 
		JceUtil.hashCode(this.mpContext), 
		JceUtil.hashCode(this.iPos), 
		JceUtil.hashCode(this.sMessage), 
		JceUtil.hashCode(this.tInfo)});
	}

	/**
	 * Static prototypes shared by every instance. readFrom builds each one once and passes it in,
	 * so the reader knows which type to decode for tags 0, 4 and 7.
	 */
	public static MeetingExtraInfo cache_tInfo;

	public static UserId cache_tId;

	public static Map<String, String> cache_mpContext;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.lSessionId = _is.read(this.lSessionId, 1, false);
		this.iAction = _is.read(this.iAction, 2, false);
		this.lUid = _is.read(this.lUid, 3, false);
		// The map prototype holds one empty-string key and value, which shows the reader the key
		// and value types to build.
		if (cache_mpContext == null) {
			cache_mpContext = new HashMap<String, String>();
			String k0 = "";
			String v0 = "";
			cache_mpContext.put(k0, v0);
		}
		this.mpContext = _is.read(cache_mpContext, 4, false);
		this.iPos = _is.read(this.iPos, 5, false);
		this.sMessage = _is.readString(6, false);
		if (cache_tInfo == null) {
			cache_tInfo = new MeetingExtraInfo();
		}
		// tInfo is read last, at tag 7, matching the final write in writeTo.
		this.tInfo = _is.read(cache_tInfo, 7, false);
	}

	/**
	 * Primitive fields always go out. tId, mpContext, sMessage and tInfo are written only when
	 * non-null, so a null nested object is simply absent from the stream rather than encoded as
	 * empty.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId)
				_os.write(this.tId, 0);

		_os.write(this.lSessionId, 1);
		_os.write(this.iAction, 2);
		_os.write(this.lUid, 3);
		if (null != this.mpContext)
				_os.write(this.mpContext, 4);

		_os.write(this.iPos, 5);
		if (null != this.sMessage)
				_os.write(this.sMessage, 6);

		if (null != this.tInfo)
				_os.write(this.tInfo, 7);

	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes the record with writeTo and stores the bytes as one array that createFromParcel
	 * reads back; flags are ignored.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Creator<MeetingActionReq> CREATOR = new Creator<MeetingActionReq>() {
		@Override
		public MeetingActionReq createFromParcel(Parcel p) {
			// Reads back the array written by writeToParcel and decodes it with readFrom, which
			// also fills the static prototypes if this is the first decode.
			byte[] data = p.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			MeetingActionReq result = new MeetingActionReq();
			result.readFrom(jis);
			return result;
		}

		@Override
		public MeetingActionReq[] newArray(int size) {
			return new MeetingActionReq[size];
		}
	};

	/**
	 * Keeps references to the given user id, map and extra info without copying them.
	 */
	public MeetingActionReq(UserId tId, long lSessionId, int iAction, long lUid, Map<String, String> mpContext, int iPos, String sMessage, MeetingExtraInfo tInfo) {
		this.tId = tId;
		this.lSessionId = lSessionId;
		this.iAction = iAction;
		this.lUid = lUid;
		this.mpContext = mpContext;
		this.iPos = iPos;
		this.sMessage = sMessage;
		this.tInfo = tInfo;
	}

	public String className() {
		return "HUYA.MeetingActionReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MeetingActionReq";
	}
}
