/*
 * Holds one user entry from a search result and converts it to and from tagged JCE binary. writeTo
 * puts each field under a fixed numeric tag and readFrom reads the same tags back, so each field's
 * tag must stay identical in both methods. Parcel transport reuses both methods by carrying the
 * encoded bytes. The static cache_ fields are shared by every instance and are filled lazily on
 * the first readFrom. equals and hashCode cover the same thirteen fields.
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
 * 搜索内返回的User基本信息
 */
public class ACSearchUserInfo extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 返回搜索类型
	 */
	public int iType = 0;

	/**
	 * 用户Id
	 */
	public long lUid = 0L;

	/**
	 * 用户nickname
	 */
	@Nullable
	public String sNickName = "";

	/**
	 * 用户头像
	 */
	@Nullable
	public String sAvatarUrl = "";

	/**
	 * 关注人数
	 */
	public int iSubscribedCount = 0;

	/**
	 * 点进用户的Action
	 */
	@Nullable
	public String sClickAction = "";

	/**
	 * 基础技能标签
	 */
	@Nullable
	public ArrayList<ACSearchSkillTag> vMasterTags = null;

	/**
	 * 服务的数量
	 */
	public int iOrderCount = 0;

	/**
	 * 用户分数
	 */
	public double dScore = 0.0;

	/**
	 * 推荐语
	 */
	@Nullable
	public String sRecommendedText = "";

	/**
	 * Tag总览
	 */
	@Nullable
	public MSProfileTag tTag = null;

	/**
	 * 用户客户人数
	 */
	public int iCustomerCount = 0;

	/**
	 * 用户好评率
	 */
	public int iGoodRate = 0;

	public ACSearchUserInfo() {
	}

	/**
	 * Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
	 * dropped and null is returned, so a caller gets either the clone or null.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException  ignored) {
		}

		return o;
	}

	/**
	 * Appends every field, labelled with its name, to sb through a JceDisplayer set to the given
	 * indent level, in declaration order.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);

		_os.display(iType, "iType");
		_os.display(lUid, "lUid");
		_os.display(sNickName, "sNickName");
		_os.display(sAvatarUrl, "sAvatarUrl");
		_os.display(iSubscribedCount, "iSubscribedCount");
		_os.display(sClickAction, "sClickAction");
		_os.display(vMasterTags, "vMasterTags");
		_os.display(iOrderCount, "iOrderCount");
		_os.display(dScore, "dScore");
		_os.display(sRecommendedText, "sRecommendedText");
		_os.display(tTag, "tTag");
		_os.display(iCustomerCount, "iCustomerCount");
		_os.display(iGoodRate, "iGoodRate");
	}


	/**
	 * Requires the exact same runtime class, so an instance of a subclass never equals an
	 * ACSearchUserInfo. It then compares all thirteen fields through JceUtil.equals and stops at
	 * the first mismatch.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		if (ACSearchUserInfo.class != o.getClass()) {
			return false;
		}
		ACSearchUserInfo other = (ACSearchUserInfo) o;

		return (JceUtil.equals(this.iType, other.iType))
				&&(JceUtil.equals(this.lUid, other.lUid))
				&&(JceUtil.equals(this.sNickName, other.sNickName))
				&&(JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl))
				&&(JceUtil.equals(this.iSubscribedCount, other.iSubscribedCount))
				&&(JceUtil.equals(this.sClickAction, other.sClickAction))
				&&(JceUtil.equals(this.vMasterTags, other.vMasterTags))
				&&(JceUtil.equals(this.iOrderCount, other.iOrderCount))
				&&(JceUtil.equals(this.dScore, other.dScore))
				&&(JceUtil.equals(this.sRecommendedText, other.sRecommendedText))
				&&(JceUtil.equals(this.tTag, other.tTag))
				&&(JceUtil.equals(this.iCustomerCount, other.iCustomerCount))
				&&(JceUtil.equals(this.iGoodRate, other.iGoodRate))
;
	}

	/**
	 * Collects one JceUtil hash per field, in the same order equals checks them, and folds them
	 * with Arrays.hashCode. That function starts at 1 and computes 31 * result + element for each
	 * entry.
	 */
	public int hashCode() {
		int[] arr = new int[13];
		arr[0] = JceUtil.hashCode(this.iType);
		arr[1] = JceUtil.hashCode(this.lUid);
		arr[2] = JceUtil.hashCode(this.sNickName);
		arr[3] = JceUtil.hashCode(this.sAvatarUrl);
		arr[4] = JceUtil.hashCode(this.iSubscribedCount);
		arr[5] = JceUtil.hashCode(this.sClickAction);
		arr[6] = JceUtil.hashCode(this.vMasterTags);
		arr[7] = JceUtil.hashCode(this.iOrderCount);
		arr[8] = JceUtil.hashCode(this.dScore);
		arr[9] = JceUtil.hashCode(this.sRecommendedText);
		arr[10] = JceUtil.hashCode(this.tTag);
		arr[11] = JceUtil.hashCode(this.iCustomerCount);
		arr[12] = JceUtil.hashCode(this.iGoodRate);
		return Arrays.hashCode(arr);
	}

	/**
	 * Every read here is optional (false). The numeric fields pass their current value in as the
	 * value to keep when the tag is absent.
	 */
	public void readFrom(JceInputStream _is) {
		this.iType = _is.read(this.iType, 0, false);
		this.lUid = _is.read(this.lUid, 1, false);
		this.sNickName = _is.readString(2, false);
		this.sAvatarUrl = _is.readString(3, false);
		this.iSubscribedCount = _is.read(this.iSubscribedCount, 4, false);
		this.sClickAction = _is.readString(5, false);
		// The static list holds one sample ACSearchSkillTag so the stream knows which element type
		// to decode. It is built only on the first call and then reused by every instance;
		// cache_tTag below plays the same role for MSProfileTag.
		if (null == cache_vMasterTags) {
			cache_vMasterTags = new ArrayList<ACSearchSkillTag>();
			ACSearchSkillTag tmp = new ACSearchSkillTag();
			cache_vMasterTags.add(tmp);
		}
		this.vMasterTags = _is.read(cache_vMasterTags, 6, false);
		this.iOrderCount = _is.read(this.iOrderCount, 7, false);
		this.dScore = _is.read(this.dScore, 8, false);
		this.sRecommendedText = _is.readString(9, false);
		if (null == cache_tTag) {
			cache_tTag = new MSProfileTag();
		}
		this.tTag = _is.read(cache_tTag, 10, false);
		this.iCustomerCount = _is.read(this.iCustomerCount, 11, false);
		// Tag 12 is not used: iGoodRate travels under tag 13 here and in writeTo, and both ends of
		// the encoding must agree on that number.
		this.iGoodRate = _is.read(this.iGoodRate, 13, false);
	}

	/**
	 * Primitive fields are always written, while reference fields are written only when non-null,
	 * so a null field leaves its tag out. A default-constructed instance writes tags 0 to 5, 7 to
	 * 9, 11 and 13, and omits 6 and 10 because vMasterTags and tTag start as null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iType, 0);
		_os.write(this.lUid, 1);
		if (null != this.sNickName) {
			_os.write(this.sNickName, 2);
		}
		if (null != this.sAvatarUrl) {
			_os.write(this.sAvatarUrl, 3);
		}
		_os.write(this.iSubscribedCount, 4);
		if (null != this.sClickAction) {
			_os.write(this.sClickAction, 5);
		}
		if (null != this.vMasterTags) {
			_os.write(this.vMasterTags, 6);
		}
		_os.write(this.iOrderCount, 7);
		_os.write(this.dScore, 8);
		if (null != this.sRecommendedText) {
			_os.write(this.sRecommendedText, 9);
		}
		if (null != this.tTag) {
			_os.write(this.tTag, 10);
		}
		_os.write(this.iCustomerCount, 11);
		_os.write(this.iGoodRate, 13);
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ACSearchUserInfo";
	}

	public String className() {
		return "HUYA.ACSearchUserInfo";
	}


	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes the whole struct with writeTo and stores the result as one byte array; flags are not
	 * used.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _data = _os.toByteArray();
		parcel.writeByteArray(_data);
	}

	public static final Parcelable.Creator<ACSearchUserInfo> CREATOR = new Parcelable.Creator<ACSearchUserInfo>()
	{
		// Reads back the byte array written by writeToParcel, wraps it in a JceInputStream and
		// decodes it into a fresh instance with readFrom.
		public ACSearchUserInfo createFromParcel(Parcel parcel)
		{
			byte [] _data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			ACSearchUserInfo _object = new ACSearchUserInfo();
			_object.readFrom(_is);
			return _object;
		}

		public ACSearchUserInfo[] newArray(int size)
		{
			return new ACSearchUserInfo[size];
		}
	};

	/**
	 * Stores every argument as given, with no null checks. A null reference passed here is later
	 * skipped by writeTo rather than encoded.
	 */
	public ACSearchUserInfo(final int iType, final long lUid, final String sNickName, final String sAvatarUrl, final int iSubscribedCount, final String sClickAction, final ArrayList<ACSearchSkillTag> vMasterTags, final int iOrderCount, final double dScore, final String sRecommendedText, final MSProfileTag tTag, final int iCustomerCount, final int iGoodRate) {
		this.iType = iType;
		this.lUid = lUid;
		this.sNickName = sNickName;
		this.sAvatarUrl = sAvatarUrl;
		this.iSubscribedCount = iSubscribedCount;
		this.sClickAction = sClickAction;
		this.vMasterTags = vMasterTags;
		this.iOrderCount = iOrderCount;
		this.dScore = dScore;
		this.sRecommendedText = sRecommendedText;
		this.tTag = tTag;
		this.iCustomerCount = iCustomerCount;
		this.iGoodRate = iGoodRate;
	}

	/**
	 * Decoding templates shared across all instances. They stay null until readFrom first needs
	 * them.
	 */
	public static MSProfileTag cache_tTag;
	public static ArrayList<ACSearchSkillTag> cache_vMasterTags;
}
