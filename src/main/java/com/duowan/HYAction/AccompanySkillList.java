/*
 * Carries a skill-list page action: an action name, skill id, skill name and a reportrtserver
 * string, tagged 0 to 3 in JCE encoding. writeTo emits only non-null fields in tag order, and
 * readFrom reads the same tags as optional. writeToParcel and CREATOR use that JCE encoding as a
 * single byte array to move instances across a Parcel. equals, hashCode and display all cover the
 * four fields.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 技能列表页
 */
public class AccompanySkillList extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AccompanySkillList> CREATOR =  new Creator<AccompanySkillList>() {
        @Override
        public AccompanySkillList createFromParcel(Parcel source) {
            // Expects exactly the byte array layout written by writeToParcel below.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            // readFrom assigns all four fields, so the constructor defaults do not survive a
            // parcel round trip.
            AccompanySkillList result = new AccompanySkillList();
            result.readFrom(jis);
            return result;
        }

        @Override
        public AccompanySkillList[] newArray(int size) {
            return new AccompanySkillList[size];
        }
    };
    /**
     * 行为名称
     */
    @Nullable
    public String action = "accompanyskillslist";
    /**
     * 技能id
     */
    @Nullable
    public String skill_id = "skill_id";
    /**
     * 技能名称
     */
    @Nullable
    public String skill_name = "skill_name";
    /**
     * Tag 3 in writeTo and readFrom. It has a placeholder default like the other fields.
     */
    @Nullable
    public String reportrtserver = "reportrtserver";

    public AccompanySkillList() {
    }

    /**
     * The parameter order matches the tag order 0 to 3, and values are stored unchanged, null
     * included.
     */
    public AccompanySkillList(String action, String skill_id, String skill_name, String reportrtserver) {
        this.action = action;
        this.skill_id = skill_id;
        this.skill_name = skill_name;
        this.reportrtserver = reportrtserver;
    }

    public String className() {
        return "HYAction.AccompanySkillList";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AccompanySkillList";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(action, "action");
        _ds.display(skill_id, "skill_id");
        _ds.display(skill_name, "skill_name");
        _ds.display(reportrtserver, "reportrtserver");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Only the exact same class qualifies, so subclasses never compare equal.
        if (AccompanySkillList.class != _o.getClass()) return false;
        AccompanySkillList _t = (AccompanySkillList) _o;
        return JceUtil.equals(action, _t.action)
                && JceUtil.equals(skill_id, _t.skill_id)
                && JceUtil.equals(skill_name, _t.skill_name)
                && JceUtil.equals(reportrtserver, _t.reportrtserver);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(action),
                    JceUtil.hashCode(skill_id),
                    JceUtil.hashCode(skill_name),
                    JceUtil.hashCode(reportrtserver)
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Must mirror writeTo tag for tag. Optional reads (false) tolerate the tags that were
        // skipped for null fields.
        action = _is.readString(0, false);
        skill_id = _is.readString(1, false);
        skill_name = _is.readString(2, false);
        reportrtserver = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field produces no tag. For example, skill_name == null leaves only tags 0, 1 and
        // 3 in the output.
        if (action != null) {
            _os.write(action, 0);
        }
        if (skill_id != null) {
            _os.write(skill_id, 1);
        }
        if (skill_name != null) {
            _os.write(skill_name, 2);
        }
        if (reportrtserver != null) {
            _os.write(reportrtserver, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and then stores the bytes as one array, which CREATOR later
        // unwraps.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
