/*
 * Holds one event's detail record and converts it to and from the JCE tagged binary format, with
 * each of its 45 fields carried under a fixed tag from 0 to 44. writeTo emits the fields in tag
 * order, and readFrom reads them back in the same order, so a field keeps its tag and type for as
 * long as encoded data must stay compatible. The Android Parcel path builds on these two methods:
 * writeToParcel encodes with writeTo into a byte array, and CREATOR unwraps that array and decodes
 * it with readFrom into a fresh instance. The one piece of shared state is the static list
 * template that readFrom builds on first use and every later decode reuses.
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
 * A plain record: all fields are public and mutable, and no method checks ranges or relations
 * between them, such as a begin time being before an end time.
 */
public class ActiveEventDetail extends JceStruct implements Cloneable, Parcelable {

	public int iID = 0;

	public long iSubCnt = 0L;

	@Nullable
	public String sTitle = "";

	@Nullable
	public String sDigest = "";

	@Nullable
	public String sPicUrl = "";

	public int iGameID = 0;

	public long lPUid = 0L;

	public long lTid = 0L;

	public long lSubid = 0L;

	@Nullable
	public String sNickName = "";

	@Nullable
	public String sAvatarUrl = "";

	@Nullable
	public String sLiveDesc = "";

	@Nullable
	public String sGameName = "";

	/**
	 * Starts as true rather than false, so a new instance, or a decode whose stream lacks tag 13
	 * and falls back to the current value, reports true.
	 */
	public boolean bSubEnable = true;

	public int iActBeginTime = 0;

	public int iActEndTime = 0;

	@Nullable
	public String sActContent = "";

	/**
	 * Also defaults to true. A stream without tag 17 leaves it true in the same way as bSubEnable.
	 */
	public boolean bRecruitEnable = true;

	public int iRecruitStartTime = 0;

	public int iRecruitEndTime = 0;

	public int iRecruitCount = 0;

	/**
	 * The only field that defaults to null rather than an empty value. While it stays null,
	 * writeTo leaves tag 21 out of the encoding entirely.
	 */
	@Nullable
	public ArrayList<UEActUserInfo> vUEActUserInfo = null;

	@Nullable
	public String sRecruitAward = "";

	@Nullable
	public String sRecruitQqunCode = "";

	public int iActiveState = 0;

	@Nullable
	public String sActiveState = "";

	public int iSubStartTime = 0;

	public int iSourceType = 0;

	@Nullable
	public String sRecruitFormConf = "";

	public int iScreenType = 0;

	public long lPYYID = 0L;

	public int iFormId = 0;

	@Nullable
	public String sAppIcon = "";

	public int iMaxSignupCount = 0;

	@Nullable
	public String sIOSAppUrl = "";

	@Nullable
	public String sAdrAppUrl = "";

	@Nullable
	public String sPrizeId = "";

	public int iRecruitType = 0;

	public long iLiveNum = 0L;

	public long iPeopleNum = 0L;

	public int iActTimeStyle = 0;

	@Nullable
	public String sActDetailUrl = "";

	public int vid = 0;

	@Nullable
	public String customText = "";

	@Nullable
	public String sH5LinkUrl = "";

	/**
	 * Leaves every field at its declared default. CREATOR relies on this before calling readFrom,
	 * so missing optional tags keep these defaults.
	 */
	public ActiveEventDetail() {
	}

	/**
	 * Assigns each argument directly, in the same order as the tags. The list argument is stored
	 * by reference, so later changes to the caller's list show up in this object.
	 */
	public ActiveEventDetail(int iID, long iSubCnt, String sTitle, String sDigest, String sPicUrl, int iGameID, long lPUid, long lTid, long lSubid, String sNickName, String sAvatarUrl, String sLiveDesc, String sGameName, boolean bSubEnable, int iActBeginTime, int iActEndTime, String sActContent, boolean bRecruitEnable, int iRecruitStartTime, int iRecruitEndTime, int iRecruitCount, ArrayList<UEActUserInfo> vUEActUserInfo, String sRecruitAward, String sRecruitQqunCode, int iActiveState, String sActiveState, int iSubStartTime, int iSourceType, String sRecruitFormConf, int iScreenType, long lPYYID, int iFormId, String sAppIcon, int iMaxSignupCount, String sIOSAppUrl, String sAdrAppUrl, String sPrizeId, int iRecruitType, long iLiveNum, long iPeopleNum, int iActTimeStyle, String sActDetailUrl, int vid, String customText, String sH5LinkUrl) {
		this.iID = iID;
		this.iSubCnt = iSubCnt;
		this.sTitle = sTitle;
		this.sDigest = sDigest;
		this.sPicUrl = sPicUrl;
		this.iGameID = iGameID;
		this.lPUid = lPUid;
		this.lTid = lTid;
		this.lSubid = lSubid;
		this.sNickName = sNickName;
		this.sAvatarUrl = sAvatarUrl;
		this.sLiveDesc = sLiveDesc;
		this.sGameName = sGameName;
		this.bSubEnable = bSubEnable;
		this.iActBeginTime = iActBeginTime;
		this.iActEndTime = iActEndTime;
		this.sActContent = sActContent;
		this.bRecruitEnable = bRecruitEnable;
		this.iRecruitStartTime = iRecruitStartTime;
		this.iRecruitEndTime = iRecruitEndTime;
		this.iRecruitCount = iRecruitCount;
		this.vUEActUserInfo = vUEActUserInfo;
		this.sRecruitAward = sRecruitAward;
		this.sRecruitQqunCode = sRecruitQqunCode;
		this.iActiveState = iActiveState;
		this.sActiveState = sActiveState;
		this.iSubStartTime = iSubStartTime;
		this.iSourceType = iSourceType;
		this.sRecruitFormConf = sRecruitFormConf;
		this.iScreenType = iScreenType;
		this.lPYYID = lPYYID;
		this.iFormId = iFormId;
		this.sAppIcon = sAppIcon;
		this.iMaxSignupCount = iMaxSignupCount;
		this.sIOSAppUrl = sIOSAppUrl;
		this.sAdrAppUrl = sAdrAppUrl;
		this.sPrizeId = sPrizeId;
		this.iRecruitType = iRecruitType;
		this.iLiveNum = iLiveNum;
		this.iPeopleNum = iPeopleNum;
		this.iActTimeStyle = iActTimeStyle;
		this.sActDetailUrl = sActDetailUrl;
		this.vid = vid;
		this.customText = customText;
		this.sH5LinkUrl = sH5LinkUrl;
	}

	/**
	 * Delegates to super.clone(). If that throws CloneNotSupportedException, the empty catch
	 * leaves o as null and null is returned, so callers must handle a null result.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Every read passes false as the required flag, so any tag may be absent. For primitives, the
	 * field's current value goes in as the fallback, which makes calling this on a fresh instance
	 * yield the declared defaults for missing tags. Reads must stay in ascending tag order to
	 * match writeTo.
	 */
	public void readFrom(JceInputStream _is) {
		this.iID = _is.read(iID, 0, false);
		this.iSubCnt = _is.read(iSubCnt, 1, false);
		this.sTitle = _is.readString(2, false);
		this.sDigest = _is.readString(3, false);
		this.sPicUrl = _is.readString(4, false);
		this.iGameID = _is.read(iGameID, 5, false);
		this.lPUid = _is.read(lPUid, 6, false);
		this.lTid = _is.read(lTid, 7, false);
		this.lSubid = _is.read(lSubid, 8, false);
		this.sNickName = _is.readString(9, false);
		this.sAvatarUrl = _is.readString(10, false);
		this.sLiveDesc = _is.readString(11, false);
		this.sGameName = _is.readString(12, false);
		this.bSubEnable = _is.read(bSubEnable, 13, false);
		this.iActBeginTime = _is.read(iActBeginTime, 14, false);
		this.iActEndTime = _is.read(iActEndTime, 15, false);
		this.sActContent = _is.readString(16, false);
		this.bRecruitEnable = _is.read(bRecruitEnable, 17, false);
		this.iRecruitStartTime = _is.read(iRecruitStartTime, 18, false);
		this.iRecruitEndTime = _is.read(iRecruitEndTime, 19, false);
		this.iRecruitCount = _is.read(iRecruitCount, 20, false);
		// JCE decodes a list by using the first element of the list passed in as the template for
		// element type. The template is built once, holding one empty UEActUserInfo, and reused by
		// all later decodes. For example, a tag-21 list of three entries is read using that single
		// element to learn the type.
		if (null == cache_vUEActUserInfo) {
			cache_vUEActUserInfo = new ArrayList<UEActUserInfo>();
			UEActUserInfo vUEActUserInfo_item;
			vUEActUserInfo_item = new UEActUserInfo();
			cache_vUEActUserInfo.add(vUEActUserInfo_item);
		}
		// The template is only a type hint. The decoded list assigned here holds the entries from
		// the stream, not the template's placeholder element.
		this.vUEActUserInfo = _is.read(cache_vUEActUserInfo, 21, false);
		this.sRecruitAward = _is.readString(22, false);
		this.sRecruitQqunCode = _is.readString(23, false);
		this.iActiveState = _is.read(iActiveState, 24, false);
		this.sActiveState = _is.readString(25, false);
		this.iSubStartTime = _is.read(iSubStartTime, 26, false);
		this.iSourceType = _is.read(iSourceType, 27, false);
		this.sRecruitFormConf = _is.readString(28, false);
		this.iScreenType = _is.read(iScreenType, 29, false);
		this.lPYYID = _is.read(lPYYID, 30, false);
		this.iFormId = _is.read(iFormId, 31, false);
		this.sAppIcon = _is.readString(32, false);
		this.iMaxSignupCount = _is.read(iMaxSignupCount, 33, false);
		this.sIOSAppUrl = _is.readString(34, false);
		this.sAdrAppUrl = _is.readString(35, false);
		this.sPrizeId = _is.readString(36, false);
		this.iRecruitType = _is.read(iRecruitType, 37, false);
		this.iLiveNum = _is.read(iLiveNum, 38, false);
		this.iPeopleNum = _is.read(iPeopleNum, 39, false);
		this.iActTimeStyle = _is.read(iActTimeStyle, 40, false);
		this.sActDetailUrl = _is.readString(41, false);
		this.vid = _is.read(vid, 42, false);
		this.customText = _is.readString(43, false);
		this.sH5LinkUrl = _is.readString(44, false);
	}

	/**
	 * Primitive and boolean fields are always written, while String and list fields are written
	 * only when non-null. A null sTitle, for instance, produces no tag 2 at all, and a reader then
	 * sees that tag as absent rather than empty.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iID, 0);
		_os.write(iSubCnt, 1);
		if (null != sTitle) {
			_os.write(sTitle, 2);
		}
		if (null != sDigest) {
			_os.write(sDigest, 3);
		}
		if (null != sPicUrl) {
			_os.write(sPicUrl, 4);
		}
		_os.write(iGameID, 5);
		_os.write(lPUid, 6);
		_os.write(lTid, 7);
		_os.write(lSubid, 8);
		if (null != sNickName) {
			_os.write(sNickName, 9);
		}
		if (null != sAvatarUrl) {
			_os.write(sAvatarUrl, 10);
		}
		if (null != sLiveDesc) {
			_os.write(sLiveDesc, 11);
		}
		if (null != sGameName) {
			_os.write(sGameName, 12);
		}
		_os.write(bSubEnable, 13);
		_os.write(iActBeginTime, 14);
		_os.write(iActEndTime, 15);
		if (null != sActContent) {
			_os.write(sActContent, 16);
		}
		_os.write(bRecruitEnable, 17);
		_os.write(iRecruitStartTime, 18);
		_os.write(iRecruitEndTime, 19);
		_os.write(iRecruitCount, 20);
		// The list is written as a whole under tag 21. Its elements are encoded by their own type,
		// UEActUserInfo.
		if (null != vUEActUserInfo) {
			_os.write(vUEActUserInfo, 21);
		}
		if (null != sRecruitAward) {
			_os.write(sRecruitAward, 22);
		}
		if (null != sRecruitQqunCode) {
			_os.write(sRecruitQqunCode, 23);
		}
		_os.write(iActiveState, 24);
		if (null != sActiveState) {
			_os.write(sActiveState, 25);
		}
		_os.write(iSubStartTime, 26);
		_os.write(iSourceType, 27);
		if (null != sRecruitFormConf) {
			_os.write(sRecruitFormConf, 28);
		}
		_os.write(iScreenType, 29);
		_os.write(lPYYID, 30);
		_os.write(iFormId, 31);
		if (null != sAppIcon) {
			_os.write(sAppIcon, 32);
		}
		_os.write(iMaxSignupCount, 33);
		if (null != sIOSAppUrl) {
			_os.write(sIOSAppUrl, 34);
		}
		if (null != sAdrAppUrl) {
			_os.write(sAdrAppUrl, 35);
		}
		if (null != sPrizeId) {
			_os.write(sPrizeId, 36);
		}
		_os.write(iRecruitType, 37);
		_os.write(iLiveNum, 38);
		_os.write(iPeopleNum, 39);
		_os.write(iActTimeStyle, 40);
		if (null != sActDetailUrl) {
			_os.write(sActDetailUrl, 41);
		}
		_os.write(vid, 42);
		if (null != customText) {
			_os.write(customText, 43);
		}
		if (null != sH5LinkUrl) {
			_os.write(sH5LinkUrl, 44);
		}
	}

	/**
	 * Appends a readable dump of all 45 fields to the builder, labelled by field name, with _level
	 * controlling indentation through JceDisplayer. It lists them in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iID, "iID");
		_ds.display(iSubCnt, "iSubCnt");
		_ds.display(sTitle, "sTitle");
		_ds.display(sDigest, "sDigest");
		_ds.display(sPicUrl, "sPicUrl");
		_ds.display(iGameID, "iGameID");
		_ds.display(lPUid, "lPUid");
		_ds.display(lTid, "lTid");
		_ds.display(lSubid, "lSubid");
		_ds.display(sNickName, "sNickName");
		_ds.display(sAvatarUrl, "sAvatarUrl");
		_ds.display(sLiveDesc, "sLiveDesc");
		_ds.display(sGameName, "sGameName");
		_ds.display(bSubEnable, "bSubEnable");
		_ds.display(iActBeginTime, "iActBeginTime");
		_ds.display(iActEndTime, "iActEndTime");
		_ds.display(sActContent, "sActContent");
		_ds.display(bRecruitEnable, "bRecruitEnable");
		_ds.display(iRecruitStartTime, "iRecruitStartTime");
		_ds.display(iRecruitEndTime, "iRecruitEndTime");
		_ds.display(iRecruitCount, "iRecruitCount");
		_ds.display(vUEActUserInfo, "vUEActUserInfo");
		_ds.display(sRecruitAward, "sRecruitAward");
		_ds.display(sRecruitQqunCode, "sRecruitQqunCode");
		_ds.display(iActiveState, "iActiveState");
		_ds.display(sActiveState, "sActiveState");
		_ds.display(iSubStartTime, "iSubStartTime");
		_ds.display(iSourceType, "iSourceType");
		_ds.display(sRecruitFormConf, "sRecruitFormConf");
		_ds.display(iScreenType, "iScreenType");
		_ds.display(lPYYID, "lPYYID");
		_ds.display(iFormId, "iFormId");
		_ds.display(sAppIcon, "sAppIcon");
		_ds.display(iMaxSignupCount, "iMaxSignupCount");
		_ds.display(sIOSAppUrl, "sIOSAppUrl");
		_ds.display(sAdrAppUrl, "sAdrAppUrl");
		_ds.display(sPrizeId, "sPrizeId");
		_ds.display(iRecruitType, "iRecruitType");
		_ds.display(iLiveNum, "iLiveNum");
		_ds.display(iPeopleNum, "iPeopleNum");
		_ds.display(iActTimeStyle, "iActTimeStyle");
		_ds.display(sActDetailUrl, "sActDetailUrl");
		_ds.display(vid, "vid");
		_ds.display(customText, "customText");
		_ds.display(sH5LinkUrl, "sH5LinkUrl");
	}

	/**
	 * Compares every field through JceUtil.equals. The exact class check means an instance of any
	 * subclass never equals an ActiveEventDetail, even when all fields match.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (ActiveEventDetail.class != o.getClass()) return false;
		ActiveEventDetail t = (ActiveEventDetail) o;
		return (JceUtil.equals(iID, t.iID)) && (JceUtil.equals(iSubCnt, t.iSubCnt)) && (JceUtil.equals(sTitle, t.sTitle)) && (JceUtil.equals(sDigest, t.sDigest)) && (JceUtil.equals(sPicUrl, t.sPicUrl)) && (JceUtil.equals(iGameID, t.iGameID)) && (JceUtil.equals(lPUid, t.lPUid)) && (JceUtil.equals(lTid, t.lTid)) && (JceUtil.equals(lSubid, t.lSubid)) && (JceUtil.equals(sNickName, t.sNickName)) && (JceUtil.equals(sAvatarUrl, t.sAvatarUrl)) && (JceUtil.equals(sLiveDesc, t.sLiveDesc)) && (JceUtil.equals(sGameName, t.sGameName)) && (JceUtil.equals(bSubEnable, t.bSubEnable)) && (JceUtil.equals(iActBeginTime, t.iActBeginTime)) && (JceUtil.equals(iActEndTime, t.iActEndTime)) && (JceUtil.equals(sActContent, t.sActContent)) && (JceUtil.equals(bRecruitEnable, t.bRecruitEnable)) && (JceUtil.equals(iRecruitStartTime, t.iRecruitStartTime)) && (JceUtil.equals(iRecruitEndTime, t.iRecruitEndTime)) && (JceUtil.equals(iRecruitCount, t.iRecruitCount)) && (JceUtil.equals(vUEActUserInfo, t.vUEActUserInfo)) && (JceUtil.equals(sRecruitAward, t.sRecruitAward)) && (JceUtil.equals(sRecruitQqunCode, t.sRecruitQqunCode)) && (JceUtil.equals(iActiveState, t.iActiveState)) && (JceUtil.equals(sActiveState, t.sActiveState)) && (JceUtil.equals(iSubStartTime, t.iSubStartTime)) && (JceUtil.equals(iSourceType, t.iSourceType)) && (JceUtil.equals(sRecruitFormConf, t.sRecruitFormConf)) && (JceUtil.equals(iScreenType, t.iScreenType)) && (JceUtil.equals(lPYYID, t.lPYYID)) && (JceUtil.equals(iFormId, t.iFormId)) && (JceUtil.equals(sAppIcon, t.sAppIcon)) && (JceUtil.equals(iMaxSignupCount, t.iMaxSignupCount)) && (JceUtil.equals(sIOSAppUrl, t.sIOSAppUrl)) && (JceUtil.equals(sAdrAppUrl, t.sAdrAppUrl)) && (JceUtil.equals(sPrizeId, t.sPrizeId)) && (JceUtil.equals(iRecruitType, t.iRecruitType)) && (JceUtil.equals(iLiveNum, t.iLiveNum)) && (JceUtil.equals(iPeopleNum, t.iPeopleNum)) && (JceUtil.equals(iActTimeStyle, t.iActTimeStyle)) && (JceUtil.equals(sActDetailUrl, t.sActDetailUrl)) && (JceUtil.equals(vid, t.vid)) && (JceUtil.equals(customText, t.customText)) && (JceUtil.equals(sH5LinkUrl, t.sH5LinkUrl));
	}

	/**
	 * Hashes the same 45 fields that equals compares, so equal objects get equal hashes.
	 * Arrays.hashCode starts at 1 and folds each element in as 31 * result + element, so two
	 * element hashes a and b would give (31 + a) * 31 + b.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {JceUtil.hashCode(iID), JceUtil.hashCode(iSubCnt), JceUtil.hashCode(sTitle), JceUtil.hashCode(sDigest), JceUtil.hashCode(sPicUrl), JceUtil.hashCode(iGameID), JceUtil.hashCode(lPUid), JceUtil.hashCode(lTid), JceUtil.hashCode(lSubid), JceUtil.hashCode(sNickName), JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(sLiveDesc), JceUtil.hashCode(sGameName), JceUtil.hashCode(bSubEnable), JceUtil.hashCode(iActBeginTime), JceUtil.hashCode(iActEndTime), JceUtil.hashCode(sActContent), JceUtil.hashCode(bRecruitEnable), JceUtil.hashCode(iRecruitStartTime), JceUtil.hashCode(iRecruitEndTime), JceUtil.hashCode(iRecruitCount), JceUtil.hashCode(vUEActUserInfo), JceUtil.hashCode(sRecruitAward), JceUtil.hashCode(sRecruitQqunCode), JceUtil.hashCode(iActiveState), JceUtil.hashCode(sActiveState), JceUtil.hashCode(iSubStartTime), JceUtil.hashCode(iSourceType), JceUtil.hashCode(sRecruitFormConf), JceUtil.hashCode(iScreenType), JceUtil.hashCode(lPYYID), JceUtil.hashCode(iFormId), JceUtil.hashCode(sAppIcon), JceUtil.hashCode(iMaxSignupCount), JceUtil.hashCode(sIOSAppUrl), JceUtil.hashCode(sAdrAppUrl), JceUtil.hashCode(sPrizeId), JceUtil.hashCode(iRecruitType), JceUtil.hashCode(iLiveNum), JceUtil.hashCode(iPeopleNum), JceUtil.hashCode(iActTimeStyle), JceUtil.hashCode(sActDetailUrl), JceUtil.hashCode(vid), JceUtil.hashCode(customText), JceUtil.hashCode(sH5LinkUrl)});
	}

	/**
	 * Static and shared by all instances. It stays null until the first readFrom fills it and is
	 * never cleared afterwards, and writeTo never touches it.
	 */
	public static ArrayList<UEActUserInfo> cache_vUEActUserInfo;

	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo into a fresh stream and writes the bytes as one byte array. The
	 * flags argument is ignored, so every field travels in JCE form rather than as separate parcel
	 * entries.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _data = _os.toByteArray();
		out.writeByteArray(_data);
	}

	/**
	 * Must mirror writeToParcel: it reads back exactly one byte array and decodes it. Adding any
	 * other parcel write before or after the array would misalign this reader.
	 */
	public static final Parcelable.Creator<ActiveEventDetail> CREATOR = new Parcelable.Creator<ActiveEventDetail>() {
		@Override
		public ActiveEventDetail createFromParcel(Parcel source) {
			byte [] _data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			// Points the input stream at the received bytes so that readFrom decodes from the
			// start of the array.
			_is.warp(_data);
			// Starting from a new instance means any tag missing from the bytes falls back to the
			// field's declared default.
			ActiveEventDetail _result = new ActiveEventDetail();
			_result.readFrom(_is);
			return _result;
		}

		@Override
		public ActiveEventDetail[] newArray(int size) {
			return new ActiveEventDetail[size];
		}
	};

	/**
	 * Returns the Java package-qualified name as a fixed string, so it does not change if the
	 * class is renamed or moved.
	 */
	public String fullClassName() {
		return "com.duowan.HUYA.ActiveEventDetail";
	}

	/**
	 * Returns the shorter form that uses the protocol module name HUYA instead of the full Java
	 * package path.
	 */
	public String className() {
		return "HUYA.ActiveEventDetail";
	}
}
