/*
 * A five-string action payload (action, master uid, skill id, source type, reportrtserver) encoded
 * in JCE under tags 0 to 4. It travels through Android parcels as that JCE encoding in one byte
 * array. writeTo and readFrom fix the tag numbering, and writeToParcel plus CREATOR.parseParcel
 * wrap them, so both sides must change together. equals and hashCode use all five fields.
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

public class AccompanyMasterPage extends JceStruct implements Parcelable,
        Cloneable {
    /**
     * The defaults are the key names themselves. A decoded instance replaces every one of them
     * with the value readFrom obtains for its tag.
     */
    public String action = "accompanymasterpage";
    public String master_uid = "master_uid";
    public String skill_id = "skill_id";
    public String src_type = "src_type";
    public String reportrtserver = "reportrtserver";

    /**
     * Passing each field's own initializer back through its setter leaves the key-name defaults in
     * place.
     */
    public AccompanyMasterPage() {
        setAction(this.action);
        setMasterUid(this.master_uid);
        setSkillId(this.skill_id);
        setSrcType(this.src_type);
        setReportRtServer(this.reportrtserver);
    }

    /**
     * No validation is done. Arguments, including nulls, are stored directly, and nulls are
     * dropped when writeTo encodes.
     */
    public AccompanyMasterPage(String action, String master_uid,
            String skill_id, String src_type, String reportrtserver) {
        setAction(action);
        setMasterUid(master_uid);
        setSkillId(skill_id);
        setSrcType(src_type);
        setReportRtServer(reportrtserver);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMasterUid() {
        return this.master_uid;
    }

    public void setMasterUid(String master_uid) {
        this.master_uid = master_uid;
    }

    public String getSkillId() {
        return this.skill_id;
    }

    public void setSkillId(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSrcType() {
        return this.src_type;
    }

    public void setSrcType(String src_type) {
        this.src_type = src_type;
    }

    public String getReportRtServer() {
        return this.reportrtserver;
    }

    public void setReportRtServer(String reportrtserver) {
        this.reportrtserver = reportrtserver;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Equality needs the exact same runtime class, not just an AccompanyMasterPage supertype.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        AccompanyMasterPage other = (AccompanyMasterPage) o;
        return (JceUtil.equals(this.action, other.action))
                && (JceUtil.equals(this.master_uid,
                        other.master_uid))
                && (JceUtil.equals(this.skill_id,
                        other.skill_id))
                && (JceUtil.equals(this.src_type,
                        other.src_type))
                && (JceUtil.equals(this.reportrtserver,
                        other.reportrtserver));
    }

    public int hashCode() {
        // The hash is built from the same five fields that equals checks, in the same order, so
        // equal pages hash alike.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.master_uid),
                JceUtil.hashCode(this.skill_id),
                JceUtil.hashCode(this.src_type),
                JceUtil.hashCode(this.reportrtserver) });
    }

    /**
     * Object.clone copies field references. Clones share the String instances with the original.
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

    public void writeTo(JceOutputStream out) {
        // Writes tags 0 to 4 in field order and skips any null field, so the decoder has to accept
        // missing tags.
        if (this.action != null)
            out.write(this.action, 0);
        if (this.master_uid != null)
            out.write(this.master_uid, 1);
        if (this.skill_id != null)
            out.write(this.skill_id, 2);
        if (this.src_type != null)
            out.write(this.src_type, 3);
        if (this.reportrtserver != null)
            out.write(this.reportrtserver, 4);
    }

    public void readFrom(JceInputStream in) {
        // Reads tags 0 to 4 as optional, matching writeTo's habit of omitting nulls.
        setAction(in.readString(0, false));
        setMasterUid(in.readString(1, false));
        setSkillId(in.readString(2, false));
        setSrcType(in.readString(3, false));
        setReportRtServer(in.readString(4, false));
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb,
                indent);
        displayer.display(this.action, "action");
        displayer.display(this.master_uid, "master_uid");
        displayer.display(this.skill_id, "skill_id");
        displayer.display(this.src_type, "src_type");
        displayer.display(this.reportrtserver, "reportrtserver");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, so the parcel holds exactly the
     * JCE form. flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    /**
     * Fully qualified and short action names for this payload type. They differ only by the
     * leading package prefix.
     */
    public String getFullActionName() {
        return "com.duowan.HYAction.AccompanyMasterPage";
    }

    public String getActionName() {
        return "HYAction.AccompanyMasterPage";
    }

    /**
     * newArray goes through newArrayOf. createFromParcel goes through parseParcel, which unwraps
     * the byte array from writeToParcel and decodes it into a new default instance.
     */
    public static final Parcelable.Creator<AccompanyMasterPage> CREATOR = new Parcelable.Creator<AccompanyMasterPage>() {
        public AccompanyMasterPage createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public AccompanyMasterPage[] newArray(int size) {
            return newArrayOf(size);
        }

        public AccompanyMasterPage[] newArrayOf(int size) {
            return new AccompanyMasterPage[size];
        }

        public AccompanyMasterPage parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            AccompanyMasterPage page = new AccompanyMasterPage();
            page.readFrom(in);
            return page;
        }
    };
}
