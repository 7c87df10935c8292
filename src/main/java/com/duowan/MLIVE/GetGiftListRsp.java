/*
 * Carries the gift list answer: a list of GiftInfo at JCE tag 0 and an MD5 string at tag 1.
 * readFrom and writeTo encode the same two tags. The Parcelable methods wrap that encoding as one
 * byte array, so the object can be passed inside an Android Parcel. The only state shared between
 * instances is the static list template used when decoding.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

// 拉取礼物列表应答
public class GetGiftListRsp extends JceStruct implements Cloneable, Parcelable {
	public ArrayList<GiftInfo> vGiftList = null;
	public String sMd5 = "";

	/**
	 * Starts with no list and an empty MD5, the state CREATOR decodes into.
	 */
	public GetGiftListRsp() {
		setVGiftList(null);
		setSMd5(sMd5);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			// should not happen
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(vGiftList, "vGiftList");
		jceDisplayer.display(sMd5, "sMd5");
	}

	public String className() {
		return "MLIVE.GetGiftListRsp";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetGiftListRsp";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		if (GetGiftListRsp.class != o.getClass()) {
			return false;
		}

		GetGiftListRsp t = (GetGiftListRsp) o;
		return (JceUtil.equals(vGiftList, t.vGiftList) && JceUtil.equals(sMd5, t.sMd5));
	}

	@Override
	public int hashCode() {
		int[] seeds = new int[2];
		seeds[0] = JceUtil.hashCode(vGiftList);
		seeds[1] = JceUtil.hashCode(sMd5);
		return Arrays.hashCode(seeds);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// The static template list is created on the first decode and holds exactly one GiftInfo,
		// giving the stream an element to decode each list entry with; later calls reuse the same
		// list.
		if (cache_vGiftList == null) {
			cache_vGiftList = new ArrayList<>();
			GiftInfo temp = new GiftInfo();
			cache_vGiftList.add(temp);
		}
		// The cast matches the template's element type, and the false argument marks tag 0 as
		// optional, so bytes written with a null list still decode.
		setVGiftList((ArrayList<GiftInfo>) jceInputStream.read(cache_vGiftList, 0, false));
		setSMd5(jceInputStream.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// Null fields are skipped, so an absent list writes no tag 0 while an empty list still
		// writes one.
		if (null != vGiftList) {
			jceOutputStream.write(vGiftList, 0);
		}
		if (null != sMd5) {
			jceOutputStream.write(sMd5, 1);
		}
	}

	public GetGiftListRsp(ArrayList<GiftInfo> vGiftList, String sMd5) {
		setVGiftList(vGiftList);
		setSMd5(sMd5);
	}

	public ArrayList<GiftInfo> getVGiftList() {
		return vGiftList;
	}

	public void setVGiftList(ArrayList<GiftInfo> vGiftList) {
		this.vGiftList = vGiftList;
	}

	public String getSMd5() {
		return sMd5;
	}

	public void setSMd5(String sMd5) {
		this.sMd5 = sMd5;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes to JCE first and hands the parcel only the finished byte array; the flags
		// argument is not consulted.
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		byte jceBytes[] = jceOutputStream.toByteArray();
		parcel.writeByteArray(jceBytes);
	}

	public static final Parcelable.Creator<GetGiftListRsp> CREATOR = new Parcelable.Creator<GetGiftListRsp>() {
		@Override
		public GetGiftListRsp createFromParcel(Parcel parcel) {
			// Reverses writeToParcel: reads the byte array back, wraps it in a stream and decodes
			// it into a fresh default instance.
			byte[] jceBytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(jceBytes);
			GetGiftListRsp result = new GetGiftListRsp();
			result.readFrom(jceInputStream);
			return  result;
		}

		@Override
		public GetGiftListRsp[] newArray(int size) {
			return new GetGiftListRsp[size];
		}
	};

	public static ArrayList<GiftInfo> cache_vGiftList;
}
