/*
 * Packs five nullable strings (action, a deeplink, an h5url, taskid and bizid) into a Jce struct
 * that can also travel in an Android Parcel. writeTo and readFrom share tags 0 to 4 in that order.
 * writeToParcel stores the Jce bytes as one byte array, and CREATOR rebuilds a default instance
 * from them through readFrom.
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

public class LaunchDeepLink extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * action
	 */
	@Nullable
	public String action = "launchdeeplink";
	/**
	 * deeplink
	 */
	@Nullable
	public String deeplink = "deeplink";
	/**
	 * h5url
	 */
	@Nullable
	public String h5url = "h5url";
	/**
	 * taskid
	 */
	@Nullable
	public String taskid = "taskid";
	/**
	 * bizid
	 */
	@Nullable
	public String bizid = "bizid";

	/**
	 * Keeps the initializer defaults; CREATOR starts from this constructor.
	 */
	public LaunchDeepLink()
	{
	}

	/**
	 * Nulls are stored as given, and writeTo leaves them out.
	 */
	public LaunchDeepLink(final String action, final String deeplink, final String h5url, final String taskid,
	                      final String bizid)
	{
		this.action = action;
		this.deeplink = deeplink;
		this.h5url = h5url;
		this.taskid = taskid;
		this.bizid = bizid;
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

	@Override
	public void display(final StringBuilder stringBuilder, final int level)
	{
		final JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
		jceDisplayer.display(action, "action");
		jceDisplayer.display(deeplink, "deeplink");
		jceDisplayer.display(h5url, "h5url");
		jceDisplayer.display(taskid, "taskid");
		jceDisplayer.display(bizid, "bizid");
	}

	/**
	 * Only the exact same class can match; after that, all five fields are compared with
	 * JceUtil.equals.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || LaunchDeepLink.class != o.getClass())
		{
			return false;
		}
		final LaunchDeepLink cmMsgBoxActionC = (LaunchDeepLink) o;
		return JceUtil.equals(action, cmMsgBoxActionC.action) &&
				JceUtil.equals(deeplink, cmMsgBoxActionC.deeplink) &&
				JceUtil.equals(h5url, cmMsgBoxActionC.h5url) &&
				JceUtil.equals(taskid, cmMsgBoxActionC.taskid) &&
				JceUtil.equals(bizid, cmMsgBoxActionC.bizid);
	}

	/**
	 * Hashes the same five fields as equals, keeping hash codes equal for equal objects.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
				new int[]{
						JceUtil.hashCode(action),
						JceUtil.hashCode(deeplink),
						JceUtil.hashCode(h5url),
						JceUtil.hashCode(taskid),
						JceUtil.hashCode(bizid)
				});
	}

	/**
	 * Each read assigns a field, so after this call no initializer default remains; false marks
	 * every tag as optional.
	 */
	@Override
	public void readFrom(final JceInputStream jceInputStream)
	{
		action = jceInputStream.readString(0, false);
		deeplink = jceInputStream.readString(1, false);
		h5url = jceInputStream.readString(2, false);
		taskid = jceInputStream.readString(3, false);
		bizid = jceInputStream.readString(4, false);
	}

	/**
	 * Writes only non-null fields. For example, with h5url null, tags 0, 1, 3 and 4 are written,
	 * and readFrom reads the gap at tag 2 as an absent optional tag.
	 */
	@Override
	public void writeTo(final JceOutputStream jceOutputStream)
	{
		String action = this.action;
		if (action != null)
		{
			jceOutputStream.write(action, 0);
		}
		String deeplink = this.deeplink;
		if (deeplink != null)
		{
			jceOutputStream.write(deeplink, 1);
		}
		String h5url = this.h5url;
		if (h5url != null)
		{
			jceOutputStream.write(h5url, 2);
		}
		String taskid = this.taskid;
		if (taskid != null)
		{
			jceOutputStream.write(taskid, 3);
		}
		String bizid = this.bizid;
		if (bizid != null)
		{
			jceOutputStream.write(bizid, 4);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The flags argument n is unused; the whole struct goes into the Parcel as one byte array.
	 */
	@Override
	public void writeToParcel(final Parcel parcel, final int n)
	{
		final JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	/**
	 * Reverses writeToParcel: it unwraps the byte array and fills a new default instance through
	 * readFrom.
	 */
	public static final Parcelable.Creator<LaunchDeepLink> CREATOR = new Parcelable.Creator<LaunchDeepLink>()
	{
		@Override
		public LaunchDeepLink createFromParcel(final Parcel parcel)
		{
			final byte[] byteArray = parcel.createByteArray();
			final JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			final LaunchDeepLink cmMsgBoxActionC = new LaunchDeepLink();
			cmMsgBoxActionC.readFrom(jceInputStream);
			return cmMsgBoxActionC;
		}

		@Override
		public LaunchDeepLink[] newArray(final int n)
		{
			return new LaunchDeepLink[n];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.HYAction.LaunchDeepLink";
	}

	public String className()
	{
		return "HYAction.LaunchDeepLink";
	}
}
