/*
 * Models a response made of a response header, an int code and a message string, and converts it
 * to and from JCE tagged binary. readFrom and writeTo use tag 0 for respHeader, 1 for code and 2
 * for msg, and these numbers must match the peer that produces the bytes. The Parcelable methods
 * pack the whole JCE encoding into one Parcel byte array and unpack it through readFrom. The
 * static header template is built on the first decode and shared by all instances.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveMomentVideoRelateRsp extends JceStruct implements Cloneable, Parcelable {
    @Override
    public Object clone() {
        // Object.clone is shallow, so respHeader and msg are shared with the original; null is
        // returned only if cloning throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public VideoRespHeader respHeader;
    /**
     * Decoding template for tag 0, created lazily in readFrom and static, so one object serves
     * every instance.
     */
    public static VideoRespHeader cache_respHeader;

    public int code;
    public String msg;

    public SaveMomentVideoRelateRsp() {
        respHeader = null;
        code = 0;
        // msg starts as the empty string rather than null, so a default instance still writes tag
        // 2.
        msg = "";
    }

    public SaveMomentVideoRelateRsp(VideoRespHeader respHeader, int code, String msg) {
        this.respHeader = respHeader;
        this.code = code;
        this.msg = msg;
    }

    public String className() {
        return "HUYAVIDEO.SaveMomentVideoRelateRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(respHeader, "respHeader");
        _ds.display(code, "code");
        _ds.display(msg, "msg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class comparison: subclass instances are never equal to this one.
        if (null == o || SaveMomentVideoRelateRsp.class != o.getClass()) {
            return false;
        }

        SaveMomentVideoRelateRsp _o = (SaveMomentVideoRelateRsp) o;
        return JceUtil.equals(respHeader, _o.respHeader)
                && JceUtil.equals(code, _o.code)
                && JceUtil.equals(msg, _o.msg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(respHeader),
                JceUtil.hashCode(code),
                JceUtil.hashCode(msg),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        respHeader = _is.read(cache_respHeader, 0, false);
        code = _is.read(code, 1, false);
        // Strings go through readString, unlike the generic read used for the header and the int.
        msg = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null header and null msg are each skipped on write; code is always written, so tag 1 is
        // present in every encoding.
        if (null != respHeader) {
            _os.write(respHeader, 0);
        }

        _os.write(code, 1);

        if (null != msg) {
            _os.write(msg, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveMomentVideoRelateRsp> CREATOR = new Creator<SaveMomentVideoRelateRsp>() {
        public SaveMomentVideoRelateRsp createFromParcel(Parcel in) {
            // Reads back the single byte array produced by writeToParcel and decodes it into a
            // fresh instance.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            SaveMomentVideoRelateRsp msg = new SaveMomentVideoRelateRsp();
            msg.readFrom(is);
            return msg;
        }

        public SaveMomentVideoRelateRsp[] newArray(int size) {
            return new SaveMomentVideoRelateRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The Parcel form is exactly the JCE encoding, so any change to writeTo also changes what
        // CREATOR must read.
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveMomentVideoRelateRsp";
    }
}
