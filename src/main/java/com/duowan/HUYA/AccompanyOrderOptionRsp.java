/*
 * Carries a response list of AccompanySkillProfile entries and converts it to and from JCE tag 0,
 * and to and from an Android Parcel holding the JCE bytes. readFrom hands the stream a static
 * one-element prototype list so the stream knows the element type to decode. writeTo omits the
 * list when it is null. equals and hashCode both defer to JceUtil on the list alone.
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

/**
 * 获取陪玩技能返回
 */
public class AccompanyOrderOptionRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<AccompanySkillProfile> vSkill = null;

    public AccompanyOrderOptionRsp() {
    }

    @Override
	public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and null is returned in that
        // case.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
	public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vSkill, "vSkill");
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (AccompanyOrderOptionRsp.class != o.getClass()) {
            return false;
        }
        AccompanyOrderOptionRsp t = (AccompanyOrderOptionRsp) o;
        return JceUtil.equals(this.vSkill, t.vSkill);
    }

    @Override
	public int describeContents() {
        return 0;
    }

    @Override
	public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vSkill) });
    }

	public String className() {
        return "HUYA.AccompanyOrderOptionRsp";
    }

	public String fullClassName() {
        return "com.duowan.HUYA.AccompanyOrderOptionRsp";
    }

    @Override
	public void readFrom(JceInputStream jceInputStream) {
        // The single default AccompanySkillProfile only marks the element type; the list is built
        // once and reused by every later readFrom on any instance.
        if (null == cache_vSkill) {
            cache_vSkill = new ArrayList();
            AccompanySkillProfile tmp = new AccompanySkillProfile();
            cache_vSkill.add(tmp);
        }
        // Tag 0 is read as optional (false), so a payload without it decodes without error; the
        // result is cast unchecked to ArrayList.
        this.vSkill = (ArrayList) jceInputStream.read(cache_vSkill, 0, false);
    }

    @Override
	public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, but an empty list is still written under tag 0, so the two
        // are told apart in the output.
        if (null != this.vSkill) {
            jceOutputStream.write(this.vSkill, 0);
        }
    }

    @Override
	public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<AccompanyOrderOptionRsp> CREATOR = new Creator<AccompanyOrderOptionRsp>()
	{

		@Override
		public AccompanyOrderOptionRsp createFromParcel(Parcel in)
		{
			// Takes the byte array produced by writeToParcel and rebuilds the list by running
			// readFrom on a new instance.
			byte[] byteArray = in.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(byteArray);
			AccompanyOrderOptionRsp var = new AccompanyOrderOptionRsp();
			var.readFrom(inputStream);
			return var;
		}

		@Override
		public AccompanyOrderOptionRsp[] newArray(int size)
		{
			return new AccompanyOrderOptionRsp[size];
		}
	};

    /**
     * Static prototype shared by all instances; readFrom creates it on first use and keeps it.
     */
    public static ArrayList<AccompanySkillProfile> cache_vSkill;

    /**
     * Keeps the passed list by reference, so later changes to that list show up in this object.
     */
    public AccompanyOrderOptionRsp(ArrayList<AccompanySkillProfile> vSkill) {
        this.vSkill = vSkill;
    }
}
