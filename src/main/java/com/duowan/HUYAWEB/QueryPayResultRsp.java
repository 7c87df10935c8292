/*
 * Holds an int status and a message string (per its comments, a result code and a prompt) and
 * encodes them as JCE tags 0 and 1 through writeTo and readFrom. The constructors and the decoder
 * assign through the setters. writeToParcel and CREATOR carry the same JCE bytes across an Android
 * Parcel as a single byte array. There are no nested structs, so no static cache field is needed.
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
 * 轮询订单回包
 */
public class QueryPayResultRsp extends JceStruct implements Cloneable, Parcelable {

    //充值结果
    public int status;
    //充值消息提示
    public String msg;

    /**
     * Defaults are 0 and "", so a freshly built instance encodes both tags.
     */
    public QueryPayResultRsp() {
        this.setStatus(0);

        this.setMsg("");
    }

    public String className() {
        return "HUYAWEB.QueryPayResultRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.status, "status");
        _os.display(this.msg, "msg");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // An exact class match is required, so subclass instances never compare equal.
        if (QueryPayResultRsp.class != o.getClass()) return false;

        QueryPayResultRsp other = (QueryPayResultRsp) o;

        return (JceUtil.equals(this.status, other.status)
                && JceUtil.equals(this.msg, other.msg)
        );
    }

    public int hashCode() {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(this.status);
        __h[1] = JceUtil.hashCode(this.msg);
        // With hashes h0 for status and h1 for msg, Arrays.hashCode gives 961 + 31*h0 + h1, in
        // wrapping int arithmetic.
        return Arrays.hashCode(__h);
    }


    public void readFrom(JceInputStream _is) {

        // The current status is passed in with tag 0 and the optional flag, and the result is
        // stored through setStatus; msg follows under tag 1.
        this.setStatus(_is.read(this.status, 0, false));

        this.setMsg(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // status is a primitive and is always written; msg is skipped when null, so only tag 0 is
        // certain to be present.
        _os.write(this.status, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.QueryPayResultRsp";
    }


    /**
     * Values go through the setters unchecked, so a null msg is accepted and later omitted from
     * the encoding.
     */
    public QueryPayResultRsp(int status, String msg) {
        this.setStatus(status);

        this.setMsg(msg);
    }


    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
        // The JCE encoding is stored as one byte array, which createFromParcel reads back with
        // createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryPayResultRsp> CREATOR = new Parcelable.Creator<QueryPayResultRsp>() {
        @Override
        public QueryPayResultRsp createFromParcel(android.os.Parcel _source) {
            byte[] bb = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            // A default instance is built first, so fields start at 0 and "" before readFrom
            // assigns them.
            QueryPayResultRsp result = new QueryPayResultRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public QueryPayResultRsp[] newArray(int size) {
            return new QueryPayResultRsp[size];
        }
    };
}
