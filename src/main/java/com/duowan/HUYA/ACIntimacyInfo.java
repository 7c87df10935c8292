/*
 * Holds three long intimacy figures and converts them to and from the tagged JCE binary form,
 * which also serves as its Android Parcel payload. readFrom and writeTo use the same tag for each
 * field (score 0, level 1, points to the next level 2), so a value written under one tag is read
 * back into the same field. writeToParcel encodes the struct with writeTo and stores the bytes as
 * a single byte array. CREATOR reads that array back and decodes it with readFrom on a new
 * instance.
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
 * 亲密度
 */
public class ACIntimacyInfo extends JceStruct implements Cloneable, Parcelable
{
	//亲密值
	public long lScore = 0;

	//亲密等级
	public long lLevel = 0;

	//升级需要亲密值
	public long lScoreToUpgrade = 0;

	public ACIntimacyInfo()
	{
	}

	/**
	 * Returns null if the superclass clone throws CloneNotSupportedException, so callers that rely
	 * on a copy should check the result.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public ACIntimacyInfo(long lScore, long lLevel, long lScoreToUpgrade)
	{
		this.lScore = lScore;
		this.lLevel = lLevel;
		this.lScoreToUpgrade = lScoreToUpgrade;
	}

	public String className()
	{
		return (new String("HUYA.ACIntimacyInfo"));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(lScore, "lScore");
		jceDisplayer.display(lLevel, "lLevel");
		jceDisplayer.display(lScoreToUpgrade, "lScoreToUpgrade");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (ACIntimacyInfo.class != o.getClass()) {
			return false;
		}

		ACIntimacyInfo t = (ACIntimacyInfo) o;
		return ( 		JceUtil.equals(lScore, t.lScore) &&
				JceUtil.equals(lLevel, t.lLevel) &&
				JceUtil.equals(lScoreToUpgrade, t.lScoreToUpgrade) );
	}

	public int hashCode()
	{
		// Field hashes are combined in declaration order, over the same three fields that equals
		// compares, so equal instances hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lScore), JceUtil.hashCode(lLevel),
				JceUtil.hashCode(lScoreToUpgrade)});
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACIntimacyInfo";
	}

	public void readFrom(JceInputStream _is)
	{
		// Each current field value is passed in as the default, so with required set to false a
		// tag missing from the stream leaves that field as it was, which is zero on a fresh
		// instance.
		this.lScore = _is.read(this.lScore, 0, false);
		this.lLevel = _is.read(this.lLevel, 1, false);
		this.lScoreToUpgrade = _is.read(this.lScoreToUpgrade, 2, false);
	}

	public void writeTo(JceOutputStream _os) 
	{
		_os.write(lScore, 0);
		_os.write(lLevel, 1);
		_os.write(lScoreToUpgrade, 2);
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

	public static final Creator<ACIntimacyInfo> CREATOR = new Creator<ACIntimacyInfo>()
	{
		public ACIntimacyInfo createFromParcel(Parcel parcel) {
			// Must read exactly the one byte array that writeToParcel wrote, since the whole
			// struct travels as that single value.
			byte[] vcache = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(vcache);
			ACIntimacyInfo _t = new ACIntimacyInfo();
			_t.readFrom(_is);
			return _t;
		}
		public ACIntimacyInfo[] newArray(int size) {
			return new ACIntimacyInfo[size];
		}
	};
}
