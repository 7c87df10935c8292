/*
 * Carries one message string in a response and converts it two ways. writeTo and readFrom map
 * sMessage to JCE tag 0. The Parcelable path reuses them: writeToParcel packs the JCE output into
 * one byte array, and CREATOR rebuilds a fresh instance by wrapping that array and calling
 * readFrom. equals, hashCode and display look only at sMessage.
 */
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
 * 后台化响应
 */
public class ReportBackgroundedRsp extends JceStruct implements Cloneable, Parcelable {
	public static final Parcelable.Creator<ReportBackgroundedRsp> CREATOR = new Parcelable.Creator<ReportBackgroundedRsp>() {

		/**{@inheritDoc} **/
		public ReportBackgroundedRsp[] newArray(int size) {
			return new ReportBackgroundedRsp[size];
		}

		/**{@inheritDoc} **/
		public ReportBackgroundedRsp createFromParcel(Parcel parcel) {
			JceInputStream jceinputstream = new JceInputStream();
			// Reads the single byte array that writeToParcel wrote, so the two must stay in step
			// because the parcel holds nothing else for this object.
			byte abyte0[] = parcel.createByteArray();
			jceinputstream.warp(abyte0);
			ReportBackgroundedRsp reportbackgroundedrsp = new ReportBackgroundedRsp();
			reportbackgroundedrsp.readFrom(jceinputstream);
			return reportbackgroundedrsp;
		}
	};

	public String sMessage;

	public ReportBackgroundedRsp() {
		sMessage = "";
		setSMessage(sMessage);
	}
	//附加信息
	public ReportBackgroundedRsp(String s) {
		sMessage = "";
		// The field is set to the empty string first and then replaced by s, so passing null
		// leaves sMessage null, and writeTo then omits tag 0.
		setSMessage(s);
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
		jcedisplayer.display(sMessage, "sMessage");
	}//end of display

	/** {@inheritDoc} **/
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {
			// A different runtime class takes this empty branch and falls through to the final
			// return false, so subclasses never compare equal.
			if (ReportBackgroundedRsp.class != obj.getClass()) {

			}
			else {
				ReportBackgroundedRsp reportbackgroundedrsp = (ReportBackgroundedRsp) obj;
				boolean flag = JceUtil.equals(sMessage, reportbackgroundedrsp.sMessage);
				return flag;
			}
		}
		return false;
	}//end of equals

	/**
	 * Getter for 附加信息
	 * 
	
	 */
	public String getSMessage() {
		return sMessage;
	}//end of getSMessage

	/** {@inheritDoc} **/
	public int hashCode() {
		int ai[] = new int[1];
		ai[0] = JceUtil.hashCode(sMessage);
		// With a single element, Arrays.hashCode yields 31 + h; for example, h = 5 gives 36.
		return Arrays.hashCode(ai);
	}//end of hashCode

	/** {@inheritDoc} **/
	public void readFrom(JceInputStream jceinputstream) {
		// Tag 0 is read as not required, which pairs with writeTo skipping the tag when sMessage
		// is null.
		setSMessage(jceinputstream.readString(0, false));
	}//end of readFrom

	/**
	 * Setter for 附加信息
	 * 
	
	 */
	public void setSMessage(String s) {
		sMessage = s;
	}//end of setSMessage

	/** {@inheritDoc} **/
	public void writeTo(JceOutputStream jceoutputstream) {
		if (null != sMessage) {
			jceoutputstream.write(sMessage, 0);
		}
	}//end of writeTo

	/** {@inheritDoc} **/
	public String className() {
		return "HYMP.ReportBackgroundedRsp";
	}//end of className

	/** {@inheritDoc} **/
	public int describeContents() {
		return 0;
	}//end of describeContents

	/** {@inheritDoc} **/
	public String fullClassName() {
		return "com.duowan.HYMP.ReportBackgroundedRsp";
	}//end of fullClassName

	/** {@inheritDoc} **/
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		byte abyte0[] = jceoutputstream.toByteArray();
		parcel.writeByteArray(abyte0);
	}

}//end of ReportBackgroundedRsp
