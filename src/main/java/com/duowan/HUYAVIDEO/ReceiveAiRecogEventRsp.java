/*
 * Wraps one response header so it can be sent in the tagged binary stream under tag 0. writeTo
 * skips the header when it is null, and readFrom reads tag 0 back. The Parcelable methods move the
 * same encoding through a Parcel as a single byte array.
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

public class ReceiveAiRecogEventRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across all instances and created lazily by readFrom; it serves only as the template
     * the reader uses to decode tag 0.
     */
    public static VideoRespHeader cache_respHeader;
    public VideoRespHeader respHeader = null;

    public static final Parcelable.Creator<ReceiveAiRecogEventRsp> CREATOR = new Parcelable.Creator<ReceiveAiRecogEventRsp>() {
        public ReceiveAiRecogEventRsp createFromParcel(Parcel parcel) {
            // Must match the writeByteArray call in writeToParcel; a fresh instance is filled
            // through readFrom.
            byte[] bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bs);
            ReceiveAiRecogEventRsp jceStruct = new ReceiveAiRecogEventRsp();
            jceStruct.readFrom(_jis);
            return jceStruct;
        }

        @Override
        public ReceiveAiRecogEventRsp[] newArray(int size) {
            return new ReceiveAiRecogEventRsp[size];
        }
    };

    public ReceiveAiRecogEventRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the original refer to the same header object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYAVIDEO.ReceiveAiRecogEventRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.ReceiveAiRecogEventRsp";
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

    public ReceiveAiRecogEventRsp(VideoRespHeader respHeader) {
        this.respHeader = respHeader;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.respHeader, "respHeader");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || ReceiveAiRecogEventRsp.class != _o.getClass()) {
            return false;
        }
        // The cast is safe because the line above has already required exactly this class.
        return JceUtil.equals(this.respHeader, ((ReceiveAiRecogEventRsp) _o).respHeader);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = _is.read(cache_respHeader, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        VideoRespHeader videoRespHeader = this.respHeader;
        // With a null header nothing is written, so the encoded body is empty.
        if (videoRespHeader != null) {
            _os.write(videoRespHeader, 0);
        }
    }

    public int hashCode() {
        // With one element, Arrays.hashCode returns 31 + h, where h is the header's hash; for h =
        // 5 the result is 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader)});
    }
}
