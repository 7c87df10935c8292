/*
 * Carries three numbers for a master's tier entry: the master uid, the tier and the lit-up flag,
 * encoded under Jce tags 0, 1 and 2. All three are primitives, so writeTo writes each of them
 * every time and nothing is skipped. Parcel transport wraps the same Jce bytes in a single byte
 * array. MasterLevelBaseRsp nests this type as its only field.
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

// 档位信息
public class MasterLevelBase extends JceStruct implements Cloneable, Parcelable {
	// 主播uid
	public long lMasterUid = 0L;
	// 档位
	public int iLevel = 0;
	// 是否被点亮
	public int iLightUp = 0;

	public MasterLevelBase() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}

		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.lMasterUid, "lMasterUid");
		_jd.display(this.iLevel, "iLevel");
		_jd.display(this.iLightUp, "iLightUp");
	}

	/**
	 * Checks for an exact class match, then compares field by field in tag order. The nested
	 * ternaries return false at the first field that differs.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null == o) {
			return false;
		} else if (MasterLevelBase.class != o.getClass()) {
			return false;
		} else {
			MasterLevelBase t = (MasterLevelBase) o;
			return !JceUtil.equals(this.lMasterUid, t.lMasterUid) ?
					false : (!JceUtil.equals(this.iLevel, t.iLevel) ? false : JceUtil.equals(this.iLightUp, t.iLightUp));
		}
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iLightUp)});
	}

	/**
	 * Each read passes the current value as its default, so a missing tag keeps 0 on a new object
	 * instead of throwing.
	 */
	public void readFrom(JceInputStream _is) {
		this.lMasterUid = _is.read(this.lMasterUid, 0, false);
		this.iLevel = _is.read(this.iLevel, 1, false);
		this.iLightUp = _is.read(this.iLightUp, 2, false);
	}

	/**
	 * Tag numbers here must match readFrom, and the writes go out in ascending tag order.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lMasterUid, 0);
		_os.write(this.iLevel, 1);
		_os.write(this.iLightUp, 2);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	public static final Creator<MasterLevelBase> CREATOR = new Creator<MasterLevelBase>() {
		@Override
		public MasterLevelBase createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(data);
			MasterLevelBase result = new MasterLevelBase();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public MasterLevelBase[] newArray(int size) {
			return new MasterLevelBase[size];
		}
	};

	/**
	 * Sets all three fields directly with no range check, so any long and int values are accepted.
	 */
	public MasterLevelBase(long lMasterUid, int iLevel, int iLightUp) {
		this.lMasterUid = lMasterUid;
		this.iLevel = iLevel;
		this.iLightUp = iLightUp;
	}

	public String className() {
		return "HUYA.MasterLevelBase";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterLevelBase";
	}
}
