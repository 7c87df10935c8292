/*
 * Carries two long ids and two int codes for one PK side as a Jce struct with tags 0 to 3, and
 * moves it between Android components by packing those Jce bytes into a Parcel. writeTo and
 * readFrom must use the same tag for each field, and writeToParcel and CREATOR rely on that pair,
 * so a tag change in one method has to be mirrored in the other.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKSidesItem extends JceStruct implements Cloneable, Parcelable {

	public long lPid;
	public long lOpponentPid;
	public int iInviteType;
	/**
	 * 0 纯主播,1 含嘉宾,-1,其他
	 */
	public int iType;

	public PKSidesItem() {
		lPid = 0;
		lOpponentPid = 0;
		iInviteType = 0;
		iType = 0;
	}

	/**
	 * Shallow copy via Object.clone; since the class implements Cloneable the catch is not
	 * expected to run, and if it did the method would return null.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public PKSidesItem(long lPid, long lOpponentPid, int iInviteType, int iType) {
		this.lPid = lPid;
		this.lOpponentPid = lOpponentPid;
		this.iInviteType = iInviteType;
		this.iType = iType;
	}

	public String className() {
		return "HUYA.PKSidesItem";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.PKSidesItem";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lPid, "lPid");
		_ds.display(this.lOpponentPid, "lOpponentPid");
		_ds.display(this.iInviteType, "iInviteType");
		_ds.display(this.iType, "iType");
	}

	@Override
	public boolean equals(Object o) {
		if (this==o)
			return true;
		if (o==null)
			return false;
		// Exact class match rather than instanceof, so a subclass instance never equals a
		// PKSidesItem; hashCode below hashes the same four fields to stay consistent with this.
		if (PKSidesItem.class!=o.getClass())
			return false;
		PKSidesItem other = (PKSidesItem) o;

		return (JceUtil.equals(this.lPid, other.lPid)
			&& JceUtil.equals(this.lOpponentPid,
		other.lOpponentPid)
			&& JceUtil.equals(this.iInviteType, other.iInviteType)
			&& JceUtil.equals(this.iType, other.iType));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lPid),
			JceUtil.hashCode(lOpponentPid),
			JceUtil.hashCode(iInviteType),
			JceUtil.hashCode(iType)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each field is optional on the wire and the current value is passed as the fallback, so
		// after the no-arg constructor a missing tag leaves that field at zero.
		this.lPid = _is.read(this.lPid, 0, false);
		this.lOpponentPid = _is.read(this.lOpponentPid, 1, false);
		this.iInviteType = _is.read(this.iInviteType, 2, false);
		this.iType = _is.read(this.iType, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lPid, 0);
		_os.write(this.lOpponentPid, 1);
		_os.write(this.iInviteType, 2);
		_os.write(this.iType, 3);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PKSidesItem> CREATOR = new Parcelable.Creator<PKSidesItem>() {
		@Override
		public PKSidesItem createFromParcel(Parcel parcel) {
			PKSidesItem result = new PKSidesItem();
			byte[] bss = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bss);
			result.readFrom(_is);
			return result;
		}

		@Override
		public PKSidesItem[] newArray(int size) {
			return new PKSidesItem[size];
		}
	};
}
