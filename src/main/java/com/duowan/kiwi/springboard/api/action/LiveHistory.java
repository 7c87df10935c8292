/*
 * Holds a live history action as three strings and moves them between JCE binary, an Android
 * Parcel and a readable text dump. writeTo emits non-null fields as tags 0, 1 and 2, and readFrom
 * reads those tags back in order. The parcel form is that JCE output stored as one byte array,
 * which CREATOR decodes into a new instance.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 直播历史
 */
public class LiveHistory extends JceStruct implements Parcelable, Cloneable{

	//	操作类型。当前值是"live_history"。
	public String action = "live_history";
	/**
	 * sourcetype is tag 1 and vid is tag 2; both default to their own names.
	 */
	public String sourcetype = "sourcetype";
	public String vid = "vid";

	/**
	 * Passes each field its initializer, leaving action as "live_history" and the other two fields
	 * equal to their names.
	 */
	public LiveHistory() {
		this.setAction(action);
		this.setSourcetype(sourcetype);
		this.setVid(vid);
	}

	public LiveHistory(String action, String sourcetype, String vid) {
		this.setAction(action);
		this.setSourcetype(sourcetype);
		this.setVid(vid);
	}

	public String getJceName() {
		return "HYAction.LiveHistory";
	}

	public String getFullJceName() {
		return "com.duowan.HYAction.LiveHistory";
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getSourcetype() {
		return sourcetype;
	}

	public void setSourcetype(String sourcetype) {
		this.sourcetype = sourcetype;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LiveHistory that = (LiveHistory) o;

		// Requires an exact class match, then compares all three fields; equal objects also hash
		// alike, since hashCode uses the same fields.
		return JceUtil.equals(this.action, that.action)
		    && JceUtil.equals(this.sourcetype, that.sourcetype)
				&& JceUtil.equals(this.vid, that.vid);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { 
				JceUtil.hashCode(this.action),
				JceUtil.hashCode(this.sourcetype),
				JceUtil.hashCode(this.vid)
		});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Nulls are skipped; the tags here must match those in readFrom.
		if (this.action != null) {
			os.write(this.action, 0);
		}
		if (this.sourcetype != null) {
			os.write(this.sourcetype, 1);
		}
		if (this.vid != null) {
			os.write(this.vid, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Replaces every field with the value read for its tag, overwriting the defaults.
		this.setAction(is.readString(0, false));
		this.setSourcetype(is.readString(1, false));
		this.setVid(is.readString(2, false));
	}

	/**
	 * 可选，向显示缓冲对象输出各个字段内容的字符串
	 */
	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.action, "action");
		_ds.display(this.sourcetype, "sourcetype");
		_ds.display(this.vid, "vid");
	}

	/**
	 * 实现Parcelable.Creator，通过Jce支持Parcelable
	 */
	public static final Parcelable.Creator<LiveHistory> CREATOR = new Parcelable.Creator<LiveHistory>() {
		@Override
		public LiveHistory createFromParcel(Parcel in) {
			return readFromParcel(in);
		}

		@Override
		public LiveHistory[] newArray(int size) {
			return newHistoryArray(size);
		}

		public LiveHistory[] newHistoryArray(int size) {
			return new LiveHistory[size];
		}

		public LiveHistory readFromParcel(Parcel in) {
			// Expects the byte array written by writeToParcel and decodes it into a new
			// default-filled instance.
			byte[] data = in.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(data);
			LiveHistory cls = new LiveHistory();
			cls.readFrom(bs);
			return cls;
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel payload is the writeTo output, so changing a tag alters both encodings.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
