/*
 * Carries four strings, action, momentid, momenttype and attachtype, each defaulting to its own
 * field name except action, which defaults to "moment". writeTo and readFrom map them to JCE tags
 * 0 to 3 in that order. writeToParcel and CREATOR pass the struct between Android components as a
 * single JCE-encoded byte array. equals and hashCode use all four fields, so a change to the field
 * set must touch both, along with writeTo, readFrom and display.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Moment extends JceStruct implements Parcelable, Cloneable {

	public String action = "moment";

	public String momentid = "momentid";

	public String momenttype = "momenttype";

	public String attachtype = "attachtype";

	/**
	 * Each setter is handed the value its field initializer already holds, so a new Moment starts
	 * with every field set to its default string.
	 */
	public Moment() {
		this.setAction(this.action);
		this.setMomentid(this.momentid);
		this.setMomenttype(this.momenttype);
		this.setAttachtype(this.attachtype);
	}

	/**
	 * Arguments are stored as given, nulls included; a null field is later left out by writeTo.
	 */
	public Moment(String action, String momentid, String momenttype, String attachtype) {
		this.setAction(action);
		this.setMomentid(momentid);
		this.setMomenttype(momenttype);
		this.setAttachtype(attachtype);
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getMomentid() {
		return momentid;
	}

	public void setMomentid(String momentid) {
		this.momentid = momentid;
	}

	public String getMomenttype() {
		return momenttype;
	}

	public void setMomenttype(String momenttype) {
		this.momenttype = momenttype;
	}

	public String getAttachtype() {
		return attachtype;
	}

	public void setAttachtype(String attachtype) {
		this.attachtype = attachtype;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Moment other = (Moment)o;
		// JceUtil.equals is applied field by field, and the && chain stops at the first field that
		// differs.
		return (JceUtil.equals(action, other.action) && JceUtil.equals(momentid, other.momentid) && JceUtil.equals(momenttype, other.momenttype) && JceUtil
				.equals(attachtype, other.attachtype));
	}

	@Override
	public int hashCode() {
		// With four entries, Arrays.hashCode yields 923521 + 29791a + 961b + 31c + d, in int
		// arithmetic that wraps on overflow, where a to d are the field hashes in this order.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(action), JceUtil.hashCode(momentid), JceUtil.hashCode(momenttype), JceUtil.hashCode(attachtype) });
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
		// Tags are fixed per field; renumbering one makes bytes written earlier decode into the
		// wrong fields.
		if (null != action) {
			_os.write(action, 0);
		}
		if (null != momentid) {
			_os.write(momentid, 1);
		}
		if (null != momenttype) {
			_os.write(momenttype, 2);
		}
		if (null != attachtype) {
			_os.write(attachtype, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags read here must match those in writeTo; every setter runs, so absent tags overwrite
		// the defaults instead of leaving them.
		this.setAction(_is.readString(0, false));
		this.setMomentid(_is.readString(1, false));
		this.setMomenttype(_is.readString(2, false));
		this.setAttachtype(_is.readString(3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(momentid, "momentid");
		_ds.display(momenttype, "momenttype");
		_ds.display(attachtype, "attachtype");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Moment> CREATOR = new Parcelable.Creator<Moment>() {

		@Override
		public Moment createFromParcel(android.os.Parcel in) {
			return this.deserialize(in);
		}

		@Override
		public Moment[] newArray(int size) {
			return new Moment[size];
		}

		public Moment deserialize(android.os.Parcel in) {
			// createByteArray reads back the length-prefixed array that writeToParcel stored with
			// writeByteArray.
			byte[] data = in.createByteArray();
			JceInputStream dBjceInputStream = new JceInputStream();
			dBjceInputStream.warp(data);
			Moment eo = new Moment();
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
	 * Both names are constant, and the qualified form is the short form with a package-style
	 * prefix in front.
	 */
	public String getActionName() {
		return "HYAction.Moment";
	}

	public String getQualifiedActionName() {
		return "com.duowan.HYAction.Moment";
	}
}
