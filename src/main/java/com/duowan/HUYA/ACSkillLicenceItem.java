/*
 * Describes one licence entry: an id, two strings for the licence pictures, a size and a type. It
 * moves this entry to and from tagged JCE binary under tags 0 to 5 in field order, and readFrom
 * and writeTo must keep those tags matched. The Parcel methods carry the same encoding as one byte
 * array, and equals and hashCode use all six fields.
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
 * 资质认证的item信息
 */
public class ACSkillLicenceItem extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 编号
	 */
	public int iId = 0;

	/**
	 * 认证图片
	 */
	@Nullable
	public String sLicense = "";

	/**
	 * 高清认证大图
	 */
	@Nullable
	public String sHDLicense = "";

	/**
	 * 高
	 */
	public int iHeight = 0;

	/**
	 * 宽
	 */
	public int iWidth = 0;

	/**
	 * 类型
	 */
	public int iType = 0;

	public ACSkillLicenceItem() {
	}

	/**
	 * Returns super.clone(), or null if CloneNotSupportedException is thrown and dropped.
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

		_os.display(iId, "iId");
		_os.display(sLicense, "sLicense");
		_os.display(sHDLicense, "sHDLicense");
		_os.display(iHeight, "iHeight");
		_os.display(iWidth, "iWidth");
		_os.display(iType, "iType");
	}


	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		// Only an object of exactly this class can be equal; all six fields are then compared in
		// order.
		if (ACSkillLicenceItem.class != o.getClass()) {
			return false;
		}
		ACSkillLicenceItem other = (ACSkillLicenceItem) o;

		return (JceUtil.equals(this.iId, other.iId))
				&&(JceUtil.equals(this.sLicense, other.sLicense))
				&&(JceUtil.equals(this.sHDLicense, other.sHDLicense))
				&&(JceUtil.equals(this.iHeight, other.iHeight))
				&&(JceUtil.equals(this.iWidth, other.iWidth))
				&&(JceUtil.equals(this.iType, other.iType))
;
	}

	/**
	 * Combines the six per-field hashes with Arrays.hashCode, in the same order as equals.
	 */
	public int hashCode() {
		int[] arr = new int[6];
		arr[0] = JceUtil.hashCode(this.iId);
		arr[1] = JceUtil.hashCode(this.sLicense);
		arr[2] = JceUtil.hashCode(this.sHDLicense);
		arr[3] = JceUtil.hashCode(this.iHeight);
		arr[4] = JceUtil.hashCode(this.iWidth);
		arr[5] = JceUtil.hashCode(this.iType);
		return Arrays.hashCode(arr);
	}

	/**
	 * All tags are optional. Missing int tags leave the current values, for example 0 for iHeight
	 * and iWidth on a new object.
	 */
	public void readFrom(JceInputStream _is) {
		this.iId = _is.read(this.iId, 0, false);
		this.sLicense = _is.readString(1, false);
		this.sHDLicense = _is.readString(2, false);
		this.iHeight = _is.read(this.iHeight, 3, false);
		this.iWidth = _is.read(this.iWidth, 4, false);
		this.iType = _is.read(this.iType, 5, false);
	}

	/**
	 * The four ints are always emitted, while sLicense and sHDLicense are emitted only when
	 * non-null. An item whose two strings are null therefore writes just tags 0, 3, 4 and 5.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iId, 0);
		if (null != this.sLicense) {
			_os.write(this.sLicense, 1);
		}
		if (null != this.sHDLicense) {
			_os.write(this.sHDLicense, 2);
		}
		_os.write(this.iHeight, 3);
		_os.write(this.iWidth, 4);
		_os.write(this.iType, 5);
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ACSkillLicenceItem";
	}

	public String className() {
		return "HUYA.ACSkillLicenceItem";
	}


	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes via writeTo into one byte array; flags are unused.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _data = _os.toByteArray();
		parcel.writeByteArray(_data);
	}

	public static final Parcelable.Creator<ACSkillLicenceItem> CREATOR = new Parcelable.Creator<ACSkillLicenceItem>()
	{
		// Decodes the byte array from writeToParcel into a new item with readFrom.
		public ACSkillLicenceItem createFromParcel(Parcel parcel)
		{
			byte [] _data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			ACSkillLicenceItem _object = new ACSkillLicenceItem();
			_object.readFrom(_is);
			return _object;
		}

		public ACSkillLicenceItem[] newArray(int size)
		{
			return new ACSkillLicenceItem[size];
		}
	};

	/**
	 * Stores the six values as given. Null strings are accepted and later skipped by writeTo.
	 */
	public ACSkillLicenceItem(final int iId, final String sLicense, final String sHDLicense, final int iHeight, final int iWidth, final int iType) {
		this.iId = iId;
		this.sLicense = sLicense;
		this.sHDLicense = sHDLicense;
		this.iHeight = iHeight;
		this.iWidth = iWidth;
		this.iType = iType;
	}
}
