/*
 * Carries a response header, an int code, an error message and a token in the tagged binary stream
 * under tags 0 to 3. writeTo always writes the code, but writes the header and the two strings
 * only when they are non-null. readFrom reads all four fields back under the same tags. The
 * Parcelable methods reuse that encoding as one byte array, and equals, hashCode and display cover
 * the same four fields in tag order.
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

public class RetrieveTokenRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared, lazily created template that readFrom passes to the reader when decoding tag 0.
     */
    public static VideoRespHeader cache_respHeader;
    @Nullable
    public VideoRespHeader respHeader = null;
    /**
     * Always written under tag 1, including the default 0, so a decoded response always has a code
     * when the sender used writeTo.
     */
    public int code = 0;
    @Nullable
    public String errMsg = "";
    /**
     * Defaults to "" but is marked nullable, because readFrom assigns the reader's result for tag
     * 3 directly.
     */
    @Nullable
    public String token = "";

    public static final Parcelable.Creator<RetrieveTokenRsp> CREATOR = new Parcelable.Creator<RetrieveTokenRsp>() {
        // Reads the single byte array that writeToParcel produced and decodes it through readFrom.
        public RetrieveTokenRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bs);
            RetrieveTokenRsp jceStruct = new RetrieveTokenRsp();
            jceStruct.readFrom(_jis);
            return jceStruct;
        }

        @Override
        public RetrieveTokenRsp[] newArray(int size) {
            return new RetrieveTokenRsp[size];
        }
    };

    public RetrieveTokenRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYAVIDEO.RetrieveTokenRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.RetrieveTokenRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Arguments follow tag order: header (0), code (1), errMsg (2), token (3).
     */
    public RetrieveTokenRsp(VideoRespHeader respHeader, int code, String errMsg, String token) {
        this.respHeader = respHeader;
        this.code = code;
        this.errMsg = errMsg;
        this.token = token;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.respHeader, "respHeader");
        _ds.display(this.code, "code");
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.token, "token");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || RetrieveTokenRsp.class != _o.getClass()) {
            return false;
        }
        RetrieveTokenRsp retrieveTokenRsp = (RetrieveTokenRsp) _o;
        // Compares all four fields with JceUtil.equals and stops at the first mismatch.
        return JceUtil.equals(this.respHeader, retrieveTokenRsp.respHeader) && JceUtil.equals(this.code, retrieveTokenRsp.code) && JceUtil.equals(this.errMsg, retrieveTokenRsp.errMsg) && JceUtil.equals(this.token, retrieveTokenRsp.token);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = _is.read(cache_respHeader, 0, false);
        // The existing code value is given as the fallback if tag 1 is missing.
        this.code = _is.read(this.code, 1, false);
        this.errMsg = _is.readString(2, false);
        this.token = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        VideoRespHeader videoRespHeader = this.respHeader;
        if (videoRespHeader != null) {
            _os.write(videoRespHeader, 0);
        }
        // Unlike the two strings that follow, the int is written without a null check, because a
        // primitive cannot be null.
        _os.write(this.code, 1);
        String message = this.errMsg;
        if (message != null) {
            _os.write(message, 2);
        }
        String tokenValue = this.token;
        if (tokenValue != null) {
            _os.write(tokenValue, 3);
        }
    }

    public int hashCode() {
        // Arrays.hashCode combines the four hashes as (((31 + a) * 31 + b) * 31 + c) * 31 + d,
        // with a through d in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.errMsg), JceUtil.hashCode(this.token)});
    }
}
