/*
 * Wraps the common response for a storage request as a one-field JCE message at tag 0 and passes
 * it through Android Parcels as its encoded bytes. writeTo and readFrom define the format;
 * writeToParcel and CREATOR only move those bytes, so the two pairs must stay in step.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SetStorageResp extends JceStruct
        implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    public SetStorageResp() {
    }

    public SetStorageResp(ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When response is null nothing is written, so the whole encoding is empty.
        if (null != response) {
            _os.write(response, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Equality needs the exact same class and an equal response, as judged by JceUtil.equals.
        if (SetStorageResp.class != _o.getClass()) {
            return false;
        }
        SetStorageResp _t = (SetStorageResp) _o;
        if (!(JceUtil.equals(response, _t.response))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int _code = 1;
        // The result is 31 + hash(response), based on the one field that equals compares.
        _code = 31 * _code + JceUtil.hashCode(response);
        return _code;
    }

    /**
     * The single tag is optional, so empty input still decodes. The template only tells the reader
     * which struct type to build.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
    }

    /**
     * Lazily created in readFrom and shared by every instance.
     */
    public static ExtCommonResponse cache_response;

    /**
     * Makes a shallow copy that shares the response object; returns null if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array, ignoring flag.
     */
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        _out.writeByteArray(_buf);
    }

    public static final Creator<SetStorageResp> CREATOR = new Creator<SetStorageResp>() {
        // Undoes writeToParcel by wrapping the stored byte array and decoding it with readFrom.
        public SetStorageResp createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            SetStorageResp _v = new SetStorageResp();
            _v.readFrom(_is);
            return _v;
        }

        public SetStorageResp[] newArray(int size) {
            return new SetStorageResp[size];
        }
    };

    public String className() {
        return "MidExtCapability.SetStorageResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.SetStorageResp";
    }
}
