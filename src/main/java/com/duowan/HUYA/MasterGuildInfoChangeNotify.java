/*
 * Carries a change notice made of a change type, a uid, two string ids and a list of uids, encoded
 * in the Jce tagged format. readFrom and writeTo map each field to a fixed tag from 0 to 4. The
 * Parcelable methods reuse those two methods by writing the Jce bytes as one byte array and
 * reading them back, so the parcel form and the wire form are the same. The static cache_vUid is
 * shared by every instance and is built on the first readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MasterGuildInfoChangeNotify extends JceStruct implements Cloneable, Parcelable {
	// Template list used by the Jce reader to know the element type of vUid
	public static ArrayList<Long> cache_vUid;
	public int iChangeType = 0;
	public long lUid = 0L;
	@Nullable
	public String sChannelId = "";
	@Nullable
	public String sGroupId = "";
	@Nullable
	public ArrayList<Long> vUid = null;

	public MasterGuildInfoChangeNotify() {
	}

	/**
	 * Returns the superclass clone. If that throws CloneNotSupportedException, the exception is
	 * swallowed and null is returned.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}

		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.iChangeType, "iChangeType");
		_jd.display(this.lUid, "lUid");
		_jd.display(this.sChannelId, "sChannelId");
		_jd.display(this.sGroupId, "sGroupId");
		_jd.display(this.vUid, "vUid");
	}

	/**
	 * Requires exactly this class, so a subclass instance never equals this one. It then compares
	 * the five fields in tag order and stops at the first mismatch.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null == o) {
			return false;
		} else if (MasterGuildInfoChangeNotify.class != o.getClass()) {
			return false;
		} else {
			MasterGuildInfoChangeNotify t = (MasterGuildInfoChangeNotify) o;
			return !JceUtil.equals(this.iChangeType, t.iChangeType) ?
					false : (!JceUtil.equals(this.lUid, t.lUid) ? false : (!JceUtil.equals(this.sChannelId, t.sChannelId) ? false : (!JceUtil.equals(this.sGroupId, t.sGroupId) ? false : JceUtil.equals(this.vUid, t.vUid))));
		}
	}

	/**
	 * Hashes the same five fields that equals compares, so equal objects get equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iChangeType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sChannelId), JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.vUid)});
	}

	/**
	 * Every tag is optional. For the two numbers the current value is passed as the default, so a
	 * missing tag leaves it unchanged (0 on a new object).
	 */
	public void readFrom(JceInputStream _is) {
		this.iChangeType = _is.read(this.iChangeType, 0, false);
		this.lUid = _is.read(this.lUid, 1, false);
		this.sChannelId = _is.readString(2, false);
		this.sGroupId = _is.readString(3, false);
		// The sample list needs one Long so the reader knows the element type. It is built once
		// and reused by all later reads.
		if (null == cache_vUid) {
			cache_vUid = new ArrayList<>();
			Long element = Long.valueOf(0L);
			cache_vUid.add(element);
		}

		this.vUid = _is.read(cache_vUid, 4, false);
	}

	/**
	 * Null strings and a null list are left out rather than written, so a reader sees those tags
	 * as missing. The tag numbers must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iChangeType, 0);
		_os.write(this.lUid, 1);
		if (null != this.sChannelId) {
			_os.write(this.sChannelId, 2);
		}

		if (null != this.sGroupId) {
			_os.write(this.sGroupId, 3);
		}

		if (null != this.vUid) {
			_os.write(this.vUid, 4);
		}

	}

	public String className() {
		return "HUYA.MasterGuildInfoChangeNotify";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterGuildInfoChangeNotify";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Packs all fields into one Jce byte array; createFromParcel must read it back through
		// readFrom in the same tag layout.
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	public static final Creator<MasterGuildInfoChangeNotify> CREATOR = new Creator<MasterGuildInfoChangeNotify>() {
		@Override
		public MasterGuildInfoChangeNotify createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(data);
			MasterGuildInfoChangeNotify result = new MasterGuildInfoChangeNotify();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public MasterGuildInfoChangeNotify[] newArray(int size) {
			return new MasterGuildInfoChangeNotify[size];
		}
	};

	public MasterGuildInfoChangeNotify(int iChangeType, long lUid, String sChannelId, String sGroupId, ArrayList<Long> vUid) {
		this.iChangeType = iChangeType;
		this.lUid = lUid;
		this.sChannelId = sChannelId;
		this.sGroupId = sGroupId;
		this.vUid = vUid;
	}
}
