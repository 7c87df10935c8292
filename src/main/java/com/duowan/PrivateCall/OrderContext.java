/*
 * Holds the context of one order: its id, source, match gender, customer and receptionist uids, an
 * optional OrderDiscount and an optional list of matched ReceptionistTimbre entries, on JCE tags 0
 * to 6. readFrom decodes the two nested values through static templates, cache_tDiscount and
 * cache_vMatchTimbre, which are built on first use and shared by every instance. writeTo leaves
 * out tags 0, 5 and 6 when their fields are null. The Parcel methods move the same JCE bytes as
 * one byte array, so this tag layout is the only format the class uses.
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

public class OrderContext extends JceStruct implements Cloneable, Parcelable {

    //订单ID
    @Nullable
    public String sOrderId = "";

    //订单来源
    public int iSource = 0;

    //匹配性别
    public int iMatchGender = 0;

    //用户uid
    public long lCustomerUid = 0L;

    //客服uid
    public long lReceptionistUid = 0L;

    //打折信息
    @Nullable
    public OrderDiscount tDiscount = null;

    //匹配到的音色
    @Nullable
    public ArrayList<ReceptionistTimbre> vMatchTimbre = null;

    public OrderContext() {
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
        return "PrivateCall.OrderContext";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.OrderContext";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sOrderId, "sOrderId");
        _ds.display(this.iSource, "iSource");
        _ds.display(this.iMatchGender, "iMatchGender");
        _ds.display(this.lCustomerUid, "lCustomerUid");
        _ds.display(this.lReceptionistUid, "lReceptionistUid");
        _ds.display(this.tDiscount, "tDiscount");
        _ds.display(this.vMatchTimbre, "vMatchTimbre");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || OrderContext.class != _o.getClass()) return false;
        OrderContext _t = (OrderContext) _o;
        // Requires the exact same class and compares all seven fields, including the nested
        // discount and the timbre list, through JceUtil.equals.
        return JceUtil.equals(this.sOrderId, _t.sOrderId) && JceUtil.equals(this.iSource, _t.iSource) && JceUtil.equals(this.iMatchGender, _t.iMatchGender) && JceUtil.equals(this.lCustomerUid, _t.lCustomerUid) && JceUtil.equals(this.lReceptionistUid, _t.lReceptionistUid) && JceUtil.equals(this.tDiscount, _t.tDiscount) && JceUtil.equals(this.vMatchTimbre, _t.vMatchTimbre);
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals, in the same order, so equal contexts hash alike.
        int[] _h = {JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.iSource), JceUtil.hashCode(this.iMatchGender), JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.lReceptionistUid), JceUtil.hashCode(this.tDiscount), JceUtil.hashCode(this.vMatchTimbre)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sOrderId = _is.readString(0, false);
        this.iSource = _is.read(this.iSource, 1, false);
        this.iMatchGender = _is.read(this.iMatchGender, 2, false);
        this.lCustomerUid = _is.read(this.lCustomerUid, 3, false);
        this.lReceptionistUid = _is.read(this.lReceptionistUid, 4, false);
        // The discount template is allocated once and then kept in the static field for every
        // later decode.
        if (cache_tDiscount == null) {
            cache_tDiscount = new OrderDiscount();
        }
        // The reader is given the template and tag 5, and its result is cast back to
        // OrderDiscount.
        this.tDiscount = (OrderDiscount) _is.read(cache_tDiscount, 5, false);
        // The list template is seeded with one default ReceptionistTimbre, so the template carries
        // a sample element of the type that list entries decode into.
        if (cache_vMatchTimbre == null) {
            cache_vMatchTimbre = new ArrayList<ReceptionistTimbre>();
            ReceptionistTimbre _tmp = new ReceptionistTimbre();
            cache_vMatchTimbre.add(_tmp);
        }
        // The cast is unchecked. The element type comes from the sample held in
        // cache_vMatchTimbre, not from the generic parameter, which is erased at run time.
        this.vMatchTimbre = (ArrayList<ReceptionistTimbre>) _is.read(cache_vMatchTimbre, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sOrderId != null) {
            _os.write(this.sOrderId, 0);
        }
        // The four numeric fields are written unconditionally, so their defaults of 0 still appear
        // on tags 1 to 4.
        _os.write(this.iSource, 1);
        _os.write(this.iMatchGender, 2);
        _os.write(this.lCustomerUid, 3);
        _os.write(this.lReceptionistUid, 4);
        if (this.tDiscount != null) {
            _os.write(this.tDiscount, 5);
        }
        // A null list writes no tag 6, while an empty list still goes through write, so the two
        // cases stay distinct on the wire.
        if (this.vMatchTimbre != null) {
            _os.write(this.vMatchTimbre, 6);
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

    public static final Creator<OrderContext> CREATOR = new Creator<OrderContext>() {
        public OrderContext createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            OrderContext _o = new OrderContext();
            _o.readFrom(_is);
            // Fields whose tags are missing keep their initializers. For example, tDiscount and
            // vMatchTimbre stay null when tags 5 and 6 are absent.
            return _o;
        }

        public OrderContext[] newArray(int size) {
            return new OrderContext[size];
        }
    };

    /**
     * The discount and the timbre list are stored by reference, so later changes to the caller's
     * list show up in this object.
     */
    public OrderContext(String sOrderId, int iSource, int iMatchGender, long lCustomerUid, long lReceptionistUid, OrderDiscount tDiscount, ArrayList<ReceptionistTimbre> vMatchTimbre) {
        this.sOrderId = sOrderId;
        this.iSource = iSource;
        this.iMatchGender = iMatchGender;
        this.lCustomerUid = lCustomerUid;
        this.lReceptionistUid = lReceptionistUid;
        this.tDiscount = tDiscount;
        this.vMatchTimbre = vMatchTimbre;
    }

    /**
     * Shared static decoding templates. They are set by the first readFrom call and reused by
     * every later one, and the list keeps its single sample element between calls.
     */
    public static OrderDiscount cache_tDiscount;
    public static ArrayList<ReceptionistTimbre> cache_vMatchTimbre;
}
