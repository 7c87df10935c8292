/*
 * Carries the reply to a video save: a response header, an integer code and a message, encoded
 * under JCE tags 0, 1 and 2. writeTo and readFrom use the same tags. The Parcelable methods wrap
 * that encoding as one byte array, so a Parcel round trip runs writeTo, writeByteArray,
 * createByteArray and then readFrom. equals, hashCode and display cover the same three fields.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveVideoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Sample header passed to the reader so it decodes tag 0 as a VideoRespHeader. It is created
     * on the first readFrom and shared by all instances.
     */
    public static VideoRespHeader cache_respHeader;

    public static final Creator<SaveVideoRsp> CREATOR = new Creator<SaveVideoRsp>() {
        @Override
        public SaveVideoRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            SaveVideoRsp bean = new SaveVideoRsp();
            bean.readFrom(is);
            return bean;
        }

        @Override
        public SaveVideoRsp[] newArray(int size) {
            return new SaveVideoRsp[size];
        }
    };
    @Nullable
    public VideoRespHeader respHeader = null;
    //返回码
    public int code = 0;
    //信息
    @Nullable
    public String msg = "";

    public SaveVideoRsp() {
    }

    public SaveVideoRsp(VideoRespHeader respHeader, int code, String msg) {
        this.respHeader = respHeader;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream baos = new JceOutputStream();
        this.writeTo(baos);
        byte bs[] = baos.toByteArray();
        dest.writeByteArray(bs);
    }

    /**
     * The copy is shallow, so it shares the same respHeader object with this one.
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.respHeader, "respHeader");
        _os.display(this.code, "code");
        _os.display(this.msg, "msg");
    }

    /**
     * Equal only to an object of exactly this class whose header, code and message all match,
     * checked in that order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SaveVideoRsp.class != o.getClass()) {
            return false;
        } else {
            SaveVideoRsp other = (SaveVideoRsp) o;
            return !JceUtil.equals(this.respHeader, other.respHeader) ? false : (!JceUtil.equals(this.code, other.code) ? false : JceUtil.equals(this.msg, other.msg));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg)});
    }

    /**
     * Every tag is optional on read. code passes its current value as the fallback, so a fresh
     * object reading a stream without tag 1 keeps 0.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_respHeader) {
            cache_respHeader = new VideoRespHeader();
        }

        this.respHeader = _is.read(cache_respHeader, 0, false);
        this.code = _is.read(this.code, 1, false);
        this.msg = _is.readString(2, false);
    }

    /**
     * code is written unconditionally, while a null header or message is left out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.respHeader) {
            _os.write(this.respHeader, 0);
        }

        _os.write(this.code, 1);
        if (null != this.msg) {
            _os.write(this.msg, 2);
        }

    }

    public String className() {
        return "HUYAVIDEO.SaveVideoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveVideoRsp";
    }
}
