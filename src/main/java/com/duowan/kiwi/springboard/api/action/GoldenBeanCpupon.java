/*
 * Single-field action record: the action string travels as tag 0 of a tagged binary stream. That
 * stream's bytes are what gets stored in and restored from an Android parcel.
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

public class GoldenBeanCpupon extends JceStruct
		implements Cloneable, Parcelable {
	public String action = "goldenbeancoupon";

	/**
	 * Reapplies the field's initial value through the setter, so the default action is kept.
	 */
	public GoldenBeanCpupon() {
		setAction(this.action);
	}

	public GoldenBeanCpupon(String action) {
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
		GoldenBeanCpupon cpupon = (GoldenBeanCpupon) o;

		// Equal only when both objects are exactly this class and their action strings match by
		// JceUtil.equals, which hashCode mirrors.
		return (
				(JceUtil.equals(this.action, cpupon.action)));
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
		if (this.action != null)
			stream.write(this.action, 0);
	}

	/**
	 * Tag 0 is read as optional, which matches writeTo dropping it when action is null.
	 */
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
		return "HYAction.GoldenBeanCpupon";
	}

	/**
	 * Returns the short action name with a fixed prefix, and both names are constants independent
	 * of the field values.
	 */
	public String getFullActionName()
	{
		return "com.duowan.HYAction.GoldenBeanCpupon";
	}

	public static final Parcelable.Creator<GoldenBeanCpupon> CREATOR = new Parcelable.Creator<GoldenBeanCpupon>()
	{
		public GoldenBeanCpupon createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GoldenBeanCpupon cpupon = new GoldenBeanCpupon();
			cpupon.readFrom(stream);
			return cpupon;
		}

		public GoldenBeanCpupon[] newArray(int size)
		{
			return new GoldenBeanCpupon[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Serializes through writeTo, so the parcel and the tagged stream share one layout.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}
}
