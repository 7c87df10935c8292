/*
 * Holds the optional settings sent when an order is created, and converts them between plain
 * fields, the tagged JCE binary form and an Android Parcel. writeTo emits each field under a fixed
 * tag from 0 to 5, and readFrom reads the same tags back, so the two must stay in step. The Parcel
 * path wraps that same byte encoding. Static cache fields act as type templates for decoding the
 * list and the nested discount, and all instances share them.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 创建订单时的可选参数
 * 
 */
public class CreateOrderOption extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by every instance and filled on the first read with one Integer, so the
     * stream knows which element type to decode for tag 3.
     */
    public static ArrayList<Integer> cache_vTimbreId;
    /**
     * Shared template for decoding the discount at tag 4, created lazily in readFrom.
     */
    public static OrderDiscount cache_tDiscount;
    /**
     * Rebuilds an object from a Parcel by taking the single byte array that writeToParcel stored
     * and decoding it with readFrom, so this byte-array read must match that write.
     */
    public static final Parcelable.Creator<CreateOrderOption> CREATOR = new Parcelable.Creator<CreateOrderOption>() {
        @Override
        public CreateOrderOption createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(arr);
            CreateOrderOption result = new CreateOrderOption();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public CreateOrderOption[] newArray(int size) {
            return new CreateOrderOption[size];
        }
    };

    /** 订单来源 */
    public int iSource = 0;

    /** 订单总价 */
    public long lPrice = 0;

    /** 前台 */
    public long lReceptionistUid = 0;

    /** 音色信息 */
    @Nullable
    public ArrayList<Integer> vTimbreId = null;

    /** 折扣信息 */
    @Nullable
    public OrderDiscount tDiscount = null;

    /** 下单前台的性别 */
    public int iGender = 0;

    public CreateOrderOption() {
    }

    /**
     * Stores the list and discount references as passed, so later changes the caller makes to them
     * show up in this object.
     */
    public CreateOrderOption(int iSource, long lPrice, long lReceptionistUid, @Nullable ArrayList<Integer> vTimbreId, @Nullable OrderDiscount tDiscount, int iGender) {
        this.iSource = iSource;
        this.lPrice = lPrice;
        this.lReceptionistUid = lReceptionistUid;
        this.vTimbreId = vTimbreId;
        this.tDiscount = tDiscount;
        this.iGender = iGender;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy, so the timbre list and discount object are shared
            // with the original. Because the class implements Cloneable the catch is not expected
            // to run; if it did, null would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSource, "iSource");
        _ds.display(this.lPrice, "lPrice");
        _ds.display(this.lReceptionistUid, "lReceptionistUid");
        _ds.display(this.vTimbreId, "vTimbreId");
        _ds.display(this.tDiscount, "tDiscount");
        _ds.display(this.iGender, "iGender");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (null == _o || CreateOrderOption.class != _o.getClass()) {
            return false;
        }
        CreateOrderOption that = (CreateOrderOption) _o;
        return JceUtil.equals(this.iSource, that.iSource) && JceUtil.equals(this.lPrice, that.lPrice) && JceUtil.equals(this.lReceptionistUid, that.lReceptionistUid) && JceUtil.equals(this.vTimbreId, that.vTimbreId) && JceUtil.equals(this.tDiscount, that.tDiscount) && JceUtil.equals(this.iGender, that.iGender);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and applies result = 31*result + h for each of the six
        // field hashes, so field order matters; if every field hash were 0 the result would be
        // 31^6 = 887503681.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iSource),
                JceUtil.hashCode(this.lPrice),
                JceUtil.hashCode(this.lReceptionistUid),
                JceUtil.hashCode(this.vTimbreId),
                JceUtil.hashCode(this.tDiscount),
                JceUtil.hashCode(this.iGender)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback and false for required, so a
        // tag absent from the stream leaves that value in place instead of failing the decode.
        this.iSource = _is.read(this.iSource, 0, false);
        this.lPrice = _is.read(this.lPrice, 1, false);
        this.lReceptionistUid = _is.read(this.lReceptionistUid, 2, false);

        // Builds the shared template lazily on the first decode by any instance; the single 0
        // element only marks the element type as Integer.
        if (null == cache_vTimbreId) {
            cache_vTimbreId = new ArrayList<>();
            cache_vTimbreId.add(0);
        }
        this.vTimbreId = _is.read(cache_vTimbreId, 3, false);

        if (null == cache_tDiscount) {
            cache_tDiscount = new OrderDiscount();
        }
        this.tDiscount = _is.read(cache_tDiscount, 4, false);

        this.iGender = _is.read(this.iGender, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSource, 0);
        _os.write(this.lPrice, 1);
        _os.write(this.lReceptionistUid, 2);
        // A null list or discount is left out of the output entirely, so readers see that tag as
        // absent; the primitive fields are always written, even when 0.
        if (null != this.vTimbreId) {
            _os.write(this.vTimbreId, 3);
        }
        if (null != this.tDiscount) {
            _os.write(this.tDiscount, 4);
        }
        _os.write(this.iGender, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole object with writeTo into a fresh stream and stores the result as one
        // byte array; flags are not used.
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Returns the name without the com.duowan package prefix, unlike fullClassName.
     */
    public String className() {
        return "PrivateCall.CreateOrderOption";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CreateOrderOption";
    }
}
