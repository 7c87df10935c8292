/*
 * Represents a request keyed by a UserId, two longs and two int flags, serialized to Jce tags 0
 * through 4 in declaration order. writeTo and readFrom must agree on that tag order. readFrom
 * decodes the UserId through a static template object that is created lazily and shared across
 * instances. The Parcel form embeds the Jce bytes, so the parcel and wire encodings stay
 * identical, and equals and hashCode cover all five fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetDecoWearStateReq extends JceStruct implements Cloneable, Parcelable {
	@Nullable
	public UserId tId = null;
	public long lPid = 0;
	public long lDecoId = 0;
	public int iWear = 0;
	public int iDecoType = 0;

	public SetDecoWearStateReq() {
	}

	public SetDecoWearStateReq(UserId tId, long lPid, long lDecoId, int iWear, int iDecoType) {
		this.tId = tId;
		this.lPid = lPid;
		this.lDecoId = lDecoId;
		this.iWear = iWear;
		this.iDecoType = iDecoType;
	}

	public String className() {
		return "HUYA.SetDecoWearStateReq";
	}

	public int describeContents() {
		return 0;
	}

	public Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return obj;
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// Only tId can be absent on the wire; the four primitive fields are always emitted, so a
		// default instance still writes tags 1 to 4 with zeros.
		if (this.tId != null) {
			jceOutputStream.write(this.tId, 0);
		}
		jceOutputStream.write(this.lPid, 1);
		jceOutputStream.write(this.lDecoId, 2);
		jceOutputStream.write(this.iWear, 3);
		jceOutputStream.write(this.iDecoType, 4);
	}

	/**
	 * This object is built once, on the first readFrom, and then reused as the type template for
	 * every later decode of tag 0.
	 */
	public static UserId cache_tId = null;
	public void readFrom(JceInputStream jceInputStream) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.tId = jceInputStream.read(cache_tId, 0, false);
		// Each primitive read passes the field's current value, which is the declared zero for an
		// instance built by CREATOR.
		this.lPid = jceInputStream.read(this.lPid, 1, false);
		this.lDecoId = jceInputStream.read(this.lDecoId, 2, false);
		this.iWear = jceInputStream.read(this.iWear, 3, false);
		this.iDecoType = jceInputStream.read(this.iDecoType, 4, false);
	}

	public void display(StringBuilder stringBuilder, int indent) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
		jceDisplayer.display(this.tId, "tId");
		jceDisplayer.display(this.lPid, "lPid");
		jceDisplayer.display(this.lDecoId, "lDecoId");
		jceDisplayer.display(this.iWear, "iWear");
		jceDisplayer.display(this.iDecoType, "iDecoType");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || SetDecoWearStateReq.class != obj.getClass()) {
			return false;
		}
		SetDecoWearStateReq setDecoWearStateReq = (SetDecoWearStateReq) obj;
		if (JceUtil.equals(this.tId, setDecoWearStateReq.tId) && JceUtil.equals(this.lPid, setDecoWearStateReq.lPid) && JceUtil.equals(this.lDecoId, setDecoWearStateReq.lDecoId) && JceUtil.equals(this.iWear, setDecoWearStateReq.iWear) && JceUtil.equals(this.iDecoType, setDecoWearStateReq.iDecoType)) {
			return true;
		}
		return false;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetDecoWearStateReq";
	}

	public int hashCode() {
		// The five field hashes fold as in Arrays.hashCode: starting from 1, each step multiplies
		// by 31 and adds the next hash, in tag order.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lDecoId), JceUtil.hashCode(this.iWear), JceUtil.hashCode(this.iDecoType)});
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<SetDecoWearStateReq> CREATOR = new Creator<SetDecoWearStateReq>() {
		public SetDecoWearStateReq createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			// The array from createByteArray becomes the input stream's buffer before a fresh
			// default instance decodes it.
			jceInputStream.warp(createByteArray);
			SetDecoWearStateReq setDecoWearStateReq = new SetDecoWearStateReq();
			setDecoWearStateReq.readFrom(jceInputStream);
			return setDecoWearStateReq;
		}

		public SetDecoWearStateReq[] newArray(int size) {
			return new SetDecoWearStateReq[size];
		}
	};
}
