/*
 * Holds five string parameters of one action and converts them between a tagged binary record and
 * an Android parcel. Both writeTo and readFrom map the fields to tags 0 through 4 in declaration
 * order. writeToParcel stores the writeTo output as a single byte array, and CREATOR decodes that
 * array into a new instance through readFrom. equals and hashCode both cover all five fields, so
 * the two stay consistent in hash-based collections.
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

public class ForeNotice extends JceStruct
		implements Cloneable, Parcelable {
	/**
	 * Every field starts as a string identical to the field name, and instances built by the
	 * no-argument constructor or by CREATOR start from these.
	 */
	public String action = "forenotice";
	public String sign = "sign";
	public String subscribe = "subscribe";
	public String login = "login";
	public String eventid = "eventid";

	public ForeNotice() {
		setAction(this.action);
		setSign(this.sign);
		setSubscribe(this.subscribe);
		setLogin(this.login);
		setEventid(this.eventid);
	}

	public ForeNotice(String action, String sign, String subscribe, String login, String eventid) {
		setAction(action);
		setSign(sign);
		setSubscribe(subscribe);
		setLogin(login);
		setEventid(eventid);
	}

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getSign() {
		return this.sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSubscribe() {
		return this.subscribe;
	}

	public void setSubscribe(String subscribe) {
		this.subscribe = subscribe;
	}

	public String getLogin() {
		return this.login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getEventid() {
		return this.eventid;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
	}

	/**
	 * Requires the exact same class, so a subclass instance never equals a ForeNotice, then
	 * compares fields with JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		ForeNotice notice = (ForeNotice) o;

		return (
				(JceUtil.equals(this.action, notice.action)) &&
						(JceUtil.equals(this.sign, notice.sign)) &&
						(JceUtil.equals(this.subscribe, notice.subscribe)) &&
						(JceUtil.equals(this.login, notice.login)) &&
						(JceUtil.equals(this.eventid, notice.eventid)));
	}

	/**
	 * Packs the five per-field hashes into an int array in field order and lets Arrays.hashCode
	 * combine them.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.sign),
				JceUtil.hashCode(this.subscribe), JceUtil.hashCode(this.login), JceUtil.hashCode(this.eventid)});
	}

	/**
	 * Shallow copy from Object.clone, so the copy shares the same String references.
	 */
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
	 * Null fields are left out of the output, and tags 0 to 4 here must stay identical to those in
	 * readFrom.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.action != null) {
			stream.write(this.action, 0);
		}
		if (this.sign != null) {
			stream.write(this.sign, 1);
		}
		if (this.subscribe != null) {
			stream.write(this.subscribe, 2);
		}
		if (this.login != null) {
			stream.write(this.login, 3);
		}
		if (this.eventid != null)
			stream.write(this.eventid, 4);
	}

	/**
	 * Reads every tag as optional and always calls the setter, so the result for a missing tag
	 * replaces the field's default.
	 */
	public void readFrom(JceInputStream stream)
	{
		setAction(stream.readString(0, false));

		setSign(stream.readString(1, false));

		setSubscribe(stream.readString(2, false));

		setLogin(stream.readString(3, false));

		setEventid(stream.readString(4, false));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.action, "action");
		displayer.display(this.sign, "sign");
		displayer.display(this.subscribe, "subscribe");
		displayer.display(this.login, "login");
		displayer.display(this.eventid, "eventid");
	}

	public String getActionName()
	{
		return "HYAction.ForeNotice";
	}

	public String getFullActionName()
	{
		return "com.duowan.HYAction.ForeNotice";
	}

	public static final Parcelable.Creator<ForeNotice> CREATOR = new Parcelable.Creator<ForeNotice>()
	{
		public ForeNotice createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			ForeNotice notice = new ForeNotice();
			notice.readFrom(stream);
			return notice;
		}

		public ForeNotice[] newArray(int size)
		{
			return new ForeNotice[size];
		}
	};

	/**
	 * Zero tells Android the parcel holds no file descriptors.
	 */
	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is ignored, and the whole record goes out as one byte array produced by writeTo.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}
}
