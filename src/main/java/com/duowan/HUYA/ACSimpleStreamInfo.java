/*
 * Carries a small set of stream settings and converts them to and from tagged JCE binary. Reading
 * and writing both use tags 0 to 3 in field order. Parcel transport wraps the same encoding in a
 * byte array, and equals and hashCode cover the same four fields.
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

/**
 * 流信息
 */
public class ACSimpleStreamInfo extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 是否有视频
	 */
	public int iHasVideo = 0;

	/**
	 * 流标识
	 */
	@Nullable
	public String sStreamName = "";

	/**
	 * 是否使用CDN接流
	 */
	public int iUseCdnAll = 0;

	/**
	 * 是否在进房时使用CDN接流
	 */
	public int iUseCdnOnEnter = 0;

	public ACSimpleStreamInfo() {
	}

	/**
	 * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown,
	 * because the exception is dropped.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException  ignored) {
		}

		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);

		_os.display(iHasVideo, "iHasVideo");
		_os.display(sStreamName, "sStreamName");
		_os.display(iUseCdnAll, "iUseCdnAll");
		_os.display(iUseCdnOnEnter, "iUseCdnOnEnter");
	}


	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		// Requires an exact class match, so subclass instances are never equal.
		if (ACSimpleStreamInfo.class != o.getClass()) {
			return false;
		}
		ACSimpleStreamInfo other = (ACSimpleStreamInfo) o;

		return (JceUtil.equals(this.iHasVideo, other.iHasVideo))
				&&(JceUtil.equals(this.sStreamName, other.sStreamName))
				&&(JceUtil.equals(this.iUseCdnAll, other.iUseCdnAll))
				&&(JceUtil.equals(this.iUseCdnOnEnter, other.iUseCdnOnEnter))
;
	}

	/**
	 * Arrays.hashCode folds the four per-field hashes h0 to h3 into ((((31 + h0) * 31 + h1) * 31 +
	 * h2) * 31 + h3), so the field order matters.
	 */
	public int hashCode() {
		int[] arr = new int[4];
		arr[0] = JceUtil.hashCode(this.iHasVideo);
		arr[1] = JceUtil.hashCode(this.sStreamName);
		arr[2] = JceUtil.hashCode(this.iUseCdnAll);
		arr[3] = JceUtil.hashCode(this.iUseCdnOnEnter);
		return Arrays.hashCode(arr);
	}

	/**
	 * Every tag is optional. The int fields keep their current value when their tag is missing
	 * from the input.
	 */
	public void readFrom(JceInputStream _is) {
		this.iHasVideo = _is.read(this.iHasVideo, 0, false);
		this.sStreamName = _is.readString(1, false);
		this.iUseCdnAll = _is.read(this.iUseCdnAll, 2, false);
		this.iUseCdnOnEnter = _is.read(this.iUseCdnOnEnter, 3, false);
	}

	/**
	 * Only sStreamName can be null. When it is, tag 1 is left out, while tags 0, 2 and 3 are
	 * always written.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iHasVideo, 0);
		if (null != this.sStreamName) {
			_os.write(this.sStreamName, 1);
		}
		_os.write(this.iUseCdnAll, 2);
		_os.write(this.iUseCdnOnEnter, 3);
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ACSimpleStreamInfo";
	}

	public String className() {
		return "HUYA.ACSimpleStreamInfo";
	}


	public int describeContents() {
		return 0;
	}

	/**
	 * Serialises through writeTo into a byte array that createFromParcel decodes with readFrom;
	 * flags are ignored.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _data = _os.toByteArray();
		parcel.writeByteArray(_data);
	}

	public static final Parcelable.Creator<ACSimpleStreamInfo> CREATOR = new Parcelable.Creator<ACSimpleStreamInfo>()
	{
		public ACSimpleStreamInfo createFromParcel(Parcel parcel)
		{
			byte [] _data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			ACSimpleStreamInfo _object = new ACSimpleStreamInfo();
			_object.readFrom(_is);
			return _object;
		}

		public ACSimpleStreamInfo[] newArray(int size)
		{
			return new ACSimpleStreamInfo[size];
		}
	};

	/**
	 * Assigns all four values as given, without validation.
	 */
	public ACSimpleStreamInfo(final int iHasVideo, final String sStreamName, final int iUseCdnAll, final int iUseCdnOnEnter) {
		this.iHasVideo = iHasVideo;
		this.sStreamName = sStreamName;
		this.iUseCdnAll = iUseCdnAll;
		this.iUseCdnOnEnter = iUseCdnOnEnter;
	}
}
