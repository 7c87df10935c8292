/*
 * Carries a moment-info response, a header plus an int result code, in JCE tagged binary form.
 * respHeader uses tag 0 and result uses tag 1 in both readFrom and writeTo. Android Parcel
 * transfer wraps the same encoded bytes, which writeToParcel writes and CREATOR decodes.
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
 * 时刻信息响应
 */
public class GameMomentInfoRsp extends JceStruct implements Cloneable, Parcelable {
	public VideoRespHeader respHeader = null;

	public int result = 0;

	public GameMomentInfoRsp() {
	}

	@Override
	public Object clone() {
		// Shallow copy, so the clone shares the same respHeader object; null is returned if the
		// exception is thrown.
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
		_ds.display(respHeader, "respHeader");
		_ds.display(result, "result");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		if (GameMomentInfoRsp.class != _o.getClass()) {
			return false;
		}
		GameMomentInfoRsp other = (GameMomentInfoRsp) _o;
		return JceUtil.equals(respHeader, other.respHeader) && JceUtil.equals(result, other.result);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {JceUtil.hashCode(respHeader), JceUtil.hashCode(result)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Builds the static header template on the first read only; every later read, by any
		// instance, reuses it to tell the stream the struct type.
		if (cache_respHeader == null) {
			cache_respHeader = new VideoRespHeader();
		}
		respHeader = _is.read(cache_respHeader, 0, false);
		// Passing the current result as the fallback means an absent tag 1 keeps the value the
		// object already held, which is 0 for a fresh instance.
		result = _is.read(result, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// With a null header only tag 1 is written, so a response with no header and result 5
		// encodes just that one field.
		if (null != respHeader) {
			_os.write(respHeader, 0);
		}
		_os.write(result, 1);
	}

	public GameMomentInfoRsp(VideoRespHeader respHeader, int result) {
		this.respHeader = respHeader;
		this.result = result;
	}

	public static VideoRespHeader cache_respHeader;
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
		return "HUYAVIDEO.GameMomentInfoRsp";
	}

	public static final Parcelable.Creator<GameMomentInfoRsp> CREATOR = new Parcelable.Creator<GameMomentInfoRsp>() {
		public GameMomentInfoRsp createFromParcel(Parcel parcel) {
			final byte [] buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			// Fields missing from the decoded bytes keep the no-arg constructor's defaults: a null
			// header and a result of 0.
			final GameMomentInfoRsp _jce_var = new GameMomentInfoRsp();
			_jce_var.readFrom(_is);
			return _jce_var;
		}

		public GameMomentInfoRsp[] newArray(int size) {
			return new GameMomentInfoRsp[size];
		}
	};

    public String fullClassName() {
		return "com.duowan.HUYAVIDEO.GameMomentInfoRsp";
	}
}
