/*
 * Encodes a consume request as a JCE struct. It holds a user identity and a common request header
 * as nested structs, then an app id, an external id, a purchase order id and a pre-order nonce as
 * strings, and a pid. writeTo and readFrom share tags 0 to 5 and 7, with tag 6 unused, so pid sits
 * at tag 7 and both methods must keep that number. Parcel transport wraps the JCE encoding in a
 * single byte array. The two nested structs are decoded through static templates shared across
 * instances.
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

public class RequestConsumeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * purchaseOrderId and preOrderNonce follow the same rule as the other strings: they start
     * empty and are left out of the encoding only when set to null.
     */
    @Nullable
    public String purchaseOrderId = "";
    @Nullable
    public String preOrderNonce = "";
    /**
     * As a primitive, pid is always encoded, under tag 7.
     */
    public long pid = 0L;

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public RequestConsumeReq() {
    }

    public RequestConsumeReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, String purchaseOrderId, String preOrderNonce, long pid) {
        this.tId = tId;
        this.request = request;
        this.appId = appId;
        this.extUuid = extUuid;
        this.purchaseOrderId = purchaseOrderId;
        this.preOrderNonce = preOrderNonce;
        this.pid = pid;
    }


    /**
     * Lists the seven fields with their labels in _os at the given level, for debug text only.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.tId, "tId");
        _ds.display((JceStruct)this.request, "request");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.purchaseOrderId, "purchaseOrderId");
        _ds.display(this.preOrderNonce, "preOrderNonce");
        _ds.display(this.pid, "pid");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || RequestConsumeReq.class != o.getClass()) {
            return false;
        } else {
            RequestConsumeReq other = (RequestConsumeReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.purchaseOrderId, other.purchaseOrderId) && JceUtil.equals(this.preOrderNonce, other.preOrderNonce) && JceUtil.equals(this.pid, other.pid);
        }
    }

    /**
     * Hashes the seven fields that equals compares, in the same order, so equal requests share a
     * hash code.
     */
    public int hashCode() {
        final int[] hashData = {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(request),
                JceUtil.hashCode(appId),
                JceUtil.hashCode(extUuid),
                JceUtil.hashCode(purchaseOrderId),
                JceUtil.hashCode(preOrderNonce),
                JceUtil.hashCode(pid),
        };

        return Arrays.hashCode(hashData);
    }

    /**
     * Decodes tags 0 to 5 and then tag 7, the same order writeTo uses; tag 6 is never read.
     */
    public void readFrom(JceInputStream _is) {
        // Templates are built on the first decode and then reused by every instance, to give read
        // the nested struct types.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        if(cache_request == null) {
            cache_request = new ExtCommonRequest();
        }

        this.request = _is.read(cache_request, 1, false);
        this.appId = _is.readString(2, false);
        this.extUuid = _is.readString(3, false);
        this.purchaseOrderId = _is.readString(4, false);
        this.preOrderNonce = _is.readString(5, false);
        // pid comes from tag 7, not 6, and the current pid is passed in as the fallback value.
        this.pid = _is.read(this.pid, 7, false);
    }

    /**
     * Null string fields are skipped: for example, with preOrderNonce null the stream holds tags 0
     * to 4 and then 7.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }

        if(this.request != null) {
            _os.write((JceStruct)this.request, 1);
        }

        if(this.appId != null) {
            _os.write(this.appId, 2);
        }

        if(this.extUuid != null) {
            _os.write(this.extUuid, 3);
        }

        if(this.purchaseOrderId != null) {
            _os.write(this.purchaseOrderId, 4);
        }

        if(this.preOrderNonce != null) {
            _os.write(this.preOrderNonce, 5);
        }

        _os.write(this.pid, 7);
    }

    /**
     * Static decode templates for the two nested structs, shared by all instances and filled in
     * lazily.
     */
    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;

    public String className() {
        return "MidExtOpenCoinPay.RequestConsumeReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.RequestConsumeReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE bytes from writeTo as a single array; any change to the tags changes what
     * createFromParcel must decode.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<RequestConsumeReq> CREATOR = new Parcelable.Creator<RequestConsumeReq>() {
        public RequestConsumeReq[] newArray(int size) {
            return new RequestConsumeReq[size];
        }

        // Turns the parcel's byte array back into a request by running readFrom on a fresh default
        // instance.
        public RequestConsumeReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            RequestConsumeReq result = new RequestConsumeReq();
            result.readFrom(jceIn);
            return result;
        }
    };
}
