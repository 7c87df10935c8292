/*
 * Defines a JCE-serialisable record of three strings (action, union_id, union_name) that can also
 * be sent through Android Parcels. Its JCE form uses tags 0, 1 and 2 in both writeTo and readFrom.
 * writeToParcel stores that encoded form as one byte array, and CREATOR reverses the process.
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

public class AccompanyUnionPage extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back the byte array written by writeToParcel and decodes it into a fresh instance.
     */
    public static final Parcelable.Creator<AccompanyUnionPage> CREATOR = (new Creator() {
        public AccompanyUnionPage[] newArrayOf(int size) {
            return new AccompanyUnionPage[size];
        }

        // readFrom overwrites the placeholders that the default constructor set.
        public AccompanyUnionPage readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AccompanyUnionPage page = new AccompanyUnionPage();
            page.readFrom(stream);
            return page;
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
    //公会id
    public String union_id;
    //公会名称
    public String union_name;

    /**
     * Starts each field with a placeholder string, which the setters assign again unchanged.
     */
    public AccompanyUnionPage() {
        this.action = "accompanyunionpage";
        this.union_id = "union_id";
        this.union_name = "union_name";
        this.setAction(this.action);
        this.setUnionId(this.union_id);
        this.setUnionName(this.union_name);
    }

    /**
     * The given values replace the placeholders, and a null argument leaves that field null.
     */
    public AccompanyUnionPage(String action, String unionId, String unionName) {
        this.action = "accompanyunionpage";
        this.union_id = "union_id";
        this.union_name = "union_name";
        this.setAction(action);
        this.setUnionId(unionId);
        this.setUnionName(unionName);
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

    public String getUnionId() {
        return this.union_id;
    }

    public void setUnionId(String unionId) {
        this.union_id = unionId;
    }

    public String getUnionName() {
        return this.union_name;
    }

    public void setUnionName(String unionName) {
        this.union_name = unionName;
    }

    /**
     * Same class required, then action, union_id and union_name are compared in turn with
     * JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            AccompanyUnionPage page = (AccompanyUnionPage) other;
            return !JceUtil.equals(this.action, page.action) ? false : (!JceUtil.equals(this.union_id, page.union_id) ? false : JceUtil.equals(this.union_name, page.union_name));
        } else {
            return false;
        }
    }

    /**
     * Combines the hashes of the three fields that equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.union_id),
                JceUtil.hashCode(this.union_name)});
    }

    /**
     * Null is returned only when super.clone throws, which Cloneable should rule out.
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
     * A null field writes nothing, and the tags must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.action) {
            stream.write(this.action, 0);
        }

        if (null != this.union_id) {
            stream.write(this.union_id, 1);
        }

        if (null != this.union_name) {
            stream.write(this.union_name, 2);
        }

    }

    /**
     * Reads tags 0 to 2 in the order writeTo uses.
     */
    public void readFrom(JceInputStream stream) {
        this.setAction(stream.readString(0, false));
        this.setUnionId(stream.readString(1, false));
        this.setUnionName(stream.readString(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.union_id, "union_id");
        displayer.display(this.union_name, "union_name");
    }

    /**
     * Packs the JCE bytes from writeTo into the Parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * JCE type names, in a package separate from this Java class.
     */
    public String getClassName() {
        return "HYAction.AccompanyUnionPage";
    }

    public String getFullClassName() {
        return "com.duowan.HYAction.AccompanyUnionPage";
    }
}
