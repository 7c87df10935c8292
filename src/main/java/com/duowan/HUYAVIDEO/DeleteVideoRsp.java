/*
 * Holds the reply to a video deletion: a nested response header, an integer code and a text
 * message. writeTo and readFrom map these fields to JCE tags 0, 1 and 2. Both Parcel paths reuse
 * that encoding, so an instance crosses process boundaries as one JCE byte array. equals, hashCode
 * and display each visit the same three fields in tag order.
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

public class DeleteVideoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom call; it serves only as the type
     * template handed to the stream for tag 0.
     */
    public static VideoRespHeader cache_respHeader;
    public VideoRespHeader respHeader = null;
    public int code = 0;
    public String msg = "";

    public DeleteVideoRsp() {
    }

    public String className() {
        return "HUYAVIDEO.DeleteVideoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.DeleteVideoRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.respHeader, "respHeader");
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.msg, "msg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class comparison is exact, so an instance of a subclass never equals a
        // DeleteVideoRsp.
        if (obj == null || DeleteVideoRsp.class != obj.getClass()) {
            return false;
        }
        DeleteVideoRsp deleteVideoRsp = (DeleteVideoRsp) obj;
        return JceUtil.equals(this.respHeader, deleteVideoRsp.respHeader) && JceUtil.equals(this.code, deleteVideoRsp.code) && JceUtil.equals(this.msg, deleteVideoRsp.msg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        // Each read passes required as false, so a missing tag does not abort decoding. The tags
        // here must stay equal to those in writeTo, or fields will swap on the round trip.
        this.respHeader = jceInputStream.read(cache_respHeader, 0, false);
        this.code = jceInputStream.read(this.code, 1, false);
        this.msg = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped rather than written, while code is a primitive and is
        // emitted every time; for example respHeader null, code 7 and msg "done" writes only tags
        // 1 and 2.
        VideoRespHeader videoRespHeader = this.respHeader;
        if (videoRespHeader != null) {
            jceOutputStream.write(videoRespHeader, 0);
        }
        jceOutputStream.write(this.code, 1);
        String message = this.msg;
        if (message != null) {
            jceOutputStream.write(message, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry the JCE bytes rather than individual fields, so any change to writeTo also
        // changes the parcel format.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public DeleteVideoRsp(VideoRespHeader respHeader, int code, String msg) {
        this.respHeader = respHeader;
        this.code = code;
        this.msg = msg;
    }

    public static final Creator<DeleteVideoRsp> CREATOR = new Creator<DeleteVideoRsp>() {
        @Override
        public DeleteVideoRsp createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: wraps the byte array in a stream and decodes it into a fresh
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            DeleteVideoRsp deleteVideoRsp = new DeleteVideoRsp();
            deleteVideoRsp.readFrom(jceInputStream);
            return deleteVideoRsp;
        }

        @Override
        public DeleteVideoRsp[] newArray(int size) {
            return new DeleteVideoRsp[size];
        }
    };
}
