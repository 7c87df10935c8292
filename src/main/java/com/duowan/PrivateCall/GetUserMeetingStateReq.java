/*
 * Carries a request listing user ids and converts it to and from the JCE tagged binary form, with
 * the id list at tag 0. readFrom and writeTo form the only codec. The Parcelable methods wrap
 * their output in a single byte array. A static list template is created on the first decode and
 * shared by all instances.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
  * 查询用户聊天状态
 */
public class GetUserMeetingStateReq extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public ArrayList<Long> vUids = null;

	public GetUserMeetingStateReq() {

	}
	public GetUserMeetingStateReq(ArrayList<Long> vUids) {
		this.vUids = vUids;
	}

	/**
	 * Shallow copy, so the clone shares the same id list; the catch branch is not reached because
	 * the class is Cloneable.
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
		return "PrivateCall.GetUserMeetingStateReq";
	}

	public String fullClassName() {
		return "com.duowan.PrivateCall.GetUserMeetingStateReq";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.vUids, "vUids");
	}
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (o.getClass() != GetUserMeetingStateReq.class) {
			return false;
		}
		GetUserMeetingStateReq t = (GetUserMeetingStateReq) o;
		return (
			JceUtil.equals(this.vUids,t.vUids)
		);

	}
	public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.vUids)
		});
	}

	/**
	 * Holds one 0L element only as the Long element-type hint for decoding; that element is not
	 * part of the decoded result.
	 */
	public static ArrayList<Long> cache_vUids;
	public void readFrom(JceInputStream _is) {
		if (cache_vUids == null) {
			cache_vUids = new ArrayList<Long>();
			Long  tmp_Long = 0L;
			cache_vUids.add(tmp_Long);
		}
		// Example: a stream written from ids [1001, 1002] decodes here into a two-element list at
		// tag 0.
		this.vUids = _is.read(cache_vUids, 0, false);

	}
	public void writeTo(JceOutputStream _os) {
		// A null list writes nothing, so the receiver sees tag 0 absent.
		if (null != this.vUids) {
			_os.write(this.vUids, 0);
		}
	}

	public static final Creator<GetUserMeetingStateReq> CREATOR = new Creator<GetUserMeetingStateReq>() {
		public GetUserMeetingStateReq createFromParcel(Parcel _source) {
			byte[] s_buffer = _source.createByteArray();
			JceInputStream s_is = new JceInputStream();
			s_is.warp(s_buffer);
			GetUserMeetingStateReq jceStruct = new GetUserMeetingStateReq();
			jceStruct.readFrom(s_is);
			return jceStruct;
		}

		public GetUserMeetingStateReq[] newArray(int size) {
			return new GetUserMeetingStateReq[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; all content goes through writeTo and is stored as one byte array.
	 */
	public void writeToParcel(Parcel _dest, int flags) {
		JceOutputStream s_os = new JceOutputStream();
		writeTo(s_os);
		_dest.writeByteArray(s_os.toByteArray());
	}
}
