/*
 * Defines a JCE-serialisable record of three strings (action, skillId, skillName) that can also be
 * carried in Android Parcels. writeTo and readFrom use JCE tags 0, 1 and 2. The Parcel path stores
 * those encoded bytes as one byte array, and CREATOR decodes them back through readFrom.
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

public class AccompanySkillsList extends JceStruct implements Parcelable, Cloneable {
    /**
     * Turns a Parcel written by writeToParcel back into an instance by decoding its single byte
     * array.
     */
    public static final Parcelable.Creator<AccompanySkillsList> CREATOR = (new Creator() {
        public AccompanySkillsList[] newArrayOf(int size) {
            return new AccompanySkillsList[size];
        }

        // Decoding into a default instance lets readFrom overwrite the placeholder values.
        public AccompanySkillsList readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AccompanySkillsList list = new AccompanySkillsList();
            list.readFrom(stream);
            return list;
        }

        public Object[] newArray(int size) {
            return this.newArrayOf(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }
    });
    //动作名称
    public String action;
    //技能id
    public String skillId;
    //技能名称
    public String skillName;

    /**
     * Fields get placeholder strings, and the setter calls reassign the same values.
     */
    public AccompanySkillsList() {
        this.action = "accompanyskillslist";
        this.skillId = "skill_id";
        this.skillName = "skill_name";
        this.setAction(this.action);
        this.setSkillId(this.skillId);
        this.setSkillName(this.skillName);
    }

    /**
     * The arguments replace the placeholders, with nulls kept as given.
     */
    public AccompanySkillsList(String action, String skillId, String skillName) {
        this.action = "accompanyskillslist";
        this.skillId = "skill_id";
        this.skillName = "skill_name";
        this.setAction(action);
        this.setSkillId(skillId);
        this.setSkillName(skillName);
    }

    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSkillId() {
        return this.skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillName() {
        return this.skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    /**
     * Requires exactly this class, and all three fields must match under JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            AccompanySkillsList list = (AccompanySkillsList) other;
            return !JceUtil.equals(this.action, list.action) ? false : (!JceUtil.equals(this.skillId, list.skillId) ? false : JceUtil.equals(this.skillName, list.skillName));
        } else {
            return false;
        }
    }

    /**
     * Built from the same three fields as equals, which keeps it consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.skillId),
                JceUtil.hashCode(this.skillName)});
    }

    /**
     * Returns null only if super.clone throws, which implementing Cloneable should prevent.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * Skips null fields, and the tag order here must match readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.action) {
            stream.write(this.action, 0);
        }

        if (null != this.skillId) {
            stream.write(this.skillId, 1);
        }

        if (null != this.skillName) {
            stream.write(this.skillName, 2);
        }

    }

    /**
     * Tags 0, 1 and 2 mirror writeTo, so a new field needs a new tag in both methods.
     */
    public void readFrom(JceInputStream stream) {
        this.setAction(stream.readString(0, false));
        this.setSkillId(stream.readString(1, false));
        this.setSkillName(stream.readString(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.skillId, "skillId");
        displayer.display(this.skillName, "skillName");
    }

    /**
     * Encodes through writeTo and stores the bytes for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Type names reported for JCE, under a package different from this class's.
     */
    public String getClassName() {
        return "PitayaAction.AccompanySkillsList";
    }

    public String getFullClassName() {
        return "com.duowan.PitayaAction.AccompanySkillsList";
    }
}
