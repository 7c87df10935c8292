/*
 * Describes what a skill order asks for: skill id and name, level labels, a price range and price
 * options, gender, zones, remark tags, extra key/value options and two remarks. It converts these
 * to JCE tags 0 to 12 and to an Android Parcel carrying the JCE bytes. writeTo emits each field
 * under its tag and skips null objects, and readFrom reads the same tags in the same order, so any
 * new field needs a fresh tag in both methods. Collection fields are decoded against static
 * prototype containers that readFrom builds on first use and that all instances share. equals,
 * hashCode and display each walk all thirteen fields.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 技能包需要填写的字段
 */
public class AccompanyOrderRequirement extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; always written, with 0 as its default.
     */
    public int iSkillId = 0;

    /**
     * Tag 1; list of strings, decoded against cache_vSkillLevel.
     */
    @Nullable
    public ArrayList<String> vSkillLevel = null;

    /**
     * Tags 2 and 3 hold iMinPrice and iMaxPrice; both are always written, even when 0.
     */
    public int iMinPrice = 0;

    public int iMaxPrice = 0;

    public int iGender = 0;

    /**
     * Defaults to a non-null string, so it is written under tag 5 unless set to null.
     */
    @Nullable
    public String sRemark = "";

    @Nullable
    public String sSkillName = "";

    @Nullable
    public ArrayList<String> vGameZone = null;

    /**
     * Tag 8; list of Integer values, decoded against cache_vPrice.
     */
    @Nullable
    public ArrayList<Integer> vPrice = null;

    @Nullable
    public ArrayList<String> vRemarkTags = null;

    /**
     * Tag 10; list of QuickOrderPrice structs, decoded against cache_vOrderPrice.
     */
    @Nullable
    public ArrayList<QuickOrderPrice> vOrderPrice = null;

    /**
     * Tag 11; map of String keys to String values, decoded against cache_mExtraOption.
     */
    @Nullable
    public Map<String, String> mExtraOption = null;

    /**
     * Tag 12, the highest tag; like the other strings it defaults to non-null and so is written.
     */
    @Nullable
    public String sMasterRemark = "";

    public AccompanyOrderRequirement() {
    }

    @Override
	public Object clone() {
        // If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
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
        jceDisplayer.display(this.iSkillId, "iSkillId");
        jceDisplayer.display(this.vSkillLevel, "vSkillLevel");
        jceDisplayer.display(this.iMinPrice, "iMinPrice");
        jceDisplayer.display(this.iMaxPrice, "iMaxPrice");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.sRemark, "sRemark");
        jceDisplayer.display(this.sSkillName, "sSkillName");
        jceDisplayer.display(this.vGameZone, "vGameZone");
        jceDisplayer.display(this.vPrice, "vPrice");
        jceDisplayer.display(this.vRemarkTags, "vRemarkTags");
        jceDisplayer.display(this.vOrderPrice, "vOrderPrice");
        jceDisplayer.display(this.mExtraOption, "mExtraOption");
        jceDisplayer.display(this.sMasterRemark, "sMasterRemark");
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // An exact class check, so instances of subclasses never compare equal.
        if (AccompanyOrderRequirement.class != o.getClass()) {
            return false;
        }
        AccompanyOrderRequirement t = (AccompanyOrderRequirement) o;
        // Compares in tag order and stops at the first field that differs.
        return JceUtil.equals(this.iSkillId, t.iSkillId)
         && JceUtil.equals(this.vSkillLevel, t.vSkillLevel)
         && JceUtil.equals(this.iMinPrice, t.iMinPrice)
         && JceUtil.equals(this.iMaxPrice, t.iMaxPrice)
         && JceUtil.equals(this.iGender, t.iGender)
         && JceUtil.equals(this.sRemark, t.sRemark)
         && JceUtil.equals(this.sSkillName, t.sSkillName)
         && JceUtil.equals(this.vGameZone, t.vGameZone)
         && JceUtil.equals(this.vPrice, t.vPrice)
         && JceUtil.equals(this.vRemarkTags, t.vRemarkTags)
         && JceUtil.equals(this.vOrderPrice, t.vOrderPrice)
         && JceUtil.equals(this.mExtraOption, t.mExtraOption)
         && JceUtil.equals(this.sMasterRemark, t.sMasterRemark);
    }

    @Override
	public int describeContents() {
        return 0;
    }

    @Override
	public int hashCode() {
        // Feeds the same thirteen fields as equals into Arrays.hashCode, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iSkillId),
            JceUtil.hashCode(this.vSkillLevel),
            JceUtil.hashCode(this.iMinPrice),
            JceUtil.hashCode(this.iMaxPrice),
            JceUtil.hashCode(this.iGender),
            JceUtil.hashCode(this.sRemark),
            JceUtil.hashCode(this.sSkillName),
            JceUtil.hashCode(this.vGameZone),
            JceUtil.hashCode(this.vPrice),
            JceUtil.hashCode(this.vRemarkTags),
            JceUtil.hashCode(this.vOrderPrice),
            JceUtil.hashCode(this.mExtraOption),
            JceUtil.hashCode(this.sMasterRemark) });
    }

	public String className() {
        return "HUYA.AccompanyOrderRequirement";
    }

	public String fullClassName() {
        return "com.duowan.HUYA.AccompanyOrderRequirement";
    }

    @Override
	public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 12 in ascending order, the same order writeTo emits them; every read
        // passes false, so a payload missing any tag still decodes without error.
        this.iSkillId = jceInputStream.read(this.iSkillId, 0, false);
        // The one String element tells the stream that the list holds strings; the list is built
        // once and then shared.
        if (null == cache_vSkillLevel) {
            cache_vSkillLevel = new ArrayList();
            String tmp = "";
            cache_vSkillLevel.add(tmp);
        }
        this.vSkillLevel = (ArrayList) jceInputStream.read(cache_vSkillLevel, 1, false);
        this.iMinPrice = jceInputStream.read(this.iMinPrice, 2, false);
        this.iMaxPrice = jceInputStream.read(this.iMaxPrice, 3, false);
        this.iGender = jceInputStream.read(this.iGender, 4, false);
        this.sRemark = jceInputStream.readString(5, false);
        this.sSkillName = jceInputStream.readString(6, false);
        if (null == cache_vGameZone) {
            cache_vGameZone = new ArrayList();
            String tmp = "";
            cache_vGameZone.add(tmp);
        }
        this.vGameZone = (ArrayList) jceInputStream.read(cache_vGameZone, 7, false);
        // An Integer prototype marks vPrice as a list of integers.
        if (null == cache_vPrice) {
            cache_vPrice = new ArrayList();
            Integer tmp = 0;
            cache_vPrice.add(tmp);
        }
        this.vPrice = (ArrayList) jceInputStream.read(cache_vPrice, 8, false);
        if (null == cache_vRemarkTags) {
            cache_vRemarkTags = new ArrayList();
            String tmp = "";
            cache_vRemarkTags.add(tmp);
        }
        this.vRemarkTags = (ArrayList) jceInputStream.read(cache_vRemarkTags, 9, false);
        // A default QuickOrderPrice prototype tells the stream which struct type to decode each
        // element into.
        if (null == cache_vOrderPrice) {
            cache_vOrderPrice = new ArrayList();
            QuickOrderPrice tmp = new QuickOrderPrice();
            cache_vOrderPrice.add(tmp);
        }
        this.vOrderPrice = (ArrayList) jceInputStream.read(cache_vOrderPrice, 10, false);
        // A single String-to-String entry serves only as the type prototype for the map at tag 11.
        if (null == cache_mExtraOption) {
            cache_mExtraOption = new HashMap();
            String tmp = "";
            String tmp1 = "";
            cache_mExtraOption.put(tmp, tmp1);
        }
        this.mExtraOption = (Map) jceInputStream.read(cache_mExtraOption, 11, false);
        this.sMasterRemark = jceInputStream.readString(12, false);
    }

    @Override
	public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives are always written and object fields only when non-null; for example, a
        // default instance with iSkillId set to 7 writes tags 0, 2, 3, 4, 5, 6 and 12 (the strings
        // default to non-null) and omits tags 1 and 7 to 11.
        jceOutputStream.write(this.iSkillId, 0);
        if (null != this.vSkillLevel) {
            jceOutputStream.write(this.vSkillLevel, 1);
        }
        jceOutputStream.write(this.iMinPrice, 2);
        jceOutputStream.write(this.iMaxPrice, 3);
        jceOutputStream.write(this.iGender, 4);
        if (null != this.sRemark) {
            jceOutputStream.write(this.sRemark, 5);
        }
        if (null != this.sSkillName) {
            jceOutputStream.write(this.sSkillName, 6);
        }
        if (null != this.vGameZone) {
            jceOutputStream.write(this.vGameZone, 7);
        }
        if (null != this.vPrice) {
            jceOutputStream.write(this.vPrice, 8);
        }
        if (null != this.vRemarkTags) {
            jceOutputStream.write(this.vRemarkTags, 9);
        }
        if (null != this.vOrderPrice) {
            jceOutputStream.write(this.vOrderPrice, 10);
        }
        if (null != this.mExtraOption) {
            jceOutputStream.write(this.mExtraOption, 11);
        }
        if (null != this.sMasterRemark) {
            jceOutputStream.write(this.sMasterRemark, 12);
        }
    }

    @Override
	public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds one byte array containing the full JCE encoding from writeTo.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<AccompanyOrderRequirement> CREATOR = new Creator<AccompanyOrderRequirement>()
	{

		@Override
		public AccompanyOrderRequirement createFromParcel(Parcel in)
		{
			// Decodes the byte array written by writeToParcel through readFrom into a fresh
			// default instance.
			byte[] byteArray = in.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(byteArray);
			AccompanyOrderRequirement var = new AccompanyOrderRequirement();
			var.readFrom(inputStream);
			return var;
		}

		@Override
		public AccompanyOrderRequirement[] newArray(int size)
		{
			return new AccompanyOrderRequirement[size];
		}
	};

    /**
     * These static prototypes are shared by all instances; each stays null until the first
     * readFrom fills it, and none is reset later.
     */
    public static ArrayList<String> cache_vSkillLevel;

    public static ArrayList<String> cache_vGameZone;

    public static ArrayList<Integer> cache_vPrice;

    public static ArrayList<String> cache_vRemarkTags;

    public static ArrayList<QuickOrderPrice> cache_vOrderPrice;

    public static Map<String, String> cache_mExtraOption;

    /**
     * Assigns each argument as given, keeping references to the passed lists and map rather than
     * copying them; no argument is checked.
     */
    public AccompanyOrderRequirement(int iSkillId, ArrayList<String> vSkillLevel,
                                     int iMinPrice, int iMaxPrice, int iGender, String sRemark, String sSkillName,
                                     ArrayList<String> vGameZone, ArrayList<Integer> vPrice,
                                     ArrayList<String> vRemarkTags, ArrayList<QuickOrderPrice> vOrderPrice,
                                     Map<String, String> mExtraOption, String sMasterRemark) {
        this.iSkillId = iSkillId;
        this.vSkillLevel = vSkillLevel;
        this.iMinPrice = iMinPrice;
        this.iMaxPrice = iMaxPrice;
        this.iGender = iGender;
        this.sRemark = sRemark;
        this.sSkillName = sSkillName;
        this.vGameZone = vGameZone;
        this.vPrice = vPrice;
        this.vRemarkTags = vRemarkTags;
        this.vOrderPrice = vOrderPrice;
        this.mExtraOption = mExtraOption;
        this.sMasterRemark = sMasterRemark;
    }
}
