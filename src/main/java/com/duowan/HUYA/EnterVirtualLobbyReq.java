/*
 * Request holding a UserId and a long lPid, encoded as JCE tags 0 and 1, with getters and setters
 * over its public fields. The constructors and readFrom assign through setTId and setLPid, and
 * writeTo, display, equals and hashCode read the fields directly. The parcel methods carry the
 * writeTo encoding as a single byte array.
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

public class EnterVirtualLobbyReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tId = null;

	public long lPid = 0L;

	/**
	 * Both calls reassign values the field initializers already set, so a new instance ends with
	 * tId null and lPid 0.
	 */
	public EnterVirtualLobbyReq() {
		setTId(null);
		setLPid(this.lPid);
	}

	public EnterVirtualLobbyReq(UserId tId, long lPid) {
		setTId(tId);
		setLPid(lPid);
	}

	@Override
	public Object clone() {
		try {
			// The copy is shallow, so the clone and the original share one UserId reference.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public void display(StringBuilder sb, int pLevel) {
		JceDisplayer localJceDisplayer = new JceDisplayer(sb, pLevel);
		localJceDisplayer.display(this.tId, "tId");
		localJceDisplayer.display(this.lPid, "lPid");
	}

	@Override
	public boolean equals(Object pObj) {
		if (this == pObj) {
			return true;
		}
		if (null == pObj) {
			return false;
		}
		// Exact class comparison means a subclass instance never equals this type.
		if (EnterVirtualLobbyReq.class != pObj.getClass()) {
			return false;
		}
		EnterVirtualLobbyReq localEnterVirtualLobbyReq = (EnterVirtualLobbyReq) pObj;
		return (JceUtil.equals(this.tId, localEnterVirtualLobbyReq.tId))
				&& (JceUtil.equals(this.lPid, localEnterVirtualLobbyReq.lPid));
	}

	public long getLPid() {
		return this.lPid;
	}

	public UserId getTId() {
		return this.tId;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, keeping hashCode consistent with it.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
	}

	@Override
	public void readFrom(JceInputStream pIs) {
		// Static template for decoding tag 0, created on the first readFrom and shared by all
		// instances.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		// Decoded values go through the setters, which are plain assignments; lPid passes its
		// current value as the fallback for an absent tag 1.
		setTId(pIs.read(cache_tId, 0, false));
		setLPid(pIs.read(this.lPid, 1, false));
	}

	public void setLPid(long paramLong) {
		this.lPid = paramLong;
	}

	public void setTId(UserId paramUserId) {
		this.tId = paramUserId;
	}

	public static UserId cache_tId;

	@Override
	public void writeTo(JceOutputStream pOs) {
		// A null tId is skipped, so tag 0 is absent from the output; lPid is always written.
		if (null != this.tId) {
			pOs.write(this.tId, 0);
		}
		pOs.write(this.lPid, 1);
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		// The parcel carries nothing but the JCE bytes produced by writeTo.
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EnterVirtualLobbyReq> CREATOR = new Parcelable.Creator<EnterVirtualLobbyReq>() {

		@Override
		public EnterVirtualLobbyReq createFromParcel(Parcel paramParcel) {
			JceInputStream localJceInputStream = new JceInputStream();
			// Consumes the byte array written by writeToParcel and decodes it into a new request.
			localJceInputStream.warp(paramParcel.createByteArray());
			EnterVirtualLobbyReq req = new EnterVirtualLobbyReq();
			req.readFrom(localJceInputStream);
			return req;
		}

		@Override
		public EnterVirtualLobbyReq[] newArray(int paramInt) {
			return new EnterVirtualLobbyReq[paramInt];
		}
	};

	public String fullClassName() {
		return "com.duowan.HUYA.EnterVirtualLobbyReq";
	}

	public String className() {
		// Same name as fullClassName without the com.duowan. prefix.
		return "HUYA.EnterVirtualLobbyReq";
	}
}
