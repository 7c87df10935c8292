/*
 * Response holding lPid on tag 0 and two strings, sMsg on tag 1 and sLobbyId on tag 2, with
 * getters and setters that are plain field assignments. The constructors and readFrom assign
 * through the setters. writeTo, readFrom, display, equals and hashCode all walk the fields in the
 * same order. The parcel form is the writeTo encoding stored as one byte array.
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

public class EnterVirtualLobbyRsp extends JceStruct implements Cloneable, Parcelable {
	public long lPid = 0L;

	public String sMsg = "";

	public String sLobbyId = "";

	/**
	 * Each setter call reassigns the value from its initializer, so a new instance has lPid 0 and
	 * two empty strings.
	 */
	public EnterVirtualLobbyRsp() {
		setLPid(this.lPid);
		setSMsg(this.sMsg);
		setSLobbyId(this.sLobbyId);
	}

	/**
	 * Null strings are accepted here; writeTo then leaves their tags out.
	 */
	public EnterVirtualLobbyRsp(long lPid, String msg, String sLobbyId) {
		setLPid(lPid);
		setSMsg(msg);
		setSLobbyId(sLobbyId);
	}

	@Override
	public Object clone() {
		try {
			// The copy is shallow; the two String references are shared, which is harmless because
			// strings are immutable.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public void display(StringBuilder sb, int pLevel) {
		JceDisplayer localJceDisplayer = new JceDisplayer(sb, pLevel);
		localJceDisplayer.display(this.lPid, "lPid");
		localJceDisplayer.display(this.sMsg, "sMsg");
		localJceDisplayer.display(this.sLobbyId, "sLobbyId");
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
		if (EnterVirtualLobbyRsp.class != pObj.getClass()) {
			return false;
		}
		EnterVirtualLobbyRsp localEnterVirtualLobbyRsp = (EnterVirtualLobbyRsp) pObj;
		return (JceUtil.equals(this.lPid, localEnterVirtualLobbyRsp.lPid))
				&& (JceUtil.equals(this.sMsg, localEnterVirtualLobbyRsp.sMsg))
				&& (JceUtil.equals(this.sLobbyId, localEnterVirtualLobbyRsp.sLobbyId));
	}

	public long getLPid() {
		return this.lPid;
	}

	public String getSLobbyId() {
		return this.sLobbyId;
	}

	public String getSMsg() {
		return this.sMsg;
	}

	@Override
	public int hashCode() {
		// Combines the three field hashes in the same order as equals, so equal responses hash
		// alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sMsg),
				JceUtil.hashCode(this.sLobbyId)});
	}

	@Override
	public void readFrom(JceInputStream pIs) {
		// Here lPid is tag 0, unlike the request types where it is tag 1; the current value is
		// passed as the fallback.
		setLPid(pIs.read(this.lPid, 0, false));
		setSMsg(pIs.readString(1, false));
		setSLobbyId(pIs.readString(2, false));
	}

	public void setLPid(long paramLong) {
		this.lPid = paramLong;
	}

	public void setSLobbyId(String paramString) {
		this.sLobbyId = paramString;
	}

	public void setSMsg(String paramString) {
		this.sMsg = paramString;
	}

	@Override
	public void writeTo(JceOutputStream pOs) {
		// lPid is always written, while a null sMsg or sLobbyId is skipped rather than written as
		// empty.
		pOs.write(this.lPid, 0);
		if (null != this.sMsg) {
			pOs.write(this.sMsg, 1);
		}
		if (null != this.sLobbyId) {
			pOs.write(this.sLobbyId, 2);
		}
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		JceOutputStream localJceOutputStream = new JceOutputStream();
		// Builds the JCE bytes with writeTo and stores them in the parcel as one byte array.
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EnterVirtualLobbyRsp> CREATOR = new Parcelable.Creator<EnterVirtualLobbyRsp>() {

		@Override
		public EnterVirtualLobbyRsp createFromParcel(Parcel paramParcel) {
			JceInputStream localJceInputStream = new JceInputStream();
			// Reads back that single byte array and decodes it with readFrom into a new response.
			localJceInputStream.warp(paramParcel.createByteArray());
			EnterVirtualLobbyRsp rsp = new EnterVirtualLobbyRsp();
			rsp.readFrom(localJceInputStream);
			return rsp;
		}

		@Override
		public EnterVirtualLobbyRsp[] newArray(int paramInt) {
			return new EnterVirtualLobbyRsp[paramInt];
		}
	};

	public String fullClassName() {
		return "com.duowan.HUYA.EnterVirtualLobbyRsp";
	}

	public String className() {
		// Same name as fullClassName without the com.duowan. prefix.
		return "HUYA.EnterVirtualLobbyRsp";
	}
}
