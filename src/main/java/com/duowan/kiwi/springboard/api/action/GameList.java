/*
 * Represents an action with a category_id parameter, encoded as tag 0 for action and tag 1 for
 * category_id. Android parcels use the same encoding: writeToParcel writes the writeTo bytes as
 * one array, and CREATOR reads them back through readFrom into a new instance.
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

public class GameList extends JceStruct
		implements Cloneable, Parcelable {
	public String action = "gamelist";
	/**
	 * Defaults to a string equal to the field name until a constructor argument or readFrom
	 * replaces it.
	 */
	public String category_id = "category_id";

	public GameList() {
		setAction(this.action);
		setCategory_id(this.category_id);
	}

	public GameList(String action, String category_id) {
		setAction(action);
		setCategory_id(category_id);
	}

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getCategory_id() {
		return this.category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		GameList list = (GameList) o;

		return (
				(JceUtil.equals(this.action, list.action)) &&
						(JceUtil.equals(this.category_id, list.category_id)));
	}

	public int hashCode() {
		// Two lists with equal action and category_id produce the same two per-field hashes, so
		// Arrays.hashCode gives the same result, which keeps it in line with equals.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.category_id)});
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

	/**
	 * A null field is omitted, so with category_id null the output carries only tag 0.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.action != null) {
			stream.write(this.action, 0);
		}
		if (this.category_id != null)
			stream.write(this.category_id, 1);
	}

	/**
	 * Tags are read as optional in the order they were written, and both setters run even when a
	 * tag is absent.
	 */
	public void readFrom(JceInputStream stream)
	{
		setAction(stream.readString(0, false));

		setCategory_id(stream.readString(1, false));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.action, "action");
		displayer.display(this.category_id, "category_id");
	}

	public String getActionName()
	{
		return "HYAction.GameList";
	}

	public String getFullActionName()
	{
		return "com.duowan.HYAction.GameList";
	}

	public static final Parcelable.Creator<GameList> CREATOR = new Parcelable.Creator<GameList>()
	{
		public GameList createFromParcel(Parcel parcel)
		{
			// createByteArray must match the writeByteArray call in writeToParcel for the bytes to
			// line up.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GameList list = new GameList();
			list.readFrom(stream);
			return list;
		}

		public GameList[] newArray(int size)
		{
			return new GameList[size];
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
