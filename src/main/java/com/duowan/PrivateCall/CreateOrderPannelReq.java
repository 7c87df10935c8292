/*
 * Carries the request for the order-creation panel, made up of a user identifier and the
 * receptionist uid at JCE tags 0 and 1. writeTo and readFrom must use the same tags and types. The
 * Parcel form stores the same JCE bytes as a single array. The static cache_tId is a shared
 * template that only tells the decoder which struct type tag 0 holds.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 创建订单面板的请求信息  */
public class CreateOrderPannelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom by any instance and reused by all of them afterwards.
     */
    public static UserId cache_tId;
    
    /**
     * Decodes the byte array written by writeToParcel back into a new request through readFrom.
     */
    public static final Parcelable.Creator<CreateOrderPannelReq> CREATOR = new Parcelable.Creator<CreateOrderPannelReq>() {      
        @Override
        public CreateOrderPannelReq createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(arr);
            CreateOrderPannelReq result = new CreateOrderPannelReq();
            result.readFrom(iStream);
            return result;
        }          

        @Override
        public CreateOrderPannelReq[] newArray(int size) {
            return new CreateOrderPannelReq[size];
        }
    };

    /** 用户Id */
    @Nullable
    public UserId tId = null;
    
    /** 前台 */
    public long lReceptionistUid = 0;

    public CreateOrderPannelReq() {
    }
    
    public CreateOrderPannelReq(@Nullable UserId tId, long lReceptionistUid) {
        this.tId = tId;
        this.lReceptionistUid = lReceptionistUid;
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone and the original share the same tId object.
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lReceptionistUid, "lReceptionistUid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Exact class match, so subclasses are never equal.
        if (null == _o || CreateOrderPannelReq.class != _o.getClass()) {
            return false;
        }
        CreateOrderPannelReq that = (CreateOrderPannelReq)_o;
        return JceUtil.equals(this.tId, that.tId) 
            && JceUtil.equals(this.lReceptionistUid, that.lReceptionistUid);
    }

    @Override
    public int hashCode() {
        // For two field hashes h and u, Arrays.hashCode gives 31*(31+h)+u; for example, h=2 and
        // u=5 give 31*33+5 = 1028.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lReceptionistUid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current value is passed as the fallback, so on a fresh object a missing tag 1 leaves
        // lReceptionistUid at 0.
        this.lReceptionistUid = _is.read(this.lReceptionistUid, 1, false);
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted, leaving tag 0 absent on the wire, while lReceptionistUid is
        // always written even when 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lReceptionistUid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the JCE bytes, so a field added to this class survives a Parcel
        // round trip only if writeTo and readFrom handle it too.
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());        
    }

    public String className() {
        return "PrivateCall.CreateOrderPannelReq";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CreateOrderPannelReq";
    }
}
