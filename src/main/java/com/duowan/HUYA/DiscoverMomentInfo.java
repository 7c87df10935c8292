/*
 * Wraps one list of MomentInfo objects under JCE tag 0 and converts it to and from an Android
 * Parcel. readFrom decodes against a shared static template list, and writeTo emits the list only
 * when it is not null. The Parcel methods carry the writeTo bytes as a single byte array.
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

public class DiscoverMomentInfo extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Starts null. A null list is not written, and equality and hashing go through JceUtil on the
	 * whole list.
	 */
	@Nullable
	public ArrayList<MomentInfo> vMomentInfo = null;

	public DiscoverMomentInfo() {
	}

	public DiscoverMomentInfo(ArrayList<MomentInfo> vMomentInfo) {
		this.vMomentInfo = vMomentInfo;
	}

	public String className() {
		return "HUYA.DiscoverMomentInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DiscoverMomentInfo";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vMomentInfo, "vMomentInfo");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		if (DiscoverMomentInfo.class != _o.getClass()) {
			return false;
		}

		DiscoverMomentInfo _t = (DiscoverMomentInfo) _o;
		return JceUtil.equals(this.vMomentInfo, _t.vMomentInfo);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMomentInfo)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// On the first read the static template is built once with a single empty MomentInfo. It
		// is passed to _is.read as the pattern for the list's element type and is shared by every
		// instance.
		if (cache_vMomentInfo == null) {
			cache_vMomentInfo = new ArrayList<>();
			MomentInfo tmp0 = new MomentInfo();
			cache_vMomentInfo.add(tmp0);
		}
		// required is false, so a stream without tag 0 is accepted.
		this.vMomentInfo = _is.read(cache_vMomentInfo, 0, false);
	}
	/**
	 * Static and shared across all instances; only readFrom fills it.
	 */
	public static ArrayList<MomentInfo> cache_vMomentInfo;

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.vMomentInfo) {
			// When vMomentInfo is null, writeTo adds nothing to the stream.
			_os.write(this.vMomentInfo, 0);
		}
	}


	public static final Creator<DiscoverMomentInfo> CREATOR = new Creator<DiscoverMomentInfo>() {
		@Override
		public DiscoverMomentInfo createFromParcel(Parcel source) {
			// Decodes the byte array from writeToParcel into a new instance through readFrom.
			byte[] bytes = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(bytes);
			DiscoverMomentInfo result = new DiscoverMomentInfo();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public DiscoverMomentInfo[] newArray(int size) {
			return new DiscoverMomentInfo[size];
		}
	};


	@Override
	public void writeToParcel(Parcel dest, int flag) {
		JceOutputStream outputStream = new JceOutputStream();
		this.writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}


}
