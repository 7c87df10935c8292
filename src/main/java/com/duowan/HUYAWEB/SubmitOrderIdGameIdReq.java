/*
 * Holds a UserId, an order id string and an int game id, and encodes them as JCE tags 0, 1 and 2
 * through writeTo and readFrom. Decoding tag 0 uses the static template cache_tId, created on the
 * first readFrom and shared by every instance. Fields are assigned directly rather than through
 * setters. writeToParcel and CREATOR move the JCE bytes through an Android Parcel as one byte
 * array, rebuilding with the default constructor and readFrom.
 */
package com.duowan.HUYAWEB;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 提交订单游戏id
 */
public class SubmitOrderIdGameIdReq extends JceStruct implements Cloneable, Parcelable {

    //用户id
    @Nullable
    public com.duowan.HUYA.UserId tId;
    //订单id
    @Nullable
    public String orderId;
    //游戏内部id
    public int gameId;

    /**
     * tId starts null, so a default instance encodes no tag 0; orderId starts as "" and gameId as
     * 0.
     */
    public SubmitOrderIdGameIdReq() {
        this.tId = null;

        this.orderId = "";

        this.gameId = 0;
    }

    public String className() {
        return "HUYAWEB.SubmitOrderIdGameIdReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone is shallow and shares its UserId object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.orderId, "orderId");
        _os.display(this.gameId, "gameId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires an exact class match, so subclass instances are never equal.
        if (SubmitOrderIdGameIdReq.class != o.getClass()) return false;

        SubmitOrderIdGameIdReq other = (SubmitOrderIdGameIdReq) o;

        return (JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.orderId, other.orderId)
                && JceUtil.equals(this.gameId, other.gameId)
        );
    }

    public int hashCode() {
        int[] __h = new int[3];
        __h[0] = JceUtil.hashCode(this.tId);
        __h[1] = JceUtil.hashCode(this.orderId);
        __h[2] = JceUtil.hashCode(this.gameId);
        // For hashes h0, h1 and h2 the result is 29791 + 961*h0 + 31*h1 + h2, wrapping on int
        // overflow.
        return Arrays.hashCode(__h);
    }

    /**
     * A static template given to the stream when tag 0 is decoded; it is shared across all
     * instances.
     */
    public static com.duowan.HUYA.UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        // tId receives what the read returns for tag 0, which is optional, rather than the cache
        // field itself.
        this.tId = _is.read(cache_tId, 0, false);

        this.orderId = _is.readString(1, false);

        // The current gameId is passed in with tag 2, and the read result replaces it.
        this.gameId = _is.read(this.gameId, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // tId and orderId are omitted when null; gameId is primitive and always written, so tag 2
        // appears in every encoding.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.orderId) {
            _os.write(this.orderId, 1);
        }
        _os.write(this.gameId, 2);
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.SubmitOrderIdGameIdReq";
    }


    /**
     * Arguments are stored as given, nulls included; writeTo then leaves null fields out.
     */
    public SubmitOrderIdGameIdReq(com.duowan.HUYA.UserId tId, String orderId, int gameId) {
        this.tId = tId;
        this.orderId = orderId;
        this.gameId = gameId;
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
        // The JCE bytes go in as one array, matching the createByteArray read in CREATOR; flags
        // are ignored.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SubmitOrderIdGameIdReq> CREATOR = new Parcelable.Creator<SubmitOrderIdGameIdReq>() {
        @Override
        public SubmitOrderIdGameIdReq createFromParcel(android.os.Parcel _source) {
            byte[] bb = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            // The default constructor gives "" and 0 as starting values before readFrom assigns
            // each tag.
            SubmitOrderIdGameIdReq result = new SubmitOrderIdGameIdReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SubmitOrderIdGameIdReq[] newArray(int size) {
            return new SubmitOrderIdGameIdReq[size];
        }
    };
}
