/*
 * Request message carrying a UserId, an integer iAppId, a list of PushToken entries, the sIMEI
 * string and a UserLocation, encoded in JCE tagged form under tags 0 to 4 in that order. writeTo
 * and readFrom must agree on each tag. The Parcelable methods reuse them by storing the encoded
 * bytes as one byte array and decoding those bytes into a new instance. The static cache_ fields
 * are prototypes, built lazily and shared by every instance, that readFrom passes to the stream to
 * describe each struct or list type.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushTokenReq extends JceStruct implements Cloneable, Parcelable {

	public UserId tId = null;
	public int iAppId = 0;
	public ArrayList<PushToken> vToken = null;
	public String sIMEI = "";
	public UserLocation tLocation = null;

	/**
	 * Each setter receives the field's own initializer, leaving null structs, iAppId 0 and an
	 * empty sIMEI.
	 */
	public AddPushTokenReq() {
		setTId(this.tId);
		setIAppId(this.iAppId);
		setVToken(this.vToken);
		setSIMEI(this.sIMEI);
		setTLocation(this.tLocation);
	}

	public AddPushTokenReq(UserId tId, int iAppId, ArrayList<PushToken> vToken, String sIMEI, UserLocation tLocation) {
		setTId(tId);
		setIAppId(iAppId);
		setVToken(vToken);
		setSIMEI(sIMEI);
		setTLocation(tLocation);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || AddPushTokenReq.class != o.getClass())
			return false;
		AddPushTokenReq other = (AddPushTokenReq) o;
		// All five fields take part, matching the fields combined in hashCode.
		return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iAppId, other.iAppId)
				&& JceUtil.equals(this.vToken, other.vToken) && JceUtil.equals(this.sIMEI, other.sIMEI)
				&& JceUtil.equals(this.tLocation, other.tLocation);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iAppId),
				JceUtil.hashCode(this.vToken), JceUtil.hashCode(this.sIMEI), JceUtil.hashCode(this.tLocation) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		// iAppId is a primitive and is written unconditionally, so tag 1 is always present,
		// including when its value is 0.
		_os.write(this.iAppId, 1);
		if (null != this.vToken) {
			_os.write(this.vToken, 2);
		}
		if (null != this.sIMEI) {
			_os.write(this.sIMEI, 3);
		}
		if (null != this.tLocation) {
			_os.write(this.tLocation, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The value the stream returns is cast back to the prototype's type before it is stored.
		setTId((UserId) (_is.read(cache_tId, 0, false)));

		// Passing the current iAppId selects the int overload of read for tag 1.
		setIAppId(_is.read(this.iAppId, 1, false));

		// Holding one PushToken, the list prototype tells the stream which element type to decode
		// for tag 2; it is created once and reused by later decodes.
		if (null == cache_vToken) {
			cache_vToken = new ArrayList<PushToken>();
			PushToken _tmp_cache_vToken = new PushToken();
			cache_vToken.add(_tmp_cache_vToken);
		}
		setVToken((ArrayList<PushToken>) (_is.read(cache_vToken, 2, false)));

		setSIMEI(_is.readString(3, false));

		if (null == cache_tLocation) {
			cache_tLocation = new UserLocation();
		}
		setTLocation((UserLocation) (_is.read(cache_tLocation, 4, false)));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iAppId, "iAppId");
		_ds.display(this.vToken, "vToken");
		_ds.display(this.sIMEI, "sIMEI");
		_ds.display(this.tLocation, "tLocation");
	}

	/**
	 * Wraps the JCE encoding as one byte array, which is the form CREATOR expects when it rebuilds
	 * the object.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream osTmp = new JceOutputStream();
		writeTo(osTmp);
		byte data[] = osTmp.toByteArray();
		parcel.writeByteArray(data);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddPushTokenReq> CREATOR = new Parcelable.Creator<AddPushTokenReq>() {
		public AddPushTokenReq createFromParcel(Parcel source) {
			byte[] mData;
			AddPushTokenReq _tmpObj;
			mData = source.createByteArray();
			JceInputStream iss = new JceInputStream();
			iss.warp(mData);
			_tmpObj = new AddPushTokenReq();
			_tmpObj.readFrom(iss);
			return _tmpObj;
		}

		public AddPushTokenReq[] newArray(int size) {
			return new AddPushTokenReq[size];
		}
	};

	public String className() {
		return "HYMP.AddPushTokenReq";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushTokenReq";
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setIAppId(int iAppId) {
		this.iAppId = iAppId;
	}

	public int getIAppId() {
		return this.iAppId;
	}

	public void setVToken(ArrayList<PushToken> vToken) {
		this.vToken = vToken;
	}

	public ArrayList<PushToken> getVToken() {
		return this.vToken;
	}

	public void setSIMEI(String sIMEI) {
		this.sIMEI = sIMEI;
	}

	public String getSIMEI() {
		return this.sIMEI;
	}

	public void setTLocation(UserLocation tLocation) {
		this.tLocation = tLocation;
	}

	public UserLocation getTLocation() {
		return this.tLocation;
	}
	/**
	 * Shared prototypes for tags 0, 2 and 4; each stays null until the first readFrom.
	 */
	public static UserId cache_tId;
	public static ArrayList<PushToken> cache_vToken;
	public static UserLocation cache_tLocation;
}
