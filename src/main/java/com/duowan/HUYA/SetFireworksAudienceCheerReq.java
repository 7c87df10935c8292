/*
 * Describes a request carrying a string id, an int type and a long, encoded as Jce tags 0, 1 and
 * 2. The constructors and readFrom all route values through the setters, so any logic added to a
 * setter also applies when an object is built or decoded. writeTo skips a null id but always
 * writes the two numbers. The Parcel path stores those Jce bytes, and CREATOR decodes them through
 * readFrom.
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

public class SetFireworksAudienceCheerReq extends JceStruct implements Cloneable, Parcelable {
	public String sFireworksId = "";
	public int iFireworksAudienceCheerType = 0;
	public long lPid = 0;

	public SetFireworksAudienceCheerReq() {
		// The no-argument constructor passes each field's declared default back through its
		// setter, so the object ends with an empty id, type 0 and lPid 0, the same result the
		// plain initializers give.
		setSFireworksId("");
		setIFireworksAudienceCheerType(this.iFireworksAudienceCheerType);
		setLPid(this.lPid);
	}

	public SetFireworksAudienceCheerReq(String sFireworksId, int iFireworksAudienceCheerType, long lPid) {
		// No null check happens here; a null id is stored and then left out of tag 0 by writeTo.
		setSFireworksId(sFireworksId);
		setIFireworksAudienceCheerType(iFireworksAudienceCheerType);
		setLPid(lPid);
	}

	public String className() {
		return "HUYA.SetFireworksAudienceCheerReq";
	}

	public int getIFireworksAudienceCheerType() {
		return this.iFireworksAudienceCheerType;
	}

	public long getLPid() {
		return this.lPid;
	}

	public String getSFireworksId() {
		return this.sFireworksId;
	}

	public void setIFireworksAudienceCheerType(int iFireworksAudienceCheerType) {
		this.iFireworksAudienceCheerType = iFireworksAudienceCheerType;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setSFireworksId(String sFireworksId) {
		this.sFireworksId = sFireworksId;
	}

	public int describeContents() {
		return 0;
	}

	public Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return obj;
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.sFireworksId != null) {
			jceOutputStream.write(this.sFireworksId, 0);
		}
		jceOutputStream.write(this.iFireworksAudienceCheerType, 1);
		jceOutputStream.write(this.lPid, 2);
	}

	public void readFrom(JceInputStream jceInputStream) {
		// The tag order 0, 1, 2 mirrors writeTo; the two numeric reads pass the current field
		// values, which are 0 on an object built by CREATOR.
		setSFireworksId(jceInputStream.readString(0, false));
		setIFireworksAudienceCheerType(jceInputStream.read(this.iFireworksAudienceCheerType, 1, false));
		setLPid(jceInputStream.read(this.lPid, 2, false));
	}

	public void display(StringBuilder stringBuilder, int indent) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
		jceDisplayer.display(this.sFireworksId, "sFireworksId");
		jceDisplayer.display(this.iFireworksAudienceCheerType, "iFireworksAudienceCheerType");
		jceDisplayer.display(this.lPid, "lPid");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || SetFireworksAudienceCheerReq.class != obj.getClass()) {
			return false;
		}
		SetFireworksAudienceCheerReq setFireworksAudienceCheerReq = (SetFireworksAudienceCheerReq) obj;
		if (JceUtil.equals(this.sFireworksId, setFireworksAudienceCheerReq.sFireworksId) && JceUtil.equals(this.iFireworksAudienceCheerType, setFireworksAudienceCheerReq.iFireworksAudienceCheerType) && JceUtil.equals(this.lPid, setFireworksAudienceCheerReq.lPid)) {
			return true;
		}
		return false;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetFireworksAudienceCheerReq";
	}

	public int hashCode() {
		// Combines the three field hashes in tag order as ((31 + a) * 31 + b) * 31 + c.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFireworksId), JceUtil.hashCode(this.iFireworksAudienceCheerType), JceUtil.hashCode(this.lPid)});
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		// The parcel holds one byte array, and createFromParcel below reads it with
		// createByteArray, so nothing else may be written before or after it unless both sides
		// change.
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<SetFireworksAudienceCheerReq> CREATOR = new Creator<SetFireworksAudienceCheerReq>() {
		public SetFireworksAudienceCheerReq createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(createByteArray);
			SetFireworksAudienceCheerReq setFireworksAudienceCheerReq = new SetFireworksAudienceCheerReq();
			setFireworksAudienceCheerReq.readFrom(jceInputStream);
			return setFireworksAudienceCheerReq;
		}

		public SetFireworksAudienceCheerReq[] newArray(int size) {
			return new SetFireworksAudienceCheerReq[size];
		}
	};
}
