/*
 * Holds a response made of a result code, message text and two counts, and converts it to and from
 * the tagged JCE form at tags 0 to 3. writeToParcel packs the writeTo output into a parcel byte
 * array. CREATOR rebuilds an instance by running readFrom over those bytes, so both methods must
 * agree on every tag number. equals and hashCode compare and fold the four fields in tag order.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DrawLotteryBeanRsp extends JceStruct implements Cloneable,
		Parcelable {
	public int code = 0;
	/**
	 * May be null, and then writeTo omits tag 1.
	 */
	@Nullable
	public String message = "";
	public int beanCnt = 0;
	public int remainCnt = 0;

	public DrawLotteryBeanRsp() {
	}

	public DrawLotteryBeanRsp(int code, String message, int beanCnt,
			int remainCnt) {
		this.code = code;
		this.message = message;
		this.beanCnt = beanCnt;
		this.remainCnt = remainCnt;
	}

	public String className() {
		return "PresenterServer.DrawLotteryBeanRsp";
	}

	public String fullClassName() {
		return "com.duowan.PresenterServer.DrawLotteryBeanRsp";
	}

	/**
	 * The message is the only field that can be left out; the three ints are written on every
	 * call.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.code, 0);
		if (null != this.message) {
			_os.write(this.message, 1);
		}
		_os.write(this.beanCnt, 2);
		_os.write(this.remainCnt, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Each int read passes the current value as the fallback and marks the tag not required,
		// so a fresh instance keeps 0 for any missing count.
		this.code = _is.read(this.code, 0, false);
		this.message = _is.readString(1, false);
		this.beanCnt = _is.read(this.beanCnt, 2, false);
		this.remainCnt = _is.read(this.remainCnt, 3, false);
	}

	/**
	 * A CloneNotSupportedException from the superclass is swallowed, and null is returned in that
	 * case.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.code, "code");
		_ds.display(this.message, "message");
		_ds.display(this.beanCnt, "beanCnt");
		_ds.display(this.remainCnt, "remainCnt");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Exact class match, so an instance of any subclass is unequal.
		if (!(DrawLotteryBeanRsp.class == o.getClass())) {
			return false;
		}
		DrawLotteryBeanRsp t = (DrawLotteryBeanRsp) o;

		return (JceUtil.equals(this.code, t.code))
				&& (JceUtil.equals(this.message, t.message))
				&& (JceUtil.equals(this.beanCnt, t.beanCnt))
				&& (JceUtil.equals(this.remainCnt, t.remainCnt));
	}

	public int hashCode() {
		// With four fields folded by 31, the starting 1 contributes 31^4 = 923521 before the field
		// hashes are added.
		int result = 1;
		result = 31 * result + JceUtil.hashCode(this.code);
		result = 31 * result + JceUtil.hashCode(this.message);
		result = 31 * result + JceUtil.hashCode(this.beanCnt);
		result = 31 * result + JceUtil.hashCode(this.remainCnt);
		return result;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is unused; the encoded struct is written as one byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<DrawLotteryBeanRsp> CREATOR = new Parcelable.Creator<DrawLotteryBeanRsp>() {
		// Wraps the parcel's byte array in a JCE stream and fills a new default instance through
		// readFrom.
		public DrawLotteryBeanRsp createFromParcel(Parcel parcel) {
			byte[] barr = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(barr);
			DrawLotteryBeanRsp _ret = new DrawLotteryBeanRsp();
			_ret.readFrom(_is);
			return _ret;
		}

		public DrawLotteryBeanRsp[] newArray(int size) {
			return new DrawLotteryBeanRsp[size];
		}
	};
}
