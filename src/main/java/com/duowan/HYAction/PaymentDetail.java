/*
 * Wraps a single string, action, as a JCE struct that can also be sent through an Android Parcel.
 * writeTo stores action under tag 0 when it is not null, and readFrom reads tag 0 back;
 * writeToParcel wraps those bytes in one byte array that CREATOR decodes through readFrom on a new
 * instance.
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

public class PaymentDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to "paymentdetail", so a default instance writes tag 0.
     */
    @Nullable
    public String action = "paymentdetail";

    public PaymentDetail() {
    }

    public String className() {
        return "HYAction.PaymentDetail";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.PaymentDetail";
    }

    public PaymentDetail(@Nullable String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(this.action, "action");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && PaymentDetail.class == obj.getClass()) {
            PaymentDetail o = (PaymentDetail)obj;

            return  JceUtil.equals(this.action, o.action);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With one field hash h, Arrays.hashCode returns 31 + h; for example h = 5 gives 36.
        int[] o = new int[]{JceUtil.hashCode(this.action)};

        result = Arrays.hashCode(o);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 must match writeTo; false is the required flag.
        this.action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<PaymentDetail> CREATOR = new android.os.Parcelable.Creator<PaymentDetail>() {
        public PaymentDetail createFromParcel(Parcel source) {
            byte[] temp_bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp_bytes);
            // Starts with the default action, which readFrom then replaces with the value read for
            // tag 0.
            PaymentDetail temp_PaymentDetail = new PaymentDetail();
            temp_PaymentDetail.readFrom(jis);
            return temp_PaymentDetail;
        }

        public PaymentDetail[] newArray(int size) {
            return new PaymentDetail[size];
        }
    };
}
