/*
 * Holds a game evaluation payload made of a list id, a list of MomentListItem entries and a
 * string-to-string extension map, encoded as JCE tags 0, 1 and 2. readFrom decodes the list and
 * the map against static templates so that the reader knows the element, key and value types. Each
 * template is built once, on first use, and shared by all instances. writeToParcel and CREATOR
 * pass the same JCE bytes through a parcel, which keeps both transports on one layout.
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
import java.util.HashMap;
import java.util.Map;

// 游戏评测数据
public class GameEvaluateData extends JceStruct implements Cloneable, Parcelable {

	// 列表ID
	public int iListId = 0;
	// 动态列表
	@Nullable
	public ArrayList<MomentListItem> vMomItem = null;

	@Nullable
	public Map<String, String> mpExt = null;

	public GameEvaluateData() {
	}

	public GameEvaluateData(int iListId, ArrayList<MomentListItem> vMomItem,
							Map<String, String> mpExt) {
		this.iListId = iListId;
		this.vMomItem = vMomItem;
		this.mpExt = mpExt;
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
		return "HUYA.GameEvaluateData";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GameEvaluateData";
	}

	// write to jce stream
	@Override
	public void writeTo(JceOutputStream stream) {
		stream.write(this.iListId, 0);
		// A null list or null map is omitted, while the id is always written.
		if (this.vMomItem != null) {
			stream.write(this.vMomItem, 1);
		}
		if (this.mpExt != null) {
			stream.write(this.mpExt, 2);
		}
	}

	/**
	 * Type templates for readFrom: the list holds one default MomentListItem, and the map holds
	 * one empty-string entry.
	 */
	public static ArrayList<MomentListItem> cache_vMomItem;
	public static Map<String, String> cache_mpExt;

	// read from jce stream
	@Override
	public void readFrom(JceInputStream stream) {
		this.iListId = stream.read(this.iListId, 0, false);
		if (null == cache_vMomItem) {
			cache_vMomItem = new ArrayList<MomentListItem>();
			// The sample item lets the reader decode the nested MomentListItem structs stored at
			// tag 1.
			MomentListItem item = new MomentListItem();
			cache_vMomItem.add(item);

		}
		this.vMomItem = stream.read(cache_vMomItem, 1, false);
		// Same lazy, shared setup, this time for the map template used at tag 2.
		if (null == cache_mpExt) {
			cache_mpExt = new HashMap<String, String>();
			String key = "";
			String value = "";
			cache_mpExt.put(key, value);

		}
		this.mpExt = stream.read(cache_mpExt, 2, false);
	}

	// write to stringbuilder
	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);

		displayer.display(this.iListId, "iListId");
		displayer.display(this.vMomItem, "vMomItem");
		displayer.display(this.mpExt, "mpExt");
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		if (null != o && GameEvaluateData.class == o.getClass()) {
			GameEvaluateData other = (GameEvaluateData) o;
			// Compares the list and the map through JceUtil.equals, field by field in tag order.
			return JceUtil.equals(this.iListId, other.iListId) && JceUtil.equals(this.vMomItem, other.vMomItem) && JceUtil.equals(this.mpExt, other.mpExt);
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal payloads produce equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iListId), JceUtil.hashCode(this.vMomItem), JceUtil.hashCode(this.mpExt)});

	}

	public static final Creator<GameEvaluateData> CREATOR = new Creator<GameEvaluateData>() {
		public GameEvaluateData createFromParcel(Parcel parcel) {

			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			// Starts from a default instance and fills it by decoding the parcel's JCE bytes.
			GameEvaluateData data = new GameEvaluateData();
			data.readFrom(stream);
			return data;
		}

		public GameEvaluateData[] newArray(int size) {
			return new GameEvaluateData[size];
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
