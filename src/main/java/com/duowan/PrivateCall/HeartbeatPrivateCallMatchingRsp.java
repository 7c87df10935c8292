/*
 * Carries the response to a matching heartbeat, a single message string at tag 0, and converts it
 * to and from the JCE tagged binary form. The Parcelable methods pack that form into one byte
 * array. With only a string field, it needs no static decode template.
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
  * 私聊匹配中心跳请求的响应
 */
public class HeartbeatPrivateCallMatchingRsp extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public String sMsg = "";

	public HeartbeatPrivateCallMatchingRsp() {

	}
	public HeartbeatPrivateCallMatchingRsp(String sMsg) {
		this.sMsg = sMsg;
	}

	/**
	 * Shallow copy; the only field is an immutable String, so the copy shares nothing that can
	 * change.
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
		return "PrivateCall.HeartbeatPrivateCallMatchingRsp";
	}

	public String fullClassName() {
		return "com.duowan.PrivateCall.HeartbeatPrivateCallMatchingRsp";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.sMsg, "sMsg");
	}
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Requires the exact class, so a subclass instance never compares equal.
		if (o.getClass() != HeartbeatPrivateCallMatchingRsp.class) {
			return false;
		}
		HeartbeatPrivateCallMatchingRsp t = (HeartbeatPrivateCallMatchingRsp) o;
		return (
			JceUtil.equals(this.sMsg,t.sMsg)
		);

	}
	public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.sMsg)
		});
	}

	/**
	 * Tag 0 must match the tag in writeTo; the false flag lets a stream without that tag decode
	 * without error.
	 */
	public void readFrom(JceInputStream _is) {
		this.sMsg = _is.readString(0, false);

	}
	public void writeTo(JceOutputStream _os) {
		// A null message writes nothing, leaving tag 0 absent.
		if (null != this.sMsg) {
			_os.write(this.sMsg, 0);
		}
	}

	public static final Creator<HeartbeatPrivateCallMatchingRsp> CREATOR = new Creator<HeartbeatPrivateCallMatchingRsp>() {
		// Decodes the byte array produced by writeToParcel through readFrom.
		public HeartbeatPrivateCallMatchingRsp createFromParcel(Parcel _source) {
			byte[] s_buffer = _source.createByteArray();
			JceInputStream s_is = new JceInputStream();
			s_is.warp(s_buffer);
			HeartbeatPrivateCallMatchingRsp jceStruct = new HeartbeatPrivateCallMatchingRsp();
			jceStruct.readFrom(s_is);
			return jceStruct;
		}

		public HeartbeatPrivateCallMatchingRsp[] newArray(int size) {
			return new HeartbeatPrivateCallMatchingRsp[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the object is stored as one JCE byte array.
	 */
	public void writeToParcel(Parcel _dest, int flags) {
		JceOutputStream s_os = new JceOutputStream();
		writeTo(s_os);
		_dest.writeByteArray(s_os.toByteArray());
	}
}
