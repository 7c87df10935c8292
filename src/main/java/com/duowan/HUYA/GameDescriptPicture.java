/*
 * Holds a cover string and an integer show type for a game description picture, and converts them
 * to and from the JCE tagged binary format. writeTo and readFrom use tags 0 and 1, and the two
 * must stay in step. The Parcelable methods reuse that encoding by carrying the JCE bytes inside a
 * parcel, so a parcel round trip is a JCE round trip.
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

// 游戏描述配图
public class GameDescriptPicture extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public String sCover = "";
	public int iPictureShowType = 0;

	public GameDescriptPicture() {
	}

	public GameDescriptPicture(String sCover, int iPictureShowType) {
		this.sCover = sCover;
		this.iPictureShowType = iPictureShowType;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "HUYA.GameDescriptPicture";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GameDescriptPicture";
	}

	// write to jce stream
	@Override
	public void writeTo(JceOutputStream stream) {
		// A null cover is left out of the stream rather than written, so tag 0 is simply absent.
		if (this.sCover != null) {
			stream.write(this.sCover, 0);
		}
		stream.write(this.iPictureShowType, 1);
	}

	// read from jce stream
	@Override
	public void readFrom(JceInputStream stream) {
		// The false flag marks each tag as optional; for the int, the current field value is
		// passed in as the value kept when tag 1 is missing.
		this.sCover = stream.readString(0, false);
		this.iPictureShowType = stream.read(this.iPictureShowType, 1, false);
	}

	// write to stringbuilder
	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);

		displayer.display(this.sCover, "sCover");
		displayer.display(this.iPictureShowType, "iPictureShowType");
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		// Only an object of exactly this class can match, so a subclass instance never compares
		// equal.
		if (null != o && GameDescriptPicture.class == o.getClass()) {
			GameDescriptPicture other = (GameDescriptPicture) o;
			return JceUtil.equals(this.sCover, other.sCover) && JceUtil.equals(this.iPictureShowType, other.iPictureShowType);
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal objects get equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCover), JceUtil.hashCode(this.iPictureShowType)});

	}

	public static final Creator<GameDescriptPicture> CREATOR = new Creator<GameDescriptPicture>() {
		public GameDescriptPicture createFromParcel(Parcel parcel) {

			// Reads the byte array stored by writeToParcel, then decodes it with readFrom into a
			// fresh instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GameDescriptPicture picture = new GameDescriptPicture();
			picture.readFrom(stream);
			return picture;
		}

		public GameDescriptPicture[] newArray(int size) {
			return new GameDescriptPicture[size];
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
