/*
 * Carries a boss id and two lists of longs, one list per client effect, and encodes them through
 * JCE tags 0 to 2 and through Android Parcels. readFrom decodes each list against a static
 * prototype list, which is created on the first read and shared by all instances. The single 0L
 * element in each prototype shows the stream that the elements are longs. writeTo skips any list
 * that is null, so a null list and a present list produce different encodings. Parcel transfer
 * wraps the JCE bytes in one byte array.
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
 * 用于观众送礼给主播之后, 服务端和另一个观众的交互, 使用两个Effect参数
 * 根据不同的Effect, 客户端展示不同的效果
 */
public class ACIntimateUserInteractInfo extends JceStruct implements Cloneable, Parcelable
{
	//开心大魔王的UID
	public long lBoss = 0;

	//Effect-1
	@Nullable
	public ArrayList<Long> vForEffect1 = null;

	//Effect-2
	@Nullable
	public ArrayList<Long> vForEffect2 = null;

	public ACIntimateUserInteractInfo()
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
	 * Stores the caller's lists by reference, so later changes to those lists show up in this
	 * object.
	 */
	public ACIntimateUserInteractInfo(long lBoss, ArrayList<Long> vForEffect1, ArrayList<Long> vForEffect2)
	{
		this.lBoss = lBoss;
		this.vForEffect1 = vForEffect1;
		this.vForEffect2 = vForEffect2;
	}

	public String className()
	{
		return (new String("HUYA.ACIntimateUserInteractInfo"));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(lBoss, "lBoss");
		jceDisplayer.display(vForEffect1, "vForEffect1");
		jceDisplayer.display(vForEffect2, "vForEffect2");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (ACIntimateUserInteractInfo.class != o.getClass()) {
			return false;
		}

		ACIntimateUserInteractInfo t = (ACIntimateUserInteractInfo) o;
		return ( 		JceUtil.equals(lBoss, t.lBoss) &&
				JceUtil.equals(vForEffect1, t.vForEffect1) &&
				JceUtil.equals(vForEffect2, t.vForEffect2) );
	}

	public int hashCode()
	{
		// Combines the hashes of the boss id and both lists in field order, over the same fields
		// that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lBoss), JceUtil.hashCode(vForEffect1),
				JceUtil.hashCode(vForEffect2)});
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACIntimateUserInteractInfo";
	}

	public void readFrom(JceInputStream _is)
	{
		this.lBoss = _is.read(this.lBoss, 0, false);
		// The prototype needs one element so its element type is known. The list is filled once
		// and not changed here afterwards, and it serves only as a template, never as the result.
		if (cache_vForEffect1 == null) {
			cache_vForEffect1 = new ArrayList<Long>();
			cache_vForEffect1.add(0L);
		}
		// The cast is unchecked, and the element type of the decoded list follows from the
		// prototype's Long element.
		this.vForEffect1 = (ArrayList<Long>) _is.read(cache_vForEffect1, 1, false);
		if (cache_vForEffect2 == null) {
			cache_vForEffect2 = new ArrayList<Long>();
			cache_vForEffect2.add(0L);
		}
		this.vForEffect2 = (ArrayList<Long>) _is.read(cache_vForEffect2, 2, false);
	}

	public void writeTo(JceOutputStream _os) 
	{
		_os.write(lBoss, 0);
		// Only null is checked, so an empty list is still written, while a null list leaves tag 1
		// absent.
		if (null != vForEffect1) {
			_os.write(vForEffect1, 1);
		}
		if (null != vForEffect2) {
			_os.write(vForEffect2, 2);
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

	public static final Creator<ACIntimateUserInteractInfo> CREATOR = new Creator<ACIntimateUserInteractInfo>()
	{
		public ACIntimateUserInteractInfo createFromParcel(Parcel parcel) {
			byte[] vcache = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(vcache);
			ACIntimateUserInteractInfo _t = new ACIntimateUserInteractInfo();
			_t.readFrom(_is);
			return _t;
		}
		public ACIntimateUserInteractInfo[] newArray(int size) {
			return new ACIntimateUserInteractInfo[size];
		}
	};

	/**
	 * These templates are public and static, so they are shared across all instances and threads.
	 */
	public static ArrayList<Long> cache_vForEffect1;
	public static ArrayList<Long> cache_vForEffect2;
}
