/*
 * Pairs a moment with a skill detail, a relation number and a tag string, and round-trips them
 * through JCE tagged binary form under tags 0 to 3. writeToParcel packs the writeTo bytes into a
 * Parcel, and CREATOR unpacks them via readFrom, so the Parcel and JCE encodings agree. The two
 * static cache objects are read templates shared by every instance and created on first use.
 * equals, hashCode and display all cover the same four fields.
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

public class ACMomentWithExtInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACMomentWithExtInfo> CREATOR = new Creator<ACMomentWithExtInfo>() {
        // Rebuilds an instance from the byte array that writeToParcel stored, using the same
        // readFrom path as plain JCE decoding.
        public ACMomentWithExtInfo createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            ACMomentWithExtInfo info = new ACMomentWithExtInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        public ACMomentWithExtInfo[] newArray(int size) {
            return new ACMomentWithExtInfo[size];
        }
    };
    /**
     * Read templates for tags 0 and 1. They are static, so all instances share them once readFrom
     * has created them.
     */
    public static MomentInfo cache_tMoment;
    public static AccompanyMasterSkillDetail cache_tSkill;
    /**
     * Defaults to 0. Because it is a primitive, writeTo always emits it, unlike the other three
     * fields.
     */
    public int iRelation = 0;
    @Nullable
    public String sRcmdTag = "";
    @Nullable
    public MomentInfo tMoment = null;
    @Nullable
    public AccompanyMasterSkillDetail tSkill = null;

    public ACMomentWithExtInfo() {
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMomentWithExtInfo";
    }

    public String className() {
        return "HUYA.ACMomentWithExtInfo";
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return (ACMomentWithExtInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMomentWithExtInfo.class != obj.getClass()) {
            return false;
        }
        ACMomentWithExtInfo info = (ACMomentWithExtInfo) obj;
        if (!JceUtil.equals(this.tMoment, info.tMoment) || !JceUtil.equals(this.tSkill, info.tSkill) || !JceUtil.equals(this.iRelation, info.iRelation) || !JceUtil.equals(this.sRcmdTag, info.sRcmdTag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds four field hashes with Arrays.hashCode. If every field hash is 0, the result is
        // 31^4 = 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMoment), JceUtil.hashCode(this.tSkill), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.sRcmdTag)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tMoment, "tMoment");
        jceDisplayer.display(this.tSkill, "tSkill");
        jceDisplayer.display(this.iRelation, "iRelation");
        jceDisplayer.display(this.sRcmdTag, "sRcmdTag");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores all four values as given, with no copying; a null object or string here makes writeTo
     * omit its tag.
     */
    public ACMomentWithExtInfo(MomentInfo tMoment, AccompanyMasterSkillDetail tSkill, int iRelation, String sRcmdTag) {
        this.tMoment = tMoment;
        this.tSkill = tSkill;
        this.iRelation = iRelation;
        this.sRcmdTag = sRcmdTag;
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMoment == null) {
            cache_tMoment = new MomentInfo();
        }
        this.tMoment = jceInputStream.read(cache_tMoment, 0, false);
        if (cache_tSkill == null) {
            cache_tSkill = new AccompanyMasterSkillDetail();
        }
        this.tSkill = jceInputStream.read(cache_tSkill, 1, false);
        // The current iRelation value is passed as the default argument for tag 2.
        this.iRelation = jceInputStream.read(this.iRelation, 2, false);
        // Overwrites the "" default with whatever readString returns for tag 3.
        this.sRcmdTag = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        MomentInfo tMoment = this.tMoment;
        if (tMoment != null) {
            jceOutputStream.write(tMoment, 0);
        }
        AccompanyMasterSkillDetail tSkill = this.tSkill;
        if (tSkill != null) {
            jceOutputStream.write(tSkill, 1);
        }
        // Written unconditionally, so tag 2 appears in every encoding of this struct.
        jceOutputStream.write(this.iRelation, 2);
        // A null sRcmdTag is skipped, leaving tag 3 absent.
        String sRcmdTag = this.sRcmdTag;
        if (sRcmdTag != null) {
            jceOutputStream.write(sRcmdTag, 3);
        }
    }
}
