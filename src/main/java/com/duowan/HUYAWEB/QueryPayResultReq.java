/*
 * Holds a UserId, an order id string and an int app id, reached through getters and setters, and
 * encodes them as JCE tags 0, 1 and 2. Both constructors and readFrom assign through the setters,
 * so logic added to a setter also runs on construction and decoding. Parcelable support reuses the
 * JCE encoding: writeToParcel stores writeTo's bytes, and CREATOR rebuilds a default instance with
 * readFrom. The static cache_tId is shared by every instance and is created on the first readFrom
 * call.
 */
package com.duowan.HUYAWEB;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 轮询订单
 */
public class QueryPayResultReq extends JceStruct implements Cloneable, Parcelable {

    //UID
    public com.duowan.HUYA.UserId tId;
    //订单id
    public String orderId;
    //平台id
    public int appId;

    public QueryPayResultReq() {
        // tId starts null, so a default request encodes no tag 0 until a UserId is set; orderId
        // starts as "" and appId as 0.
        this.setTId(null);

        this.setOrderId("");

        this.setAppId(0);
    }

    public String className() {
        return "HUYAWEB.QueryPayResultReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the UserId object in tId is shared, so changing it through one
            // instance is visible through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.orderId, "orderId");
        _os.display(this.appId, "appId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires an exact class match, so subclass instances are never equal to this type.
        if (QueryPayResultReq.class != o.getClass()) return false;

        QueryPayResultReq other = (QueryPayResultReq) o;

        return (JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.orderId, other.orderId)
                && JceUtil.equals(this.appId, other.appId)
        );
    }

    public int hashCode() {
        int[] __h = new int[3];
        __h[0] = JceUtil.hashCode(this.tId);
        __h[1] = JceUtil.hashCode(this.orderId);
        __h[2] = JceUtil.hashCode(this.appId);
        // With field hashes h0, h1 and h2, the result is 29791 + 961*h0 + 31*h1 + h2, computed
        // with int wraparound.
        return Arrays.hashCode(__h);
    }

    /**
     * A template object handed to the stream when tag 0 is decoded; it is static, so one lazily
     * created UserId serves all instances.
     */
    public static com.duowan.HUYA.UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        // Tag 0 is optional, and setTId stores what the read returns, not the cache field itself.
        this.setTId(_is.read(cache_tId, 0, false));

        this.setOrderId(_is.readString(1, false));

        // The current appId (0 after default construction) is passed in along with tag 2, and the
        // int read back goes through setAppId.
        this.setAppId(_is.read(this.appId, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // tId and orderId are written only when non-null, while the primitive appId is always
        // written, so tag 2 appears in every encoding.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.orderId) {
            _os.write(this.orderId, 1);
        }
        _os.write(this.appId, 2);
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.QueryPayResultReq";
    }


    /**
     * Arguments pass straight to the setters with no null checks; a null tId or orderId is then
     * left out by writeTo.
     */
    public QueryPayResultReq(com.duowan.HUYA.UserId tId, String orderId, int appId) {
        this.setTId(tId);

        this.setOrderId(orderId);

        this.setAppId(appId);
    }

    public com.duowan.HUYA.UserId getTId() {
        return this.tId;
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getAppId() {
        return this.appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * Parcelable
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The JCE bytes go in as one byte array, matching the createByteArray call in CREATOR;
        // flags are ignored.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryPayResultReq> CREATOR = new Parcelable.Creator<QueryPayResultReq>() {
        @Override
        public QueryPayResultReq createFromParcel(android.os.Parcel _source) {
            byte[] bb = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            // The default constructor sets tId to null and orderId to "" before readFrom assigns
            // each tag's result.
            QueryPayResultReq result = new QueryPayResultReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public QueryPayResultReq[] newArray(int size) {
            return new QueryPayResultReq[size];
        }
    };
}
