/*
 * Holds five string fields (action, master_uid, skill_id, src_type, reportrtserver) as a JCE
 * struct and makes it Parcelable by reusing its own JCE encoding. writeTo emits each non-null
 * field under tags 0 to 4, and readFrom reads the same tags back. writeToParcel puts that encoding
 * into a Parcel as one byte array, and CREATOR rebuilds an instance from it. equals, hashCode and
 * display all visit the fields in declaration order.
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

public class AccompanyMasterPage extends JceStruct implements Cloneable, Parcelable {
    /**
    * 动作：
    */
    @Nullable
    public String action = "accompanymasterpage";

    /**
    * 主播uid：
    */
    @Nullable
    public String master_uid = "master_uid";

    /**
    * 技能id：
    */
    @Nullable
    public String skill_id = "skill_id";

    /**
    * 来源类型：
    */
    @Nullable
    public String src_type = "src_type";

    /**
    * 汇报服务器：
    */
    @Nullable
    public String reportrtserver = "reportrtserver";

    /**
     * Each field starts as its initial string and keeps it until readFrom or an assignment changes
     * it.
     */
    public AccompanyMasterPage() {
    }

    /**
     * Takes the five values in field order and stores them unchanged; null values are allowed, and
     * writeTo then leaves them out.
     */
    public AccompanyMasterPage(
            String action,
            String master_uid,
            String skill_id,
            String src_type,
            String reportrtserver) {
        this.action = action;
        this.master_uid = master_uid;
        this.skill_id = skill_id;
        this.src_type = src_type;
        this.reportrtserver = reportrtserver;
    }

    /**
     * A copy made by super.clone(); if that throws CloneNotSupportedException, null is returned.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return result;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);

        _jd.display(this.action, "action");
        _jd.display(this.master_uid, "master_uid");
        _jd.display(this.skill_id, "skill_id");
        _jd.display(this.src_type, "src_type");
        _jd.display(this.reportrtserver, "reportrtserver");
    }

    /**
     * The class check uses getClass, so a subclass is never equal. Otherwise the result is true
     * only if all five fields match under JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AccompanyMasterPage.class != o.getClass()) {
            return false;
        } else {
            AccompanyMasterPage other = (AccompanyMasterPage) o;
            return true
                    && JceUtil.equals(this.action, other.action)
                    && JceUtil.equals(this.master_uid, other.master_uid)
                    && JceUtil.equals(this.skill_id, other.skill_id)
                    && JceUtil.equals(this.src_type, other.src_type)
                    && JceUtil.equals(this.reportrtserver, other.reportrtserver);
        }
    }

    /**
     * Arrays.hashCode multiplies by 31 at each step, so equal pages always hash alike, and moving
     * a value from skill_id to src_type usually changes the hash.
     */
    @Override
    public int hashCode() {
        int[] hashes = {
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.master_uid),
                JceUtil.hashCode(this.skill_id),
                JceUtil.hashCode(this.src_type),
                JceUtil.hashCode(this.reportrtserver)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * The false argument marks each tag as optional; tags 0 to 4 here must match writeTo exactly,
     * since a renumbered tag would put a value into the wrong field.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.master_uid = _is.readString(1, false);
        this.skill_id = _is.readString(2, false);
        this.src_type = _is.readString(3, false);
        this.reportrtserver = _is.readString(4, false);
    }

    /**
     * A null field is skipped. With a null reportrtserver, for instance, only tags 0 to 3 are
     * written, and readFrom finds no tag 4.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.master_uid != null) {
            _os.write(this.master_uid, 1);
        }
        if (this.skill_id != null) {
            _os.write(this.skill_id, 2);
        }
        if (this.src_type != null) {
            _os.write(this.src_type, 3);
        }
        if (this.reportrtserver != null) {
            _os.write(this.reportrtserver, 4);
        }
    }

    public String className() {
        return "HYAction.AccompanyMasterPage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AccompanyMasterPage";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The Parcel receives exactly the JCE bytes, so the two formats cannot drift
     * apart.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        out.writeByteArray(bytes);
    }

    public final static Creator<AccompanyMasterPage> CREATOR = new Creator<AccompanyMasterPage>() {
        @Override
        public AccompanyMasterPage createFromParcel(Parcel in) {
            // Decodes the single array from writeToParcel by wrapping it and running readFrom on a
            // new page.
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AccompanyMasterPage page = new AccompanyMasterPage();
            page.readFrom(stream);
            return page;
        }

        @Override
        public AccompanyMasterPage[] newArray(int size) {
            return new AccompanyMasterPage[size];
        }
    };
}
