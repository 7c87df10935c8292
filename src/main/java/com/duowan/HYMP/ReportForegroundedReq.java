/*
 * Holds one BizUserId user descriptor for a request and serializes it as JCE tag 0. Parceling also
 * goes through JCE: writeToParcel stores writeTo's bytes as one byte array, and CREATOR rebuilds
 * an instance by wrapping those bytes and calling readFrom. readFrom depends on a static cache_tId
 * object that every instance shares and that is created on the first read.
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
 * 前台化请求
 */
public class ReportForegroundedReq extends JceStruct implements Cloneable, Parcelable {
	public static final Parcelable.Creator<ReportForegroundedReq> CREATOR = new Parcelable.Creator<ReportForegroundedReq>() {

		/**{@inheritDoc} **/
		public ReportForegroundedReq[] newArray(int size) {
			return new ReportForegroundedReq[size];
		}

		/**{@inheritDoc} **/
		public ReportForegroundedReq createFromParcel(Parcel parcel) {
			JceInputStream jceinputstream = new JceInputStream();
			byte abyte0[] = parcel.createByteArray();
			jceinputstream.warp(abyte0);
			ReportForegroundedReq reportforegroundedreq = new ReportForegroundedReq();
			reportforegroundedreq.readFrom(jceinputstream);
			return reportforegroundedreq;
		}
	};

	public BizUserId tId;

	public ReportForegroundedReq() {
		tId = null;
		// Both constructors start from null, and the default one leaves tId null, in which case
		// writeTo emits nothing at all.
		setTId(null);
	}
	//用户信息
	public ReportForegroundedReq(BizUserId bizuserid) {
		tId = null;
		setTId(bizuserid);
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
		jcedisplayer.display(tId, "tId");
	}//end of display

	/** {@inheritDoc} **/
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {
			// An object of another runtime class falls through this empty branch to return false.
			if (ReportForegroundedReq.class != obj.getClass()) {

			}
			else {
				ReportForegroundedReq reportforegroundedreq = (ReportForegroundedReq) obj;
				boolean flag = JceUtil.equals(tId, reportforegroundedreq.tId);
				return flag;
			}
		}
		return false;
	}//end of equals

	/**
	 * Getter for 用户信息
	 * 
	
	 */
	public BizUserId getTId() {
		return tId;
	}

	/** {@inheritDoc} **/
	public int hashCode() {
		int ai[] = new int[1];
		ai[0] = JceUtil.hashCode(tId);
		return Arrays.hashCode(ai);
	}//end of hashCode

	/** {@inheritDoc} **/
	public void readFrom(JceInputStream jceinputstream) {
		if (null == cache_tId) {
			cache_tId = new BizUserId();
		}
		// The shared cache_tId is created lazily on the first call and reused by every later call
		// on any instance; setTId stores what the stream returns, not the cache field itself.
		setTId(jceinputstream.read(cache_tId, 0, false));
	}//end of readFrom

	/**
	 * Setter for 用户信息
	 * 
	
	 */
	public void setTId(BizUserId bizuserid) {
		tId = bizuserid;
	}//end of setTId

	/** {@inheritDoc} **/
	public void writeTo(JceOutputStream jceoutputstream) {
		// tId is optional on the wire, so a null value gives an empty payload, which readFrom
		// accepts because tag 0 is read as not required.
		if (null != tId) {
			jceoutputstream.write(tId, 0);
		}
	}//end of writeTo

	/** {@inheritDoc} **/
	public String className() {
		return "HYMP.ReportForegroundedReq";
	}//end of className

	/** {@inheritDoc} **/
	public int describeContents() {
		return 0;
	}//end of describeContents

	/** {@inheritDoc} **/
	public String fullClassName() {
		return "com.duowan.HYMP.ReportForegroundedReq";
	}//end of fullClassName

	/** {@inheritDoc} **/
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		byte abyte0[] = jceoutputstream.toByteArray();
		parcel.writeByteArray(abyte0);
	}

	/**
	 * Static, so one object serves as the read argument for all instances; it stays null until the
	 * first readFrom.
	 */
	public static BizUserId cache_tId;

}//end of ReportForegroundedReq
