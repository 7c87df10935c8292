/*
 * Holds the order-detail action, an action name plus an order id, and converts it between JCE
 * tagged bytes and an Android Parcel. The parcel path always goes through the JCE encoding:
 * writeToParcel calls writeTo and writes the bytes, and CREATOR unwraps them and calls readFrom on
 * a fresh instance. Tag 0 is action and tag 1 is order_id on both sides. equals and hashCode
 * compare the same pair of fields.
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
 * 陪玩订单详情
 */

public class AccompanyOrderDetail extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AccompanyOrderDetail> CREATOR =  new Creator<AccompanyOrderDetail>() {
        @Override
        public AccompanyOrderDetail createFromParcel(Parcel source) {
            // Reads back the one byte array that writeToParcel produced for this struct.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            // Starts from the no-arg constructor, so the defaults exist only until readFrom
            // assigns both fields.
            AccompanyOrderDetail result = new AccompanyOrderDetail();
            result.readFrom(jis);
            return result;
        }

        @Override
        public AccompanyOrderDetail[] newArray(int size) {
            return new AccompanyOrderDetail[size];
        }
    };
    /**
     * 行为名称
     */
    @Nullable
    public String action = "accompanyorderdetail";
    /**
     * 订单id
     */
    @Nullable
    public String order_id = "order_id";

    public AccompanyOrderDetail() {
    }

    /**
     * Stores the arguments as given, including null, which then makes writeTo skip that tag.
     */
    public AccompanyOrderDetail(String action, String order_id) {
        this.action = action;
        this.order_id = order_id;
    }

    public String className() {
        return "HYAction.AccompanyOrderDetail";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AccompanyOrderDetail";
    }

    @Override
    public Object clone() {
        // Delegates to super.clone(). If a CloneNotSupportedException is thrown, the method falls
        // through and returns null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(action, "action");
        _ds.display(order_id, "order_id");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (AccompanyOrderDetail.class != _o.getClass()) {
            return false;
        }
        AccompanyOrderDetail _t = (AccompanyOrderDetail) _o;
        return JceUtil.equals(action, _t.action)
                && JceUtil.equals(order_id, _t.order_id);
    }

    @Override
    public int hashCode() {
        // Combines the two per-field hashes in field order, so structs that are equal under equals
        // get the same hash.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(action),
            JceUtil.hashCode(order_id)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags in the same numbering that writeTo uses. The false flag means a missing tag
        // is not an error, as happens after a null field was written.
        action = _is.readString(0, false);
        order_id = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the encoding rather than written as empty values.
        if (action != null) {
            _os.write(action, 0);
        }
        if (order_id != null) {
            _os.write(order_id, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
