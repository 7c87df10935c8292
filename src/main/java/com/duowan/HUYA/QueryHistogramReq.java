/*
 * Carries the parameters of a histogram query (a user id, video id, video duration and time span)
 * and moves them along two paths. writeTo and readFrom encode and decode the fields under JCE tags
 * 0 to 3. writeToParcel and CREATOR wrap that same encoding in a single Parcel byte array.
 * readFrom draws on the static cache_tUserId, which it creates on first use and which every
 * instance shares.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryHistogramReq extends JceStruct implements Cloneable, android.os.Parcelable {
	/**
	 * 用户登录态
	 */
	@Nullable
	public UserId tUserId = null;
	public long lVideoId = 0L;
	public long lVideoDuration = 0L;
	public int iTimeSpan = 0;

	public QueryHistogramReq() {
	}

	public QueryHistogramReq(UserId tUserId, long lVideoId, long lVideoDuration, int iTimeSpan) {
		this.tUserId = tUserId;
		this.lVideoId = lVideoId;
		this.lVideoDuration = lVideoDuration;
		this.iTimeSpan = iTimeSpan;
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
		_ds.display(tUserId, "tUserId");
		_ds.display(lVideoId, "lVideoId");
		_ds.display(lVideoDuration, "lVideoDuration");
		_ds.display(iTimeSpan, "iTimeSpan");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o) return false;

		// Requires the exact same class, so a subclass instance never equals a QueryHistogramReq;
		// hashCode mixes the same four fields, keeping it in step with equals.
		if (QueryHistogramReq.class != o.getClass()) return false;
		QueryHistogramReq t = (QueryHistogramReq) o;
		return (JceUtil.equals(this.tUserId, t.tUserId)) && 
				(JceUtil.equals(this.lVideoId, t.lVideoId)) && 
				(JceUtil.equals(this.lVideoDuration, t.lVideoDuration)) && 
				(JceUtil.equals(this.iTimeSpan, t.iTimeSpan));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{ 		JceUtil.hashCode(this.tUserId), 
				JceUtil.hashCode(this.lVideoId), 
				JceUtil.hashCode(this.lVideoDuration), 
				JceUtil.hashCode(this.iTimeSpan)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The shared template is built once, on the first decode by any instance, and then reused
		// by every later call.
		if (null == cache_tUserId) {
			cache_tUserId = new UserId();
		}
		// Tags here must match those in writeTo, and each primitive read is passed the field's
		// current value.
		this.tUserId = _is.read(cache_tUserId, 0, false);
		this.lVideoId = _is.read(this.lVideoId, 1, false);
		this.lVideoDuration = _is.read(this.lVideoDuration, 2, false);
		this.iTimeSpan = _is.read(this.iTimeSpan, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null tUserId is left out, so tag 0 is absent from the output rather than written
		// empty.
		if (null != this.tUserId) {
			_os.write(this.tUserId, 0);
		}
		_os.write(this.lVideoId, 1);
		_os.write(this.lVideoDuration, 2);
		_os.write(this.iTimeSpan, 3);
	}

	public static UserId cache_tUserId;

	@Override
	public int describeContents() {
		return 0;
	}

	public static final android.os.Parcelable.Creator<QueryHistogramReq> CREATOR = new android.os.Parcelable.Creator<QueryHistogramReq>() {

		@Override
		public QueryHistogramReq createFromParcel(android.os.Parcel _aParcel) 
		{
			// Reverses writeToParcel: the single byte array it wrote is decoded by readFrom into a
			// freshly constructed object.
			byte[] _steamData = _aParcel.createByteArray();

			JceInputStream _is = new JceInputStream();

			_is.warp(_steamData);

			QueryHistogramReq _jce = new QueryHistogramReq();

			_jce.readFrom(_is);

			return _jce;
		}

		@Override
		public QueryHistogramReq[] newArray(int _aSize) 
		{
			return new QueryHistogramReq[_aSize];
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
		return "HUYA.QueryHistogramReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.QueryHistogramReq";
	}
}
