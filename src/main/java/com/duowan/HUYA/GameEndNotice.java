/*
 * Describes a game end notice made of a uid, a room id, a delay, a list of icon strings and a
 * title, serialized to JCE tagged binary with tags 0 to 4. readFrom relies on the static
 * cache_vIcon template to know that tag 3 holds a list of strings. That template is built once, on
 * the first read, and shared by every instance. Parcel transport wraps the JCE bytes, so writeTo
 * and readFrom define both the wire layout and the parcel layout.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 游戏结束通知
 */
public class GameEndNotice extends JceStruct implements Cloneable, Parcelable {

	public long lUid = 0L;
	/**
	 * 房间号
	 */
	public long iRoomId = 0L;
	public int iDelay = 0;
	/**
	 * 图标列表
	 */
	@Nullable
	public ArrayList<String> vIcon = null;
	/**
	 * 标题
	 */
	@Nullable
	public String sTitle = "";

	public GameEndNotice() {
	}

	public GameEndNotice(long lUid, long iRoomId, int iDelay, ArrayList<String> vIcon,
						 String sTitle) {
		this.lUid = lUid;
		this.iRoomId = iRoomId;
		this.iDelay = iDelay;
		this.vIcon = vIcon;
		this.sTitle = sTitle;
	}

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
		return "HUYA.GameEndNotice";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GameEndNotice";
	}

	// write to jce stream
	@Override
	public void writeTo(JceOutputStream stream) {
		stream.write(this.lUid, 0);
		stream.write(this.iRoomId, 1);
		stream.write(this.iDelay, 2);
		// A null icon list or null title is left out of the stream, while the three numbers are
		// always written.
		if (this.vIcon != null) {
			stream.write(this.vIcon, 3);
		}
		if (this.sTitle != null) {
			stream.write(this.sTitle, 4);
		}
	}

	/**
	 * Type template for readFrom; its single empty-string element shows the reader what element
	 * type the list at tag 3 holds.
	 */
	public static ArrayList<String> cache_vIcon;

	// read from jce stream
	@Override
	public void readFrom(JceInputStream stream) {
		this.lUid = stream.read(this.lUid, 0, false);
		this.iRoomId = stream.read(this.iRoomId, 1, false);
		this.iDelay = stream.read(this.iDelay, 2, false);
		// Built lazily on the first read by any instance, then reused by every later read.
		if (null == cache_vIcon) {
			cache_vIcon = new ArrayList<String>();
			String icon = "";
			cache_vIcon.add(icon);

		}
		// Reading tag 3 against the template yields a list of strings, which is assigned to vIcon.
		this.vIcon = stream.read(cache_vIcon, 3, false);
		this.sTitle = stream.readString(4, false);
	}

	// write to stringbuilder
	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);

		displayer.display(this.lUid, "lUid");
		displayer.display(this.iRoomId, "iRoomId");
		displayer.display(this.iDelay, "iDelay");
		displayer.display(this.vIcon, "vIcon");
		displayer.display(this.sTitle, "sTitle");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null != o && GameEndNotice.class == o.getClass()) {
			GameEndNotice other = (GameEndNotice) o;
			// Compares the icon lists through JceUtil.equals alongside the scalar fields, in tag
			// order.
			return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iRoomId, other.iRoomId) && JceUtil.equals(this.iDelay, other.iDelay) && JceUtil.equals(this.vIcon, other.vIcon) && JceUtil.equals(this.sTitle, other.sTitle);
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Mixes all five field hashes in the same order as equals, keeping hashCode consistent
		// with it.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.iDelay), JceUtil.hashCode(this.vIcon), JceUtil.hashCode(this.sTitle)});

	}

	public static final Creator<GameEndNotice> CREATOR = new Creator<GameEndNotice>() {
		public GameEndNotice createFromParcel(Parcel parcel) {

			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GameEndNotice notice = new GameEndNotice();
			notice.readFrom(stream);
			return notice;
		}

		public GameEndNotice[] newArray(int size) {
			return new GameEndNotice[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		this.writeTo(stream);
		// Stores the full JCE encoding as one byte array, which CREATOR reads back with
		// createByteArray.
		parcel.writeByteArray(stream.toByteArray());
	}

}
