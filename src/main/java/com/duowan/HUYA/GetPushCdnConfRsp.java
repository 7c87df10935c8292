/*
 * A response record of ten fields with the same JCE tagged encoding as the request classes:
 * writeTo emits tags 0 to 9 and readFrom reads them back in the same order. The Parcelable side
 * sends the JCE bytes as one byte array, and CREATOR decodes them into a new instance. The static
 * cache_ prototypes are built on the first readFrom and shared by all instances. They give the
 * reader the types of the string list, the map and the nested McABTestInfo.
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
import java.util.HashMap;
import java.util.Map;

public class GetPushCdnConfRsp extends JceStruct implements Cloneable, Parcelable {
	public int iStreamType = 0;
	@Nullable
	public String sUpUrl = "";
	@Nullable
	public String sStreamName = "";
	@Nullable
	public String sAdditionalParam = "";
	public long lSequence = 0;
	@Nullable
	public String sMicGroupId = "";
	@Nullable
	public ArrayList<String> vIpDomain = null;
	@Nullable
	public Map<String, String> mMiscInfo = null;
	@Nullable
	public String sMainLine = "";
	@Nullable
	public McABTestInfo tABInfo = null;
	/**
	 * Static templates for tags 6, 7 and 9. readFrom creates each one once and reuses it for every
	 * later decode on any instance.
	 */
	public static ArrayList<String> cache_vIpDomain;
	public static Map<String, String> cache_mMiscInfo;
	public static McABTestInfo cache_tABInfo;

	public GetPushCdnConfRsp() {
	}

	/**
	 * Assigns every argument directly. The list, the map and tABInfo are shared with the caller,
	 * not copied.
	 */
	public GetPushCdnConfRsp(int iStreamType, String sUpUrl, String sStreamName, String sAdditionalParam, long lSequence, String sMicGroupId, ArrayList<String> vIpDomain, Map<String, String> mMiscInfo, String sMainLine, McABTestInfo tABInfo) {
		this.iStreamType = iStreamType;
		this.sUpUrl = sUpUrl;
		this.sStreamName = sStreamName;
		this.sAdditionalParam = sAdditionalParam;
		this.lSequence = lSequence;
		this.sMicGroupId = sMicGroupId;
		this.vIpDomain = vIpDomain;
		this.mMiscInfo = mMiscInfo;
		this.sMainLine = sMainLine;
		this.tABInfo = tABInfo;
	}

	public String className() {
		return "HUYA.GetPushCdnConfRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetPushCdnConfRsp";
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.iStreamType, "iStreamType");
		_os.display(this.sUpUrl, "sUpUrl");
		_os.display(this.sStreamName, "sStreamName");
		_os.display(this.sAdditionalParam, "sAdditionalParam");
		_os.display(this.lSequence, "lSequence");
		_os.display(this.sMicGroupId, "sMicGroupId");
		_os.display(this.vIpDomain, "vIpDomain");
		_os.display(this.mMiscInfo, "mMiscInfo");
		_os.display(this.sMainLine, "sMainLine");
		_os.display(this.tABInfo, "tABInfo");
	}

	public boolean equals(Object myClass) {
		if (this == myClass) {
			return true;
		}
		if (myClass == null || GetPushCdnConfRsp.class != myClass.getClass()) {
			return false;
		}
		GetPushCdnConfRsp other = (GetPushCdnConfRsp) myClass;
		// After the exact-class check, compares all ten fields with JceUtil.equals, in tag order.
		return JceUtil.equals(this.iStreamType, other.iStreamType) && JceUtil.equals(this.sUpUrl, other.sUpUrl) && JceUtil.equals(this.sStreamName, other.sStreamName) && JceUtil.equals(this.sAdditionalParam, other.sAdditionalParam) && JceUtil.equals(this.lSequence, other.lSequence) && JceUtil.equals(this.sMicGroupId, other.sMicGroupId) && JceUtil.equals(this.vIpDomain, other.vIpDomain) && JceUtil.equals(this.mMiscInfo, other.mMiscInfo) && JceUtil.equals(this.sMainLine, other.sMainLine) && JceUtil.equals(this.tABInfo, other.tABInfo);
	}

	public int hashCode() {
		// Holds ten slots in tag order, combined by Arrays.hashCode, so it agrees with equals
		// field for field.
		int[] iArr = new int[10];
		iArr[0] = JceUtil.hashCode(this.iStreamType);
		iArr[1] = JceUtil.hashCode(this.sUpUrl);
		iArr[2] = JceUtil.hashCode(this.sStreamName);
		iArr[3] = JceUtil.hashCode(this.sAdditionalParam);
		iArr[4] = JceUtil.hashCode(this.lSequence);
		iArr[5] = JceUtil.hashCode(this.sMicGroupId);
		iArr[6] = JceUtil.hashCode(this.vIpDomain);
		iArr[7] = JceUtil.hashCode(this.mMiscInfo);
		iArr[8] = JceUtil.hashCode(this.sMainLine);
		iArr[9] = JceUtil.hashCode(this.tABInfo);
		return Arrays.hashCode(iArr);
	}

	public void readFrom(JceInputStream _is) {
		// iStreamType and lSequence pass their current value as the fallback, so a fresh instance
		// keeps 0 for either tag when it is absent.
		this.iStreamType = _is.read(this.iStreamType, 0, false);
		this.sUpUrl = _is.readString(1, false);
		this.sStreamName = _is.readString(2, false);
		this.sAdditionalParam = _is.readString(3, false);
		this.lSequence = _is.read(this.lSequence, 4, false);
		this.sMicGroupId = _is.readString(5, false);
		// The single empty string in the list prototype tells the reader that the elements of tag
		// 6 are strings.
		if (cache_vIpDomain == null) {
			cache_vIpDomain = new ArrayList<>();
			cache_vIpDomain.add("");
		}
		this.vIpDomain = (ArrayList) _is.read(cache_vIpDomain, 6, false);
		if (cache_mMiscInfo == null) {
			cache_mMiscInfo = new HashMap();
			cache_mMiscInfo.put("", "");
		}
		this.mMiscInfo = (Map) _is.read(cache_mMiscInfo, 7, false);
		this.sMainLine = _is.readString(8, false);
		// The McABTestInfo prototype for tag 9 is created lazily, like the other caches.
		if (cache_tABInfo == null) {
			cache_tABInfo = new McABTestInfo();
		}
		this.tABInfo = _is.read(cache_tABInfo, 9, false);
	}

	public void writeTo(JceOutputStream _os) {
		// The first tag holds a primitive, so tag 0 is always written. Each string, collection and
		// struct tag after it is skipped when null.
		_os.write(this.iStreamType, 0);
		if (this.sUpUrl != null) {
			_os.write(this.sUpUrl, 1);
		}
		if (this.sStreamName != null) {
			_os.write(this.sStreamName, 2);
		}
		if (this.sAdditionalParam != null) {
			_os.write(this.sAdditionalParam, 3);
		}
		_os.write(this.lSequence, 4);
		if (this.sMicGroupId != null) {
			_os.write(this.sMicGroupId, 5);
		}
		if (this.vIpDomain != null) {
			_os.write(this.vIpDomain, 6);
		}
		if (this.mMiscInfo != null) {
			_os.write(this.mMiscInfo, 7);
		}
		if (this.sMainLine != null) {
			_os.write(this.sMainLine, 8);
		}
		if (this.tABInfo != null) {
			_os.write(this.tABInfo, 9);
		}
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo into a new JceOutputStream and stores the result as one byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetPushCdnConfRsp> CREATOR = new Creator<GetPushCdnConfRsp>() {
		@Override
		public GetPushCdnConfRsp createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buffer);
			GetPushCdnConfRsp ret = new GetPushCdnConfRsp();
			ret.readFrom(is);
			return ret;
		}

		@Override
		public GetPushCdnConfRsp[] newArray(int size) {
			return new GetPushCdnConfRsp[size];
		}
	};
}
