/*
 * Holds the result of a pay-money call: a status code, a message, an order id and two URLs. It
 * moves between the Jce wire format and Android Parcels. The fields use tags 0 to 4 in declaration
 * order, and writeTo and readFrom use the same tags, with readFrom storing each value through its
 * setter. Parceling goes through the Jce byte encoding: writeToParcel writes one byte array, and
 * CREATOR decodes it with readFrom into a new instance.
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

public class DoPayMoneyRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Wraps the single byte array from writeToParcel in a JceInputStream and decodes it with
     * readFrom into a default-constructed response.
     */
    public static final Creator<DoPayMoneyRsp> CREATOR = new Creator<DoPayMoneyRsp>() {
                                            @Override
                                            public DoPayMoneyRsp createFromParcel(Parcel parcel) {
                                                byte[] bytes = parcel.createByteArray();
                                                JceInputStream stream = new JceInputStream();
                                                stream.warp(bytes);
                                                DoPayMoneyRsp rsp = new DoPayMoneyRsp();
                                                rsp.readFrom(stream);
                                                return rsp;
                                            }

                                            @Override
                                            public DoPayMoneyRsp[] newArray(int size) {
                                                return new DoPayMoneyRsp[size];
                                            }
                                        };
    public int                status    = 0;
    public String             msg       = "";
    public String             orderId   = "";
    public String             payUrl    = "";
    public String             checkUrl  = "";

    /**
     * Passes each field's own initial value to its setter, leaving status 0 and the strings empty,
     * the same state the field initializers already give.
     */
    public DoPayMoneyRsp() {
        this.setStatus(this.status);
        this.setMsg(this.msg);
        this.setOrderId(this.orderId);
        this.setPayUrl(this.payUrl);
        this.setCheckUrl(this.checkUrl);
    }

    /**
     * Stores each argument through its setter with no checks; a null string is accepted and later
     * left out by writeTo.
     */
    public DoPayMoneyRsp(int status, String msg, String orderId, String payUrl, String checkUrl) {
        this.setStatus(status);
        this.setMsg(msg);
        this.setOrderId(orderId);
        this.setPayUrl(payUrl);
        this.setCheckUrl(checkUrl);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.status, "status");
        displayer.display(this.msg, "msg");
        displayer.display(this.orderId, "orderId");
        displayer.display(this.payUrl, "payUrl");
        displayer.display(this.checkUrl, "checkUrl");
    }

    /**
     * Requires the exact runtime class, then compares status and the four strings with
     * JceUtil.equals in tag order; hashCode hashes the same five fields in the same order, so the
     * two agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (DoPayMoneyRsp.class != o.getClass()) {
            return false;
        } else {
            DoPayMoneyRsp other = (DoPayMoneyRsp) o;
            return JceUtil.equals(this.status, other.status)
            		&& JceUtil.equals(this.msg, other.msg)
            		&& JceUtil.equals(this.orderId, other.orderId)
            		&& JceUtil.equals(this.payUrl, other.payUrl)
            		&& JceUtil.equals(this.checkUrl, other.checkUrl);
        }
    }

    public String getCheckUrl() {
        return this.checkUrl;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPayUrl() {
        return this.payUrl;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status),
        		JceUtil.hashCode(this.msg), 
        		JceUtil.hashCode(this.orderId),
        		JceUtil.hashCode(this.payUrl), 
        		JceUtil.hashCode(this.checkUrl)});
    }

    /**
     * status passes its current value as the fallback for an absent tag 0. The strings take no
     * fallback, so a response missing any of tags 1 to 4 does not keep its earlier string.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setStatus(stream.read(this.status, 0, false));
        this.setMsg(stream.readString(1, false));
        this.setOrderId(stream.readString(2, false));
        this.setPayUrl(stream.readString(3, false));
        this.setCheckUrl(stream.readString(4, false));
    }

    /**
     * The setters are plain assignments with no validation; both constructors and readFrom go
     * through them.
     */
    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * status is always written, even when 0. Each string tag is skipped when its field is null, so
     * the reader sees that tag as absent.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.status, 0);
        if (null != this.msg) {
            stream.write(this.msg, 1);
        }

        if (null != this.orderId) {
            stream.write(this.orderId, 2);
        }

        if (null != this.payUrl) {
            stream.write(this.payUrl, 3);
        }

        if (null != this.checkUrl) {
            stream.write(this.checkUrl, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same scheme as the request: the Jce bytes go into the Parcel as one array, which is exactly
     * what CREATOR expects to read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName returns the fully qualified
     * form.
     */
    public String className() {
        return "HUYAWEB.DoPayMoneyRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.DoPayMoneyRsp";
    }
}
