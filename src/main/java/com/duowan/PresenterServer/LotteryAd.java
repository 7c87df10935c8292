/*
 * Holds four strings, a slot code, an icon, button text and a description, and converts them to
 * and from the tagged JCE form at tags 0 to 3. Every field is optional in both directions: writeTo
 * skips each null string, and readFrom reads each tag as not required. writeToParcel and CREATOR
 * move the struct across Android parcels as the bytes that writeTo and readFrom produce, so the
 * tag numbers must stay aligned.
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

public class LotteryAd extends JceStruct implements Cloneable, Parcelable {
	@Nullable
	public String slotCode = "";
	@Nullable
	public String icon = "";
	@Nullable
	public String buttonText = "";
	@Nullable
	public String description = "";

	public LotteryAd() {
	}

	public LotteryAd(String slotCode, String icon, String buttonText,
			String description) {
		this.slotCode = slotCode;
		this.icon = icon;
		this.buttonText = buttonText;
		this.description = description;
	}

	public String className() {
		return "PresenterServer.LotteryAd";
	}

	public String fullClassName() {
		return "com.duowan.PresenterServer.LotteryAd";
	}

	/**
	 * Each string is written only when it is not null, so with all four null no tags are written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.slotCode) {
			_os.write(this.slotCode, 0);
		}
		if (null != this.icon) {
			_os.write(this.icon, 1);
		}
		if (null != this.buttonText) {
			_os.write(this.buttonText, 2);
		}
		if (null != this.description) {
			_os.write(this.description, 3);
		}
	}

	/**
	 * All four tags are read as not required, in the same 0 to 3 order that writeTo uses.
	 */
	public void readFrom(JceInputStream _is) {
		this.slotCode = _is.readString(0, false);
		this.icon = _is.readString(1, false);
		this.buttonText = _is.readString(2, false);
		this.description = _is.readString(3, false);
	}

	/**
	 * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
	 * null is returned.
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
		_ds.display(this.slotCode, "slotCode");
		_ds.display(this.icon, "icon");
		_ds.display(this.buttonText, "buttonText");
		_ds.display(this.description, "description");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Exact class match, so an instance of any subclass compares unequal.
		if (!(LotteryAd.class == o.getClass())) {
			return false;
		}
		LotteryAd t = (LotteryAd) o;

		return (JceUtil.equals(this.slotCode, t.slotCode))
				&& (JceUtil.equals(this.icon, t.icon))
				&& (JceUtil.equals(this.buttonText, t.buttonText))
				&& (JceUtil.equals(this.description, t.description));
	}

	public int hashCode() {
		// With four fields folded by 31, the starting 1 contributes 31^4 = 923521 before the
		// string hashes are added.
		int result = 1;
		result = 31 * result + JceUtil.hashCode(this.slotCode);
		result = 31 * result + JceUtil.hashCode(this.icon);
		result = 31 * result + JceUtil.hashCode(this.buttonText);
		result = 31 * result + JceUtil.hashCode(this.description);
		return result;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the JCE bytes go into the parcel as a single byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<LotteryAd> CREATOR = new Parcelable.Creator<LotteryAd>() {
		// Wraps the parcel's byte array in a JCE stream and fills a new default instance through
		// readFrom.
		public LotteryAd createFromParcel(Parcel parcel) {
			byte[] barr = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(barr);
			LotteryAd _ret = new LotteryAd();
			_ret.readFrom(_is);
			return _ret;
		}

		public LotteryAd[] newArray(int size) {
			return new LotteryAd[size];
		}
	};
}
