/*
 * Wraps a response status, an integer code and a message, together with the request header it
 * answers, and encodes them under JCE tags 0, 1 and 2. The nested VideoReqHeader is written as a
 * struct under tag 0 and is read back through a static cache_reqHeader that readFrom creates on
 * first use. Parcel support carries the whole tagged byte form in one array, which CREATOR decodes
 * with readFrom. equals, hashCode and display cover all three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoRespHeader extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public VideoReqHeader reqHeader = null;
    public int code = 0;
    @Nullable
    public String msg = "";

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share one VideoReqHeader object.
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(reqHeader, "reqHeader");
        _ds.display(code, "code");
        _ds.display(msg, "msg");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || VideoRespHeader.class != _o.getClass()) {
            return false;
        }
        VideoRespHeader t = (VideoRespHeader) _o;
        // The nested request header is compared as an object alongside code and msg, so all three
        // must match.
        return JceUtil.equals(reqHeader, t.reqHeader) && JceUtil.equals(code, t.code) && JceUtil.equals(msg, t.msg);
    }

    public String className() {
        return "HUYA.VideoRespHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoRespHeader";
    }

    @Override
    public int hashCode() {
        // Per-field hashes h0, h1, h2 combine as ((31 + h0) * 31 + h1) * 31 + h2; for hashes 0, 1
        // and 2 that is 29824.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(reqHeader), JceUtil.hashCode(code), JceUtil.hashCode(msg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_reqHeader is static, so it is built only once and then reused as the tag 0 struct
        // on every later readFrom.
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        reqHeader = _is.read(cache_reqHeader, 0, false);
        code = _is.read(code, 1, false);
        msg = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The header and message are skipped when null, but the code is always written, even when
        // it is 0.
        if (null != reqHeader) {
            _os.write(reqHeader, 0);
        }
        _os.write(code, 1);
        if (null != msg) {
            _os.write(msg, 2);
        }
    }

    public VideoRespHeader() {
        super();
    }

    /**
     * This stores the given header reference, so changes made to that header later also show up in
     * this response.
     */
    public VideoRespHeader(VideoReqHeader reqHeader, int code, String msg) {
        this.reqHeader = reqHeader;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static int cache_code;

    /**
     * A single instance is shared by every readFrom call; it is null until the first decode.
     */
    public static VideoReqHeader cache_reqHeader;

    public static final Creator<VideoRespHeader> CREATOR = new Creator<VideoRespHeader>() {

        @Override
        public VideoRespHeader createFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            // The byte array written by writeToParcel is wrapped and decoded into a new
            // VideoRespHeader.
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            VideoRespHeader _o = new VideoRespHeader();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoRespHeader[] newArray(int size) {
            return new VideoRespHeader[size];
        }
    };
}
