/*
 * Record made of a text id, two ACUserComplainInfo parts, an int status and a Long-keyed map of
 * ACComplainOptRecord entries, encoded as JCE tags 0 to 4 in that order. writeTo always writes
 * iStatus and skips any object field that is null. readFrom reads the tags back and creates three
 * static caches on first use, as type samples for the nested structs and the map. All instances
 * share those caches. writeToParcel and CREATOR reuse writeTo and readFrom over a byte array so
 * the record can cross Android component boundaries.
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
import java.util.HashMap;
import java.util.Map;

public class ACComplainInfo extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Holds one sample entry so the stream can learn both the key and the value type of the map
	 * under tag 4.
	 */
	public static Map<Long, ACComplainOptRecord> cache_mHistory;
	/**
	 * Type sample for tag 1; cache_tMasterCInfo is a separate sample of the same class used for
	 * tag 2.
	 */
	public static ACUserComplainInfo cache_tCustomerCInfo;
	public static ACUserComplainInfo cache_tMasterCInfo;
	@Nullable
	public String sId = "";
	@Nullable
	public ACUserComplainInfo tCustomerCInfo = null;
	@Nullable
	public ACUserComplainInfo tMasterCInfo = null;
	/**
	 * Written on every writeTo, and read with its current value as the fallback for tag 3.
	 */
	public int iStatus = 0;
	/**
	 * Null means writeTo leaves tag 4 out of the encoding.
	 */
	@Nullable
	public Map<Long, ACComplainOptRecord> mHistory = null;

	public ACComplainInfo() {
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(this.sId, "sId");
		jceDisplayer.display(this.tCustomerCInfo, "tCustomerCInfo");
		jceDisplayer.display(this.tMasterCInfo, "tMasterCInfo");
		jceDisplayer.display(this.iStatus, "iStatus");
		jceDisplayer.display(this.mHistory, "mHistory");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || ACComplainInfo.class != obj.getClass()) {
			return false;
		}
		ACComplainInfo other = (ACComplainInfo) obj;
		// All five fields must match; a difference in any one, such as iStatus 1 against 2, makes
		// the records unequal.
		return !JceUtil.equals(this.sId, other.sId) || !JceUtil.equals(this.tCustomerCInfo, other.tCustomerCInfo) || !JceUtil.equals(this.tMasterCInfo, other.tMasterCInfo) || !JceUtil.equals(this.iStatus, other.iStatus) || !JceUtil.equals(this.mHistory, other.mHistory) ? false : true;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.tCustomerCInfo), JceUtil.hashCode(this.tMasterCInfo), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.mHistory)});
	}

	public void readFrom(JceInputStream jceInputStream) {
		this.sId = jceInputStream.readString(0, false);
		if (cache_tCustomerCInfo == null) {
			cache_tCustomerCInfo = new ACUserComplainInfo();
		}
		this.tCustomerCInfo = jceInputStream.read(cache_tCustomerCInfo, 1, false);
		if (cache_tMasterCInfo == null) {
			cache_tMasterCInfo = new ACUserComplainInfo();
		}
		this.tMasterCInfo = jceInputStream.read(cache_tMasterCInfo, 2, false);
		this.iStatus = jceInputStream.read(this.iStatus, 3, false);
		// The sample map is built once, with key 0 and an empty ACComplainOptRecord that only
		// describe the types; mHistory receives the map the stream returns, not this sample.
		if (cache_mHistory == null) {
			cache_mHistory = new HashMap<>();
			Long key = 0L;
			ACComplainOptRecord record = new ACComplainOptRecord();
			cache_mHistory.put(key, record);
		}
		// The raw Map cast takes the stream's result as it is; the declared Long and
		// ACComplainOptRecord types are not checked at this point.
		this.mHistory = (Map) jceInputStream.read(cache_mHistory, 4, false);
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.sId != null) {
			jceOutputStream.write(this.sId, 0);
		}
		if (this.tCustomerCInfo != null) {
			jceOutputStream.write(this.tCustomerCInfo, 1);
		}
		if (this.tMasterCInfo != null) {
			jceOutputStream.write(this.tMasterCInfo, 2);
		}
		jceOutputStream.write(this.iStatus, 3);
		if (this.mHistory != null) {
			jceOutputStream.write(this.mHistory, 4);
		}
	}

	/**
	 * Stores the given references unchanged, mHistory included, so later changes to the caller's
	 * map are visible through this object.
	 */
	public ACComplainInfo(String sId, ACUserComplainInfo tCustomerCInfo, ACUserComplainInfo tMasterCInfo, int iStatus, Map<Long, ACComplainOptRecord> mHistory) {
		this.sId = sId;
		this.tCustomerCInfo = tCustomerCInfo;
		this.tMasterCInfo = tMasterCInfo;
		this.iStatus = iStatus;
		this.mHistory = mHistory;
	}

	public String className() {
		return "HUYA.ACComplainInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ACComplainInfo";
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo, so null object fields are absent from the Parcel bytes, just as
	 * they are from any other encoding.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<ACComplainInfo> CREATOR = new Creator<ACComplainInfo>() {
		public ACComplainInfo createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(createByteArray);
			ACComplainInfo result = new ACComplainInfo();
			result.readFrom(jceInputStream);
			return result;
		}

		public ACComplainInfo[] newArray(int size) {
			return new ACComplainInfo[size];
		}
	};
}
