/*
 * Carries request settings, which the field comments call text, request id, speaker, encoding,
 * volume and speed, plus several untitled numbers and strings. It encodes them as JCE tagged
 * bytes, with tags 0 to 10 in declaration order. readFrom and writeTo must keep the same tag
 * numbers. The Parcelable creator and writeToParcel wrap those two methods, so a parcel holds only
 * the encoded byte array. equals, hashCode and display each walk the same eleven fields in tag
 * order.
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

public class TTSInProto extends JceStruct implements Cloneable, Parcelable{

	/**
	 * Each string field starts as an empty string but may be set to null, as the annotation
	 * allows. writeTo then leaves its tag out.
	 */
	@Nullable
	public String text = "";				//文本

	@Nullable
	public String request_id = "";			//请求id

	@Nullable
	public String spkr = "";				//发音人

	public long stream = 0;

	public long stream_mode = 0;

	@Nullable
	public String enc = "";					//编码类型

	public int vol = 0;						//音量

	public int spd = 0;						//语速

	public int srt	= 0;

	public int sf = 0;

	@Nullable
	public String style = "";

	public TTSInProto() {
	}

	/**
	 * Stores every argument as given, nulls included. No value is checked or clamped, so vol and
	 * spd can hold any int.
	 */
	public TTSInProto(String text, String request_id, String spkr, long stream, long stream_mode,
		String enc, int vol, int spd, int srt, int sf, String style) {
		this.text = text;
		this.request_id = request_id;
		this.spkr = spkr;
		this.stream = stream;
		this.stream_mode = stream_mode;
		this.enc = enc;
		this.vol = vol;
		this.spd = spd;
		this.srt = srt;
		this.sf = sf;
		this.style = style;
	}

	public String className() {
		return "HUYA.TTSInProto";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.TTSInProto";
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
		_ds.display(this.text, "text");
		_ds.display(this.request_id, "request_id");
		_ds.display(this.spkr, "spkr");
		_ds.display(this.stream, "stream");
		_ds.display(this.stream_mode, "stream_mode");
		_ds.display(this.enc, "enc");
		_ds.display(this.vol, "vol");
		_ds.display(this.spd, "spd");
		_ds.display(this.srt, "srt");
		_ds.display(this.sf, "sf");
		_ds.display(this.style, "style");
	}

	/**
	 * Only an object of exactly this class can match. Fields are compared through JceUtil in tag
	 * order, and the first difference ends the check with false.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || TTSInProto.class != o.getClass())
			return false;

		TTSInProto t = (TTSInProto) o;

		if (!JceUtil.equals(this.text, t.text))
			return false;
		if (!JceUtil.equals(this.request_id, t.request_id))
			return false;
		if (!JceUtil.equals(this.spkr, t.spkr))
			return false;
		if (!JceUtil.equals(this.stream, t.stream))
			return false;
		if (!JceUtil.equals(this.stream_mode, t.stream_mode))
			return false;
		if (!JceUtil.equals(this.enc, t.enc))
			return false;
		if (!JceUtil.equals(this.vol, t.vol))
			return false;
		if (!JceUtil.equals(this.spd, t.spd))
			return false;
		if (!JceUtil.equals(this.srt, t.srt))
			return false;
		if (!JceUtil.equals(this.sf, t.sf))
			return false;
		if (!JceUtil.equals(this.style, t.style))
			return false;

		return true;
	}

	/**
	 * Folds the JceUtil hashes of the same eleven fields that equals compares, so equal requests
	 * hash alike. Adding a field means updating equals, hashCode, display, readFrom and writeTo
	 * together.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.text),
				JceUtil.hashCode(this.request_id),
				JceUtil.hashCode(this.spkr),
				JceUtil.hashCode(this.stream),
				JceUtil.hashCode(this.stream_mode),
				JceUtil.hashCode(this.enc),
				JceUtil.hashCode(this.vol),
				JceUtil.hashCode(this.spd),
				JceUtil.hashCode(this.srt),
				JceUtil.hashCode(this.sf),
				JceUtil.hashCode(this.style)});
	}

	/**
	 * Reads tags 0 to 10 in the same ascending order writeTo emits them, and every tag is
	 * optional. Numeric fields pass their current value as the fallback, so for example an absent
	 * tag 6 keeps vol unchanged. String fields are replaced by what readString returns.
	 */
	public void readFrom(JceInputStream _is) {
		this.text = _is.readString(0, false);
		this.request_id = _is.readString(1, false);
		this.spkr = _is.readString(2, false);
		this.stream = _is.read(this.stream, 3, false);
		this.stream_mode = _is.read(this.stream_mode, 4, false);
		this.enc = _is.readString(5, false);
		this.vol = _is.read(this.vol, 6, false);
		this.spd = _is.read(this.spd, 7, false);
		this.srt = _is.read(this.srt, 8, false);
		this.sf = _is.read(this.sf, 9, false);
		this.style = _is.readString(10, false);
	}

	/**
	 * Numeric fields are always written, zeros included, while null strings are skipped. A request
	 * with text set to null therefore starts at tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.text) {
			_os.write(this.text, 0);
		}
		if (null != this.request_id) {
			_os.write(this.request_id, 1);
		}
		if (null != this.spkr) {
			_os.write(this.spkr, 2);
		}
		_os.write(this.stream, 3);
		_os.write(this.stream_mode, 4);
		if (null != this.enc) {
			_os.write(this.enc, 5);
		}
		_os.write(this.vol, 6);
		_os.write(this.spd, 7);
		_os.write(this.srt, 8);
		_os.write(this.sf, 9);
		if (null != this.style) {
			_os.write(this.style, 10);
		}
	}

	//Parcelable
	public static final Parcelable.Creator<TTSInProto> CREATOR = new Parcelable.Creator<TTSInProto>() {
		// Rebuilds a request from the byte array produced by writeToParcel. The bytes are wrapped
		// in a JceInputStream and decoded by readFrom into a fresh default instance.
		public TTSInProto createFromParcel(Parcel in) {
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);

			TTSInProto proto = new TTSInProto();
			proto.readFrom(is);
			return proto;
		}
		public TTSInProto[] newArray(int size) {
			return new TTSInProto[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo and hands the parcel one byte array, which createFromParcel reads
	 * back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();

		writeTo(os);

		dest.writeByteArray(os.toByteArray());
	}
}
