/*
 * Holds the five long values announcing a PK start, a session id plus imid and pid for the left
 * and right sides, as a Jce struct with tags 0 to 4. Parcelling goes through the Jce bytes:
 * writeToParcel encodes with writeTo and stores one byte array, and CREATOR unwraps that array and
 * decodes it with readFrom into a fresh default instance, so both methods must keep the same tag
 * for each field.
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

public class PKStartNotice extends JceStruct implements Cloneable, Parcelable {

	public long lPKSessionId;
	/**
	 * 左边主播imid
	 */
	public long lLeftImid;
	/**
	 * 右边主播imid
	 */
	public long lRightImid;
	/**
	 * 左边主播pid
	 */
	public long lLeftPid;
	/**
	 * 右边主播pid
	 */
	public long lRightPid;

	public PKStartNotice() {
		lPKSessionId = 0;
		lLeftImid = 0;
		lRightImid = 0;
		lLeftPid = 0;
		lRightPid = 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Parameter order is session id, left imid, right imid, left pid, right pid, which is also the
	 * tag order 0 to 4 used by writeTo and readFrom.
	 */
	public PKStartNotice(long lPKSessionId, long lLeftImid, long lRightImid,
						 long lLeftPid, long lRightPid) {
		this.lPKSessionId = lPKSessionId;
		this.lLeftImid = lLeftImid;
		this.lRightImid = lRightImid;
		this.lLeftPid = lLeftPid;
		this.lRightPid = lRightPid;
	}

	public String className() {
		return "HUYA.PKStartNotice";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.PKStartNotice";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lPKSessionId, "lPKSessionId");
		_ds.display(this.lLeftImid, "lLeftImid");
		_ds.display(this.lRightImid, "lRightImid");
		_ds.display(this.lLeftPid, "lLeftPid");
		_ds.display(this.lRightPid, "lRightPid");
	}

	@Override
	public boolean equals(Object o) {
		if (this==o)
			return true;
		if (o==null)
			return false;
		// Requires the exact same class, so subclasses never compare equal; all five fields must
		// then match.
		if (PKStartNotice.class!=o.getClass())
			return false;
		PKStartNotice other = (PKStartNotice) o;

		return (JceUtil.equals(this.lPKSessionId, other.lPKSessionId)
			&& JceUtil.equals(this.lLeftImid, other.lLeftImid)
			&& JceUtil.equals(this.lRightImid, other.lRightImid)
			&& JceUtil.equals(this.lLeftPid, other.lLeftPid)
			&& JceUtil.equals(this.lRightPid, other.lRightPid));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lPKSessionId),
			JceUtil.hashCode(lLeftImid),
			JceUtil.hashCode(lRightImid),
			JceUtil.hashCode(lLeftPid),
			JceUtil.hashCode(lRightPid)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// All tags are read as optional with the current value as fallback, so a stream lacking
		// one of these tags still decodes and leaves that field unchanged.
		this.lPKSessionId = _is.read(this.lPKSessionId, 0, false);
		this.lLeftImid = _is.read(this.lLeftImid, 1, false);
		this.lRightImid = _is.read(this.lRightImid, 2, false);
		this.lLeftPid = _is.read(this.lLeftPid, 3, false);
		this.lRightPid = _is.read(this.lRightPid, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lPKSessionId, 0);
		_os.write(this.lLeftImid, 1);
		_os.write(this.lRightImid, 2);
		_os.write(this.lLeftPid, 3);
		_os.write(this.lRightPid, 4);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// flags is ignored; the parcel receives only the encoded byte array, which
		// createFromParcel reads back with createByteArray.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PKStartNotice> CREATOR = new Parcelable.Creator<PKStartNotice>() {
		@Override
		public PKStartNotice createFromParcel(Parcel parcel) {
			PKStartNotice result = new PKStartNotice();
			byte[] bss = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bss);
			result.readFrom(_is);
			return result;
		}

		@Override
		public PKStartNotice[] newArray(int size) {
			return new PKStartNotice[size];
		}
	};
}
