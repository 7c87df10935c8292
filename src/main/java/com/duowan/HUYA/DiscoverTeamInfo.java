/*
 * Holds a team entry of id, name, avatar and iScore and converts it between an Android Parcel and
 * tagged JCE bytes at tags 0 to 3. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR rebuilds an instance by running readFrom over it. equals, hashCode and display cover the
 * same four fields.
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

/**
 * 赛事战队信息
 */
public class DiscoverTeamInfo extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 战队ID
	 */
	public int id = 0;

	/**
	 * 战队名称
	 */
	@Nullable
	public String name = "";

	/**
	 * 战队LOGO
	 */
	@Nullable
	public String avatar = "";

	/**
	 * 战队积分
	 */
	public int iScore = 0;

	public DiscoverTeamInfo() {
	}

	/**
	 * Stores the arguments as given; a null name or avatar is allowed, and those tags are dropped
	 * on write.
	 */
	public DiscoverTeamInfo(int id, String name, String avatar, int iScore) {
		this.id = id;
		this.name = name;
		this.avatar = avatar;
		this.iScore = iScore;
	}

	public String className() {
		return "HUYA.DiscoverTeamInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DiscoverTeamInfo";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.name, "name");
		_ds.display(this.avatar, "avatar");
		_ds.display(this.iScore, "iScore");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		// Exact class match, so a subclass never equals this type.
		if (DiscoverTeamInfo.class != _o.getClass()) {
			return false;
		}

		DiscoverTeamInfo _t = (DiscoverTeamInfo) _o;
		return JceUtil.equals(this.id, _t.id) && JceUtil.equals(this.name, _t.name) && JceUtil.equals(this.avatar, _t.avatar) && JceUtil.equals(this.iScore, _t.iScore);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields as equals, in the same order, so equal teams hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.name), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.iScore)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Returns null if super.clone throws CloneNotSupportedException.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Numeric reads keep the current value when their tag is missing. The tag numbers must
		// match writeTo so that existing data still decodes into the right fields.
		this.id = _is.read(this.id, 0, false);
		this.name = _is.readString(1, false);
		this.avatar = _is.readString(2, false);
		this.iScore = _is.read(this.iScore, 3, false);
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		// Strings are written only when not null; id and iScore are always written.
		if (null != this.name) {
			_os.write(this.name, 1);
		}
		if (null != this.avatar) {
			_os.write(this.avatar, 2);
		}
		_os.write(this.iScore, 3);
	}


	public static final Creator<DiscoverTeamInfo> CREATOR = new Creator<DiscoverTeamInfo>() {
		@Override
		public DiscoverTeamInfo createFromParcel(Parcel source) {
			// Takes the byte array written by writeToParcel and decodes it through readFrom into a
			// fresh instance.
			byte[] bytes = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(bytes);
			DiscoverTeamInfo result = new DiscoverTeamInfo();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public DiscoverTeamInfo[] newArray(int size) {
			return new DiscoverTeamInfo[size];
		}
	};


	@Override
	public void writeToParcel(Parcel dest, int flag) {
		JceOutputStream outputStream = new JceOutputStream();
		this.writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		// Returns 0 because only a byte array goes into the parcel.
		return 0;
	}


}
