/*
 * Holds a response made of two optional maps keyed by Integer, one to AccompanySkillProfile and
 * one to AccompanySkillWrapper, and converts it to and from the JCE wire format and Android
 * Parcels. writeTo writes mSkill under tag 0 and mSkill2 under tag 1, each only when non-null, and
 * readFrom reads those tags back into the same fields. writeToParcel and CREATOR carry that
 * encoding as a single byte array. Two static map caches, shared by every instance, are built on
 * the first readFrom and reused for every later read.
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
import java.util.HashMap;
import java.util.Map;

public class GetAccompanySkillProfileByIdRsp extends JceStruct implements Cloneable, Parcelable {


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

    public static final Creator<GetAccompanySkillProfileByIdRsp> CREATOR = new Creator<GetAccompanySkillProfileByIdRsp>() {
        @Override
        public GetAccompanySkillProfileByIdRsp createFromParcel(Parcel in) {
            byte[] ret = in.createByteArray();
            JceInputStream ins = new JceInputStream();
            ins.warp(ret);
            GetAccompanySkillProfileByIdRsp r = new GetAccompanySkillProfileByIdRsp();
            r.readFrom(ins);
            return r;
        }

        @Override
        public GetAccompanySkillProfileByIdRsp[] newArray(int size) {
            return new GetAccompanySkillProfileByIdRsp[size];
        }
    };

	@Nullable
	public Map<Integer, AccompanySkillProfile> mSkill = null;

	@Nullable
	public Map<Integer, AccompanySkillWrapper> mSkill2 = null;

	public GetAccompanySkillProfileByIdRsp() {
	}

	/**
	 * Keeps the passed maps by reference, so the response and the caller share them.
	 */
	public GetAccompanySkillProfileByIdRsp(Map<Integer, AccompanySkillProfile> mSkill, Map<Integer, AccompanySkillWrapper> mSkill2) {
		this.mSkill = mSkill;
		this.mSkill2 = mSkill2;
	}

    public void writeTo(JceOutputStream _os) {
            if (null != mSkill) {
            _os.write(mSkill, 0);
        }
        if (null != mSkill2) {
            _os.write(mSkill2, 1);
        }
    }

     public static Map<Integer, AccompanySkillProfile> cache_mSkill;

public static Map<Integer, AccompanySkillWrapper> cache_mSkill2;

    public void readFrom(JceInputStream _is)
	{
			// Each cache map holds one entry, key 0 mapped to a default value object, which gives
			// read() a sample of the key and value types. It is built once and never refilled.
			if (null == cache_mSkill) {
		cache_mSkill = new HashMap<Integer, AccompanySkillProfile>();
		Integer _tmp1 = 0;
		AccompanySkillProfile _tmp2 = new AccompanySkillProfile();
		cache_mSkill.put(_tmp1, _tmp2);
	}
	this.mSkill = _is.read(cache_mSkill, 0, false);
	// These _tmp1 and _tmp2 live in a separate block from the ones above, so the names do not
	// clash.
	if (null == cache_mSkill2) {
		cache_mSkill2 = new HashMap<Integer, AccompanySkillWrapper>();
		Integer _tmp1 = 0;
		AccompanySkillWrapper _tmp2 = new AccompanySkillWrapper();
		cache_mSkill2.put(_tmp1, _tmp2);
	}
	this.mSkill2 = _is.read(cache_mSkill2, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mSkill, "mSkill");
		_ds.display(this.mSkill2, "mSkill2");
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
			// Only an exact class match can be equal. Both maps are compared through JceUtil, the
			// same pair that hashCode combines.
			if (GetAccompanySkillProfileByIdRsp.class == c)
			{
								GetAccompanySkillProfileByIdRsp r = (GetAccompanySkillProfileByIdRsp) o;
								return JceUtil.equals(this.mSkill, r.mSkill) && JceUtil.equals(this.mSkill2, r.mSkill2);
							}
			return false;
		}

			public int hashCode()
		{
			Object[] oArr;
			oArr = new Object[2];
			oArr[0] = JceUtil.hashCode(this.mSkill);
			oArr[1] = JceUtil.hashCode(this.mSkill2);
			return Arrays.hashCode(oArr);
		}

			public String fullClassName()
		{
		return "com.duowan.HUYA.GetAccompanySkillProfileByIdRsp";
		}

			/**
			 * Returns the name without the com.duowan prefix that fullClassName includes.
			 */
			public String className()
	{
	return "HUYA.GetAccompanySkillProfileByIdRsp";
	}

		}
