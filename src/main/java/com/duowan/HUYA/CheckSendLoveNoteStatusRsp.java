/*
 * Response struct for a send-status check: two display strings plus a status code and a remaining
 * count, laid out under JCE tags 0 to 3. writeTo and readFrom must keep those tags in step. The
 * Parcel path serialises through writeTo into a byte array, and CREATOR rebuilds a new object from
 * that array through readFrom. equals, hashCode and display cover the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceStruct;

public class CheckSendLoveNoteStatusRsp extends JceStruct implements Cloneable, Parcelable {

	// 表白弹窗标题
	@Nullable
	public String sToastTitle = "";
	// 表白弹窗内容
	@Nullable
	public String sToastContent = "";
	// 返回的状态码
	public int iStatus = 0;
	// 剩余可发送的表白数
	public int iLeftSendCount = 0;

	/**
	 * Makes a shallow copy through super.clone and returns null if cloning is refused.
	 */
	@Nullable
	public Object clone()
	{
		Object o;

		o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void display(StringBuilder sb, int l)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, l);
		_ds.display(this.sToastTitle, "sToastTitle");
		_ds.display(this.sToastContent, "sToastContent");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iLeftSendCount, "iLeftSendCount");
	}

	public boolean equals(@Nullable Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o)
		{
			return false;
		}
		if (CheckSendLoveNoteStatusRsp.class != o.getClass())
		{
			return false;
		}
		CheckSendLoveNoteStatusRsp t = (CheckSendLoveNoteStatusRsp)o;
		return com.duowan.taf.jce.JceUtil.equals(this.sToastTitle, t.sToastTitle)
		        && com.duowan.taf.jce.JceUtil.equals(this.sToastContent, t.sToastContent)
		        && com.duowan.taf.jce.JceUtil.equals(this.iStatus, t.iStatus)
		        && com.duowan.taf.jce.JceUtil.equals(this.iLeftSendCount, t.iLeftSendCount);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
		        com.duowan.taf.jce.JceUtil.hashCode(this.sToastTitle),
		        com.duowan.taf.jce.JceUtil.hashCode(this.sToastContent),
		        com.duowan.taf.jce.JceUtil.hashCode(this.iStatus),
		        com.duowan.taf.jce.JceUtil.hashCode(this.iLeftSendCount) });
	}

	/**
	 * Reads the tags in ascending order to match writeTo, passing false as the required flag for
	 * every field.
	 */
	public void readFrom(@NonNull com.duowan.taf.jce.JceInputStream jceInputStream)
	{
		this.sToastTitle = jceInputStream.readString(0, false);
		this.sToastContent = jceInputStream.readString(1, false);
		this.iStatus = jceInputStream.read(this.iStatus, 2, false);
		this.iLeftSendCount = jceInputStream.read(this.iLeftSendCount, 3, false);
	}

	public void writeTo(@NonNull com.duowan.taf.jce.JceOutputStream jceOutputStream)
	{
		// Null strings are skipped rather than written, so a null title leaves out tag 0, while
		// the two ints at tags 2 and 3 are always written. For example, a default object writes
		// empty strings at tags 0 and 1 and zeros at tags 2 and 3.
		if (null != this.sToastTitle)
		{
			jceOutputStream.write(this.sToastTitle, 0);
		}
		if (null != this.sToastContent)
		{
			jceOutputStream.write(this.sToastContent, 1);
		}
		jceOutputStream.write(this.iStatus, 2);
		jceOutputStream.write(this.iLeftSendCount, 3);
	}

	public int describeContents() {
		return 0;
	}
	public String fullClassName() {
		return "com.duowan.HUYA.CheckSendLoveNoteStatusRsp";
	}
	public String className() {
		return "HUYA.CheckSendLoveNoteStatusRsp";
	}
	public void writeToParcel(Parcel dest, int flags) {
		com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public CheckSendLoveNoteStatusRsp()
	{

	}

	/**
	 * Stores the given references as they are, including null strings, which writeTo then omits.
	 */
	public CheckSendLoveNoteStatusRsp(String sToastTitle, String sToastContent, int iStatus, int iLeftSendCount)
	{
		this.sToastTitle = sToastTitle;
		this.sToastContent = sToastContent;
		this.iStatus = iStatus;
		this.iLeftSendCount = iLeftSendCount;
	}

	public static final Creator<CheckSendLoveNoteStatusRsp> CREATOR = new Creator<CheckSendLoveNoteStatusRsp>() {
	    @NonNull
	    @Override
	    public CheckSendLoveNoteStatusRsp createFromParcel(Parcel in) {
	        // The incoming Parcel must hold the byte array written by writeToParcel; it is decoded
	        // into a new instance.
	        final byte[] data = in.createByteArray();
	        com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
	        jis.warp(data);
	        CheckSendLoveNoteStatusRsp res = new CheckSendLoveNoteStatusRsp();
	        res.readFrom(jis);
	        return res;
	    }

	    @NonNull
	    @Override
	    public CheckSendLoveNoteStatusRsp[] newArray(int size) {
	        return new CheckSendLoveNoteStatusRsp[size];
	    }
	};

}
