/*
 * Carries five strings for a pay-page action (action key, source type, source extra, master uid
 * and skill id) as a JCE struct that is also Parcelable. writeTo assigns them tags 0 to 4 in
 * declaration order, and readFrom decodes the same tags back into the fields through the setters.
 * To put an instance in a Parcel, writeToParcel wraps the writeTo bytes as one byte array. CREATOR
 * reverses this by building a default instance and calling readFrom on the unwrapped bytes.
 * equals, hashCode and display each cover the same five fields.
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

public class AccompanyOrderPayPage extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Fixed default key; the other four fields default to the text of their own names.
     */
    public String action = "accompanyorderpaypage";
    public String src_type = "src_type";
    public String src_ext = "src_ext";
    public String master_uid = "master_uid";
    public String skill_id = "skill_id";

    /**
     * The setters receive the initializer values, so a default instance holds all five declared
     * strings unchanged.
     */
    public AccompanyOrderPayPage() {
        setAction(this.action);
        setSrcType(this.src_type);
        setSrcExt(this.src_ext);
        setMasterUid(this.master_uid);
        setSkillId(this.skill_id);
    }

    /**
     * Parameters are stored in order without checks, so null is accepted and later left out by
     * writeTo.
     */
    public AccompanyOrderPayPage(String action, String src_type, String src_ext, String master_uid, String skill_id) {
        setAction(action);
        setSrcType(src_type);
        setSrcExt(src_ext);
        setMasterUid(master_uid);
        setSkillId(skill_id);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSrcType() {
        return this.src_type;
    }

    public void setSrcType(String src_type) {
        this.src_type = src_type;
    }

    public String getSrcExt() {
        return this.src_ext;
    }

    public void setSrcExt(String src_ext) {
        this.src_ext = src_ext;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match is required, so subclasses never compare equal to this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AccompanyOrderPayPage other = (AccompanyOrderPayPage) obj;

        // All five fields must match; the comparison stops at the first mismatch because of
        // short-circuit &&.
        return (JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.src_type, other.src_type)) && (JceUtil.equals(this.src_ext, other.src_ext)) && (JceUtil.equals(this.master_uid, other.master_uid)) && (JceUtil.equals(this.skill_id, other.skill_id));
    }

    @Override
    public int hashCode() {
        // Combines the five hashes with Arrays.hashCode; for example, hashes 1,2,3,4,5 give 32,
        // 994, 30817, 955331 and finally 29615266.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.action);
        hashes[1] = JceUtil.hashCode(this.src_type);
        hashes[2] = JceUtil.hashCode(this.src_ext);
        hashes[3] = JceUtil.hashCode(this.master_uid);
        hashes[4] = JceUtil.hashCode(this.skill_id);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow field copy; the String references are shared, and strings cannot change. If
            // the exception is caught, the result is null unless assertions are enabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null fields are omitted from the output. Tag numbers 0 to 4 are the wire contract with
        // readFrom, so renumbering one side alone breaks decoding.
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.src_type != null) {
            stream.write(this.src_type, 1);
        }

        if (this.src_ext != null) {
            stream.write(this.src_ext, 2);
        }

        if (this.master_uid != null) {
            stream.write(this.master_uid, 3);
        }

        if (this.skill_id != null) {
            stream.write(this.skill_id, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads tags 0 to 4 with the required flag off and assigns each result to the matching
        // field.
        setAction(stream.readString(0, false));
        setSrcType(stream.readString(1, false));
        setSrcExt(stream.readString(2, false));
        setMasterUid(stream.readString(3, false));
        setSkillId(stream.readString(4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.src_type, "src_type");
        displayer.display(this.src_ext, "src_ext");
        displayer.display(this.master_uid, "master_uid");
        displayer.display(this.skill_id, "skill_id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo and writes the bytes as one length-prefixed array, which
        // createByteArray in fromParcel expects.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyOrderPayPage> CREATOR = new Parcelable.Creator() {
        @Override
        public AccompanyOrderPayPage createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public AccompanyOrderPayPage[] newArray(int size) {
            return arrayOf(size);
        }

        public AccompanyOrderPayPage fromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(b);
            // Default construction comes first; readFrom then overwrites the five fields from the
            // stream.
            AccompanyOrderPayPage page = new AccompanyOrderPayPage();
            page.readFrom(stream);
            return page;
        }

        public AccompanyOrderPayPage[] arrayOf(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator.newArray
            // requires.
            return new AccompanyOrderPayPage[size];
        }
    };

    public String getActionName() {
        // Constant short name, unrelated to the action field's value.
        return "HYAction.AccompanyOrderPayPage";
    }

    public String getFullActionName() {
        // The short action name with com.duowan. in front.
        return "com.duowan.HYAction.AccompanyOrderPayPage";
    }
}
