/*
 * Carries an action string that defaults to "momentsvideokeyword" and a keyword string that
 * defaults to "keyword". writeTo and readFrom put them at JCE tags 0 and 1. writeToParcel encodes
 * the struct to JCE bytes and stores them in a Parcel as one byte array, and CREATOR's deserialize
 * decodes that array into a new instance. equals, hashCode and display each use both fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MomentsVideoKeyword extends JceStruct implements Parcelable, Cloneable {

	public String action = "momentsvideokeyword";

	public String keyword = "keyword";

	public MomentsVideoKeyword() {
		// The two setter calls pass the field initializer values straight back, so the defaults
		// stay in place.
		this.setAction(this.action);
		this.setKeyword(this.keyword);
	}

	/**
	 * Values are stored unchecked; a null keyword is allowed and is simply left out when writing.
	 */
	public MomentsVideoKeyword(String action, String keyword) {
		this.setAction(action);
		this.setKeyword(keyword);
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MomentsVideoKeyword other = (MomentsVideoKeyword)o;
		// The two fields must both match under JceUtil.equals, and keyword is only compared once
		// action matches.
		return (JceUtil.equals(action, other.action) && JceUtil.equals(keyword, other.keyword));
	}

	@Override
	public int hashCode() {
		// With two entries Arrays.hashCode gives 31 * (31 + a) + k, that is 961 + 31a + k, where a
		// and k are the JceUtil hashes of action and keyword.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(action), JceUtil.hashCode(keyword) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Nulls are skipped rather than written, so a struct with a null keyword produces a stream
		// holding tag 0 only.
		if (null != action) {
			_os.write(action, 0);
		}
		if (null != keyword) {
			_os.write(keyword, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both fields are always reassigned, so a stream missing tag 1 does not leave keyword at
		// its "keyword" default.
		this.setAction(_is.readString(0, false));
		this.setKeyword(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(keyword, "keyword");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MomentsVideoKeyword> CREATOR = new Parcelable.Creator<MomentsVideoKeyword>() {

		@Override
		public MomentsVideoKeyword createFromParcel(android.os.Parcel in) {
			return this.deserialize(in);
		}

		@Override
		public MomentsVideoKeyword[] newArray(int size) {
			return new MomentsVideoKeyword[size];
		}

		public MomentsVideoKeyword deserialize(android.os.Parcel in) {
			// The byte array read here is the one writeToParcel stored; reading it in a different
			// position of the parcel would decode unrelated bytes.
			byte[] data = in.createByteArray();
			JceInputStream dBjceInputStream = new JceInputStream();
			dBjceInputStream.warp(data);
			MomentsVideoKeyword eo = new MomentsVideoKeyword();
			eo.readFrom(dBjceInputStream);
			return eo;
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		JceOutputStream dbout = new JceOutputStream();
		this.writeTo(dbout);
		out.writeByteArray(dbout.toByteArray());
	}

	/**
	 * The two names are fixed, and the qualified one adds a package-style prefix to the short one.
	 */
	public String getActionName() {
		return "HYAction.MomentsVideoKeyword";
	}

	public String getQualifiedActionName() {
		return "com.duowan.HYAction.MomentsVideoKeyword";
	}
}
