/*
 * Carries the text for an intimacy level-up marquee: two names, the new level and the action
 * string. It moves them through the tagged JCE encoding and through Android Parcels. Tags 0 to 3
 * are assigned in field order, and writeTo and readFrom must keep the same mapping. writeTo leaves
 * out any string field that is null, but it always writes the long level. Parcel transfer wraps
 * the whole JCE encoding in one byte array, which writeToParcel writes and CREATOR decodes into a
 * fresh instance.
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

//亲密度升级跑马灯数据
public class ACIntimacyLevelUpgradeMarquee extends JceStruct implements Cloneable, Parcelable
{
	//开心大魔王
	@Nullable
	public String sBoss = "";

	//被传送人
	@Nullable
	public String sUser = "";

	//当前的亲密等级
	public long lIntimacyLevel = 0;

	//传送方式
	@Nullable
	public String sAction = "";

	public ACIntimacyLevelUpgradeMarquee()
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
	 * Stores the arguments as given, so a null string passed here stays null and is later left out
	 * by writeTo.
	 */
	public ACIntimacyLevelUpgradeMarquee(String sBoss, String sUser, long lIntimacyLevel, String sAction)
	{
		this.sBoss = sBoss;
		this.sUser = sUser;
		this.lIntimacyLevel = lIntimacyLevel;
		this.sAction = sAction;
	}

	public String className()
	{
		return (new String("HUYA.ACIntimacyLevelUpgradeMarquee"));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(sBoss, "sBoss");
		jceDisplayer.display(sUser, "sUser");
		jceDisplayer.display(lIntimacyLevel, "lIntimacyLevel");
		jceDisplayer.display(sAction, "sAction");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (ACIntimacyLevelUpgradeMarquee.class != o.getClass()) {
			return false;
		}

		ACIntimacyLevelUpgradeMarquee t = (ACIntimacyLevelUpgradeMarquee) o;
		// Compares all four fields, including the level, so two marquees with the same names but
		// different levels are unequal.
		return ( 		JceUtil.equals(sBoss, t.sBoss) &&
				JceUtil.equals(sUser, t.sUser) &&
				JceUtil.equals(lIntimacyLevel, t.lIntimacyLevel) &&
				JceUtil.equals(sAction, t.sAction) );
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(sBoss), JceUtil.hashCode(sUser),
				JceUtil.hashCode(lIntimacyLevel), JceUtil.hashCode(sAction)});
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee";
	}

	public void readFrom(JceInputStream _is)
	{
		// Strings are read as optional by tag, and the level keeps its current value as the
		// default when tag 2 is absent.
		this.sBoss = _is.readString(0, false);
		this.sUser = _is.readString(1, false);
		this.lIntimacyLevel = _is.read(this.lIntimacyLevel, 2, false);
		this.sAction = _is.readString(3, false);
	}

	public void writeTo(JceOutputStream _os) 
	{
		// The null checks keep writeTo from writing a null string, so a null field is simply
		// absent from the encoded bytes.
		if (null != sBoss) {
			_os.write(sBoss, 0);
		}
		if (null != sUser) {
			_os.write(sUser, 1);
		}
		_os.write(lIntimacyLevel, 2);
		if (null != sAction) {
			_os.write(sAction, 3);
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

	public static final Creator<ACIntimacyLevelUpgradeMarquee> CREATOR = new Creator<ACIntimacyLevelUpgradeMarquee>()
	{
		public ACIntimacyLevelUpgradeMarquee createFromParcel(Parcel parcel) {
			byte[] vcache = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			// Wraps the parcel's byte array so that readFrom can decode it.
			_is.warp(vcache);
			ACIntimacyLevelUpgradeMarquee _t = new ACIntimacyLevelUpgradeMarquee();
			_t.readFrom(_is);
			return _t;
		}
		public ACIntimacyLevelUpgradeMarquee[] newArray(int size) {
			return new ACIntimacyLevelUpgradeMarquee[size];
		}
	};
}
