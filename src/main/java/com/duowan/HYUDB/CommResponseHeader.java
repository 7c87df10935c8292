/*
 * Carries the response header: two integers, signResult and returnCode, under JCE tags 0 and 1,
 * then the strings message and context under tags 2 and 3. writeTo and readFrom use the same tag
 * numbers and must stay in step. The Parcelable methods move the JCE byte form through an Android
 * Parcel. equals, hashCode and display compare, hash and print the four fields in tag order.
 */
package com.duowan.HYUDB;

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
 * 响应RSP公共头
 */
public class CommResponseHeader
    extends JceStruct
    implements Cloneable, Parcelable
{

    public int signResult = 0;

    public int returnCode = 0;

    @Nullable
    public String message = "";

    @Nullable
    public String context = "";

    public CommResponseHeader() {
    }

    /**
     * Assigns all four values directly, without null checks on message or context.
     */
    public CommResponseHeader(int signResult, int returnCode, String message, String context) {
        this.signResult = signResult;
        this.returnCode = returnCode;
        this.message = message;
        this.context = context;
    }

    public String className() {
        return "HYUDB.CommResponseHeader";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.CommResponseHeader";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(signResult, 0);
        _os.write(returnCode, 1);
        // message is written unconditionally, while a null context below leaves tag 3 out
        // entirely.
        _os.write(message, 2);
        if (null != context) {
            _os.write(context, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The integer reads pass the field's current value, 0 on a fresh instance. Tags 0 to 2 use
        // the flag true, and only tag 3, the one writeTo may skip, uses false.
        this.signResult = _is.read(signResult, 0, true);
        this.returnCode = _is.read(returnCode, 1, true);
        this.message = _is.readString(2, true);
        this.context = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(signResult, "signResult");
        _ds.display(returnCode, "returnCode");
        _ds.display(message, "message");
        _ds.display(context, "context");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        // An exact class comparison means a subclass instance never equals a CommResponseHeader.
        if (CommResponseHeader.class != _o.getClass())
            return false;
        CommResponseHeader _t = (CommResponseHeader) _o;
        return JceUtil.equals(signResult, _t.signResult)
               && JceUtil.equals(returnCode, _t.returnCode)
               && JceUtil.equals(message, _t.message)
               && JceUtil.equals(context, _t.context);
    }

    @Override
    public int hashCode() {
        // Packs the four field hashes into an int array in tag order and hashes that array with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(signResult),
            JceUtil.hashCode(returnCode),
            JceUtil.hashCode(message),
            JceUtil.hashCode(context),});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the catch does nothing, so null is returned.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole header travels as the single JCE byte array produced by writeTo.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommResponseHeader> CREATOR = new Parcelable.Creator<CommResponseHeader>() {
        @Override
        public CommResponseHeader createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel, wraps it in a JceInputStream and
            // fills a new default instance through readFrom.
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            CommResponseHeader _t = new CommResponseHeader();
            _t.readFrom(_is);
            return _t;
        };

        @Override
        public CommResponseHeader[] newArray(int size) {
            return new CommResponseHeader[size];
        }
    };

}
