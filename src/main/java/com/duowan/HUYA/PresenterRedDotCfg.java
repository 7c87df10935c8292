/*
 * Holds a red-dot configuration entry (id, parent id, version, type and vanish condition) and
 * encodes it with JCE for transport and for Android parcels. All five fields are ints written
 * unconditionally under tags 0–4, and readFrom reads the same tags in the same order. For example,
 * new PresenterRedDotCfg(3, 1, 2, 0, 1) passed through writeToParcel and CREATOR is rebuilt with
 * the same five values. Because equals and hashCode cover exactly these five fields, the copy
 * compares equal to the original.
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

/**
 * 主播红点配置
 */
public class PresenterRedDotCfg extends JceStruct implements Cloneable, Parcelable
{
	public int iId = 0;//子标签ID
	public int iParentId = 0;//对应父类标签ID
	public int iVersion = 0;//版本号
	public int iType = 0;//类型
	public int iVanishCond = 0;//消失条件

	public PresenterRedDotCfg()
	{
	}

	public PresenterRedDotCfg(int iId, int iParentId, int iVersion, int iType, int iVanishCond)
	{
		this.iId = iId;
		this.iParentId = iParentId;
		this.iVersion = iVersion;
		this.iType = iType;
		this.iVanishCond = iVanishCond;
	}

	public String className()
	{
		return "HUYA.PresenterRedDotCfg";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.PresenterRedDotCfg";
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Returns null only if super.clone throws CloneNotSupportedException.
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer el = new JceDisplayer(sb, level);
		el.display(this.iId, "iId");
		el.display(this.iParentId, "iParentId");
		el.display(this.iVersion, "iVersion");
		el.display(this.iType, "iType");
		el.display(this.iVanishCond, "iVanishCond");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		// Requires the exact class, so a subclass instance never compares equal.
		if(null == o || PresenterRedDotCfg.class != o.getClass())
		{
			return false;
		}
		PresenterRedDotCfg t = (PresenterRedDotCfg) o;
		return (JceUtil.equals(iId, t.iId) && JceUtil.equals(iParentId, t.iParentId) && JceUtil.equals(iVersion, t.iVersion) && JceUtil.equals(iType, t.iType) && JceUtil.equals(iVanishCond, t.iVanishCond));
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iId), JceUtil.hashCode(iParentId), JceUtil.hashCode(iVersion), JceUtil.hashCode(iType), JceUtil.hashCode(iVanishCond) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	/**
	 * Rebuilds an object from the byte array written by writeToParcel: it wraps the array in a
	 * JceInputStream, then fills a default instance through readFrom.
	 */
	public static final Creator<PresenterRedDotCfg> CREATOR = new Creator<PresenterRedDotCfg>()
	{
		public PresenterRedDotCfg createFromParcel(Parcel in)
		{
			byte[] _data = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			PresenterRedDotCfg _tmp = new PresenterRedDotCfg();
			_tmp.readFrom(_is);
			return _tmp;
		}

		public PresenterRedDotCfg[] newArray(int size)
		{
			return new PresenterRedDotCfg[size];
		}
	};

	/**
	 * Tag numbers here must match writeTo one for one. A renumbered tag on either side would load
	 * a value into the wrong field.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.iId = _is.read(this.iId, 0, false);
		this.iParentId = _is.read(this.iParentId, 1, false);
		this.iVersion = _is.read(this.iVersion, 2, false);
		this.iType = _is.read(this.iType, 3, false);
		this.iVanishCond = _is.read(this.iVanishCond, 4, false);
	}

	/**
	 * No null checks are needed because every field is a primitive int.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iId, 0);
		_os.write(iParentId, 1);
		_os.write(iVersion, 2);
		_os.write(iType, 3);
		_os.write(iVanishCond, 4);
	}
}
