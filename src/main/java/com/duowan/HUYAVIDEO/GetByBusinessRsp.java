/*
 * Holds a response made of a header, an int code, a text message and a list of Long values. It is
 * converted to and from JCE tagged bytes under tags 0 to 3 and carried in Android Parcels as those
 * bytes. readFrom decodes with static templates that are created on its first call and shared by
 * every instance, and writeTo leaves out null fields. equals, hashCode and display all cover the
 * four fields in the same order.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetByBusinessRsp extends JceStruct implements Cloneable, Parcelable {
    public VideoRespHeader respHeader = null;
    public int code = 0;
    /**
     * message starts as an empty string rather than null, so a new object writes tag 2 unless
     * message is set to null.
     */
    public String message = "";
    public ArrayList<Long> datas = null;

    public GetByBusinessRsp() {
    }

    public String className() {
        return "HUYAVIDEO.GetByBusinessRsp";
    }

    
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void readFrom(JceInputStream stream) {
        if(cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }

        this.respHeader = stream.read(cache_respHeader, 0, false);
        this.code = stream.read(this.code, 1, false);
        // Unlike the other fields, message is read without a fallback value. What it holds after a
        // missing tag 2 therefore depends on readString, not on the prior value.
        this.message = stream.readString(2, false);
        if(cache_datas == null) {
            cache_datas = new ArrayList<>();
            // The Long list template holds one 0, which gives the stream a sample element type for
            // tag 3.
            Long value = Long.valueOf(0);
            cache_datas.add(value);
        }

        this.datas = (ArrayList)stream.read(cache_datas, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        if(null != this.respHeader) {
            stream.write(this.respHeader, 0);
        }

        // code is written unconditionally, and only the reference fields are guarded by null
        // checks.
        stream.write(this.code, 1);
        if(null != this.message) {
            stream.write(this.message, 2);
        }

        if(null != this.datas) {
            stream.write(this.datas, 3);
        }

    }

    public GetByBusinessRsp(VideoRespHeader respHeader, int code, String message, ArrayList<Long> datas) {
        this.respHeader = respHeader;
        this.code = code;
        this.message = message;
        this.datas = datas;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.respHeader, "respHeader");
        displayer.display(this.code, "code");
        displayer.display(this.message, "message");
        displayer.display(this.datas, "datas");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetByBusinessRsp.class != o.getClass()) {
            return false;
        } else {
            GetByBusinessRsp other = (GetByBusinessRsp)o;
            // Returns false at the first differing field, checked in the order header, code,
            // message, datas.
            return !JceUtil.equals(this.respHeader, other.respHeader)?false:(!JceUtil.equals(this.code, other.code)?false:(!JceUtil.equals(this.message, other.message)?false:JceUtil.equals(this.datas, other.datas)));
        }
    }

    public int hashCode() {
        // The four field hashes h0..h3 fold as ((((31+h0)*31+h1)*31+h2)*31+h3).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.datas)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetByBusinessRsp> CREATOR = new Creator<GetByBusinessRsp>() {
        // Creates a fresh object before readFrom, so decoding starts from the field initializer
        // values.
        public GetByBusinessRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetByBusinessRsp rsp = new GetByBusinessRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetByBusinessRsp[] newArray(int size) {
            return new GetByBusinessRsp[size];
        }
    };
    public static VideoRespHeader cache_respHeader;
    public static ArrayList<Long> cache_datas;
}
