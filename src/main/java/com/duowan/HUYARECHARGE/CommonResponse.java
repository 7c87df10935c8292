/*
 * Carries a response header: version, context, an integer error code and its message. readFrom and
 * writeTo map the four fields to JCE tags 0 to 3, all required on read, and the Parcelable members
 * wrap that encoding in one byte array so the object can be passed through an Android Parcel;
 * display prints the same fields as labelled text.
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

public class CommonResponse extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String version;

    /**
     * 上下文（允许为空）
     */
    @Nullable
    public String context;

    /**
     * 错误码
     */
    public int code;

    /**
     * 错误消息
     */
    @Nullable
    public String message;

    /**
     * Starts with empty strings and code 0, so a fresh instance has no null string fields to
     * encode.
     */
    public CommonResponse() {
        version = "";
        context = "";
        code = 0;
        message = "";
    }

    public CommonResponse(String version, String context, int code, String message) {
        this.version = version;
        this.context = context;
        this.code = code;
        this.message = message;
    }

    public String className() {
        return "HUYARECHARGE.CommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.CommonResponse";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.version, "version");
        _ds.display(this.context, "context");
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
    }

    /**
     * Same exact-class rule as the other structs: a subclass instance never compares equal; the
     * four fields are then checked in tag order with an early exit.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || null == _o.getClass()) {
            return false;
        }
        if (CommonResponse.class != _o.getClass()) {
            return false;
        }
        CommonResponse _t = (CommonResponse) _o;
        if (!JceUtil.equals(this.version, _t.version)) {
            return false;
        }
        if (!JceUtil.equals(this.context, _t.context)) {
            return false;
        }
        if (!JceUtil.equals(this.code, _t.code)) {
            return false;
        }
        if (!JceUtil.equals(this.message, _t.message)) {
            return false;
        }
        return true;
    }

    /**
     * Hash of the four per-field JceUtil hashes, matching the fields equals uses.
     */
    @Override
    public int hashCode() {
        int[] _key = {JceUtil.hashCode(this.version), JceUtil.hashCode(this.context), JceUtil.hashCode(this.code), JceUtil.hashCode(this.message)};
        return Arrays.hashCode(_key);
    }

    /**
     * Tag numbers here must stay in step with writeTo; the read of code at tag 2 passes the
     * current code as the typed default.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.version = _is.readString(0, true);

        this.context = _is.readString(1, true);

        this.code = _is.read(this.code, 2, true);

        this.message = _is.readString(3, true);
    }

    /**
     * Writes all four fields unconditionally in tag order 0 to 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.version, 0);
        _os.write(this.context, 1);
        _os.write(this.code, 2);
        _os.write(this.message, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the single byte array from writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<CommonResponse> CREATOR = new Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            CommonResponse result = new CommonResponse();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };

    /**
     * Serialises through writeTo, so the Parcel holds the same bytes as the JCE wire form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * A CloneNotSupportedException is caught and ignored, leaving null as the result.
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
