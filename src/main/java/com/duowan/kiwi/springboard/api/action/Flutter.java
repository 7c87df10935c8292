/*
 * Wraps a single action string as tag 0 of a tagged binary record that can also travel as an
 * Android parcel. writeToParcel serializes through writeTo into one byte array, and CREATOR
 * rebuilds an instance by wrapping that array and calling readFrom.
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

public class Flutter extends JceStruct
		implements Cloneable, Parcelable {
	/**
	 * Default value used by the no-argument constructor, and the starting point for CREATOR before
	 * readFrom overwrites it.
	 */
	public String action = "flutter";

	public Flutter() {
		setAction(this.action);
	}

	public Flutter(String action) {
		setAction(action);
	}

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		Flutter flutter = (Flutter) o;

		return (
				(JceUtil.equals(this.action, flutter.action)));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
			assert (false);
		}return o;
	}

	public void writeTo(JceOutputStream stream) {
		// A null action writes nothing and leaves tag 0 absent. readFrom reads tag 0 as optional,
		// so such a record still decodes.
		if (this.action != null)
			stream.write(this.action, 0);
	}

	public void readFrom(JceInputStream stream)
	{
		setAction(stream.readString(0, false));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.action, "action");
	}

	public String getActionName()
	{
		return "HYAction.Flutter";
	}

	public String getFullActionName()
	{
		return "com.duowan.HYAction.Flutter";
	}

	public static final Parcelable.Creator<Flutter> CREATOR = new Parcelable.Creator<Flutter>()
	{
		public Flutter createFromParcel(Parcel parcel)
		{
			// Reads back the byte array written by writeToParcel and decodes it into a freshly
			// constructed instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			Flutter flutter = new Flutter();
			flutter.readFrom(stream);
			return flutter;
		}

		public Flutter[] newArray(int size)
		{
			return new Flutter[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}
}
