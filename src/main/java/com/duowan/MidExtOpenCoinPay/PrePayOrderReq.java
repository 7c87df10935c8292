/*
 * Carries a pre-pay order request as a JCE struct: a user identity, a common request header, a
 * signature, app and external ids, a pid and the order itself, each bound to a fixed tag from 0 to
 * 6. writeTo and readFrom encode and decode those tags in the same order. The Parcelable path
 * reuses them by shipping the whole JCE encoding as one byte array. equals and hashCode cover all
 * seven fields. The nested structs are decoded through static template instances shared by every
 * object of the class.
 */
package com.duowan.MidExtOpenCoinPay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PrePayOrderReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    @Nullable
    public Signature signature = null;
    /**
     * appId and extUuid start as empty strings even though they are marked Nullable; if a caller
     * sets one to null, writeTo leaves its tag out of the encoding.
     */
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * pid has no null state, so it is written under tag 5 on every encode, even when it is 0.
     */
    public long pid = 0L;
    @Nullable
    public PrePayOrder prePayOrder = null;

    /**
     * Returns whatever super.clone produces, or null if that call throws
     * CloneNotSupportedException, so callers must check the result for null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public PrePayOrderReq() {
    }

    public PrePayOrderReq(UserId tId, ExtCommonRequest request, Signature signature, String appId, String extUuid, long pid, PrePayOrder prePayOrder) {
        this.tId = tId;
        this.request = request;
        this.signature = signature;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.prePayOrder = prePayOrder;
    }


    /**
     * Appends each field with its label to _os at indentation _level, in declaration order, for
     * debug text; it has no effect on encoding.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.tId, "tId");
        _ds.display((JceStruct)this.request, "request");
        _ds.display((JceStruct)this.signature, "signature");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display((JceStruct)this.prePayOrder, "prePayOrder");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || PrePayOrderReq.class != o.getClass()) {
            return false;
        } else {
            PrePayOrderReq other = (PrePayOrderReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.signature, other.signature) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.pid, other.pid) && JceUtil.equals(this.prePayOrder, other.prePayOrder);
        }
    }


    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal requests get equal hash
        // codes; Arrays.hashCode folds the seven values into one int.
        final int[] hashData = {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(request),
                JceUtil.hashCode(signature),
                JceUtil.hashCode(appId),
                JceUtil.hashCode(extUuid),
                JceUtil.hashCode(pid),
                JceUtil.hashCode(prePayOrder),
        };
        return Arrays.hashCode(hashData);
    }

    /**
     * Decodes tags 0 to 6 into the fields, passing false as the third argument of each read; each
     * tag must match the one writeTo uses for that field.
     */
    public void readFrom(JceInputStream _is) {
        // The template is created on the first decode and then shared by all instances; it is
        // handed to read to give the struct type expected under tag 0.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = (UserId)(_is.read((JceStruct)cache_tId, 0, false));
        if(cache_request == null) {
            cache_request = new ExtCommonRequest();
        }

        this.request = (ExtCommonRequest)(_is.read((JceStruct)cache_request, 1, false));
        if(cache_signature == null) {
            cache_signature = new Signature();
        }

        this.signature = (Signature)(_is.read((JceStruct)cache_signature, 2, false));
        this.appId = _is.readString(3, false);
        this.extUuid = _is.readString(4, false);
        // The current pid is passed in to give read the value's type along with a fallback value.
        this.pid = _is.read(this.pid, 5, false);
        if(cache_prePayOrder == null) {
            cache_prePayOrder = new PrePayOrder();
        }

        this.prePayOrder = (PrePayOrder)(_is.read((JceStruct)cache_prePayOrder, 6, false));
    }

    /**
     * Encodes each non-null field under the tag readFrom expects and omits null object fields; for
     * example, with signature null the stream holds tags 0, 1, 3, 4, 5 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }

        if(this.request != null) {
            _os.write((JceStruct)this.request, 1);
        }

        if(this.signature != null) {
            _os.write((JceStruct)this.signature, 2);
        }

        if(this.appId != null) {
            _os.write(this.appId, 3);
        }

        if(this.extUuid != null) {
            _os.write(this.extUuid, 4);
        }

        _os.write(this.pid, 5);
        if(this.prePayOrder != null) {
            _os.write((JceStruct)this.prePayOrder, 6);
        }
    }

    /**
     * Static decode templates, one per nested struct type, created lazily by readFrom.
     */
    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;
    public static Signature cache_signature = null;
    public static PrePayOrder cache_prePayOrder = null;

    public String className() {
        return "MidExtOpenCoinPay.PrePayOrderReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.PrePayOrderReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array, which createFromParcel
     * reads back with createByteArray; flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<PrePayOrderReq> CREATOR = new Parcelable.Creator<PrePayOrderReq>() {
        public PrePayOrderReq[] newArray(int size) {
            return new PrePayOrderReq[size];
        }

        // Wraps the bytes in a JceInputStream and decodes them into a fresh default instance, so
        // fields are filled only through readFrom.
        public PrePayOrderReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            PrePayOrderReq result = new PrePayOrderReq();
            result.readFrom(jceIn);
            return result;
        }
    };
}
