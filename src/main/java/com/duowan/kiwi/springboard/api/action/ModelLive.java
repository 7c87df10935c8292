/*
 * Holds a single string, action, which defaults to "model_live", and carries it through two
 * encodings. writeTo and readFrom store it at tag 0 of a JCE stream. writeToParcel and CREATOR
 * wrap those same JCE bytes as one byte array inside an Android Parcel. equals, hashCode and
 * display all work from that one field, so they stay consistent with each other.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ModelLive extends JceStruct implements Parcelable, Cloneable {

	public String action = "model_live";

	public ModelLive() {
		// The field initializer has already stored "model_live"; this call only routes that value
		// through the setter, the same way the other constructor does.
		this.setAction(this.action);
	}

	public ModelLive(String action) {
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
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ModelLive other = (ModelLive)o;
		return (JceUtil.equals(action, other.action));
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil's hash of
		// action, so two instances that are equal by equals also hash alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(action) });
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
		if (null != action) {
			// A null action writes nothing, so the stream has no tag 0; readFrom then stores
			// whatever readString returns for a missing optional tag.
			_os.write(action, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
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

	public static final Parcelable.Creator<ModelLive> CREATOR = new Parcelable.Creator<ModelLive>() {

		@Override
		public ModelLive createFromParcel(android.os.Parcel in) {
			return this.deserialize(in);
		}

		@Override
		public ModelLive[] newArray(int size) {
			return new ModelLive[size];
		}

		public ModelLive deserialize(android.os.Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream dBjceInputStream = new JceInputStream();
			dBjceInputStream.warp(data);
			ModelLive eo = new ModelLive();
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

	public String getActionName() {
		return "HYAction.ModelLive";
	}

	public String getQualifiedActionName() {
		return "com.duowan.HYAction.ModelLive";
	}
}
