/*
 * Carries reply fields, which the field comments call return code, message, request id, time cost,
 * audio data, sequence number, output encoding and sample rates and channel count. It encodes them
 * as JCE tagged bytes, with tags 0 to 14 in declaration order. readFrom and writeTo must agree on
 * every tag number. Parcelling goes through the same two methods, so a parcel holds only the
 * encoded bytes. equals, hashCode and display cover all fifteen fields in tag order, and decoding
 * audio relies on the static cache_audio sample declared at the end.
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

public class TTSOutProto extends JceStruct implements Cloneable, Parcelable{

	public int retcode = 0;					//返回码

	@Nullable
	public String retmsg = "";					//返回信息

	@Nullable
	public String request_id = "";			//请求id

	public float retcost = 0;				//耗时

	@Nullable
	public byte[] audio = null;				//音频数据

	public int _final = 0;

	public int retno = 0;					//序号

	@Nullable
	public String enc = "";					//输出编码类型

	public int pcm_sr = 0;					//pcm采样率

	public int opus_sr = 0;					//OPUS采样率

	public int opus_ch = 0;					//OPUS通道数

	public int opus_br = 0;

	public int opus_fs = 0;

	@Nullable
	public String srt = "";

	@Nullable
	public String sf = "";

	public TTSOutProto() {
	}

	/**
	 * Stores each argument as given. The audio array reference is kept, not duplicated, so later
	 * changes to the caller's array show through this object.
	 */
	public TTSOutProto(int retcode, String retmsg, String request_id, float retcost, byte[] audio,
		int _final, int retno, String enc, int pcm_sr, int opus_sr, int opus_ch,
		int opus_br, int opus_fs, String srt, String sf) {
		this.retcode = retcode;
		this.retmsg = retmsg;
		this.request_id = request_id;
		this.retcost = retcost;
		this.audio = audio;
		this._final = _final;
		this.retno = retno;
		this.enc = enc;
		this.pcm_sr = pcm_sr;
		this.opus_sr = opus_sr;
		this.opus_ch = opus_ch;
		this.opus_br = opus_br;
		this.opus_fs = opus_fs;
		this.srt = srt;
		this.sf = sf;
	}

	public String className() {
		return "HUYA.TTSOutProto";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.TTSOutProto";
	}

	/**
	 * Returns whatever super.clone gives. If CloneNotSupportedException is thrown, it returns null
	 * instead of propagating the exception.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retcode, "retcode");
		_ds.display(this.retmsg, "retmsg");
		_ds.display(this.request_id, "request_id");
		_ds.display(this.retcost, "retcost");
		_ds.display(this.audio, "audio");
		_ds.display(this._final, "_final");
		_ds.display(this.retno, "retno");
		_ds.display(this.enc, "enc");
		_ds.display(this.pcm_sr, "pcm_sr");
		_ds.display(this.opus_sr, "opus_sr");
		_ds.display(this.opus_ch, "opus_ch");
		_ds.display(this.opus_br, "opus_br");
		_ds.display(this.opus_fs, "opus_fs");
		_ds.display(this.srt, "srt");
		_ds.display(this.sf, "sf");
	}

	/**
	 * Only an object of exactly this class can match. All fifteen fields, audio included, go
	 * through JceUtil.equals in tag order, and the first difference ends the check with false.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || TTSOutProto.class != o.getClass())
			return false;

		TTSOutProto t = (TTSOutProto) o;

		if (!JceUtil.equals(this.retcode, t.retcode))
			return false;
		if (!JceUtil.equals(this.retmsg, t.retmsg))
			return false;
		if (!JceUtil.equals(this.request_id, t.request_id))
			return false;
		if (!JceUtil.equals(this.retcost, t.retcost))
			return false;
		if (!JceUtil.equals(this.audio, t.audio))
			return false;
		if (!JceUtil.equals(this._final, t._final))
			return false;
		if (!JceUtil.equals(this.retno, t.retno))
			return false;
		if (!JceUtil.equals(this.enc, t.enc))
			return false;
		if (!JceUtil.equals(this.pcm_sr, t.pcm_sr))
			return false;
		if (!JceUtil.equals(this.opus_sr, t.opus_sr))
			return false;
		if (!JceUtil.equals(this.opus_ch, t.opus_ch))
			return false;
		if (!JceUtil.equals(this.opus_br, t.opus_br))
			return false;
		if (!JceUtil.equals(this.opus_fs, t.opus_fs))
			return false;
		if (!JceUtil.equals(this.srt, t.srt))
			return false;
		if (!JceUtil.equals(this.sf, t.sf))
			return false;

		return true;
	}

	/**
	 * Built from the same fifteen fields equals compares, so equal replies hash alike.
	 * Arrays.hashCode folds the per-field values in tag order.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.retcode),
				JceUtil.hashCode(this.retmsg),
				JceUtil.hashCode(this.request_id),
				JceUtil.hashCode(this.retcost),
				JceUtil.hashCode(this.audio),
				JceUtil.hashCode(this._final),
				JceUtil.hashCode(this.retno),
				JceUtil.hashCode(this.enc),
				JceUtil.hashCode(this.pcm_sr),
				JceUtil.hashCode(this.opus_sr),
				JceUtil.hashCode(this.opus_ch),
				JceUtil.hashCode(this.opus_br),
				JceUtil.hashCode(this.opus_fs),
				JceUtil.hashCode(this.srt),
				JceUtil.hashCode(this.sf)});
	}

	/**
	 * Every tag from 0 to 14 is optional and is read in ascending order, matching writeTo. Numeric
	 * fields pass their current value as the fallback, so an absent tag 8 leaves pcm_sr as it was.
	 * String fields take what readString returns.
	 */
	public void readFrom(JceInputStream _is) {
		this.retcode = _is.read(this.retcode, 0, false);
		this.retmsg = _is.readString(1, false);
		this.request_id = _is.readString(2, false);
		this.retcost = _is.read(this.retcost, 3, false);
		// cache_audio is static and shared. On first use it becomes a one-byte sample array, which
		// tells the stream to decode tag 4 as a byte array.
		if (null == TTSOutProto.cache_audio) {
			byte[] _tmp_cache_audio = new byte[]{0};
			TTSOutProto.cache_audio = _tmp_cache_audio;
		}
		this.audio = _is.read(TTSOutProto.cache_audio, 4, false);
		this._final = _is.read(this._final, 5, false);
		this.retno = _is.read(this.retno, 6, false);
		this.enc = _is.readString(7, false);
		this.pcm_sr = _is.read(this.pcm_sr, 8, false);
		this.opus_sr = _is.read(this.opus_sr, 9, false);
		this.opus_ch = _is.read(this.opus_ch, 10, false);
		this.opus_br = _is.read(this.opus_br, 11, false);
		this.opus_fs = _is.read(this.opus_fs, 12, false);
		this.srt = _is.readString(13, false);
		this.sf = _is.readString(14, false);
	}

	/**
	 * Numeric fields, retcost included, are always written. retmsg, request_id, audio, enc, srt
	 * and sf are skipped when null, so their tags are then absent from the bytes.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.retcode, 0);
		if (null != this.retmsg) {
			_os.write(this.retmsg, 1);
		}
		if (null != this.request_id) {
			_os.write(this.request_id, 2);
		}
		// retcost is a float, so tag 3 goes through the float overload of write. readFrom reads it
		// back the same way because it passes a float fallback.
		_os.write(this.retcost, 3);
		if (null != this.audio) {
			_os.write(this.audio, 4);
		}
		_os.write(this._final, 5);
		_os.write(this.retno, 6);
		if (null != this.enc) {
			_os.write(this.enc, 7);
		}
		_os.write(this.pcm_sr, 8);
		_os.write(this.opus_sr, 9);
		_os.write(this.opus_ch, 10);
		_os.write(this.opus_br, 11);
		_os.write(this.opus_fs, 12);
		if (null != this.srt) {
			_os.write(this.srt, 13);
		}
		if (null != this.sf) {
			_os.write(this.sf, 14);
		}
	}

	//Parcelable
	public static final Parcelable.Creator<TTSOutProto> CREATOR = new Parcelable.Creator<TTSOutProto>() {
		// Rebuilds a reply from the byte array written by writeToParcel. The bytes are wrapped in
		// a JceInputStream and decoded by readFrom into a fresh default instance.
		public TTSOutProto createFromParcel(Parcel in) {
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);

			TTSOutProto proto = new TTSOutProto();
			proto.readFrom(is);
			return proto;
		}
		public TTSOutProto[] newArray(int size) {
			return new TTSOutProto[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo and hands the parcel one byte array. The byte array write here and
	 * createByteArray in createFromParcel must stay paired.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();

		writeTo(os);

		dest.writeByteArray(os.toByteArray());
	}
	/**
	 * Shared by all instances. It stays null until the first readFrom, which sets it to a one-byte
	 * sample array.
	 */
	public static byte[] cache_audio;
}
