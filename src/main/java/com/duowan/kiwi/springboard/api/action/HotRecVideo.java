/*
 * Represents an action plus an albumid, serialized as tags 0 and 1 of a tagged binary record that
 * Android parcels carry as a single byte array. writeToParcel produces the bytes through writeTo,
 * and CREATOR restores them through readFrom into a new instance, so both paths share one layout.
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

public class HotRecVideo extends JceStruct
		implements Cloneable, Parcelable {
	public String action = "hotrecvideo";
	/**
	 * Defaults to a string equal to the field name until a constructor argument or readFrom
	 * replaces it.
	 */
	public String albumid = "albumid";

	public HotRecVideo() {
		setAction(this.action);
		setAlbumid(this.albumid);
	}

	public HotRecVideo(String action, String albumid) {
		setAction(action);
		setAlbumid(albumid);
	}

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAlbumid() {
		return this.albumid;
	}

	public void setAlbumid(String albumid) {
		this.albumid = albumid;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		// Reached only after the exact-class check. action and albumid are then compared with
		// JceUtil.equals, and hashCode combines the hashes of the same two fields.
		HotRecVideo video = (HotRecVideo) o;

		return (
				(JceUtil.equals(this.action, video.action)) &&
						(JceUtil.equals(this.albumid, video.albumid)));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.albumid)});
	}

	/**
	 * Shallow copy, so both objects refer to the same String values.
	 */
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
	 * With albumid null only tag 0 is written, and readFrom accepts that because tag 1 is
	 * optional.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.action != null) {
			stream.write(this.action, 0);
		}
		if (this.albumid != null)
			stream.write(this.albumid, 1);
	}

	public void readFrom(JceInputStream stream)
	{
		setAction(stream.readString(0, false));

		setAlbumid(stream.readString(1, false));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.action, "action");
		displayer.display(this.albumid, "albumid");
	}

	public String getActionName()
	{
		return "HYAction.HotRecVideo";
	}

	public String getFullActionName()
	{
		return "com.duowan.HYAction.HotRecVideo";
	}

	public static final Parcelable.Creator<HotRecVideo> CREATOR = new Parcelable.Creator<HotRecVideo>()
	{
		public HotRecVideo createFromParcel(Parcel parcel)
		{
			// Expects the byte array written by writeToParcel, and readFrom overwrites the new
			// instance's defaults.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			HotRecVideo video = new HotRecVideo();
			video.readFrom(stream);
			return video;
		}

		public HotRecVideo[] newArray(int size)
		{
			return new HotRecVideo[size];
		}
	};

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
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
