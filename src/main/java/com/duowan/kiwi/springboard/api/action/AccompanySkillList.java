/*
 * Packs four strings (action key, skill id, skill name and a value named reportrtserver) into a
 * JCE struct that Android can also carry in a Parcel. Serialization runs through writeTo with tags
 * 0 to 3, and readFrom restores the same tags through the setters. The parcel path simply nests
 * that encoding: writeToParcel writes the bytes as one array, and CREATOR's fromParcel wraps them
 * in a JceInputStream and calls readFrom on a fresh default instance.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AccompanySkillList extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Fixed action key used by default; readFrom or the four-argument constructor overwrites it.
     */
    public String action = "accompanyskillslist";
    /**
     * Defaults to its own name text; it is replaced once set or decoded.
     */
    public String skill_id = "skill_id";
    public String skill_name = "skill_name";
    public String reportrtserver = "reportrtserver";

    /**
     * Re-applies each initializer through its setter, leaving a default object with the declared
     * strings.
     */
    public AccompanySkillList() {
        setAction(this.action);
        setSkillId(this.skill_id);
        setSkillName(this.skill_name);
        setReportrtserver(this.reportrtserver);
    }

    /**
     * Arguments go straight into the fields in order; a null argument is kept and later skipped by
     * writeTo.
     */
    public AccompanySkillList(String action, String skill_id, String skill_name, String reportrtserver) {
        setAction(action);
        setSkillId(skill_id);
        setSkillName(skill_name);
        setReportrtserver(reportrtserver);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSkillId() {
        return this.skill_id;
    }

    public void setSkillId(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkillName() {
        return this.skill_name;
    }

    public void setSkillName(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getReportrtserver() {
        return this.reportrtserver;
    }

    public void setReportrtserver(String reportrtserver) {
        this.reportrtserver = reportrtserver;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass equality makes subclass instances unequal to plain instances even when their
        // fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AccompanySkillList other = (AccompanySkillList) obj;

        return (JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.skill_id, other.skill_id)) && (JceUtil.equals(this.skill_name, other.skill_name)) && (JceUtil.equals(this.reportrtserver, other.reportrtserver));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over four field hashes; for example, hashes 1,2,3,4 step through 32, 994
        // and 30817 to 955331.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.action);
        hashes[1] = JceUtil.hashCode(this.skill_id);
        hashes[2] = JceUtil.hashCode(this.skill_name);
        hashes[3] = JceUtil.hashCode(this.reportrtserver);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Copies fields shallowly, so clone and original share the same Strings. The catch
            // path returns null when assertions are disabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each field is written only when non-null, under the tag that readFrom uses for it.
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.skill_id != null) {
            stream.write(this.skill_id, 1);
        }

        if (this.skill_name != null) {
            stream.write(this.skill_name, 2);
        }

        if (this.reportrtserver != null) {
            stream.write(this.reportrtserver, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The false argument reads each tag as optional; tags 0 to 3 line up with writeTo.
        setAction(stream.readString(0, false));
        setSkillId(stream.readString(1, false));
        setSkillName(stream.readString(2, false));
        setReportrtserver(stream.readString(3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends each field with its label at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.skill_id, "skill_id");
        displayer.display(this.skill_name, "skill_name");
        displayer.display(this.reportrtserver, "reportrtserver");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Delegates encoding to writeTo so that the parcel and JCE paths produce identical bytes.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<AccompanySkillList> CREATOR = new Parcelable.Creator() {
        @Override
        public AccompanySkillList createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public AccompanySkillList[] newArray(int size) {
            return arrayOf(size);
        }

        public AccompanySkillList fromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(b);
            // The default constructor's values are replaced by readFrom right after construction.
            AccompanySkillList list = new AccompanySkillList();
            list.readFrom(stream);
            return list;
        }

        public AccompanySkillList[] arrayOf(int size) {
            return new AccompanySkillList[size];
        }
    };

    public String getActionName() {
        // Constant name; getFullActionName returns the same text prefixed with com.duowan.
        return "HYAction.AccompanySkillList";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.AccompanySkillList";
    }
}
