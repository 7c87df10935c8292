/*
 * Pairs a UserId with the string sOrderId as a JCE struct under tags 0 and 1. Both constructors
 * and readFrom assign through setTId and setSOrderId. As a result, logic added to a setter runs on
 * creation and on every decode, but not when the public fields are written directly. The Parcel
 * path stores the writeTo bytes as one byte array and rebuilds the object via readFrom on a
 * no-argument instance.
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

/**
 * 用户提交退款请求
 */
public class ACMTRefundReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding template for tag 0. It is created lazily on the first readFrom call and
     * reused by every later one.
     */
    public static UserId cache_tId;
    /**
    * 用户id
    */
    public UserId tId = null;
    /**
    * String类型的订单id
    */
    public String sOrderId = "";

    public ACMTRefundReq() {
        // The declared defaults are passed back through the setters, so a new object holds a null
        // tId and an empty sOrderId.
        setTId(this.tId);
        setSOrderId(this.sOrderId);
    }

    public ACMTRefundReq(UserId tId, String sOrderId) {
        setTId(tId);
        setSOrderId(sOrderId);
    }

    public String className() {
        return "HUYA.ACMTRefundReq";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sOrderId, "sOrderId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if( o.getClass() != ACMTRefundReq.class) {
            return false;
        } else {
            ACMTRefundReq other = (ACMTRefundReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sOrderId, other.sOrderId);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTRefundReq";
    }


    /**
    * 订单id
    */
    public String getSOrderId() {
        return this.sOrderId;
    }

    /**
    * 用户id
    */
    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // The per-field hashes are folded by Arrays.hashCode. For example, hashes 2 and 4 give
        // 31*(31+2)+4 = 1027.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sOrderId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each setter receives whatever the stream yields for its tag, because both reads pass
        // isRequire false and an absent tag raises no error.
        this.setTId(stream.read(cache_tId, 0, false));
        this.setSOrderId(stream.readString(1, false));
    }

    /**
    * 订单id
    */
    public void setSOrderId( String sOrderId) {
        this.sOrderId = sOrderId;
    }

    /**
    * 用户id
    */
    public void setTId( UserId tId) {
        this.tId = tId;
    }

    /**
     * Null fields are left out, so encoding an object whose tId is null produces no tag 0 at all.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sOrderId != null) {
            stream.write(this.sOrderId, 1);
        }

    }

    public static final Creator<ACMTRefundReq> CREATOR = new Creator<ACMTRefundReq>() {
        
        public ACMTRefundReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // The no-argument constructor supplies the defaults, and readFrom then overwrites both
            // fields from the bytes.
            ACMTRefundReq req = new ACMTRefundReq();
            req.readFrom(stream);
            return req;
        }
        
        public ACMTRefundReq[] newArray(int size) {
            return new ACMTRefundReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not consulted; the parcel always receives the plain JCE encoding.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
