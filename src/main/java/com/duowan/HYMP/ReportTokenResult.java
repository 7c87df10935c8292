package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 推送token结果
 */
public class ReportTokenResult extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Parcels field-by-field, so the Parcel constructor and writeToParcel must keep iTokenType,
	 * iResult, sFailReason in that order.
	 */
	public static final Parcelable.Creator<ReportTokenResult> CREATOR = new Parcelable.Creator<ReportTokenResult>() {
		/**{@inheritDoc} **/
		public ReportTokenResult[] newArray(int size) {
			return new ReportTokenResult[size];
		}

		/**{@inheritDoc} **/
		public ReportTokenResult createFromParcel(Parcel parcel) {
			return new ReportTokenResult(parcel);
		}
	};

	public int iTokenType;
	public int iResult;
	public String sFailReason;

	public ReportTokenResult() {
		iTokenType = 0;
		iResult = 0;
		// The reason defaults to empty rather than null, so writeTo emits tag 2 unless a null is
		// set later.
		sFailReason = "";
		setITokenType(0);
		setIResult(iResult);
		setSFailReason(sFailReason);
	}
	//各推送token类型
	//0失败 1成功
	//失败原因
	public ReportTokenResult(int i, int j, String s) {
		iTokenType = 0;
		iResult = 0;
		sFailReason = "";
		setITokenType(i);
		setIResult(j);
		setSFailReason(s);
	}

	/** {@inheritDoc} **/
	public Object clone() {
		Object obj = null;
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException _ex) {
			return obj;
		}
	}//end of clone

	/** {@inheritDoc} **/
	public void display(StringBuilder stringbuilder, int level) {
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.display(iTokenType, "iTokenType");
		jcedisplayer.display(iResult, "iResult");
		jcedisplayer.display(sFailReason, "sFailReason");
	}//end of display

	/** {@inheritDoc} **/
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {
			if (ReportTokenResult.class != obj.getClass()) {

			}
			else {
				ReportTokenResult reporttokenresult = (ReportTokenResult) obj;
				// All three fields take part, matching the three slots hashed in hashCode.
				boolean flag = JceUtil.equals(iTokenType, reporttokenresult.iTokenType) && JceUtil.equals(iResult, reporttokenresult.iResult) && JceUtil.equals(
					sFailReason, reporttokenresult.sFailReason) ? true : false;
				return flag;
			}
		}
		return false;
	}//end of equals

	/**
	 * Getter for 0失败 1成功
	 * 
	
	 */
	public int getIResult() {
		return iResult;
	}//end of getIResult

	/**
	 * Getter for 各推送token类型
	 * 
	
	 */
	public int getITokenType() {
		return iTokenType;
	}//end of getITokenType

	/**
	 * Getter for 失败原因
	 * 
	
	 */
	public String getSFailReason() {
		return sFailReason;
	}//end of getSFailReason

	/** {@inheritDoc} **/
	public int hashCode() {
		// One slot per field in declaration order; equal objects give equal hashes because equals
		// checks the same three fields.
		int ai[] = new int[3];
		ai[0] = JceUtil.hashCode(iTokenType);
		ai[1] = JceUtil.hashCode(iResult);
		ai[2] = JceUtil.hashCode(sFailReason);
		return Arrays.hashCode(ai);
	}//end of hashCode

	/** {@inheritDoc} **/
	public void readFrom(JceInputStream jceinputstream) {
		// Each int read passes the current value as the default, so a missing tag keeps the value
		// already held.
		setITokenType(jceinputstream.read(iTokenType, 0, false));
		setIResult(jceinputstream.read(iResult, 1, false));
		// A missing tag 2 replaces the reason with the stream's default, not the current value.
		setSFailReason(jceinputstream.readString(2, false));
	}//end of readFrom

	/**
	 * Setter for 0失败 1成功
	 * 
	
	 */
	public void setIResult(int i) {
		iResult = i;
	}//end of setIResult

	/**
	 * Setter for 各推送token类型
	 * 
	
	 */
	public void setITokenType(int i) {
		iTokenType = i;
	}//end of setITokenType

	/**
	 * Setter for 失败原因
	 * 
	
	 */
	public void setSFailReason(String s) {
		sFailReason = s;
	}//end of setSFailReason

	/** {@inheritDoc} **/
	public void writeTo(JceOutputStream jceoutputstream) {
		// Both ints are always written, so tags 0 and 1 are present even when zero; only a null
		// reason is omitted.
		jceoutputstream.write(iTokenType, 0);
		jceoutputstream.write(iResult, 1);
		if (null != sFailReason) {
			jceoutputstream.write(sFailReason, 2);
		}
	}//end of writeTo

	/** {@inheritDoc} **/
	public String className() {
		return "HYMP.ReportTokenResult";
	}//end of className

	/** {@inheritDoc} **/
	public int describeContents() {
		return 0;
	}//end of describeContents

	/** {@inheritDoc} **/
	public String fullClassName() {
		return "com.duowan.HYMP.ReportTokenResult";
	}//end of fullClassName

	public ReportTokenResult(Parcel parcel) {
		iTokenType = 0;
		iResult = 0;
		sFailReason = "";
		iTokenType = parcel.readInt();
		iResult = parcel.readInt();
		// readString may yield null if null was written, so sFailReason can be null after
		// unparceling.
		sFailReason = parcel.readString();
	}

	/** {@inheritDoc} **/
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(iTokenType);
		parcel.writeInt(iResult);
		parcel.writeString(sFailReason);
	}

}//end of ReportTokenResult
