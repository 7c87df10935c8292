/*
 * Holds a request header (version, context, user id, token and token type) and moves it between
 * three forms: JCE tagged binary through readFrom and writeTo, an Android Parcel whose payload is
 * that same binary as one byte array, and labelled text through display. Tags 0 to 4 follow field
 * order, and every tag is written unconditionally and read with the required flag, so both ends
 * must agree on all five.
 */
package com.duowan.HUYARECHARGE;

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
 * 请求协议头对象
 */
public class CommonRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Version string; the no-argument constructor sets it and the other strings to empty rather
     * than null.
     */
    @Nullable
    public String version;

    /**
     * 上下文（允许为空）
     */
    @Nullable
    public String context;

    /**
     * 用户id
     */
    public long uid;

    @Nullable
    public String token;

    /**
     * token类型
     */
    public int tokenType;

    public CommonRequest() {
        version = "";
        context = "";
        uid = 0;
        token = "";
        tokenType = 0;
    }

    /**
     * Stores each argument as given, nulls included, with no checks.
     */
    public CommonRequest(String version, String context, long uid, String token, int tokenType) {
        this.version = version;
        this.context = context;
        this.uid = uid;
        this.token = token;
        this.tokenType = tokenType;
    }

    public String className() {
        return "HUYARECHARGE.CommonRequest";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.CommonRequest";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.version, "version");
        _ds.display(this.context, "context");
        _ds.display(this.uid, "uid");
        _ds.display(this.token, "token");
        _ds.display(this.tokenType, "tokenType");
    }

    /**
     * Requires the exact same class, so an instance of a subclass is never equal, then compares
     * the five fields in tag order through JceUtil and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || null == _o.getClass()) {
            return false;
        }
        if (CommonRequest.class != _o.getClass()) {
            return false;
        }
        CommonRequest _t = (CommonRequest) _o;
        if (!JceUtil.equals(this.version, _t.version)) {
            return false;
        }
        if (!JceUtil.equals(this.context, _t.context)) {
            return false;
        }
        if (!JceUtil.equals(this.uid, _t.uid)) {
            return false;
        }
        if (!JceUtil.equals(this.token, _t.token)) {
            return false;
        }
        if (!JceUtil.equals(this.tokenType, _t.tokenType)) {
            return false;
        }
        return true;
    }

    /**
     * Combines per-field hashes of the same five fields that equals compares, so equal objects
     * hash alike.
     */
    @Override
    public int hashCode() {
        int[] _key = {JceUtil.hashCode(this.version), JceUtil.hashCode(this.context), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.token), JceUtil.hashCode(this.tokenType)};
        return Arrays.hashCode(_key);
    }

    /**
     * Reads tags 0 to 4 in the order writeTo emits them, each with the required flag set; the uid
     * and tokenType reads pass the current values as their typed defaults.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.version = _is.readString(0, true);

        this.context = _is.readString(1, true);

        this.uid = _is.read(this.uid, 2, true);

        this.token = _is.readString(3, true);

        this.tokenType = _is.read(this.tokenType, 4, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.version, 0);
        _os.write(this.context, 1);
        _os.write(this.uid, 2);
        _os.write(this.token, 3);
        _os.write(this.tokenType, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored: wraps it in a fresh
     * JceInputStream and runs readFrom on a default instance.
     */
    public static final Creator<CommonRequest> CREATOR = new Creator<CommonRequest>() {
        @Override
        public CommonRequest createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            CommonRequest result = new CommonRequest();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public CommonRequest[] newArray(int size) {
            return new CommonRequest[size];
        }
    };

    /**
     * Encodes the fields with writeTo and writes the bytes as a single array, the only item
     * createFromParcel reads back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Returns super.clone(); if that throws CloneNotSupportedException the exception is swallowed
     * and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
