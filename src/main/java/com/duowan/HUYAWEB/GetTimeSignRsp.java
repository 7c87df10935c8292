/*
 * Carries a response with a status code, a message, an order id, an integer time and a sign
 * string, mapped to JCE tags 0 through 4. It serializes both to the JCE stream and through an
 * Android Parcel. Because every field is an int or a String, readFrom needs no static template
 * object. writeTo and readFrom must keep the same tag number for each field, since the Parcel path
 * simply stores and reloads the bytes from writeTo.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetTimeSignRsp extends JceStruct
        implements Cloneable, Parcelable {
    public int status = 0;
    public String msg = "";
    public String orderId = "";
    public int time = 0;
    public String sign = "";

    /**
     * Returns null when CloneNotSupportedException is caught, rather than propagating it.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.status, "status");
        displayer.display(this.msg, "msg");
        displayer.display(this.orderId, "orderId");
        displayer.display(this.time, "time");
        displayer.display(this.sign, "sign");
    }

    /**
     * Checks status, msg, orderId, time and sign in that order and returns false at the first
     * field that differs; a null argument or an object of another class also yields false.
     */
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
            return result;
        }
        if (other == null) {
            result = false;
            return result;
        }
        if (GetTimeSignRsp.class != other.getClass()) {
            result = false;
            return result;
        }
        GetTimeSignRsp rsp = (GetTimeSignRsp) other;
        if (!JceUtil.equals(this.status, rsp.status)) {
            result = false;
        } else if (!JceUtil.equals(this.msg, rsp.msg)) {
            result = false;
        } else if (!JceUtil.equals(this.orderId, rsp.orderId)) {
            result = false;
        } else if (!JceUtil.equals(this.time, rsp.time)) {
            result = false;
        } else if (!JceUtil.equals(this.sign, rsp.sign)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Feeds the five per-field JceUtil hashes into Arrays.hashCode, matching the fields that
     * equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.orderId), JceUtil.hashCode(this.time), JceUtil.hashCode(this.sign)});
    }

    public void readFrom(JceInputStream in) {
        // Each tag is optional; the int reads pass the current value (0 for a default instance) as
        // the result for a missing tag.
        setStatus(in.read(this.status, 0, false));
        setMsg(in.readString(1, false));
        setOrderId(in.readString(2, false));
        setTime(in.read(this.time, 3, false));
        setSign(in.readString(4, false));
    }

    /**
     * The two ints are always emitted; any of the three strings that is null is skipped, leaving a
     * gap at tag 1, 2 or 4.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.status, 0);
        if (this.msg != null) {
            out.write(this.msg, 1);
        }
        if (this.orderId != null) {
            out.write(this.orderId, 2);
        }
        out.write(this.time, 3);
        if (this.sign != null) {
            out.write(this.sign, 4);
        }
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; describeContents reports no
     * special contents such as file descriptors.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetTimeSignRsp() {
        setStatus(this.status);
        setMsg(this.msg);
        setOrderId(this.orderId);
        setTime(this.time);
        setSign(this.sign);
    }

    public GetTimeSignRsp(int status, String msg, String orderId, int time, String sign) {
        setStatus(status);
        setMsg(msg);
        setOrderId(orderId);
        setTime(time);
        setSign(sign);
    }

    public int getStatus() {
        return this.status;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getTime() {
        return this.time;
    }

    public String getSign() {
        return this.sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String className() {
        return "HUYAWEB.GetTimeSignRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetTimeSignRsp";
    }

    public static final Parcelable.Creator<GetTimeSignRsp> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Parcelable.Creator<GetTimeSignRsp> {
        /**
         * Builds a default instance first so readFrom can use its field values as fallbacks, then
         * decodes the Parcel's byte array into it.
         */
        public GetTimeSignRsp createFromParcel(Parcel source) {
            GetTimeSignRsp rsp = new GetTimeSignRsp();
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            rsp.readFrom(in);
            return rsp;
        }

        public GetTimeSignRsp[] newArray(int size) {
            return new GetTimeSignRsp[size];
        }
    }
}
