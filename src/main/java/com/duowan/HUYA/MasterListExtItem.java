/*
 * Holds one extension item of a list: image, title, subtitle, description and action strings plus
 * an integer position. readFrom and writeTo bind the six fields to Jce tags 0 to 5. The Parcel
 * creator and writeToParcel carry that same encoding as one byte array. equals, hashCode and
 * display visit the fields in the same tag order, so a new field must be added to each of them.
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
 * 扩展项信息
 */
public class MasterListExtItem extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * 图标
	 */
	@Nullable
	public String sImage = "";

	/**
	 * 标题
	 */
	@Nullable
	public String sTitle = "";

	/**
	 * 子标题
	 */
	@Nullable
	public String sSubTitle = "";

	/**
	 * 描述
	 */
	@Nullable
	public String sDesc = "";

	/**
	 * 动作
	 */
	@Nullable
	public String sAction = "";

	/**
	 * 位置
	 */
	public int iPos = 0;

	public MasterListExtItem() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(sImage, "sImage");
		_ds.display(sTitle, "sTitle");
		_ds.display(sSubTitle, "sSubTitle");
		_ds.display(sDesc, "sDesc");
		_ds.display(sAction, "sAction");
		_ds.display(iPos, "iPos");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || MasterListExtItem.class != o.getClass()) return false;

		MasterListExtItem other = (MasterListExtItem)o;
		return JceUtil.equals(this.sImage, other.sImage) &&
			JceUtil.equals(this.sTitle, other.sTitle) &&
			JceUtil.equals(this.sSubTitle, other.sSubTitle) &&
			JceUtil.equals(this.sDesc, other.sDesc) &&
			JceUtil.equals(this.sAction, other.sAction) &&
			JceUtil.equals(this.iPos, other.iPos);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {JceUtil.hashCode(sImage),
				JceUtil.hashCode(sTitle),
				JceUtil.hashCode(sSubTitle),
				JceUtil.hashCode(sDesc),
				JceUtil.hashCode(sAction),
				JceUtil.hashCode(iPos)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.sImage = _is.readString(0, false);
		this.sTitle = _is.readString(1, false);
		this.sSubTitle = _is.readString(2, false);
		this.sDesc = _is.readString(3, false);
		this.sAction = _is.readString(4, false);
		this.iPos = _is.read(iPos, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.sImage) {
			_os.write(sImage, 0);
		}
		if (null != this.sTitle) {
			_os.write(sTitle, 1);
		}
		if (null != this.sSubTitle) {
			_os.write(sSubTitle, 2);
		}
		if (null != this.sDesc) {
			_os.write(sDesc, 3);
		}
		if (null != this.sAction) {
			_os.write(sAction, 4);
		}
		_os.write(iPos, 5);
	}

	/**
	 * Decodes the byte array written by writeToParcel into a new item through readFrom.
	 */
	public static final Parcelable.Creator<MasterListExtItem> CREATOR = new Parcelable.Creator<MasterListExtItem>() {
		@Override
		public MasterListExtItem createFromParcel(Parcel _oIn)
		{
			byte[] _vValue = _oIn.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_vValue);

			MasterListExtItem _result = new MasterListExtItem();
			_result.readFrom(_is);
			return _result;
		}


		@Override
		public MasterListExtItem[] newArray(int _vLength)
		{
			return new MasterListExtItem[_vLength];
		}
	};

	@Override
	public void writeToParcel(Parcel _oOut, int _iFlag)
	{
			JceOutputStream _os = new JceOutputStream();
			writeTo(_os);
			_oOut.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents()
	{
			return 0;
	}

	/**
	 * Assigns the arguments unchanged; any null string is later omitted by writeTo.
	 */
	public MasterListExtItem(String sImage, String sTitle, String sSubTitle, String sDesc, String sAction,
		int iPos)
	{
		this.sImage = sImage;
		this.sTitle = sTitle;
		this.sSubTitle = sSubTitle;
		this.sDesc = sDesc;
		this.sAction = sAction;
		this.iPos = iPos;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterListExtItem";
	}

	public String className() {
		return "HUYA.MasterListExtItem";
	}



}
