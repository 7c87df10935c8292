/*
 * Wraps one nested MasterLevelBase under Jce tag 0, so encoding, equality and hashing all depend
 * on that single field. readFrom decodes the nested struct through the shared static cache_tBase
 * sample, which is built on the first read. writeTo omits the field when it is null. Parcel
 * transport stores the Jce bytes as one byte array, and CREATOR decodes them back.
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

public class MasterLevelBaseRsp extends JceStruct implements Cloneable, Parcelable {
	// Template instance used by the Jce reader for tBase
	public static MasterLevelBase cache_tBase;
	@Nullable
	public MasterLevelBase tBase = null;


	public MasterLevelBaseRsp() {
	}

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
		_jd.display(this.tBase, "tBase");
	}

	/**
	 * After requiring exactly this class, compares only tBase, leaving the nested comparison to
	 * JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null == o) {
			return false;
		} else if (MasterLevelBaseRsp.class != o.getClass()) {
			return false;
		} else {
			MasterLevelBaseRsp t = (MasterLevelBaseRsp) o;
			return JceUtil.equals(this.tBase, t.tBase);
		}
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase)});
	}

	/**
	 * The sample instance tells the reader which struct type to decode for tag 0. It is created
	 * once and shared by every instance.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_tBase) {
			cache_tBase = new MasterLevelBase();
		}
		this.tBase = _is.read(cache_tBase, 0, false);
	}

	/**
	 * Nothing is written when tBase is null, so this struct then adds no bytes to the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tBase) {
			_os.write(this.tBase, 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	public static final Creator<MasterLevelBaseRsp> CREATOR = new Creator<MasterLevelBaseRsp>() {
		@Override
		public MasterLevelBaseRsp createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(data);
			MasterLevelBaseRsp result = new MasterLevelBaseRsp();
			result.readFrom(inputStream);
			return result;

		}

		@Override
		public MasterLevelBaseRsp[] newArray(int size) {
			return new MasterLevelBaseRsp[size];
		}
	};

	/**
	 * Stores the given reference, so later changes to that MasterLevelBase also show up through
	 * this object.
	 */
	public MasterLevelBaseRsp(MasterLevelBase tBase) {
		this.tBase = tBase;
	}

	public String className() {
		return "HUYA.MasterLevelBaseRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterLevelBaseRsp";
	}

}
