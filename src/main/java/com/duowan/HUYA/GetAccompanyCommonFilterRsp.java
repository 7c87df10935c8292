/*
 * Holds a response made of a message string and two optional lists, one of
 * AccompanySkillFilterGroup and one of AccompanySkillFilterRcmd, and converts it to and from the
 * JCE wire format and Android Parcels. writeTo emits each field only when it is non-null, under
 * tags 0, 1 and 2, and readFrom reads those same tags, so the two methods must change together.
 * Parcel transport goes through writeTo into a byte array, and CREATOR goes back through readFrom.
 * Two static list caches, shared by all instances, are built on the first readFrom and reused
 * after that.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取陪玩筛选列表的应答结构
 *
 */
public class GetAccompanyCommonFilterRsp extends JceStruct implements Cloneable, Parcelable {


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

    public static final Creator<GetAccompanyCommonFilterRsp> CREATOR = new Creator<GetAccompanyCommonFilterRsp>() {
        @Override
        public GetAccompanyCommonFilterRsp createFromParcel(Parcel in) {
            byte[] ret = in.createByteArray();
            JceInputStream ins = new JceInputStream();
            ins.warp(ret);
            GetAccompanyCommonFilterRsp r = new GetAccompanyCommonFilterRsp();
            r.readFrom(ins);
            return r;
        }

        @Override
        public GetAccompanyCommonFilterRsp[] newArray(int size) {
            return new GetAccompanyCommonFilterRsp[size];
        }
    };

	public String sMessage = "";

	public ArrayList<AccompanySkillFilterGroup> vGroup = null;

	public ArrayList<AccompanySkillFilterRcmd> vRcmd = null;

	/**
	 * Passes the initializers' values through the setters, so sMessage starts as the empty string
	 * while both lists start null. As a result, writeTo emits tag 0 but neither list tag.
	 */
	public GetAccompanyCommonFilterRsp() {
		setSMessage(this.sMessage);
		setVGroup(this.vGroup);
		setVRcmd(this.vRcmd);
	}

	public GetAccompanyCommonFilterRsp(String sMessage, ArrayList<AccompanySkillFilterGroup> vGroup, ArrayList<AccompanySkillFilterRcmd> vRcmd) {
		setSMessage(sMessage);
		setVGroup(vGroup);
		setVRcmd(vRcmd);
	}

    public void writeTo(JceOutputStream _os) {
            if (null != sMessage) {
            _os.write(sMessage, 0);
        }
        // A null list writes nothing for its tag, whereas an empty list is still written under it.
        if (null != vGroup) {
            _os.write(vGroup, 1);
        }
        if (null != vRcmd) {
            _os.write(vRcmd, 2);
        }
    }

     public static ArrayList<AccompanySkillFilterGroup> cache_vGroup;
public static ArrayList<AccompanySkillFilterRcmd> cache_vRcmd;

    public void readFrom(JceInputStream _is)
	{
			setSMessage(_is.readString(0, false));
	// Each cache list is built once with a single default element and passed to read(). That
	// sample element gives the reader the element type to decode for the tag.
	if (null == cache_vGroup) {
		cache_vGroup = new ArrayList<AccompanySkillFilterGroup>();
		AccompanySkillFilterGroup _tmp1 = new AccompanySkillFilterGroup();
		cache_vGroup.add(_tmp1);
	}
	setVGroup(_is.read(cache_vGroup, 1, false));
	if (null == cache_vRcmd) {
		cache_vRcmd = new ArrayList<AccompanySkillFilterRcmd>();
		AccompanySkillFilterRcmd _tmp2 = new AccompanySkillFilterRcmd();
		cache_vRcmd.add(_tmp2);
	}
	setVRcmd(_is.read(cache_vRcmd, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sMessage, "sMessage");
		_ds.display(this.vGroup, "vGroup");
		_ds.display(this.vRcmd, "vRcmd");
	}

			/**
			 * Delegates to super.clone and swallows CloneNotSupportedException, returning null in
			 * that case.
			 */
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
			// Only an exact GetAccompanyCommonFilterRsp can match. The three fields compared are
			// the same three that hashCode combines, so equal objects keep equal hashes.
			if (GetAccompanyCommonFilterRsp.class == c)
			{
								GetAccompanyCommonFilterRsp r = (GetAccompanyCommonFilterRsp) o;
								return JceUtil.equals(this.sMessage, r.sMessage) && JceUtil.equals(this.vGroup, r.vGroup) && JceUtil.equals(this.vRcmd, r.vRcmd);
							}
			return false;
		}

			public int hashCode()
		{
			Object[] oArr;
			// The array has one slot per field, in tag order. Adding a field means growing it and
			// adding the field to equals as well.
			oArr = new Object[3];
			oArr[0] = JceUtil.hashCode(this.sMessage);
			oArr[1] = JceUtil.hashCode(this.vGroup);
			oArr[2] = JceUtil.hashCode(this.vRcmd);
			return Arrays.hashCode(oArr);
		}

			public String fullClassName()
		{
		return "com.duowan.HUYA.GetAccompanyCommonFilterRsp";
		}

			public String className()
	{
	return "HUYA.GetAccompanyCommonFilterRsp";
	}

			public String getSMessage()
	{
	return this.sMessage;
	}

			public void setSMessage(String sMessage)
	{
	this.sMessage = sMessage;
	}

			public ArrayList<AccompanySkillFilterGroup> getVGroup()
	{
	return this.vGroup;
	}

			public void setVGroup(ArrayList<AccompanySkillFilterGroup> vGroup)
	{
	this.vGroup = vGroup;
	}

			public ArrayList<AccompanySkillFilterRcmd> getVRcmd()
	{
	return this.vRcmd;
	}

			public void setVRcmd(ArrayList<AccompanySkillFilterRcmd> vRcmd)
	{
	this.vRcmd = vRcmd;
	}

		}
