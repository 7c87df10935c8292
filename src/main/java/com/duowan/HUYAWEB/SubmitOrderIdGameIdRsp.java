/*
 * Holds an int status and an optional message (a return code and a prompt, per their comments) and
 * encodes them as JCE tags 0 and 1. writeTo and readFrom define that tag layout, while equals,
 * hashCode and display cover the same two fields. Parcelable support wraps the JCE encoding in a
 * single Parcel byte array and decodes it into a fresh default instance.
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
 * 提交订单游戏id回包
 */
public class SubmitOrderIdGameIdRsp extends JceStruct implements Cloneable, Parcelable {

    //返回码
    public int status;
    //提示信息
    @Nullable
    public String msg;

    /**
     * Defaults are 0 and "", so a new instance encodes both tags until msg is set to null.
     */
    public SubmitOrderIdGameIdRsp() {
        this.status = 0;

        this.msg = "";
    }

    public String className() {
        return "HUYAWEB.SubmitOrderIdGameIdRsp";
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
        if (SubmitOrderIdGameIdRsp.class != o.getClass()) return false;

        SubmitOrderIdGameIdRsp other = (SubmitOrderIdGameIdRsp) o;

        return (JceUtil.equals(this.status, other.status)
                && JceUtil.equals(this.msg, other.msg)
        );
    }

    public int hashCode() {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(this.status);
        __h[1] = JceUtil.hashCode(this.msg);
        // With hashes h0 for status and h1 for msg, the result is 961 + 31*h0 + h1, computed with
        // int wraparound.
        return Arrays.hashCode(__h);
    }


    public void readFrom(JceInputStream _is) {

        // The current status is passed in with tag 0, and the read result replaces it; msg is then
        // read as optional under tag 1.
        this.status = _is.read(this.status, 0, false);

        this.msg = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // status is always written because it is primitive, while a null msg is left out of the
        // encoding.
        _os.write(this.status, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.SubmitOrderIdGameIdRsp";
    }


    /**
     * Values are stored unchecked, so a null msg is accepted here.
     */
    public SubmitOrderIdGameIdRsp(int status, String msg) {
        this.status = status;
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

    public static final Parcelable.Creator<SubmitOrderIdGameIdRsp> CREATOR = new Parcelable.Creator<SubmitOrderIdGameIdRsp>() {
        @Override
        public SubmitOrderIdGameIdRsp createFromParcel(android.os.Parcel _source) {
            byte[] bb = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            // A default instance supplies 0 and "" as starting values before readFrom assigns the
            // decoded fields.
            SubmitOrderIdGameIdRsp result = new SubmitOrderIdGameIdRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SubmitOrderIdGameIdRsp[] newArray(int size) {
            return new SubmitOrderIdGameIdRsp[size];
        }
    };
}
