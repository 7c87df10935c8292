/*
 * A four-string action payload that serializes in JCE with tags 0 to 3. It is also Parcelable, by
 * writing that same JCE encoding as one byte array. writeTo and readFrom define the tag layout,
 * and writeToParcel and CREATOR.parseParcel reuse it, so any tag change must be made in both
 * methods. equals and hashCode cover the same four fields, so instances compare by their contents.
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

public class ACMasterInfoCard extends JceStruct implements Parcelable,
        Cloneable {
    /**
     * Each field starts as a literal equal to its own key name. readFrom overwrites all four with
     * whatever the stream yields.
     */
    public String action = "acmasterinfocard";
    public String master_uid = "master_uid";
    public String level = "level";
    public String light_up = "light_up";

    /**
     * Re-assigns each field to its own initializer through the setters, so a new instance keeps
     * those key-name defaults.
     */
    public ACMasterInfoCard() {
        setAction(this.action);
        setMasterUid(this.master_uid);
        setLevel(this.level);
        setLightUp(this.light_up);
    }

    /**
     * Stores the arguments as given. A null field is later skipped by writeTo.
     */
    public ACMasterInfoCard(String action, String master_uid, String level,
            String light_up) {
        setAction(action);
        setMasterUid(master_uid);
        setLevel(level);
        setLightUp(light_up);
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

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLightUp() {
        return this.light_up;
    }

    public void setLightUp(String light_up) {
        this.light_up = light_up;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires an exact class match, so an instance of a subclass is never equal to this
        // class.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ACMasterInfoCard other = (ACMasterInfoCard) o;
        return (JceUtil.equals(this.action, other.action))
                && (JceUtil.equals(this.master_uid,
                        other.master_uid))
                && (JceUtil.equals(this.level, other.level))
                && (JceUtil.equals(this.light_up, other.light_up));
    }

    public int hashCode() {
        // Combines the per-field hashes of the four fields equals compares, keeping both methods
        // consistent.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.master_uid),
                JceUtil.hashCode(this.level),
                JceUtil.hashCode(this.light_up) });
    }

    /**
     * Shallow copy through Object.clone: both copies refer to the same String objects.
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
        // Tags 0 to 3 follow field order. Null fields are left out, so readFrom must treat every
        // tag as optional.
        if (this.action != null)
            out.write(this.action, 0);
        if (this.master_uid != null)
            out.write(this.master_uid, 1);
        if (this.level != null)
            out.write(this.level, 2);
        if (this.light_up != null)
            out.write(this.light_up, 3);
    }

    public void readFrom(JceInputStream in) {
        // The false argument marks each tag as not required, so a stream lacking a tag does not
        // cause an error.
        setAction(in.readString(0, false));
        setMasterUid(in.readString(1, false));
        setLevel(in.readString(2, false));
        setLightUp(in.readString(3, false));
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb,
                indent);
        displayer.display(this.action, "action");
        displayer.display(this.master_uid, "master_uid");
        displayer.display(this.level, "level");
        displayer.display(this.light_up, "light_up");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole struct goes into the parcel as one length-prefixed byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.ACMasterInfoCard";
    }

    public String getActionName() {
        return "HYAction.ACMasterInfoCard";
    }

    /**
     * createFromParcel goes through parseParcel. That method reads back the byte array written by
     * writeToParcel, wraps it in a JceInputStream and fills a fresh default instance with
     * readFrom.
     */
    public static final Parcelable.Creator<ACMasterInfoCard> CREATOR = new Parcelable.Creator<ACMasterInfoCard>() {
        public ACMasterInfoCard createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public ACMasterInfoCard[] newArray(int size) {
            return newArrayOf(size);
        }

        public ACMasterInfoCard[] newArrayOf(int size) {
            return new ACMasterInfoCard[size];
        }

        public ACMasterInfoCard parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            ACMasterInfoCard card = new ACMasterInfoCard();
            card.readFrom(in);
            return card;
        }
    };
}
