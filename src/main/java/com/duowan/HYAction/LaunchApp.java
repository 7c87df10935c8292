/*
 * Carries fourteen nullable strings about an app to open or download (name, key, target page,
 * download link, tip text), plus fields such as sectionid, user_uid, version, ua, report_src and
 * taskid, as a Jce struct that Android can parcel. Each field has a fixed tag, from 0 for action
 * to 13 for taskid, and writeTo, readFrom and the Parcel path through them all share these tags.
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR reads them back into a
 * default instance. equals, hashCode and display list the same fourteen fields in tag order, so a
 * new field means editing each of them and using tag 14.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LaunchApp extends JceStruct implements Cloneable, Parcelable
{

	/**
	 * action名
	 */
	@Nullable
	public String action = "launchapp";
	/**
	 * app下载链接
	 */
	@Nullable
	public String downloadurl = "downloadurl";
	/**
	 * app名称
	 */
	@Nullable
	public String appname = "appname";
	/**
	 * app名称key
	 */
	@Nullable
	public String appkey = "appkey";
	/**
	 * app跳转页面
	 */
	@Nullable
	public String pagename = "pagename";
	/**
	 * app介绍文案
	 */
	@Nullable
	public String tip = "tip";
	/**
	 * banneraction
	 */
	@Nullable
	public String banneraction = "banneraction";
	/**
	 * sectionid
	 */
	@Nullable
	public String sectionid = "sectionid";
	/**
	 * take_over_sessionid
	 */
	@Nullable
	public String take_over_sessionid = "take_over_sessionid";
	/**
	 * user_uid
	 */
	@Nullable
	public String user_uid = "user_uid";
	/**
	 * user_app_version
	 */
	@Nullable
	public String version = "version";
	/**
	 * user_ua
	 */
	@Nullable
	public String ua = "ua";
	/**
	 * report_src
	 */
	@Nullable
	public String report_src = "report_src";
	/**
	 * report_taskid
	 */
	@Nullable
	public String taskid = "taskid";

	/**
	 * Leaves every field at its initializer value; CREATOR starts from this constructor before
	 * readFrom overwrites all fourteen fields.
	 */
	public LaunchApp()
	{
	}

	/**
	 * Arguments map one to one onto fields in tag order, 0 through 13. All are Strings, so two
	 * swapped arguments still compile but land in different fields. Nulls are stored as given and
	 * later skipped by writeTo.
	 */
	public LaunchApp(final String action, final String downloadurl, final String appname, final String appkey,
	                 final String pagename, final String tip, final String banneraction, final String sectionid,
	                 final String take_over_sessionid, final String user_uid, final String version,
	                 final String ua, final String report_src, final String taskid)
	{
		this.action = action;
		this.downloadurl = downloadurl;
		this.appname = appname;
		this.appkey = appkey;
		this.pagename = pagename;
		this.tip = tip;
		this.banneraction = banneraction;
		this.sectionid = sectionid;
		this.take_over_sessionid = take_over_sessionid;
		this.user_uid = user_uid;
		this.version = version;
		this.ua = ua;
		this.report_src = report_src;
		this.taskid = taskid;
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException ignored)
		{
		}
		return o;
	}

	/**
	 * Appends each field with its label through JceDisplayer at the given indent level, in tag
	 * order.
	 */
	@Override
	public void display(final StringBuilder stringBuilder, final int level)
	{
		final JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
		jceDisplayer.display(action, "action");
		jceDisplayer.display(downloadurl, "downloadurl");
		jceDisplayer.display(appname, "appname");
		jceDisplayer.display(appkey, "appkey");
		jceDisplayer.display(pagename, "pagename");
		jceDisplayer.display(tip, "tip");
		jceDisplayer.display(banneraction, "banneraction");
		jceDisplayer.display(sectionid, "sectionid");
		jceDisplayer.display(take_over_sessionid, "take_over_sessionid");
		jceDisplayer.display(user_uid, "user_uid");
		jceDisplayer.display(version, "version");
		jceDisplayer.display(ua, "ua");
		jceDisplayer.display(report_src, "report_src");
		jceDisplayer.display(taskid, "taskid");
	}

	/**
	 * Only the exact same class can match; after that, all fourteen fields must match under
	 * JceUtil.equals, and the && chain stops at the first difference.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || LaunchApp.class != o.getClass())
		{
			return false;
		}
		final LaunchApp cmMsgBoxAction = (LaunchApp) o;
		return JceUtil.equals(action, cmMsgBoxAction.action) &&
				JceUtil.equals(downloadurl, cmMsgBoxAction.downloadurl) &&
				JceUtil.equals(appname, cmMsgBoxAction.appname) &&
				JceUtil.equals(appkey, cmMsgBoxAction.appkey) &&
				JceUtil.equals(pagename, cmMsgBoxAction.pagename) &&
				JceUtil.equals(tip, cmMsgBoxAction.tip) &&
				JceUtil.equals(banneraction, cmMsgBoxAction.banneraction) &&
				JceUtil.equals(sectionid, cmMsgBoxAction.sectionid) &&
				JceUtil.equals(take_over_sessionid, cmMsgBoxAction.take_over_sessionid) &&
				JceUtil.equals(user_uid, cmMsgBoxAction.user_uid) &&
				JceUtil.equals(version, cmMsgBoxAction.version) &&
				JceUtil.equals(ua, cmMsgBoxAction.ua) &&
				JceUtil.equals(report_src, cmMsgBoxAction.report_src) &&
				JceUtil.equals(taskid, cmMsgBoxAction.taskid);
	}

	/**
	 * Hashes the same fourteen fields in the same order as equals, so equal objects get equal hash
	 * codes.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
				new int[]{
						JceUtil.hashCode(action),
						JceUtil.hashCode(downloadurl),
						JceUtil.hashCode(appname),
						JceUtil.hashCode(appkey),
						JceUtil.hashCode(pagename),
						JceUtil.hashCode(tip),
						JceUtil.hashCode(banneraction),
						JceUtil.hashCode(sectionid),
						JceUtil.hashCode(take_over_sessionid),
						JceUtil.hashCode(user_uid),
						JceUtil.hashCode(version),
						JceUtil.hashCode(ua),
						JceUtil.hashCode(report_src),
						JceUtil.hashCode(taskid)
				});
	}

	/**
	 * Reads tags 0 to 13 into the fields. The false flag makes each tag optional, so a stream with
	 * only some tags still decodes, and every field is assigned either way.
	 */
	@Override
	public void readFrom(final JceInputStream jceInputStream)
	{
		action = jceInputStream.readString(0, false);
		downloadurl = jceInputStream.readString(1, false);
		appname = jceInputStream.readString(2, false);
		appkey = jceInputStream.readString(3, false);
		pagename = jceInputStream.readString(4, false);
		tip = jceInputStream.readString(5, false);
		banneraction = jceInputStream.readString(6, false);
		sectionid = jceInputStream.readString(7, false);
		take_over_sessionid = jceInputStream.readString(8, false);
		user_uid = jceInputStream.readString(9, false);
		version = jceInputStream.readString(10, false);
		ua = jceInputStream.readString(11, false);
		report_src = jceInputStream.readString(12, false);
		taskid = jceInputStream.readString(13, false);
	}

	/**
	 * Null fields are skipped rather than written. For example, a struct with only action and
	 * downloadurl set emits just tags 0 and 1. The local variables shadow the fields of the same
	 * name.
	 */
	@Override
	public void writeTo(final JceOutputStream jceOutputStream)
	{
		String action = this.action;
		if (action != null)
		{
			jceOutputStream.write(action, 0);
		}
		String downloadurl = this.downloadurl;
		if (downloadurl != null)
		{
			jceOutputStream.write(downloadurl, 1);
		}
		String appname = this.appname;
		if (appname != null)
		{
			jceOutputStream.write(appname, 2);
		}
		String appkey = this.appkey;
		if (appkey != null)
		{
			jceOutputStream.write(appkey, 3);
		}
		String pagename = this.pagename;
		if (pagename != null)
		{
			jceOutputStream.write(pagename, 4);
		}
		String tip = this.tip;
		if (tip != null)
		{
			jceOutputStream.write(tip, 5);
		}
		String banneraction = this.banneraction;
		if (banneraction != null)
		{
			jceOutputStream.write(banneraction, 6);
		}
		String sectionid = this.sectionid;
		if (sectionid != null)
		{
			jceOutputStream.write(sectionid, 7);
		}
		String take_over_sessionid = this.take_over_sessionid;
		if (take_over_sessionid != null)
		{
			jceOutputStream.write(take_over_sessionid, 8);
		}
		String user_uid = this.user_uid;
		if (user_uid != null)
		{
			jceOutputStream.write(user_uid, 9);
		}
		String version = this.version;
		if (version != null)
		{
			jceOutputStream.write(version, 10);
		}
		String ua = this.ua;
		if (ua != null)
		{
			jceOutputStream.write(ua, 11);
		}
		String report_src = this.report_src;
		if (report_src != null)
		{
			jceOutputStream.write(report_src, 12);
		}
		String taskid = this.taskid;
		if (taskid != null)
		{
			jceOutputStream.write(taskid, 13);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The flags argument n is unused; the struct is stored as one byte array built by writeTo.
	 */
	@Override
	public void writeToParcel(final Parcel parcel, final int n)
	{
		final JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	/**
	 * Unwraps the byte array that writeToParcel wrote and lets readFrom fill a new default
	 * instance; Android finds this field by the name CREATOR.
	 */
	public static final Parcelable.Creator<LaunchApp> CREATOR = new Parcelable.Creator<LaunchApp>()
	{
		@Override
		public LaunchApp createFromParcel(final Parcel parcel)
		{
			final byte[] byteArray = parcel.createByteArray();
			final JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			final LaunchApp cmMsgBoxAction = new LaunchApp();
			cmMsgBoxAction.readFrom(jceInputStream);
			return cmMsgBoxAction;
		}

		@Override
		public LaunchApp[] newArray(final int n)
		{
			return new LaunchApp[n];
		}
	};

	/**
	 * The name strings are literals and do not follow a rename of the class or package.
	 */
	public String fullClassName()
	{
		return "com.duowan.HYAction.LaunchApp";
	}

	public String className()
	{
		return "HYAction.LaunchApp";
	}
}
