/*
 * Pairs two user records with a certificate URL string and encodes them as a nested JCE struct.
 * Each user is written as an embedded ACIntimateUserInfo under tags 0 and 1, and the URL is
 * written under tag 2. readFrom relies on the static prototype instances cache_tBoss and
 * cache_tUser to tell the stream which struct type to decode. These prototypes are created lazily
 * on the first read and shared by every instance of the class. Parcel transfer wraps the whole
 * encoding in one byte array.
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
 * Both user fields start null while the URL starts empty, so a freshly constructed notice encodes
 * only tag 2.
 */
public class ACIntimacyLevelUpgradeNotice extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public ACIntimateUserInfo tBoss = null;

	@Nullable
	public ACIntimateUserInfo tUser = null;

	//亲密等级提升详情 URL
	@Nullable
	public String sCertificateUrl = "";

	public ACIntimacyLevelUpgradeNotice()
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

	public ACIntimacyLevelUpgradeNotice(ACIntimateUserInfo tBoss, ACIntimateUserInfo tUser, String sCertificateUrl)
	{
		this.tBoss = tBoss;
		this.tUser = tUser;
		this.sCertificateUrl = sCertificateUrl;
	}

	public String className()
	{
		return (new String("HUYA.ACIntimacyLevelUpgradeNotice"));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(tBoss, "tBoss");
		jceDisplayer.display(tUser, "tUser");
		jceDisplayer.display(sCertificateUrl, "sCertificateUrl");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (ACIntimacyLevelUpgradeNotice.class != o.getClass()) {
			return false;
		}

		ACIntimacyLevelUpgradeNotice t = (ACIntimacyLevelUpgradeNotice) o;
		return ( 		JceUtil.equals(tBoss, t.tBoss) &&
				JceUtil.equals(tUser, t.tUser) &&
				JceUtil.equals(sCertificateUrl, t.sCertificateUrl) );
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tBoss), JceUtil.hashCode(tUser),
				JceUtil.hashCode(sCertificateUrl)});
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACIntimacyLevelUpgradeNotice";
	}

	public void readFrom(JceInputStream _is)
	{
		// The prototype is created once and reused for every later read. It is passed to the
		// stream only as a template, and the decoded result returned by read is what gets assigned
		// to the field.
		if (cache_tBoss == null) {
			cache_tBoss = new ACIntimateUserInfo();
		}
		this.tBoss = (ACIntimateUserInfo) _is.read(cache_tBoss, 0, false);
		if (cache_tUser == null) {
			cache_tUser = new ACIntimateUserInfo();
		}
		this.tUser = (ACIntimateUserInfo) _is.read(cache_tUser, 1, false);
		// The URL is read last under tag 2, which matches the position writeTo gives it.
		this.sCertificateUrl = _is.readString(2, false);
	}

	public void writeTo(JceOutputStream _os) 
	{
		// Null users and a null URL are left out of the encoding, so a reader sees those tags as
		// absent.
		if (null != tBoss) {
			_os.write(tBoss, 0);
		}
		if (null != tUser) {
			_os.write(tUser, 1);
		}
		if (null != sCertificateUrl) {
			_os.write(sCertificateUrl, 2);
		}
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

	public static final Creator<ACIntimacyLevelUpgradeNotice> CREATOR = new Creator<ACIntimacyLevelUpgradeNotice>()
	{
		public ACIntimacyLevelUpgradeNotice createFromParcel(Parcel parcel) {
			byte[] vcache = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(vcache);
			ACIntimacyLevelUpgradeNotice _t = new ACIntimacyLevelUpgradeNotice();
			_t.readFrom(_is);
			return _t;
		}
		public ACIntimacyLevelUpgradeNotice[] newArray(int size) {
			return new ACIntimacyLevelUpgradeNotice[size];
		}
	};

	/**
	 * These are static and public, so one prototype per field is shared by all instances and by
	 * any code in the process.
	 */
	public static ACIntimateUserInfo cache_tBoss;
	public static ACIntimateUserInfo cache_tUser;
}
