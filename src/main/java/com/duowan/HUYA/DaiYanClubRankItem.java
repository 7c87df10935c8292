/*
 * Holds one ranked entry of seven values, three of them nullable strings, and converts it to and
 * from the JCE tagged binary format and, through that, an Android Parcel. writeTo emits tags 0 to
 * 6 in field order, always writing the four long fields and skipping each string that is null.
 * readFrom reads the same tags back and treats none as required. equals compares all seven fields
 * in order and hashCode hashes the same fields, so the two agree. With no nested structs or lists,
 * decoding needs no static prototypes.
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

public class DaiYanClubRankItem extends JceStruct implements Cloneable,
		android.os.Parcelable {

	public long lUid = 0;
	
	@Nullable
	public String sNick = "";
	
	@Nullable
	public String sAvatarUrl = "";
	
	/**
	 * Tags 3, 4 and 5 hold the three long counters, which writeTo always emits, zero included.
	 */
	public long lLiveShareNum = 0;
	
	public long lInviteNum = 0;
	
	public long lYanScore = 0;
	
	/**
	 * Tag 6, the last one; skipped on write when null.
	 */
	@Nullable
	public String sPendantIcon = "";

	public DaiYanClubRankItem() {
	}

	public DaiYanClubRankItem(long lUid, String sNick, String sAvatarUrl,
			long lLiveShareNum, long lInviteNum, long lYanScore, String sPendantIcon) {
		this.lUid = lUid;
		this.sNick = sNick;
		this.sAvatarUrl = sAvatarUrl;
		this.lLiveShareNum = lLiveShareNum;
		this.lInviteNum = lInviteNum;
		this.lYanScore = lYanScore;
		this.sPendantIcon = sPendantIcon;
	}

	public int describeContents() {
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Reads back the byte array from writeToParcel and decodes it with readFrom, so the Parcel
	 * must hold exactly that JCE layout.
	 */
	public static final Parcelable.Creator<DaiYanClubRankItem> CREATOR = new Parcelable.Creator<DaiYanClubRankItem>() {
		public DaiYanClubRankItem createFromParcel(Parcel _in) {
			byte[] buf = _in.createByteArray();
			JceInputStream inp = new JceInputStream();
			inp.warp(buf);
			DaiYanClubRankItem result = new DaiYanClubRankItem();
			result.readFrom(inp);
			return result;
		}

		public DaiYanClubRankItem[] newArray(int size) {
			return new DaiYanClubRankItem[size];
		}
	};

	/**
	 * Encodes with writeTo and stores the bytes as a single array for CREATOR to read; _flags is
	 * not used.
	 */
	public void writeToParcel(Parcel _out, int _flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		_out.writeByteArray(os.toByteArray());
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.lUid, "lUid");
		localJceDisplayer.display(this.sNick, "sNick");
		localJceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
		localJceDisplayer.display(this.lLiveShareNum, "lLiveShareNum");
		localJceDisplayer.display(this.lInviteNum, "lInviteNum");
		localJceDisplayer.display(this.lYanScore, "lYanScore");
		localJceDisplayer.display(this.sPendantIcon, "sPendantIcon");
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if (null == paramObject) {
			return false;
		}
		// Exact class comparison, so a subclass instance is never equal to this one.
		if (DaiYanClubRankItem.class != paramObject.getClass()) {
			return false;
		}

		DaiYanClubRankItem other = (DaiYanClubRankItem) paramObject;

		if (!JceUtil.equals(this.lUid, other.lUid)) {
			return false;
		}
		if (!JceUtil.equals(this.sNick, other.sNick)) {
			return false;
		}
		if (!JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) {
			return false;
		}
		if (!JceUtil.equals(this.lLiveShareNum, other.lLiveShareNum)) {
			return false;
		}
		if (!JceUtil.equals(this.lInviteNum, other.lInviteNum)) {
			return false;
		}
		if (!JceUtil.equals(this.lYanScore, other.lYanScore)) {
			return false;
		}
		if (!JceUtil.equals(this.sPendantIcon, other.sPendantIcon)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode starts at 1 and folds each slot as 31 times the result plus the slot;
		// with only two slots holding 2 and 3 it would give (31 + 2) * 31 + 3 = 1026.
		int[] arrayOfint = new int[7];
		arrayOfint[0] = JceUtil.hashCode(this.lUid);
		arrayOfint[1] = JceUtil.hashCode(this.sNick);
		arrayOfint[2] = JceUtil.hashCode(this.sAvatarUrl);
		arrayOfint[3] = JceUtil.hashCode(this.lLiveShareNum);
		arrayOfint[4] = JceUtil.hashCode(this.lInviteNum);
		arrayOfint[5] = JceUtil.hashCode(this.lYanScore);
		arrayOfint[6] = JceUtil.hashCode(this.sPendantIcon);
		return Arrays.hashCode(arrayOfint);
	}

	/**
	 * Tags are read in the order writeTo writes them, none required, so a missing long tag leaves
	 * that field at the value passed in.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		this.lUid = paramJceInputStream.read(this.lUid, 0, false);
		this.sNick = paramJceInputStream.readString(1, false);
		this.sAvatarUrl = paramJceInputStream.readString(2, false);
		this.lLiveShareNum = paramJceInputStream.read(this.lLiveShareNum, 3, false);
		this.lInviteNum = paramJceInputStream.read(this.lInviteNum, 4, false);
		this.lYanScore = paramJceInputStream.read(this.lYanScore, 5, false);
		this.sPendantIcon = paramJceInputStream.readString(6, false);
	}

	/**
	 * Tag numbers must match readFrom; strings are written only when not null.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.lUid, 0);
		if (null != this.sNick) {
			paramJceOutputStream.write(this.sNick, 1);
		}
		if (null != this.sAvatarUrl) {
			paramJceOutputStream.write(this.sAvatarUrl, 2);
		}
		paramJceOutputStream.write(this.lLiveShareNum, 3);
		paramJceOutputStream.write(this.lInviteNum, 4);
		paramJceOutputStream.write(this.lYanScore, 5);
		if (null != this.sPendantIcon) {
			paramJceOutputStream.write(this.sPendantIcon, 6);
		}
	}

	/**
	 * Fixed literals that do not change if the class is renamed or moved.
	 */
	public String className() {
		return "HUYA.DaiYanClubRankItem";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DaiYanClubRankItem";
	}
}
