/*
 * Holds the answer to a histogram query as a list of MessagePoint values stored under JCE tag 0.
 * writeTo and readFrom encode and decode the list. writeToParcel and CREATOR carry that same
 * encoding as one Parcel byte array, so both paths must stay in step.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryHistogramRsp extends JceStruct implements Cloneable, android.os.Parcelable {
	@Nullable
	public ArrayList<MessagePoint> vPoints = null;

	public QueryHistogramRsp() {
	}

	public QueryHistogramRsp(ArrayList<MessagePoint> vPoints) {
		this.vPoints = vPoints;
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
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(vPoints, "vPoints");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o) return false;

		if (QueryHistogramRsp.class != o.getClass()) return false;
		QueryHistogramRsp t = (QueryHistogramRsp) o;
		// Needs the exact same class; equality and hashCode both rest on vPoints alone.
		return (JceUtil.equals(this.vPoints, t.vPoints));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{ 		JceUtil.hashCode(this.vPoints)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The shared template list is built once and holds a single sample MessagePoint, giving
		// the list read an element to go by; later decodes by any instance reuse it.
		if (null == cache_vPoints) {
			cache_vPoints = new ArrayList<MessagePoint>();
			MessagePoint _tmp_cache_vPoints_0 = new MessagePoint();
			cache_vPoints.add(_tmp_cache_vPoints_0);
		}
		this.vPoints = _is.read(cache_vPoints, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null list is skipped, leaving tag 0 out of the stream entirely.
		if (null != this.vPoints) {
			_os.write(this.vPoints, 0);
		}
	}

	public static ArrayList<MessagePoint> cache_vPoints;

	@Override
	public int describeContents() {
		return 0;
	}

	public static final android.os.Parcelable.Creator<QueryHistogramRsp> CREATOR = new android.os.Parcelable.Creator<QueryHistogramRsp>() {

		@Override
		public QueryHistogramRsp createFromParcel(android.os.Parcel _aParcel) 
		{
			// Reads back the one byte array that writeToParcel wrote and decodes it into a new
			// instance via readFrom.
			byte[] _steamData = _aParcel.createByteArray();

			JceInputStream _is = new JceInputStream();

			_is.warp(_steamData);

			QueryHistogramRsp _jce = new QueryHistogramRsp();

			_jce.readFrom(_is);

			return _jce;
		}

		@Override
		public QueryHistogramRsp[] newArray(int _aSize) 
		{
			return new QueryHistogramRsp[_aSize];
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel _aParcel, int flags) 
	{
		JceOutputStream _os = new JceOutputStream();

		writeTo(_os);

		byte[] _data = _os.toByteArray();

		_aParcel.writeByteArray(_data);

	}

	public String className() {
		return "HUYA.QueryHistogramRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.QueryHistogramRsp";
	}
}
