/*
 * Holds a response made of one optional list of GetLiveImmersionConfigRsp items, encoded in JCE
 * under tag 0. The constructors and readFrom set the list through setVConf. The parcel path calls
 * writeTo and readFrom, so the parcel and the stream carry the same bytes. A static prototype
 * list, shared by every instance, is built on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveImmersionConfigBatchRsp extends JceStruct implements Cloneable, Parcelable {
	public GetLiveImmersionConfigBatchRsp() {
		setVConf(null);
	}

	/**
	 * Stores the list reference as passed, with no copy; null is allowed.
	 */
	public GetLiveImmersionConfigBatchRsp(ArrayList<GetLiveImmersionConfigRsp> vConf) {
		setVConf(vConf);
	}

	public ArrayList<GetLiveImmersionConfigRsp> vConf = null;

	public ArrayList<GetLiveImmersionConfigRsp> getVConf() {
		return vConf;
	}

	public void setVConf(ArrayList<GetLiveImmersionConfigRsp> _vConf) {
		this.vConf = _vConf;
	}

	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException is caught and dropped, so null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		// The JCE encoding goes into the parcel as a single byte array; the flag is ignored.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<GetLiveImmersionConfigBatchRsp> CREATOR = new Parcelable.Creator<GetLiveImmersionConfigBatchRsp>() {
		public GetLiveImmersionConfigBatchRsp createFromParcel(Parcel parcel) {
			byte[] tmpData = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(tmpData);
			GetLiveImmersionConfigBatchRsp jceStruct = new GetLiveImmersionConfigBatchRsp();
			jceStruct.readFrom(jceInputStream);
			return jceStruct;
		}

		public GetLiveImmersionConfigBatchRsp[] newArray(int size) {
			return new GetLiveImmersionConfigBatchRsp[size];
		}
	};

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// The classes must be identical, so subclasses never compare equal.
		if (GetLiveImmersionConfigBatchRsp.class != o.getClass()) {
			return false;
		}
		GetLiveImmersionConfigBatchRsp t = (GetLiveImmersionConfigBatchRsp) o;
		return (JceUtil.equals(this.vConf, t.vConf));
	}

	public int hashCode() {
		// One field gives 31 + h; for example, h = 2 gives 33.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(vConf)});
	}

	/**
	 * Its single default element tells the reader the list's element type, which erasure hides; it
	 * is created once and shared by all instances.
	 */
	public static ArrayList<GetLiveImmersionConfigRsp> cache_vConf;

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		if (null == cache_vConf) {
			cache_vConf = new ArrayList<GetLiveImmersionConfigRsp>();
			GetLiveImmersionConfigRsp conf = new GetLiveImmersionConfigRsp();
			cache_vConf.add(conf);
		}
		// Tag 0 is optional and must match the tag used in writeTo.
		setVConf(_is.read(cache_vConf, 0, false));
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		// Writes nothing for a null list, leaving tag 0 absent.
		if (null != this.vConf) {
			_os.write(this.vConf, 0);
		}
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vConf, "vConf");
	}

	public String className() {
		return "HUYA.GetLiveImmersionConfigBatchRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetLiveImmersionConfigBatchRsp";
	}
}
