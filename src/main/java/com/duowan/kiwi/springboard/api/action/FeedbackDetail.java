/*
 * Carries four string parameters of one action and moves them between a tagged binary record and
 * an Android parcel. writeTo and readFrom set the layout, pairing each field with a fixed tag from
 * 0 to 3. writeToParcel runs writeTo and stores the bytes as one byte array, and CREATOR reverses
 * that by wrapping the array in a JceInputStream and calling readFrom on a new instance. equals,
 * hashCode and display all walk the same four fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FeedbackDetail extends JceStruct
		implements Cloneable, Parcelable {
	/**
	 * Each field starts as a string equal to its own name, and both the no-argument constructor
	 * and CREATOR begin from these values.
	 */
	public String action = "feedbackdetail";
	public String issueid = "issueid";
	public String issuestate = "issuestate";
	public String from_push = "from_push";

	/**
	 * Passes the initializer values back through the setters, so a new instance keeps those
	 * defaults.
	 */
	public FeedbackDetail() {
		setAction(this.action);
		setIssueid(this.issueid);
		setIssuestate(this.issuestate);
		setFrom_push(this.from_push);
	}

	public FeedbackDetail(String action, String issueid, String issuestate, String from_push) {
		setAction(action);
		setIssueid(issueid);
		setIssuestate(issuestate);
		setFrom_push(from_push);
	}

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getIssueid() {
		return this.issueid;
	}

	public void setIssueid(String issueid) {
		this.issueid = issueid;
	}

	public String getIssuestate() {
		return this.issuestate;
	}

	public void setIssuestate(String issuestate) {
		this.issuestate = issuestate;
	}

	public String getFrom_push() {
		return this.from_push;
	}

	public void setFrom_push(String from_push) {
		this.from_push = from_push;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		FeedbackDetail detail = (FeedbackDetail) o;

		// Compares field by field with JceUtil.equals, and hashCode hashes the same four fields,
		// so equal instances get equal hashes.
		return (
				(JceUtil.equals(this.action, detail.action)) &&
						(JceUtil.equals(this.issueid, detail.issueid)) &&
						(JceUtil.equals(this.issuestate, detail.issuestate)) &&
						(JceUtil.equals(this.from_push, detail.from_push)));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.issueid),
				JceUtil.hashCode(this.issuestate), JceUtil.hashCode(this.from_push)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
			assert (false);
		}return o;
	}

	/**
	 * A null field is skipped rather than written, so its tag is absent from the output. These tag
	 * numbers must match readFrom, or a round trip mixes up fields.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.action != null) {
			stream.write(this.action, 0);
		}
		if (this.issueid != null) {
			stream.write(this.issueid, 1);
		}
		if (this.issuestate != null) {
			stream.write(this.issuestate, 2);
		}
		if (this.from_push != null)
			stream.write(this.from_push, 3);
	}

	/**
	 * Each tag is read as optional and the setter runs on whatever comes back, so a tag missing
	 * from the input replaces the default instead of keeping it.
	 */
	public void readFrom(JceInputStream stream)
	{
		setAction(stream.readString(0, false));

		setIssueid(stream.readString(1, false));

		setIssuestate(stream.readString(2, false));

		setFrom_push(stream.readString(3, false));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.action, "action");
		displayer.display(this.issueid, "issueid");
		displayer.display(this.issuestate, "issuestate");
		displayer.display(this.from_push, "from_push");
	}

	public String getActionName()
	{
		return "HYAction.FeedbackDetail";
	}

	public String getFullActionName()
	{
		return "com.duowan.HYAction.FeedbackDetail";
	}

	public static final Parcelable.Creator<FeedbackDetail> CREATOR = new Parcelable.Creator<FeedbackDetail>()
	{
		public FeedbackDetail createFromParcel(Parcel parcel)
		{
			// The parcel must hold exactly the single byte array written by writeToParcel, and
			// readFrom then overwrites the constructor defaults.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			FeedbackDetail detail = new FeedbackDetail();
			detail.readFrom(stream);
			return detail;
		}

		public FeedbackDetail[] newArray(int size)
		{
			return new FeedbackDetail[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}
}
