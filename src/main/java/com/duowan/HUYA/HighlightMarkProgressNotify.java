/*
 * Holds a highlight progress notification of five values: a long id, button text, a status int, a
 * long sponsor uid and a count, all encoded under JCE tags 0 to 4 in declaration order. Only the
 * string can be null, so writeTo guards that field alone and writes the four numbers
 * unconditionally. readFrom reads the same tags in the same order and passes each current numeric
 * value as the fallback for an absent tag. equals, hashCode and display all cover the same five
 * fields, and the Parcel methods carry the JCE bytes as a single array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HighlightMarkProgressNotify extends JceStruct implements Cloneable, Parcelable
{
	public long lHightlightId = 0;

	@Nullable
	public String sButtonContent = "";

	public int iStatus = 0;

	public long lSponsorUid = 0;

	public int iMarkedPeople = 0;

	public HighlightMarkProgressNotify()
	{
	}

	/**
	 * The string is stored exactly as given, including null, in which case writeTo later omits tag
	 * 1.
	 */
	public HighlightMarkProgressNotify(long lHightlightId, String sButtonContent, int iStatus, long lSponsorUid, int iMarkedPeople)
	{
		this.lHightlightId = lHightlightId;
		this.sButtonContent = sButtonContent;
		this.iStatus = iStatus;
		this.lSponsorUid = lSponsorUid;
		this.iMarkedPeople = iMarkedPeople;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public String className()
	{
		return "HUYA.HighlightMarkProgressNotify";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.HighlightMarkProgressNotify";
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lHightlightId, "lHightlightId");
		_ds.display(this.sButtonContent, "sButtonContent");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.lSponsorUid, "lSponsorUid");
		_ds.display(this.iMarkedPeople, "iMarkedPeople");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}
		if (HighlightMarkProgressNotify.class != o.getClass())
		{
			return false;
		}
		HighlightMarkProgressNotify t = (HighlightMarkProgressNotify) o;
		// All five fields must match, and evaluation stops at the first mismatch.
		return (JceUtil.equals(this.lHightlightId, t.lHightlightId)
				   && JceUtil.equals(this.sButtonContent, t.sButtonContent)
				   && JceUtil.equals(this.iStatus, t.iStatus)
				   && JceUtil.equals(this.lSponsorUid, t.lSponsorUid)
				   && JceUtil.equals(this.iMarkedPeople, t.iMarkedPeople));
	}

	@Override
	public int hashCode()
	{
		// Slot order matters, because Arrays.hashCode weights earlier slots by higher powers of
		// 31; five zero slots give 31^5 = 28629151.
		int[] _h = new int[5];
		_h[0] = JceUtil.hashCode(this.lHightlightId);
		_h[1] = JceUtil.hashCode(this.sButtonContent);
		_h[2] = JceUtil.hashCode(this.iStatus);
		_h[3] = JceUtil.hashCode(this.lSponsorUid);
		_h[4] = JceUtil.hashCode(this.iMarkedPeople);
		return Arrays.hashCode(_h);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// These tag numbers must match the ones used in writeTo, or a round trip would place
		// values in the wrong fields.
		this.lHightlightId = _is.read(this.lHightlightId, 0, false);
		this.sButtonContent = _is.readString(1, false);
		this.iStatus = _is.read(this.iStatus, 2, false);
		this.lSponsorUid = _is.read(this.lSponsorUid, 3, false);
		this.iMarkedPeople = _is.read(this.iMarkedPeople, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.lHightlightId, 0);

		// A null button text is skipped, leaving tag 1 absent from the stream.
		if (this.sButtonContent != null)
		{
			_os.write(this.sButtonContent, 1);
		}

		_os.write(this.iStatus, 2);

		_os.write(this.lSponsorUid, 3);

		_os.write(this.iMarkedPeople, 4);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// flags is ignored, and the parcel holds only the JCE encoding produced by writeTo.
		JceOutputStream out = new JceOutputStream();  
		writeTo(out);  
		byte[] data = out.toByteArray();  
		dest.writeByteArray(data);
	}
	
	public static final Parcelable.Creator<HighlightMarkProgressNotify> CREATOR = new Parcelable.Creator<HighlightMarkProgressNotify>() {  
        @Override
        public HighlightMarkProgressNotify createFromParcel(Parcel in) {  
        	// Reads back the single byte array written by writeToParcel and decodes it with
        	// readFrom into a new instance.
        	byte[] data = in.createByteArray();
    		JceInputStream jis = new JceInputStream();  
    		jis.warp(data);
    		HighlightMarkProgressNotify result = new HighlightMarkProgressNotify();  
    		result.readFrom(jis);
    		return result;
        }  
  
        @Override
        public HighlightMarkProgressNotify[] newArray(int size) {  
            return new HighlightMarkProgressNotify[size];  
        }  
    };  
}
