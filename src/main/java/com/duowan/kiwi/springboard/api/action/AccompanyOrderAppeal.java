/*
 * A two-field action payload (action and order id) encoded in JCE as tags 0 and 1. For parcels it
 * is wrapped as one byte array of that encoding. writeTo and readFrom must agree on the tags,
 * because writeToParcel and CREATOR.parseParcel both go through them. equals and hashCode use the
 * two fields.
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

public class AccompanyOrderAppeal extends JceStruct implements Parcelable,
        Cloneable {
    /**
     * Both fields default to their own key name until a constructor argument or readFrom replaces
     * them.
     */
    public String action = "accompanyorderappeal";
    public String order_id = "order_id";

    /**
     * Routes the initial values through the setters unchanged, so a default instance carries the
     * key-name strings.
     */
    public AccompanyOrderAppeal() {
        setAction(this.action);
        setOrderId(this.order_id);
    }

    /**
     * Nulls are accepted here. writeTo then simply omits that tag.
     */
    public AccompanyOrderAppeal(String action, String order_id) {
        setAction(action);
        setOrderId(order_id);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrderId() {
        return this.order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only an object of exactly this class can compare equal.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        AccompanyOrderAppeal other = (AccompanyOrderAppeal) o;
        return (JceUtil.equals(this.action, other.action))
                && (JceUtil.equals(this.order_id,
                        other.order_id));
    }

    public int hashCode() {
        // Hashes the action and order id together, the same two fields equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.order_id) });
    }

    /**
     * Shallow copy: the clone shares the two String references.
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
        // A null field writes nothing for its tag, so an all-null appeal encodes to an empty byte
        // sequence.
        if (this.action != null)
            out.write(this.action, 0);
        if (this.order_id != null)
            out.write(this.order_id, 1);
    }

    public void readFrom(JceInputStream in) {
        // Tags are read as not required, so input produced from null fields decodes without error.
        setAction(in.readString(0, false));
        setOrderId(in.readString(1, false));
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb,
                indent);
        displayer.display(this.action, "action");
        displayer.display(this.order_id, "order_id");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds just the JCE bytes as one array. The flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    /**
     * The full name adds the com.duowan prefix to the short name returned by getActionName.
     */
    public String getFullActionName() {
        return "com.duowan.HYAction.AccompanyOrderAppeal";
    }

    public String getActionName() {
        return "HYAction.AccompanyOrderAppeal";
    }

    /**
     * createFromParcel and newArray delegate to parseParcel and newArrayOf. parseParcel decodes
     * the byte array from writeToParcel into a fresh default instance through readFrom.
     */
    public static final Parcelable.Creator<AccompanyOrderAppeal> CREATOR = new Parcelable.Creator<AccompanyOrderAppeal>() {
        public AccompanyOrderAppeal createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public AccompanyOrderAppeal[] newArray(int size) {
            return newArrayOf(size);
        }

        public AccompanyOrderAppeal[] newArrayOf(int size) {
            return new AccompanyOrderAppeal[size];
        }

        public AccompanyOrderAppeal parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            AccompanyOrderAppeal appeal = new AccompanyOrderAppeal();
            appeal.readFrom(in);
            return appeal;
        }
    };
}
