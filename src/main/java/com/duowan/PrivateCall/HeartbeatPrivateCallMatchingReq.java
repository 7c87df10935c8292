/*
 * Carries a matching heartbeat request made of a UserId and a matching id string, and converts it
 * to and from the JCE tagged binary form, with the UserId at tag 0 and the string at tag 1.
 * readFrom and writeTo must keep those tags and that order. The Parcelable methods pack the JCE
 * bytes into one byte array. A UserId template is created on the first decode and shared
 * statically.
 */
package com.duowan.PrivateCall;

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
  * 私聊匹配中的心跳请求
 */
public class HeartbeatPrivateCallMatchingReq extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public UserId tId = null;

	@Nullable
	public String sMatchingId = "";

	public HeartbeatPrivateCallMatchingReq() {

	}
	public HeartbeatPrivateCallMatchingReq(UserId tId, String sMatchingId) {
		this.tId = tId;
		this.sMatchingId = sMatchingId;
	}

	/**
	 * Shallow copy, so the clone shares the same UserId object with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "PrivateCall.HeartbeatPrivateCallMatchingReq";
	}

	public String fullClassName() {
		return "com.duowan.PrivateCall.HeartbeatPrivateCallMatchingReq";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.tId, "tId");
		_jd.display(this.sMatchingId, "sMatchingId");
	}
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (o.getClass() != HeartbeatPrivateCallMatchingReq.class) {
			return false;
		}
		HeartbeatPrivateCallMatchingReq t = (HeartbeatPrivateCallMatchingReq) o;
		return (
			JceUtil.equals(this.tId,t.tId)
			&& JceUtil.equals(this.sMatchingId,t.sMatchingId)
		);

	}
	public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.tId),
			JceUtil.hashCode(this.sMatchingId)
		});
	}

	/**
	 * Template that tells the stream which struct type to decode at tag 0; it is created once and
	 * reused by every instance.
	 */
	public static UserId cache_tId;
	public void readFrom(JceInputStream _is) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		// Read in ascending tag order, matching writeTo, before the string at tag 1.
		this.tId = _is.read(cache_tId, 0, false);
		this.sMatchingId = _is.readString(1, false);

	}
	public void writeTo(JceOutputStream _os) {
		// Each null field is left out of the output, so a reader must treat both tags as optional,
		// as readFrom does.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.sMatchingId) {
			_os.write(this.sMatchingId, 1);
		}
	}

	public static final Creator<HeartbeatPrivateCallMatchingReq> CREATOR = new Creator<HeartbeatPrivateCallMatchingReq>() {
		// Unwraps the byte array written by writeToParcel and decodes it with readFrom.
		public HeartbeatPrivateCallMatchingReq createFromParcel(Parcel _source) {
			byte[] s_buffer = _source.createByteArray();
			JceInputStream s_is = new JceInputStream();
			s_is.warp(s_buffer);
			HeartbeatPrivateCallMatchingReq jceStruct = new HeartbeatPrivateCallMatchingReq();
			jceStruct.readFrom(s_is);
			return jceStruct;
		}

		public HeartbeatPrivateCallMatchingReq[] newArray(int size) {
			return new HeartbeatPrivateCallMatchingReq[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the content is written as a single JCE byte array.
	 */
	public void writeToParcel(Parcel _dest, int flags) {
		JceOutputStream s_os = new JceOutputStream();
		writeTo(s_os);
		_dest.writeByteArray(s_os.toByteArray());
	}
}
