/*
 * Holds a response made of a profile struct and four maps keyed by Integer, and converts it to and
 * from the JCE tagged encoding. The maps hold discount lists, int statuses, skill status structs
 * and hint strings, and the tags run from 0 to 4 in that order. readFrom builds static templates
 * on first use; each map template holds one sample entry that fixes the key and value types, and
 * every instance shares these templates. writeTo skips any null field, and the Parcelable methods
 * carry the encoding as one byte array.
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

import java.util.HashMap;
import java.util.Map;

public class ACGetMasterSkillPageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Profile template, created by the first readFrom and shared by all instances.
     */
    public static AccompanyMasterProfile cache_tProfile;
    @Nullable
    public AccompanyMasterProfile tProfile = null;
    public static Map<Integer, ACDiscountAvailableList> cache_mDiscount;
    @Nullable
    public Map<Integer, ACDiscountAvailableList> mDiscount = null;
    public static Map<Integer, Integer> cache_mStatus;
    @Nullable
    public Map<Integer, Integer> mStatus = null;
    public static Map<Integer, AccompanySkillStatus> cache_mpSkill2Status;
    @Nullable
    public Map<Integer, AccompanySkillStatus> mpSkill2Status = null;
    public static Map<Integer, String> cache_mpSkill2Hint;
    @Nullable
    public Map<Integer, String> mpSkill2Hint = null;
    public static final Parcelable.Creator<ACGetMasterSkillPageRsp> CREATOR = new Parcelable.Creator<ACGetMasterSkillPageRsp>() {
        @Override
        public ACGetMasterSkillPageRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetMasterSkillPageRsp rsp = new ACGetMasterSkillPageRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public ACGetMasterSkillPageRsp[] newArray(int size) {
            return new ACGetMasterSkillPageRsp[size];
        }
    };

    public String className() {
        return "HUYA.ACGetMasterSkillPageRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Lists the fields in the same tag order that readFrom and writeTo use.
        jceDisplayer.display(this.tProfile, "tProfile");
        jceDisplayer.display(this.mDiscount, "mDiscount");
        jceDisplayer.display(this.mStatus, "mStatus");
        jceDisplayer.display(this.mpSkill2Status, "mpSkill2Status");
        jceDisplayer.display(this.mpSkill2Hint, "mpSkill2Hint");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetMasterSkillPageRsp.class == obj.getClass()) {
            // Requires exactly the same class, so an instance of a subclass is never equal. The
            // maps are compared one field at a time through JceUtil.equals, in tag order.
            ACGetMasterSkillPageRsp other = (ACGetMasterSkillPageRsp) obj;
            return JceUtil.equals(this.tProfile, other.tProfile) && JceUtil.equals(this.mDiscount, other.mDiscount) && JceUtil.equals(this.mStatus, other.mStatus) && JceUtil.equals(this.mpSkill2Status, other.mpSkill2Status) && JceUtil.equals(this.mpSkill2Hint, other.mpSkill2Hint);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the five fields in tag order. With field hashes 1, 0, 0, 0, 0 the result is
        // (1+31)*31^4 = 32*923521 = 29552672.
        return ((((((((JceUtil.hashCode(this.tProfile) + 31) * 31) + JceUtil.hashCode(this.mDiscount)) * 31) + JceUtil.hashCode(this.mStatus)) * 31) + JceUtil.hashCode(this.mpSkill2Status)) * 31) + JceUtil.hashCode(this.mpSkill2Hint);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanyMasterProfile();
        }
        this.tProfile = jceInputStream.read(cache_tProfile, 0, false);
        if (cache_mDiscount == null) {
            cache_mDiscount = new HashMap<>();
            // The sample entry under key 0 only marks the Integer key type and the
            // ACDiscountAvailableList value type for decoding tag 1.
            cache_mDiscount.put(0, new ACDiscountAvailableList());
        }
        this.mDiscount = (Map) jceInputStream.read(cache_mDiscount, 1, false);
        if (cache_mStatus == null) {
            cache_mStatus = new HashMap<>();
            // For this Integer-to-Integer map, the sample pair of 0 and 0 carries types, not data.
            cache_mStatus.put(0, 0);
        }
        this.mStatus = (Map) jceInputStream.read(cache_mStatus, 2, false);
        if (cache_mpSkill2Status == null) {
            cache_mpSkill2Status = new HashMap<>();
            // The sample AccompanySkillStatus fixes the struct type decoded for each value of tag
            // 3.
            cache_mpSkill2Status.put(0, new AccompanySkillStatus());
        }
        this.mpSkill2Status = (Map) jceInputStream.read(cache_mpSkill2Status, 3, false);
        if (cache_mpSkill2Hint == null) {
            cache_mpSkill2Hint = new HashMap<>();
            // The empty-string value marks the value type of tag 4 as String.
            cache_mpSkill2Hint.put(0, "");
        }
        this.mpSkill2Hint = (Map) jceInputStream.read(cache_mpSkill2Hint, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are left out entirely, while an empty map still produces its tag, so null
        // and empty are written differently.
        AccompanyMasterProfile profile = this.tProfile;
        if (profile != null) {
            jceOutputStream.write(profile, 0);
        }
        Map<Integer, ACDiscountAvailableList> discounts = this.mDiscount;
        if (discounts != null) {
            jceOutputStream.write(discounts, 1);
        }
        Map<Integer, Integer> statuses = this.mStatus;
        if (statuses != null) {
            jceOutputStream.write(statuses, 2);
        }
        Map<Integer, AccompanySkillStatus> skillStatuses = this.mpSkill2Status;
        if (skillStatuses != null) {
            jceOutputStream.write(skillStatuses, 3);
        }
        Map<Integer, String> skillHints = this.mpSkill2Hint;
        if (skillHints != null) {
            jceOutputStream.write(skillHints, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterSkillPageRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetMasterSkillPageRsp() {
    }

    /**
     * Keeps the given map references as they are, so later changes to those maps are visible
     * through this response.
     */
    public ACGetMasterSkillPageRsp(AccompanyMasterProfile tProfile, Map<Integer, ACDiscountAvailableList> mDiscount, Map<Integer, Integer> mStatus, Map<Integer, AccompanySkillStatus> mpSkill2Status, Map<Integer, String> mpSkill2Hint) {
        this.tProfile = tProfile;
        this.mDiscount = mDiscount;
        this.mStatus = mStatus;
        this.mpSkill2Status = mpSkill2Status;
        this.mpSkill2Hint = mpSkill2Hint;
    }
}
