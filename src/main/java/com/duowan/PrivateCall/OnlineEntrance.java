/*
 * Describes an online entry point: whether someone is online, a receptionist uid, a price and an
 * optional OrderDiscount, on JCE tags 0 to 3. readFrom decodes the nested discount through a
 * static template that is created on first use and shared by all instances. writeTo omits the
 * discount when it is null. The Parcel methods wrap the same JCE bytes in a single byte array.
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

public class OnlineEntrance extends JceStruct implements Cloneable, Parcelable {

    //是否在线
    public int iIsOnline = 0;

    //客服uid
    public long lReceptionistUid = 0L;

    //价格
    public long lPrice = 0L;

    //打折信息
    @Nullable
    public OrderDiscount tDiscount = null;

    public OnlineEntrance() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "PrivateCall.OnlineEntrance";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.OnlineEntrance";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iIsOnline, "iIsOnline");
        _ds.display(this.lReceptionistUid, "lReceptionistUid");
        _ds.display(this.lPrice, "lPrice");
        // The nested discount is handed to the displayer as a whole struct, at the same level as
        // the numeric fields.
        _ds.display(this.tDiscount, "tDiscount");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || OnlineEntrance.class != _o.getClass()) return false;
        OnlineEntrance _t = (OnlineEntrance) _o;
        return JceUtil.equals(this.iIsOnline, _t.iIsOnline) && JceUtil.equals(this.lReceptionistUid, _t.lReceptionistUid) && JceUtil.equals(this.lPrice, _t.lPrice) && JceUtil.equals(this.tDiscount, _t.tDiscount);
    }

    @Override
    public int hashCode() {
        int[] _h = {JceUtil.hashCode(this.iIsOnline), JceUtil.hashCode(this.lReceptionistUid), JceUtil.hashCode(this.lPrice), JceUtil.hashCode(this.tDiscount)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iIsOnline = _is.read(this.iIsOnline, 0, false);
        this.lReceptionistUid = _is.read(this.lReceptionistUid, 1, false);
        this.lPrice = _is.read(this.lPrice, 2, false);
        // The template is created once and kept in the static field, so later reads in any
        // OnlineEntrance skip this allocation.
        if (cache_tDiscount == null) {
            cache_tDiscount = new OrderDiscount();
        }
        // Unlike the numeric reads, the current tDiscount is not passed in; the result comes from
        // the reader, working from the shared template and tag 3.
        this.tDiscount = _is.read(cache_tDiscount, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsOnline, 0);
        _os.write(this.lReceptionistUid, 1);
        _os.write(this.lPrice, 2);
        // A null discount writes no tag 3, so on the wire a null discount differs from a present
        // but default OrderDiscount.
        if (this.tDiscount != null) {
            _os.write(this.tDiscount, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<OnlineEntrance> CREATOR = new Creator<OnlineEntrance>() {
        public OnlineEntrance createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // warp attaches the received bytes to the new stream before readFrom begins with tag
            // 0.
            _is.warp(_b);
            OnlineEntrance _o = new OnlineEntrance();
            _o.readFrom(_is);
            return _o;
        }

        public OnlineEntrance[] newArray(int size) {
            return new OnlineEntrance[size];
        }
    };

    /**
     * The discount is stored by reference, with no copy made, so later changes to the caller's
     * object are visible here.
     */
    public OnlineEntrance(int iIsOnline, long lReceptionistUid, long lPrice, OrderDiscount tDiscount) {
        this.iIsOnline = iIsOnline;
        this.lReceptionistUid = lReceptionistUid;
        this.lPrice = lPrice;
        this.tDiscount = tDiscount;
    }

    /**
     * Static and mutable. It is set by the first readFrom call and reused as the decoding template
     * by every later call in this class.
     */
    public static OrderDiscount cache_tDiscount;
}
