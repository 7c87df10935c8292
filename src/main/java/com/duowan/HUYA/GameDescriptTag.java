/*
 * Carries a game description tag, made of a type, a title, an icon URL, a small icon, an action
 * string and a content type, and encodes it to JCE tagged binary and back. writeTo assigns tags 0
 * to 5 in field order, and readFrom reads the same tags, so renumbering one side without the other
 * breaks decoding. Parcelling goes through the same encoder: writeToParcel stores the JCE bytes
 * and CREATOR decodes them. equals and hashCode cover all six fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 游戏描述标签
public class GameDescriptTag extends JceStruct implements Cloneable, Parcelable {

	public int iType = 0;
	@Nullable
	public String sTagTitle = "";
	@Nullable
	public String sTagIconUrl = "";
	@Nullable
	public String sTagSmallIcon = "";
	@Nullable
	public String sAction = "";
	public int iContentType = 0;

	public GameDescriptTag() {
	}

	public GameDescriptTag(int iType, String sTagTitle, String sTagIconUrl, String sTagSmallIcon,
						   String sAction, int iContentType) {
		this.iType = iType;
		this.sTagTitle = sTagTitle;
		this.sTagIconUrl = sTagIconUrl;
		this.sTagSmallIcon = sTagSmallIcon;
		this.sAction = sAction;
		this.iContentType = iContentType;
	}

	/**
	 * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "HUYA.GameDescriptTag";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GameDescriptTag";
	}

	// write to jce stream
	@Override
	public void writeTo(JceOutputStream stream) {
		stream.write(this.iType, 0);
		// Each of the four strings is written only when non-null, while the two ints at tags 0 and
		// 5 are always written.
		if (this.sTagTitle != null) {
			stream.write(this.sTagTitle, 1);
		}
		if (this.sTagIconUrl != null) {
			stream.write(this.sTagIconUrl, 2);
		}
		if (this.sTagSmallIcon != null) {
			stream.write(this.sTagSmallIcon, 3);
		}
		if (this.sAction != null) {
			stream.write(this.sAction, 4);
		}
		stream.write(this.iContentType, 5);
	}

	// read from jce stream
	@Override
	public void readFrom(JceInputStream stream) {
		// Every tag is read as optional. Each int read passes its current field value, which is 0
		// on a fresh instance, as the value kept when the tag is missing.
		this.iType = stream.read(this.iType, 0, false);
		this.sTagTitle = stream.readString(1, false);
		this.sTagIconUrl = stream.readString(2, false);
		this.sTagSmallIcon = stream.readString(3, false);
		this.sAction = stream.readString(4, false);
		this.iContentType = stream.read(this.iContentType, 5, false);
	}

	// write to stringbuilder
	@Override
	public void display(StringBuilder builder, int level) {
		// Prints the fields in tag order, labelled with their names, at the given indent level.
		JceDisplayer displayer = new JceDisplayer(builder, level);

		displayer.display(this.iType, "iType");
		displayer.display(this.sTagTitle, "sTagTitle");
		displayer.display(this.sTagIconUrl, "sTagIconUrl");
		displayer.display(this.sTagSmallIcon, "sTagSmallIcon");
		displayer.display(this.sAction, "sAction");
		displayer.display(this.iContentType, "iContentType");
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		// Requires exactly this class, so a subclass instance never compares equal even with
		// matching fields.
		if (null != o && GameDescriptTag.class == o.getClass()) {
			GameDescriptTag other = (GameDescriptTag) o;
			return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sTagTitle, other.sTagTitle) && JceUtil.equals(this.sTagIconUrl, other.sTagIconUrl) && JceUtil.equals(this.sTagSmallIcon, other.sTagSmallIcon) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.iContentType, other.iContentType);
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Combines the per-field hashes in the same order as equals, so any two tags that compare
		// equal hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTagTitle), JceUtil.hashCode(this.sTagIconUrl), JceUtil.hashCode(this.sTagSmallIcon), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iContentType)});

	}

	public static final Creator<GameDescriptTag> CREATOR = new Creator<GameDescriptTag>() {
		public GameDescriptTag createFromParcel(Parcel parcel) {

			// The byte array must come from writeToParcel on the sending side. The default
			// constructor supplies defaults that readFrom then replaces tag by tag.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GameDescriptTag tag = new GameDescriptTag();
			tag.readFrom(stream);
			return tag;
		}

		public GameDescriptTag[] newArray(int size) {
			return new GameDescriptTag[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		this.writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

}
