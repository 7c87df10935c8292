/*
 * Describes one user in an intimacy relation: an id, a nickname, an avatar string, a nested
 * ACIntimacyInfo and a gender int. These fields travel through the JCE tagged encoding and through
 * Android Parcels. The fields take tags 0 to 4 in declaration order in both readFrom and writeTo.
 * The nested intimacy struct is decoded against the static prototype cache_tIntimacy, which is
 * created on the first read and shared by all instances. writeToParcel stores the whole encoding
 * as one byte array, and CREATOR decodes it into a new instance.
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

//亲密度用户信息
public class ACIntimateUserInfo extends JceStruct implements Cloneable, Parcelable
{
	//用户UID
	public long lUid = 0;

	//用户昵称
	@Nullable
	public String sNick = "";

	//用户头像地址
	@Nullable
	public String sAvatar = "";

	//用户亲密度信息
	@Nullable
	public ACIntimacyInfo tIntimacy = null;

	//用户性别
	public int iGender = 0;

	public ACIntimateUserInfo()
	{
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Keeps the references as given, so the nested tIntimacy object is shared with the caller
	 * rather than copied.
	 */
	public ACIntimateUserInfo(long lUid, String sNick, String sAvatar, ACIntimacyInfo tIntimacy, int iGender)
	{
		this.lUid = lUid;
		this.sNick = sNick;
		this.sAvatar = sAvatar;
		this.tIntimacy = tIntimacy;
		this.iGender = iGender;
	}

	public String className()
	{
		return (new String("HUYA.ACIntimateUserInfo"));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(lUid, "lUid");
		jceDisplayer.display(sNick, "sNick");
		jceDisplayer.display(sAvatar, "sAvatar");
		jceDisplayer.display(tIntimacy, "tIntimacy");
		jceDisplayer.display(iGender, "iGender");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (ACIntimateUserInfo.class != o.getClass()) {
			return false;
		}

		ACIntimateUserInfo t = (ACIntimateUserInfo) o;
		// tIntimacy takes part in both equality and hashing, so two users with the same id but
		// different intimacy data are unequal.
		return ( 		JceUtil.equals(lUid, t.lUid) &&
				JceUtil.equals(sNick, t.sNick) &&
				JceUtil.equals(sAvatar, t.sAvatar) &&
				JceUtil.equals(tIntimacy, t.tIntimacy) &&
				JceUtil.equals(iGender, t.iGender) );
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sNick), JceUtil.hashCode(sAvatar),
				JceUtil.hashCode(tIntimacy), JceUtil.hashCode(iGender)});
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACIntimateUserInfo";
	}

	public void readFrom(JceInputStream _is)
	{
		// Primitive fields pass their current value as the default for an absent tag, while the
		// strings are read with readString.
		this.lUid = _is.read(this.lUid, 0, false);
		this.sNick = _is.readString(1, false);
		this.sAvatar = _is.readString(2, false);
		// Lazily creates the template used to decode tag 3, and every later read reuses it.
		if (cache_tIntimacy == null) {
			cache_tIntimacy = new ACIntimacyInfo();
		}
		this.tIntimacy = (ACIntimacyInfo) _is.read(cache_tIntimacy, 3, false);
		this.iGender = _is.read(this.iGender, 4, false);
	}

	public void writeTo(JceOutputStream _os) 
	{
		// lUid and iGender are always written, while null strings and a null intimacy struct are
		// skipped. Because the strings start empty rather than null, a default instance writes
		// tags 0, 1, 2 and 4.
		_os.write(lUid, 0);
		if (null != sNick) {
			_os.write(sNick, 1);
		}
		if (null != sAvatar) {
			_os.write(sAvatar, 2);
		}
		if (null != tIntimacy) {
			_os.write(tIntimacy, 3);
		}
		_os.write(iGender, 4);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Creator<ACIntimateUserInfo> CREATOR = new Creator<ACIntimateUserInfo>()
	{
		public ACIntimateUserInfo createFromParcel(Parcel parcel) {
			byte[] vcache = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(vcache);
			ACIntimateUserInfo _t = new ACIntimateUserInfo();
			_t.readFrom(_is);
			return _t;
		}
		public ACIntimateUserInfo[] newArray(int size) {
			return new ACIntimateUserInfo[size];
		}
	};

	/**
	 * This is a public static template, so it is shared by every instance and thread that calls
	 * readFrom.
	 */
	public static ACIntimacyInfo cache_tIntimacy;
}
