/*
 * Carries a request made of an optional UserId and an int type, and converts it to and from the
 * JCE wire format and Android Parcels. writeTo and readFrom define the one encoding: writeTo emits
 * tId under tag 0 only when it is non-null and iType under tag 1 always, and readFrom reads the
 * same tags back. writeToParcel and CREATOR wrap that encoding in a byte array, so a tag change
 * must be made in both methods to keep Parcel round trips working. A static cache_tId, shared by
 * every instance, is created on the first readFrom and passed to each later read.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取陪玩筛选列表的接口
 *
 */
public class GetAccompanyCommonFilterReq extends JceStruct implements Cloneable, Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes into a fresh JceOutputStream first, so the Parcel holds one length-prefixed byte
        // array rather than separate fields.
        JceOutputStream out2 = new JceOutputStream();
        writeTo(out2);
        out.writeByteArray(out2.toByteArray());
    }

    public static final Creator<GetAccompanyCommonFilterReq> CREATOR = new Creator<GetAccompanyCommonFilterReq>() {
        @Override
        public GetAccompanyCommonFilterReq createFromParcel(Parcel in) {
            byte[] ret = in.createByteArray();
            JceInputStream ins = new JceInputStream();
            ins.warp(ret);
            GetAccompanyCommonFilterReq r = new GetAccompanyCommonFilterReq();
            r.readFrom(ins);
            return r;
        }

        @Override
        public GetAccompanyCommonFilterReq[] newArray(int size) {
            return new GetAccompanyCommonFilterReq[size];
        }
    };

	public UserId tId = null;

	public int iType = 0;

	/**
	 * Runs the field initializers' values back through the setters, so a new instance starts with
	 * tId null and iType 0.
	 */
	public GetAccompanyCommonFilterReq() {
		setTId(this.tId);
		setIType(this.iType);
	}

	public GetAccompanyCommonFilterReq(UserId tId, int iType) {
		setTId(tId);
		setIType(iType);
	}

    public void writeTo(JceOutputStream _os) {
            if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iType, 1);
    }

     public static UserId cache_tId;

    public void readFrom(JceInputStream _is)
	{
			if (null == cache_tId) {
		cache_tId = new UserId();
	}
	setTId(_is.read(cache_tId, 0, false));
	// Passing the current iType as the fallback for this optional read leaves the field unchanged
	// when tag 1 is absent.
	setIType(_is.read(this.iType, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iType, "iType");
	}

			@Override
		public Object clone() {
			Object o = null;
			try
			{
				o = super.clone();
			} catch (CloneNotSupportedException e) {
			}
			return o;
		}

			public boolean equals(Object o)
		{
			if (this == o)
			{
				return true;
			}
			if (null == o)
			{
				return false;
			}
			Class c = o.getClass();
			// Requires the exact class, so a subclass instance never equals this one even when its
			// fields match.
			if (GetAccompanyCommonFilterReq.class == c)
			{
								GetAccompanyCommonFilterReq r = (GetAccompanyCommonFilterReq) o;
								return JceUtil.equals(this.tId, r.tId) && JceUtil.equals(this.iType, r.iType);
							}
			return false;
		}

			public int hashCode()
		{
			Object[] oArr;
			oArr = new Object[2];
			oArr[0] = JceUtil.hashCode(this.tId);
			oArr[1] = JceUtil.hashCode(this.iType);
			return Arrays.hashCode(oArr);
		}

			public String fullClassName()
		{
		return "com.duowan.HUYA.GetAccompanyCommonFilterReq";
		}

			public String className()
	{
	return "HUYA.GetAccompanyCommonFilterReq";
	}

			public UserId getTId()
	{
	return this.tId;
	}

			public void setTId(UserId tId)
	{
	this.tId = tId;
	}

			public int getIType()
	{
	return this.iType;
	}

			public void setIType(int iType)
	{
	this.iType = iType;
	}

		}
