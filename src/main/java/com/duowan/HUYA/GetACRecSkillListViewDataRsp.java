/*
 * Carries a response made of a message string, three lists of skill records, an online count and
 * an integer-to-string map, and converts it to and from the tagged JCE binary encoding. writeTo
 * and readFrom must agree on the tag numbers 0, 1, 2, 3, 6 and 7. The Parcelable methods reuse the
 * same encoding, so a parcel holds exactly the bytes that writeTo produces. readFrom uses the
 * static cache_ fields as type samples and fills them on first use. equals, hashCode and display
 * all cover the same six fields.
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

public class GetACRecSkillListViewDataRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These static samples are shared by every instance. readFrom creates each one lazily with a
     * single placeholder entry, which tells the input stream which element, key or value types to
     * decode.
     */
    public static Map<Integer, String> cache_mSkillNavCover;
    public static ArrayList<AccompanySkillListExtItem> cache_vExtItem;
    public static ArrayList<AccompanySkillProfile> cache_vSkill;
    public static ArrayList<AccompanySkillProfileGroup> cache_vSkillGroup;
    /**
     * Tag 0. writeTo leaves this tag out when the field is null, so a null message and a missing
     * one give the same bytes.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<AccompanySkillProfile> vSkill = null;
    @Nullable
    public ArrayList<AccompanySkillListExtItem> vExtItem = null;
    @Nullable
    public ArrayList<AccompanySkillProfileGroup> vSkillGroup = null;
    /**
     * Tag 6 is written every time, because an int cannot be null. This class uses no tags 4 or 5.
     */
    public int iOnlineMasterCount = 0;
    @Nullable
    public Map<Integer, String> mSkillNavCover = null;

    public GetACRecSkillListViewDataRsp() {
    }

    /**
     * Stores the given references as they are, without copying them, so later changes to the
     * passed lists or map show through this object.
     */
    public GetACRecSkillListViewDataRsp(String sMessage, ArrayList<AccompanySkillProfile> vSkill, ArrayList<AccompanySkillListExtItem> vExtItem, ArrayList<AccompanySkillProfileGroup> vSkillGroup, int iOnlineMasterCount, Map<Integer, String> mSkillNavCover) {
        this.sMessage = sMessage;
        this.vSkill = vSkill;
        this.vExtItem = vExtItem;
        this.vSkillGroup = vSkillGroup;
        this.iOnlineMasterCount = iOnlineMasterCount;
        this.mSkillNavCover = mSkillNavCover;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<AccompanySkillProfile> skills = this.vSkill;
        if (skills != null) {
            jceOutputStream.write(skills, 1);
        }
        ArrayList<AccompanySkillListExtItem> extItems = this.vExtItem;
        if (extItems != null) {
            jceOutputStream.write(extItems, 2);
        }
        ArrayList<AccompanySkillProfileGroup> skillGroups = this.vSkillGroup;
        if (skillGroups != null) {
            jceOutputStream.write(skillGroups, 3);
        }
        // Always written, so a count of 0 still puts tag 6 into the output.
        jceOutputStream.write(this.iOnlineMasterCount, 6);
        Map<Integer, String> navCovers = this.mSkillNavCover;
        if (navCovers != null) {
            jceOutputStream.write(navCovers, 7);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false as the required flag, so a stream that lacks a tag does not fail
        // on that field.
        this.sMessage = jceInputStream.readString(0, false);
        // The first call builds a one-element list. Its single AccompanySkillProfile tells the
        // stream which element type to decode for tag 1, and the same pattern follows for tags 2
        // and 3.
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new AccompanySkillProfile());
        }
        this.vSkill = (ArrayList) jceInputStream.read(cache_vSkill, 1, false);
        if (cache_vExtItem == null) {
            cache_vExtItem = new ArrayList<>();
            cache_vExtItem.add(new AccompanySkillListExtItem());
        }
        this.vExtItem = (ArrayList) jceInputStream.read(cache_vExtItem, 2, false);
        if (cache_vSkillGroup == null) {
            cache_vSkillGroup = new ArrayList<>();
            cache_vSkillGroup.add(new AccompanySkillProfileGroup());
        }
        this.vSkillGroup = (ArrayList) jceInputStream.read(cache_vSkillGroup, 3, false);
        // The current value is passed in as the fallback, so if tag 6 is missing the count keeps
        // what it held before the call, which is 0 on a fresh object.
        this.iOnlineMasterCount = jceInputStream.read(this.iOnlineMasterCount, 6, false);
        // The placeholder entry maps 0 to an empty string, which fixes the key type as Integer and
        // the value type as String when decoding tag 7.
        if (cache_mSkillNavCover == null) {
            cache_mSkillNavCover = new HashMap<>();
            cache_mSkillNavCover.put(0, "");
        }
        this.mSkillNavCover = (Map) jceInputStream.read(cache_mSkillNavCover, 7, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vSkill, "vSkill");
        jceDisplayer.display(this.vExtItem, "vExtItem");
        jceDisplayer.display(this.vSkillGroup, "vSkillGroup");
        jceDisplayer.display(this.iOnlineMasterCount, "iOnlineMasterCount");
        jceDisplayer.display(this.mSkillNavCover, "mSkillNavCover");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || GetACRecSkillListViewDataRsp.class != obj.getClass()) {
            return false;
        }
        GetACRecSkillListViewDataRsp other = (GetACRecSkillListViewDataRsp) obj;
        return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.vSkill, other.vSkill)
                && JceUtil.equals(this.vExtItem, other.vExtItem) && JceUtil.equals(this.vSkillGroup, other.vSkillGroup)
                && JceUtil.equals(this.iOnlineMasterCount, other.iOnlineMasterCount)
                && JceUtil.equals(this.mSkillNavCover, other.mSkillNavCover);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds in each value as 31 * result + h. With two
        // hashes h0 and h1 that gives 31 * (31 + h0) + h1. Hashing the same six fields that equals
        // compares keeps the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vSkill),
                JceUtil.hashCode(this.vExtItem), JceUtil.hashCode(this.vSkillGroup), JceUtil.hashCode(this.iOnlineMasterCount),
                JceUtil.hashCode(this.mSkillNavCover)});
    }

    public String className() {
        return "HUYA.GetACRecSkillListViewDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRecSkillListViewDataRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetACRecSkillListViewDataRsp> CREATOR = new Parcelable.Creator<GetACRecSkillListViewDataRsp>() {
        @Override
        public GetACRecSkillListViewDataRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACRecSkillListViewDataRsp getACRecSkillListViewDataRsp = new GetACRecSkillListViewDataRsp();
            getACRecSkillListViewDataRsp.readFrom(jceInputStream);
            return getACRecSkillListViewDataRsp;
        }

        @Override
        public GetACRecSkillListViewDataRsp[] newArray(int size) {
            return new GetACRecSkillListViewDataRsp[size];
        }
    };
}
