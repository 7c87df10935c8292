/*
 * Carries a moment-info request (a header, two id numbers, a type code and an opaque byte payload)
 * encoded in JCE tagged binary. writeTo and readFrom give the fields tags 0 to 4 in declaration
 * order. writeToParcel and CREATOR move the same encoding through an Android Parcel as one byte
 * array. The static fields cache_reqHeader and cache_data are shared decoding templates, created
 * on the first read.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 时刻信息请求
 */
public class GameMomentInfoReq extends JceStruct implements Cloneable, Parcelable {
	public VideoReqHeader reqHeader = null;

	public long uid = 0L;

	public long live_id = 0L;

	public int gdp_type = 0;

	/**
	 * 数据
	 */
	public byte[] data = null;

	public GameMomentInfoReq() {
	}

	@Override
	public Object clone() {
		// Shallow copy: the clone shares the reqHeader object and the data array with this object;
		// null is returned if the exception is thrown.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ignored) {
		}

		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(reqHeader, "reqHeader");
		_ds.display(uid, "uid");
		_ds.display(live_id, "live_id");
		_ds.display(gdp_type, "gdp_type");
		_ds.display(data, "data");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		// An exact class match is required, so a subclass instance never compares equal.
		if (GameMomentInfoReq.class != _o.getClass()) {
			return false;
		}
		GameMomentInfoReq other = (GameMomentInfoReq) _o;
		return JceUtil.equals(reqHeader, other.reqHeader) && JceUtil.equals(uid, other.uid) && JceUtil.equals(live_id, other.live_id) && JceUtil.equals(gdp_type, other.gdp_type) && JceUtil.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {JceUtil.hashCode(reqHeader), JceUtil.hashCode(uid), JceUtil.hashCode(live_id), JceUtil.hashCode(gdp_type), JceUtil.hashCode(data)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The header template is created once and kept in the static field, then passed to the
		// stream so it knows which struct type tag 0 holds.
		if (cache_reqHeader == null) {
			cache_reqHeader = new VideoReqHeader();
		}
		reqHeader = _is.read(cache_reqHeader, 0, false);
		uid = _is.read(uid, 1, false);
		live_id = _is.read(live_id, 2, false);
		gdp_type = _is.read(gdp_type, 3, false);
		// A one-byte array acts as the type template for tag 4, telling the stream to decode a
		// byte array there.
		if (cache_data == null) {
			cache_data = new byte[1];
			byte _value =  0;
			cache_data[0] = _value;
		}
		data = _is.read(cache_data, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null header or null data is left out of the output entirely, while uid, live_id and
		// gdp_type are always written, even when zero.
		if (null != reqHeader) {
			_os.write(reqHeader, 0);
		}
		_os.write(uid, 1);
		_os.write(live_id, 2);
		_os.write(gdp_type, 3);
		if (null != data) {
			_os.write(data, 4);
		}
	}

	public GameMomentInfoReq(VideoReqHeader reqHeader, long uid, long live_id, int gdp_type, byte[] data) {
		this.reqHeader = reqHeader;
		this.uid = uid;
		this.live_id = live_id;
		this.gdp_type = gdp_type;
		this.data = data;
	}

	public static VideoReqHeader cache_reqHeader;
	public static byte[] cache_data;
	@Override
    public int describeContents() {
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _buf = _os.toByteArray();
		parcel.writeByteArray(_buf);
	};

    public String className() {
		return "HUYAVIDEO.GameMomentInfoReq";
	}

	public static final Parcelable.Creator<GameMomentInfoReq> CREATOR = new Parcelable.Creator<GameMomentInfoReq>() {
		public GameMomentInfoReq createFromParcel(Parcel parcel) {
			// Reads back the single byte array that writeToParcel stored, then decodes it into a
			// fresh instance through readFrom.
			final byte [] buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			final GameMomentInfoReq _jce_var = new GameMomentInfoReq();
			_jce_var.readFrom(_is);
			return _jce_var;
		}

		public GameMomentInfoReq[] newArray(int size) {
			return new GameMomentInfoReq[size];
		}
	};

    public String fullClassName() {
		return "com.duowan.HUYAVIDEO.GameMomentInfoReq";
	}
}
