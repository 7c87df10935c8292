/*
 * Wraps the order-creation request: a user identifier at JCE tag 0 and the nested
 * CreateOrderOption at tag 1. writeTo skips either field when it is null. readFrom decodes both
 * fields using static template instances, so the option's own tags 0 to 5 travel nested inside tag
 * 1. The Parcel path stores the same JCE bytes as one array and rebuilds the object through
 * readFrom.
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

/**
 * 创建订单的请求信息
 * 
 */
public class CreateOrderReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding template for tag 0, created on the first readFrom by any instance.
     */
    public static UserId cache_tId;
    /**
     * Template option for tag 1, created once and shared; CreateOrderOption's no-argument
     * constructor only leaves its fields at their defaults.
     */
    public static CreateOrderOption cache_tOption;

    /**
     * Rebuilds a request from the byte array that writeToParcel wrote, decoding both nested
     * structs through readFrom.
     */
    public static final Parcelable.Creator<CreateOrderReq> CREATOR = new Parcelable.Creator<CreateOrderReq>() {
        @Override
        public CreateOrderReq createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(arr);
            CreateOrderReq result = new CreateOrderReq();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public CreateOrderReq[] newArray(int size) {
            return new CreateOrderReq[size];
        }
    };

    // 用户Id
    @Nullable
    public UserId tId = null;

    // 创建订单的可选项
    @Nullable
    public CreateOrderOption tOption = null;

    public CreateOrderReq() {
    }

    public CreateOrderReq(@Nullable UserId tId, @Nullable CreateOrderOption tOption) {
        this.tId = tId;
        this.tOption = tOption;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: tId and tOption are the same objects in both copies, so changing a
            // field of tOption through one copy shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tOption, "tOption");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Exact class comparison, so subclasses never compare equal.
        if (null == _o || CreateOrderReq.class != _o.getClass()) {
            return false;
        }
        CreateOrderReq that = (CreateOrderReq) _o;
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.tOption, that.tOption);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.tOption)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        if (null == cache_tOption) {
            cache_tOption = new CreateOrderOption();
        }
        // The option is decoded by the stream against the shared template, which also carries its
        // own static templates for the timbre list and discount.
        this.tOption = _is.read(cache_tOption, 1, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are objects, so a request with both of them null encodes to no tags at all.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.tOption) {
            _os.write(this.tOption, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested option is encoded inside these same bytes, so it needs no separate Parcel
        // write.
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "PrivateCall.CreateOrderReq";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CreateOrderReq";
    }
}
