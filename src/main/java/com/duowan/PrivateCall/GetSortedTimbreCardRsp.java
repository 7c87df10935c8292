/*
 * Carries a response holding a message string and a list of TimbreCard items, and converts it to
 * and from the JCE tagged binary form, with the message at tag 0 and the list at tag 1. writeTo
 * and readFrom must agree on those tags. The Parcelable methods reuse that codec by packing the
 * JCE bytes into one byte array. A static list template is built on the first readFrom and then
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
  * 获取排序后的音色列表
 */
public class GetSortedTimbreCardRsp extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public String sMessage = "";

	/**
	 * Kept in the order the sender wrote it; nothing in this class sorts or reorders it.
	 */
	@Nullable
	public ArrayList<TimbreCard> vSortedCard = null;

	public GetSortedTimbreCardRsp() {

	}
	public GetSortedTimbreCardRsp(String sMessage, ArrayList<TimbreCard> vSortedCard) {
		this.sMessage = sMessage;
		this.vSortedCard = vSortedCard;
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the same list; because the class is
	 * Cloneable, the catch branch is not reached in practice.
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
		return "PrivateCall.GetSortedTimbreCardRsp";
	}

	public String fullClassName() {
		return "com.duowan.PrivateCall.GetSortedTimbreCardRsp";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.sMessage, "sMessage");
		_jd.display(this.vSortedCard, "vSortedCard");
	}
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Requires the exact class, so an instance of a subclass never equals this one.
		if (o.getClass() != GetSortedTimbreCardRsp.class) {
			return false;
		}
		GetSortedTimbreCardRsp t = (GetSortedTimbreCardRsp) o;
		return (
			JceUtil.equals(this.sMessage,t.sMessage)
			&& JceUtil.equals(this.vSortedCard,t.vSortedCard)
		);

	}
	public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.sMessage),
			JceUtil.hashCode(this.vSortedCard)
		});
	}

	/**
	 * Template for readFrom: its single TimbreCard only tells the stream which element type to
	 * decode. It is created lazily once and shared by every instance.
	 */
	public static ArrayList<TimbreCard> cache_vSortedCard;
	public void readFrom(JceInputStream _is) {
		this.sMessage = _is.readString(0, false);
		if (cache_vSortedCard == null) {
			cache_vSortedCard = new ArrayList<TimbreCard>();
			TimbreCard tmp_TimbreCard = new TimbreCard();
			cache_vSortedCard.add(tmp_TimbreCard);
		}
		// Tag 1 must match the tag used in writeTo; the false flag marks the field optional, so a
		// stream without tag 1 does not raise an error here.
		this.vSortedCard = _is.read(cache_vSortedCard, 1, false);

	}
	public void writeTo(JceOutputStream _os) {
		// Null fields are skipped rather than written, so a null list leaves tag 1 out of the
		// bytes entirely.
		if (null != this.sMessage) {
			_os.write(this.sMessage, 0);
		}
		if (null != this.vSortedCard) {
			_os.write(this.vSortedCard, 1);
		}
	}

	public static final Creator<GetSortedTimbreCardRsp> CREATOR = new Creator<GetSortedTimbreCardRsp>() {
		// Rebuilds the object by unwrapping the byte array written by writeToParcel and decoding
		// it with readFrom.
		public GetSortedTimbreCardRsp createFromParcel(Parcel _source) {
			byte[] s_buffer = _source.createByteArray();
			JceInputStream s_is = new JceInputStream();
			s_is.warp(s_buffer);
			GetSortedTimbreCardRsp jceStruct = new GetSortedTimbreCardRsp();
			jceStruct.readFrom(s_is);
			return jceStruct;
		}

		public GetSortedTimbreCardRsp[] newArray(int size) {
			return new GetSortedTimbreCardRsp[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel _dest, int flags) {
		JceOutputStream s_os = new JceOutputStream();
		writeTo(s_os);
		_dest.writeByteArray(s_os.toByteArray());
	}
}
