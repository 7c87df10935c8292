/*
 * Carries a request made of an optional UserId and an optional list of integer skill ids, and
 * converts it to and from the JCE wire format and Android Parcels. writeTo writes tId under tag 0
 * and vSkillId under tag 1, each only when non-null, and readFrom reads the same tags back. The
 * Parcel path encodes through writeTo into one byte array and decodes through readFrom on a fresh
 * instance. Two static caches, shared by all instances, are built on the first readFrom and reused
 * afterwards.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetAccompanySkillProfileByIdReq extends JceStruct implements Cloneable, Parcelable {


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

    public static final Creator<GetAccompanySkillProfileByIdReq> CREATOR = new Creator<GetAccompanySkillProfileByIdReq>() {
        @Override
        public GetAccompanySkillProfileByIdReq createFromParcel(Parcel in) {
            byte[] ret = in.createByteArray();
            JceInputStream ins = new JceInputStream();
            ins.warp(ret);
            GetAccompanySkillProfileByIdReq r = new GetAccompanySkillProfileByIdReq();
            r.readFrom(ins);
            return r;
        }

        @Override
        public GetAccompanySkillProfileByIdReq[] newArray(int size) {
            return new GetAccompanySkillProfileByIdReq[size];
        }
    };

	@Nullable
	public UserId tId = null;

	@Nullable
	public ArrayList<Integer> vSkillId = null;

	public GetAccompanySkillProfileByIdReq() {
	}

	/**
	 * Stores the given references as they are. The list is kept rather than copied, so later
	 * changes the caller makes to it show up in this request.
	 */
	public GetAccompanySkillProfileByIdReq(UserId tId, ArrayList<Integer> vSkillId) {
		this.tId = tId;
		this.vSkillId = vSkillId;
	}

    public void writeTo(JceOutputStream _os) {
            if (null != tId) {
            _os.write(tId, 0);
        }
        // A null list is skipped, while an empty list is still written under tag 1.
        if (null != vSkillId) {
            _os.write(vSkillId, 1);
        }
    }

     public static UserId cache_tId;
public static ArrayList<Integer> cache_vSkillId;

    public void readFrom(JceInputStream _is)
	{
			if (null == cache_tId) {
		cache_tId = new UserId();
	}
	this.tId = _is.read(cache_tId, 0, false);
	// The cache list holds one Integer 0, so read() has a sample of the element type when decoding
	// tag 1. It is built only once.
	if (null == cache_vSkillId) {
		cache_vSkillId = new ArrayList<Integer>();
		Integer _tmp1 = 0;
		cache_vSkillId.add(_tmp1);
	}
	this.vSkillId = _is.read(cache_vSkillId, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.vSkillId, "vSkillId");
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
			if (GetAccompanySkillProfileByIdReq.class == c)
			{
								GetAccompanySkillProfileByIdReq r = (GetAccompanySkillProfileByIdReq) o;
								// Requires the exact class, then compares both fields with
								// JceUtil, matching the two values hashed in hashCode.
								return JceUtil.equals(this.tId, r.tId) && JceUtil.equals(this.vSkillId, r.vSkillId);
							}
			return false;
		}

			public int hashCode()
		{
			Object[] oArr;
			oArr = new Object[2];
			oArr[0] = JceUtil.hashCode(this.tId);
			oArr[1] = JceUtil.hashCode(this.vSkillId);
			return Arrays.hashCode(oArr);
		}

			public String fullClassName()
		{
		return "com.duowan.HUYA.GetAccompanySkillProfileByIdReq";
		}

			public String className()
	{
	return "HUYA.GetAccompanySkillProfileByIdReq";
	}

		}
