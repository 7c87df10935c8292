/*
 * Same shape as the other action structs, with a single string, action, that defaults to
 * "model_reg". That field travels at JCE tag 0 through writeTo and readFrom. For Android it is
 * packed into a Parcel as the byte array produced by JCE serialization, and unpacked again by
 * CREATOR.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ModelReg extends JceStruct implements Parcelable, Cloneable {

	public String action = "model_reg";

	public ModelReg() {
		this.setAction(this.action);
	}

	public ModelReg(String action) {
		this.setAction(action);
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass is compared exactly, so a subclass instance never equals a ModelReg even when
		// its action matches.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ModelReg other = (ModelReg)o;
		return (JceUtil.equals(action, other.action));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(action) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If CloneNotSupportedException is thrown, the method returns null once assertions are
			// disabled.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != action) {
			_os.write(action, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The read value replaces the constructor default without a check, so a stream missing tag
		// 0 does not keep "model_reg".
		this.setAction(_is.readString(0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ModelReg> CREATOR = new Parcelable.Creator<ModelReg>() {

		@Override
		public ModelReg createFromParcel(android.os.Parcel in) {
			return this.deserialize(in);
		}

		@Override
		public ModelReg[] newArray(int size) {
			return new ModelReg[size];
		}

		public ModelReg deserialize(android.os.Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream dBjceInputStream = new JceInputStream();
			dBjceInputStream.warp(data);
			ModelReg eo = new ModelReg();
			eo.readFrom(dBjceInputStream);
			return eo;
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		JceOutputStream dbout = new JceOutputStream();
		// Only the JCE bytes go into the parcel, and the flags argument is not used;
		// CREATOR.deserialize reverses this with createByteArray and readFrom.
		this.writeTo(dbout);
		out.writeByteArray(dbout.toByteArray());
	}

	public String getActionName() {
		return "HYAction.ModelReg";
	}

	public String getQualifiedActionName() {
		return "com.duowan.HYAction.ModelReg";
	}
}
