/*
 * Groups a master's skill detail, user base data, level and licence images into one struct that
 * travels as tagged JCE binary. writeTo and readFrom use tags 0 to 7 in field order, and the
 * Parcel methods pass the same encoding as a byte array. Four static cache_ fields give the stream
 * templates for the nested struct and list types. They are shared by every instance and created on
 * first use in readFrom.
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
 * 大神技能认证
 */
public class ACSkillLicenceInfo extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 陪练技能
	 */
	@Nullable
	public AccompanyMasterSkillDetail tDetail = null;

	/**
	 * 用户基本信息
	 */
	@Nullable
	public UserBase tUserBase = null;

	/**
	 * 是否在线
	 */
	public int iIsOnline = 0;

	/**
	 * 年龄
	 */
	public int iAge = 0;

	/**
	 * 大神等级
	 */
	@Nullable
	public MasterLevelBase tMasterLevel = null;

	/**
	 * 高清认证大图
	 */
	@Nullable
	public String sHDLicense = "";

	/**
	 * 认证名字
	 */
	@Nullable
	public String sLicenseName = "";

	/**
	 * 认证信息集合
	 */
	@Nullable
	public ArrayList<ACSkillLicenceItem> vLicence = null;

	public ACSkillLicenceInfo() {
	}

	/**
	 * Returns super.clone(), or null when CloneNotSupportedException is thrown, because the
	 * exception is swallowed.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException  ignored) {
		}

		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);

		_os.display(tDetail, "tDetail");
		_os.display(tUserBase, "tUserBase");
		_os.display(iIsOnline, "iIsOnline");
		_os.display(iAge, "iAge");
		_os.display(tMasterLevel, "tMasterLevel");
		_os.display(sHDLicense, "sHDLicense");
		_os.display(sLicenseName, "sLicenseName");
		_os.display(vLicence, "vLicence");
	}


	/**
	 * Demands the exact class, then compares all eight fields, including the nested structs and
	 * the list, through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		if (ACSkillLicenceInfo.class != o.getClass()) {
			return false;
		}
		ACSkillLicenceInfo other = (ACSkillLicenceInfo) o;

		return (JceUtil.equals(this.tDetail, other.tDetail))
				&&(JceUtil.equals(this.tUserBase, other.tUserBase))
				&&(JceUtil.equals(this.iIsOnline, other.iIsOnline))
				&&(JceUtil.equals(this.iAge, other.iAge))
				&&(JceUtil.equals(this.tMasterLevel, other.tMasterLevel))
				&&(JceUtil.equals(this.sHDLicense, other.sHDLicense))
				&&(JceUtil.equals(this.sLicenseName, other.sLicenseName))
				&&(JceUtil.equals(this.vLicence, other.vLicence))
;
	}

	/**
	 * Folds the eight per-field hashes with Arrays.hashCode, in the order equals checks them, so
	 * objects that compare equal here also hash alike.
	 */
	public int hashCode() {
		int[] arr = new int[8];
		arr[0] = JceUtil.hashCode(this.tDetail);
		arr[1] = JceUtil.hashCode(this.tUserBase);
		arr[2] = JceUtil.hashCode(this.iIsOnline);
		arr[3] = JceUtil.hashCode(this.iAge);
		arr[4] = JceUtil.hashCode(this.tMasterLevel);
		arr[5] = JceUtil.hashCode(this.sHDLicense);
		arr[6] = JceUtil.hashCode(this.sLicenseName);
		arr[7] = JceUtil.hashCode(this.vLicence);
		return Arrays.hashCode(arr);
	}

	/**
	 * Each nested struct is read against a static template that is created only while it is still
	 * null. The first readFrom allocates it, and later calls on any instance reuse it.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_tDetail) {
			cache_tDetail = new AccompanyMasterSkillDetail();
		}
		this.tDetail = _is.read(cache_tDetail, 0, false);
		if (null == cache_tUserBase) {
			cache_tUserBase = new UserBase();
		}
		this.tUserBase = _is.read(cache_tUserBase, 1, false);
		// All reads are optional, so both ints keep their current value when tag 2 or tag 3 is
		// absent.
		this.iIsOnline = _is.read(this.iIsOnline, 2, false);
		this.iAge = _is.read(this.iAge, 3, false);
		if (null == cache_tMasterLevel) {
			cache_tMasterLevel = new MasterLevelBase();
		}
		this.tMasterLevel = _is.read(cache_tMasterLevel, 4, false);
		this.sHDLicense = _is.readString(5, false);
		this.sLicenseName = _is.readString(6, false);
		// The template list holds one ACSkillLicenceItem so the element type of tag 7 is known
		// before decoding.
		if (null == cache_vLicence) {
			cache_vLicence = new ArrayList<ACSkillLicenceItem>();
			ACSkillLicenceItem tmp = new ACSkillLicenceItem();
			cache_vLicence.add(tmp);
		}
		this.vLicence = _is.read(cache_vLicence, 7, false);
	}

	/**
	 * Only iIsOnline and iAge are written unconditionally, and each null reference drops its tag.
	 * A default-constructed instance therefore emits just tags 2, 3, 5 and 6, because tDetail,
	 * tUserBase, tMasterLevel and vLicence start as null.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tDetail) {
			_os.write(this.tDetail, 0);
		}
		if (null != this.tUserBase) {
			_os.write(this.tUserBase, 1);
		}
		_os.write(this.iIsOnline, 2);
		_os.write(this.iAge, 3);
		if (null != this.tMasterLevel) {
			_os.write(this.tMasterLevel, 4);
		}
		if (null != this.sHDLicense) {
			_os.write(this.sHDLicense, 5);
		}
		if (null != this.sLicenseName) {
			_os.write(this.sLicenseName, 6);
		}
		if (null != this.vLicence) {
			_os.write(this.vLicence, 7);
		}
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ACSkillLicenceInfo";
	}

	public String className() {
		return "HUYA.ACSkillLicenceInfo";
	}


	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes with writeTo and stores the bytes as a single array; flags are not consulted.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _data = _os.toByteArray();
		parcel.writeByteArray(_data);
	}

	public static final Parcelable.Creator<ACSkillLicenceInfo> CREATOR = new Parcelable.Creator<ACSkillLicenceInfo>()
	{
		// Rebuilds an instance by wrapping the stored bytes and running readFrom on a new object.
		public ACSkillLicenceInfo createFromParcel(Parcel parcel)
		{
			byte [] _data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			ACSkillLicenceInfo _object = new ACSkillLicenceInfo();
			_object.readFrom(_is);
			return _object;
		}

		public ACSkillLicenceInfo[] newArray(int size)
		{
			return new ACSkillLicenceInfo[size];
		}
	};

	/**
	 * Keeps the passed references as they are. Nulls are allowed and are left out by writeTo.
	 */
	public ACSkillLicenceInfo(final AccompanyMasterSkillDetail tDetail, final UserBase tUserBase, final int iIsOnline, final int iAge, final MasterLevelBase tMasterLevel, final String sHDLicense, final String sLicenseName, final ArrayList<ACSkillLicenceItem> vLicence) {
		this.tDetail = tDetail;
		this.tUserBase = tUserBase;
		this.iIsOnline = iIsOnline;
		this.iAge = iAge;
		this.tMasterLevel = tMasterLevel;
		this.sHDLicense = sHDLicense;
		this.sLicenseName = sLicenseName;
		this.vLicence = vLicence;
	}

	/**
	 * Shared decoding templates, null until the first readFrom.
	 */
	public static ArrayList<ACSkillLicenceItem> cache_vLicence;
	public static MasterLevelBase cache_tMasterLevel;
	public static UserBase cache_tUserBase;
	public static AccompanyMasterSkillDetail cache_tDetail;
}
