/*
 * Carries an order-appeal action as two strings, an action name and an order id, and moves them
 * between JCE bytes and Android parcels. writeToParcel encodes the fields through writeTo and
 * stores the result as one byte array. CREATOR reads that array back and decodes it through
 * readFrom, so both methods must use the same tag numbers: 0 for action and 1 for order_id.
 * equals, hashCode and display all cover the same two fields.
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
 * 陪玩订单申诉
 */
public class AccompanyOrderAppeal extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AccompanyOrderAppeal> CREATOR =  new Creator<AccompanyOrderAppeal>() {
        @Override
        public AccompanyOrderAppeal createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the whole struct comes back as the single byte array written
            // there, not as separate parcel fields.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            AccompanyOrderAppeal result = new AccompanyOrderAppeal();
            // readFrom replaces both field defaults with whatever the stream yields for tags 0 and
            // 1.
            result.readFrom(jis);
            return result;
        }

        @Override
        public AccompanyOrderAppeal[] newArray(int size) {
            return new AccompanyOrderAppeal[size];
        }
    };
    @Nullable
    public String action = "accompanyorderappeal";//行为名称
    @Nullable
    public String order_id = "order_id";//订单id

    public AccompanyOrderAppeal() {
    }

    public AccompanyOrderAppeal(String action, String order_id) {
        this.action = action;
        this.order_id = order_id;
    }

    public String className() {
        return "HYAction.AccompanyOrderAppeal";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AccompanyOrderAppeal";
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
        _ds.display(order_id, "order_id");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Requires an exact class match, so an instance of a subclass never counts as equal.
        if (AccompanyOrderAppeal.class != _o.getClass()) return false;
        AccompanyOrderAppeal _t = (AccompanyOrderAppeal) _o;
        return JceUtil.equals(action, _t.action)
                && JceUtil.equals(order_id, _t.order_id);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(action),
                    JceUtil.hashCode(order_id)
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These tags must match writeTo. Passing false marks each tag as optional, which covers
        // the tags that writeTo leaves out for null fields.
        action = _is.readString(0, false);
        order_id = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field writes no tag at all. For example, order_id == null yields bytes that hold
        // only tag 0.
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
