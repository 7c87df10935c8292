/*
 * Holds four string parameters of one action (action, url, title_base and external) and moves them
 * between a tagged binary record and an Android parcel. writeTo and readFrom assign tags 0 to 3 in
 * that order. writeToParcel wraps the writeTo output into one byte array, and CREATOR decodes it
 * back with readFrom on a new instance. equals, hashCode and display all cover the same four
 * fields.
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

public class H5Game extends JceStruct
		implements Cloneable, Parcelable {
	/**
	 * All four fields begin as strings matching their names, and the no-argument constructor
	 * leaves them so.
	 */
	public String action = "h5game";
	public String url = "url";
	public String title_base = "title_base";
	public String external = "external";

	public H5Game() {
		setAction(this.action);
		setUrl(this.url);
		setTitle_base(this.title_base);
		setExternal(this.external);
	}

	/**
	 * Stores the arguments as given, nulls included, and any null field is later left out of the
	 * writeTo output.
	 */
	public H5Game(String action, String url, String title_base, String external) {
		setAction(action);
		setUrl(url);
		setTitle_base(title_base);
		setExternal(external);
	}

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle_base() {
		return this.title_base;
	}

	public void setTitle_base(String title_base) {
		this.title_base = title_base;
	}

	public String getExternal() {
		return this.external;
	}

	public void setExternal(String external) {
		this.external = external;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		H5Game game = (H5Game) o;

		return (
				(JceUtil.equals(this.action, game.action)) &&
						(JceUtil.equals(this.url, game.url)) &&
						(JceUtil.equals(this.title_base, game.title_base)) &&
						(JceUtil.equals(this.external, game.external)));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.url),
				JceUtil.hashCode(this.title_base), JceUtil.hashCode(this.external)});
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
	 * Only non-null fields are written. For example, with url set to null the output holds tags 0,
	 * 2 and 3.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.action != null) {
			stream.write(this.action, 0);
		}
		if (this.url != null) {
			stream.write(this.url, 1);
		}
		if (this.title_base != null) {
			stream.write(this.title_base, 2);
		}
		if (this.external != null)
			stream.write(this.external, 3);
	}

	/**
	 * A missing tag does not fail the read because each tag is optional, but the setter still runs
	 * with readString's result.
	 */
	public void readFrom(JceInputStream stream)
	{
		setAction(stream.readString(0, false));

		setUrl(stream.readString(1, false));

		setTitle_base(stream.readString(2, false));

		setExternal(stream.readString(3, false));
	}

	/**
	 * Appends each field with its name to builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.action, "action");
		displayer.display(this.url, "url");
		displayer.display(this.title_base, "title_base");
		displayer.display(this.external, "external");
	}

	public String getActionName()
	{
		return "HYAction.H5Game";
	}

	public String getFullActionName()
	{
		return "com.duowan.HYAction.H5Game";
	}

	public static final Parcelable.Creator<H5Game> CREATOR = new Parcelable.Creator<H5Game>()
	{
		public H5Game createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			H5Game game = new H5Game();
			game.readFrom(stream);
			return game;
		}

		public H5Game[] newArray(int size)
		{
			return new H5Game[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	/**
	 * The parcel receives only the encoded bytes, so CREATOR must decode them with the same tag
	 * layout.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}
}
