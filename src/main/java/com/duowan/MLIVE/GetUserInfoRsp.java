/*
 * Holds a user-info response with one optional UserInfo at JCE tag 0. readFrom decodes it using a
 * shared static template, and writeTo writes it only when it is present. The Parcelable methods
 * carry the same bytes.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserInfoRsp extends JceStruct implements Parcelable, Cloneable
{

	/**
	 * Null on a default instance. A null value writes no tag, so the encoded output is empty.
	 */
	@Nullable
	public UserInfo tUserInfo = null;

	public GetUserInfoRsp()
	{
	}

	/**
	 * Stores the given reference directly, without copying.
	 */
	public GetUserInfoRsp(UserInfo userinfo)
	{
		tUserInfo = userinfo;
	}

	@Override
	public String className()
	{
		return "MLIVE.GetUserInfoRsp";
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
        displayer.display(this.tUserInfo, "tUserInfo");
	}

	public Object clone()
	{
		Object cloned = null;
		try
		{
			cloned = super.clone();
			return cloned;
		}
		catch (CloneNotSupportedException e)
		{
		}
		return cloned;
	}

	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		if (other == null)
			return false;
		Class otherClass = other.getClass();
		// The class must match exactly; a subclass is never equal.
		if (GetUserInfoRsp.class != otherClass)
			return false;
		GetUserInfoRsp rsp = (GetUserInfoRsp) other;
		// With a single field, equality rests wholly on JceUtil's comparison of tUserInfo.
		if (!JceUtil.equals(this.tUserInfo, rsp.tUserInfo))
			return false;
		return true;
	}

	public String fullClassName()
	{
		return "com.duowan.MLIVE.GetUserInfoRsp";
	}

    @Override
    public int hashCode() {
        // A one-element array hashed with Arrays.hashCode; it uses the same field as equals.
        int hashes[] = new int[1];
        hashes[0] = JceUtil.hashCode(this.tUserInfo);
        return Arrays.hashCode(hashes);
    }

	public void readFrom(JceInputStream jceinputstream)
	{
        // Creates the template once on the first decode. It is shared by every instance and only
        // names the struct type.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        this.tUserInfo = jceinputstream.read(cache_tUserInfo, 0, false);
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		if (this.tUserInfo != null)
		{
            // Writes tag 0 only when a user info is present. Otherwise the stream stays empty.
            jceoutputstream.write(this.tUserInfo, 0);
		}
	}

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

	public static final Parcelable.Creator<GetUserInfoRsp> CREATOR = new Parcelable.Creator<GetUserInfoRsp>()
	{

		public GetUserInfoRsp createFromParcel(Parcel parcel)
		{
			// Reads the bytes from writeToParcel back into a new instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GetUserInfoRsp rsp = new GetUserInfoRsp();
			rsp.readFrom(stream);
			return rsp;
		}

		public GetUserInfoRsp[] newArray(int size)
		{
			return new GetUserInfoRsp[size];
		}

	};
	/**
	 * Static decode template declared after CREATOR and set lazily by readFrom.
	 */
	public static UserInfo cache_tUserInfo = null;

}
