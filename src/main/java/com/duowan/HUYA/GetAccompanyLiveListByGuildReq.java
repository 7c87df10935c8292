/*
 * Carries a request made of an optional UserRecListReq and a long lSignChannel, and converts it to
 * and from the JCE wire format and Android Parcels. writeTo puts tListReq under tag 0 only when it
 * is non-null and lSignChannel under tag 1 always, and readFrom reads those tags back, so both
 * methods must change together. writeToParcel and CREATOR wrap that same encoding in a byte array.
 * Callers reach the fields directly, since the class offers no getters or setters.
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

public class GetAccompanyLiveListByGuildReq extends JceStruct implements Cloneable, Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out2 = new JceOutputStream();
        writeTo(out2);
        out.writeByteArray(out2.toByteArray());
    }

    public static final Creator<GetAccompanyLiveListByGuildReq> CREATOR = new Creator<GetAccompanyLiveListByGuildReq>() {
        @Override
        public GetAccompanyLiveListByGuildReq createFromParcel(Parcel in) {
            byte[] ret = in.createByteArray();
            JceInputStream ins = new JceInputStream();
            ins.warp(ret);
            GetAccompanyLiveListByGuildReq r = new GetAccompanyLiveListByGuildReq();
            r.readFrom(ins);
            return r;
        }

        @Override
        public GetAccompanyLiveListByGuildReq[] newArray(int size) {
            return new GetAccompanyLiveListByGuildReq[size];
        }
    };

	@Nullable
	public UserRecListReq tListReq = null;

	public long lSignChannel = 0L;

	/**
	 * Leaves the initializers in force: tListReq is null and lSignChannel is 0.
	 */
	public GetAccompanyLiveListByGuildReq() {
	}

	public GetAccompanyLiveListByGuildReq(UserRecListReq tListReq, long lSignChannel) {
		this.tListReq = tListReq;
		this.lSignChannel = lSignChannel;
	}

    public void writeTo(JceOutputStream _os) {
            if (null != tListReq) {
            _os.write(tListReq, 0);
        }
        _os.write(lSignChannel, 1);
    }

     /**
      * Shared by all instances, created on the first readFrom and passed to every later read of
      * tag 0.
      */
     public static UserRecListReq cache_tListReq;

    public void readFrom(JceInputStream _is)
	{
			if (null == cache_tListReq) {
		cache_tListReq = new UserRecListReq();
	}
	this.tListReq = _is.read(cache_tListReq, 0, false);
	// The current lSignChannel is the fallback for this optional read, so it stays unchanged when
	// tag 1 is absent.
	this.lSignChannel = _is.read(lSignChannel, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tListReq, "tListReq");
		_ds.display(this.lSignChannel, "lSignChannel");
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
			// The exact class comparison means subclasses never compare equal. The fields checked
			// match those hashed in hashCode.
			if (GetAccompanyLiveListByGuildReq.class == c)
			{
								GetAccompanyLiveListByGuildReq r = (GetAccompanyLiveListByGuildReq) o;
								return JceUtil.equals(this.tListReq, r.tListReq) && JceUtil.equals(this.lSignChannel, r.lSignChannel);
							}
			return false;
		}

			public int hashCode()
		{
			Object[] oArr;
			oArr = new Object[2];
			oArr[0] = JceUtil.hashCode(this.tListReq);
			oArr[1] = JceUtil.hashCode(this.lSignChannel);
			return Arrays.hashCode(oArr);
		}

			public String fullClassName()
		{
		return "com.duowan.HUYA.GetAccompanyLiveListByGuildReq";
		}

			public String className()
	{
	return "HUYA.GetAccompanyLiveListByGuildReq";
	}

		}
