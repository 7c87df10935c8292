/*
 * Request message that carries a BizUserId, a list of PushToken entries, the sIMEI string and a
 * UserLocation, encoded in JCE tagged form under tags 0 to 3. writeTo and readFrom define the wire
 * layout, so each field must keep the same tag in both. The Parcelable methods reuse that encoding
 * by storing the writeTo bytes as one byte array and decoding them into a new instance. The static
 * cache_ fields are prototypes shared by every instance, which readFrom hands to the stream to
 * describe the type of each struct or list field.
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

public class AddPushTokenBindingReq extends JceStruct implements Cloneable, Parcelable {

	public BizUserId tId = null;
	public ArrayList<PushToken> vToken = null;
	public String sIMEI = "";
	public UserLocation tLocation = null;

	/**
	 * Passes each field's own initializer through its setter, so a new instance keeps null structs
	 * and an empty sIMEI.
	 */
	public AddPushTokenBindingReq() {
		setTId(this.tId);
		setVToken(this.vToken);
		setSIMEI(this.sIMEI);
		setTLocation(this.tLocation);
	}

	public AddPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken, String sIMEI, UserLocation tLocation) {
		setTId(tId);
		setVToken(vToken);
		setSIMEI(sIMEI);
		setTLocation(tLocation);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || AddPushTokenBindingReq.class != o.getClass())
			return false;
		AddPushTokenBindingReq other = (AddPushTokenBindingReq) o;
		// Every field takes part in equality; a field added to this message must also be added
		// here and in hashCode to keep the two consistent.
		return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vToken, other.vToken)
				&& JceUtil.equals(this.sIMEI, other.sIMEI) && JceUtil.equals(this.tLocation, other.tLocation);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vToken),
				JceUtil.hashCode(this.sIMEI), JceUtil.hashCode(this.tLocation) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Null object fields are skipped, so their tags are simply absent from the encoded bytes.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.vToken) {
			_os.write(this.vToken, 1);
		}
		if (null != this.sIMEI) {
			_os.write(this.sIMEI, 2);
		}
		if (null != this.tLocation) {
			_os.write(this.tLocation, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new BizUserId();
		}
		setTId(_is.read(cache_tId, 0, false));

		// The list prototype holds one PushToken so the stream can tell which element type to
		// decode for tag 1; it is built on the first call and reused afterwards.
		if (null == cache_vToken) {
			cache_vToken = new ArrayList<PushToken>();
			PushToken _tmp_cache_vToken = new PushToken();
			cache_vToken.add(_tmp_cache_vToken);
		}
		setVToken(_is.read(cache_vToken, 1, false));

		setSIMEI(_is.readString(2, false));

		if (null == cache_tLocation) {
			cache_tLocation = new UserLocation();
		}
		setTLocation(_is.read(cache_tLocation, 3, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.vToken, "vToken");
		_ds.display(this.sIMEI, "sIMEI");
		_ds.display(this.tLocation, "tLocation");
	}

	/**
	 * Stores the JCE encoding in the parcel as a single byte array; createFromParcel must read it
	 * back with createByteArray in the same form.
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

	public static final Parcelable.Creator<AddPushTokenBindingReq> CREATOR = new Parcelable.Creator<AddPushTokenBindingReq>() {
		public AddPushTokenBindingReq createFromParcel(Parcel source) {
			byte[] mData;
			AddPushTokenBindingReq _tmpObj;
			mData = source.createByteArray();
			JceInputStream iss = new JceInputStream();
			iss.warp(mData);
			_tmpObj = new AddPushTokenBindingReq();
			_tmpObj.readFrom(iss);
			return _tmpObj;
		}

		public AddPushTokenBindingReq[] newArray(int size) {
			return new AddPushTokenBindingReq[size];
		}
	};

	public String className() {
		return "HYMP.AddPushTokenBindingReq";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushTokenBindingReq";
	}

	public void setTId(BizUserId tId) {
		this.tId = tId;
	}

	public BizUserId getTId() {
		return this.tId;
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
	 * Created lazily by readFrom and shared by all instances as type prototypes for tags 0, 1 and
	 * 3.
	 */
	public static BizUserId cache_tId;
	public static ArrayList<PushToken> cache_vToken;
	public static UserLocation cache_tLocation;
}
