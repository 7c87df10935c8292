/*
 * Holds two strings, an action key and an order id, as a JCE struct that can also be written to an
 * Android Parcel. writeTo and readFrom share tags 0 and 1, so the field layout in the bytes is
 * fixed by those numbers. writeToParcel stores the whole writeTo output as one byte array, and
 * CREATOR rebuilds an instance by reading that array back through readFrom. The two action-name
 * getters return fixed strings that do not depend on the fields.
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

public class AccompanyOrderDetail extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Default action key; the two-argument constructor and readFrom replace it.
     */
    public String action = "accompanyorderdetail";
    /**
     * Until set, this holds the text of its own key name.
     */
    public String order_id = "order_id";

    /**
     * Each setter is passed the field's current initializer value, so a default instance keeps
     * both declared strings.
     */
    public AccompanyOrderDetail() {
        setAction(this.action);
        setOrderId(this.order_id);
    }

    public AccompanyOrderDetail(String action, String order_id) {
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AccompanyOrderDetail other = (AccompanyOrderDetail) obj;

        return (JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.order_id, other.order_id));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the values as 31*(31+h0)+h1; for example, hashes 1 and 2 give
        // 31*32+2 = 994.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.action);
        hashes[1] = JceUtil.hashCode(this.order_id);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy whose fields share the same String references, which is
            // harmless because Strings are immutable. On the catch path, assert fires only when
            // assertions are enabled; otherwise null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null field is skipped and never reaches the bytes; tags 0 and 1 must stay in step with
        // readFrom.
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.order_id != null) {
            stream.write(this.order_id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each tag is read with the required flag off, so both fields are overwritten from the
        // stream.
        setAction(stream.readString(0, false));
        setOrderId(stream.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.order_id, "order_id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel payload is the JCE encoding as a single byte array, which fromParcel reads
        // back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<AccompanyOrderDetail> CREATOR = new Parcelable.Creator() {
        @Override
        public AccompanyOrderDetail createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public AccompanyOrderDetail[] newArray(int size) {
            return arrayOf(size);
        }

        public AccompanyOrderDetail fromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(b);
            // Starts from the defaults; readFrom then replaces both fields with the decoded
            // values.
            AccompanyOrderDetail detail = new AccompanyOrderDetail();
            detail.readFrom(stream);
            return detail;
        }

        public AccompanyOrderDetail[] arrayOf(int size) {
            return new AccompanyOrderDetail[size];
        }
    };

    public String getActionName() {
        // Constant name that ignores the action field; getFullActionName adds the com.duowan.
        // prefix to it.
        return "HYAction.AccompanyOrderDetail";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.AccompanyOrderDetail";
    }
}
