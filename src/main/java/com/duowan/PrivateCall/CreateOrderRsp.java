/*
 * Holds the result of creating an order: a message, the new order id, a flag for whether the
 * balance is enough and the available balance, at JCE tags 0 to 3. writeTo and readFrom use
 * matching tags and types. The Parcel methods carry the same JCE bytes as one array. With no
 * nested structs or lists, the class needs no static decoding templates.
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
 * 创建订单的响应信息
 * 
 */
public class CreateOrderRsp extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * Takes the byte array written by writeToParcel and decodes it into a new response with
     * readFrom.
     */
    public static final Parcelable.Creator<CreateOrderRsp> CREATOR = new Parcelable.Creator<CreateOrderRsp>() {
        @Override
        public CreateOrderRsp createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(arr);
            CreateOrderRsp result = new CreateOrderRsp();
            result.readFrom(iStream);
            return result;
        }          

        @Override
        public CreateOrderRsp[] newArray(int size) {
            return new CreateOrderRsp[size];
        }
    };

    /** 响应信息 */
    @Nullable
    public String sMessage = "";
    
    /** 订单Id */
    @Nullable
    public String sOrderId = "";

    /** 余额是否充足 */
    public int iIsBalanceEnough = 0;

    /** 可用余额 */
    public long lAvailableBalance = 0;

    public CreateOrderRsp() {
    }

    /**
     * Either string may be passed as null, in which case writeTo omits its tag.
     */
    public CreateOrderRsp(@Nullable String sMessage, @Nullable String sOrderId, int iIsBalanceEnough, long lAvailableBalance) {
        this.sMessage = sMessage;
        this.sOrderId = sOrderId;
        this.iIsBalanceEnough = iIsBalanceEnough;
        this.lAvailableBalance = lAvailableBalance;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies all four fields; the two strings are shared but cannot change.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sOrderId, "sOrderId");
        _ds.display(this.iIsBalanceEnough, "iIsBalanceEnough");
        _ds.display(this.lAvailableBalance, "lAvailableBalance");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Exact class match, so a subclass never compares equal.
        if (null == _o || CreateOrderRsp.class != _o.getClass()) {
            return false;
        }
        CreateOrderRsp that = (CreateOrderRsp)_o;
        return JceUtil.equals(this.sMessage, that.sMessage) 
            && JceUtil.equals(this.sOrderId, that.sOrderId) 
            && JceUtil.equals(this.iIsBalanceEnough, that.iIsBalanceEnough) 
            && JceUtil.equals(this.lAvailableBalance, that.lAvailableBalance);
    }

    @Override
    public int hashCode() {
        // With field hashes a, b, c and d this yields (((31+a)*31+b)*31+c)*31+d, so swapping the
        // values of two fields changes the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.sOrderId),
                JceUtil.hashCode(this.iIsBalanceEnough),
                JceUtil.hashCode(this.lAvailableBalance)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Missing tags do not fail the decode because each read passes false for required; for the
        // two numbers, the current value serves as the fallback.
        this.sMessage = _is.readString(0, false);
        this.sOrderId = _is.readString(1, false);
        this.iIsBalanceEnough = _is.read(this.iIsBalanceEnough, 2, false);
        this.lAvailableBalance = _is.read(this.lAvailableBalance, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, while both numeric fields are always written, even when 0.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.sOrderId) {
            _os.write(this.sOrderId, 1);
        }
        _os.write(this.iIsBalanceEnough, 2);
        _os.write(this.lAvailableBalance, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a new stream and writes the bytes as one array; flags are
        // not used.
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());        
    }

    /**
     * Gives the name without the com.duowan prefix, while fullClassName below includes it.
     */
    public String className() {
        return "PrivateCall.CreateOrderRsp";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CreateOrderRsp";
    }
}
