/*
 * Holds a request made of a header, a long id and a recognition event, and converts it to and from
 * the tagged binary stream under tags 0, 1 and 2. writeTo and readFrom use the same tags, and
 * writeToParcel and CREATOR carry that same encoding as a single byte array inside a Parcel.
 * display, equals and hashCode cover the same three fields, so a new field needs a fresh tag and
 * an entry in every one of these methods.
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

public class ReceiveAiRecogEventReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily in readFrom; it is only handed to the reader as
     * the type template for tag 0 and is never this object's own header.
     */
    public static VideoReqHeader cache_reqHeader;
    public static AiRecogEvent cache_tAiRecogEvent;
    public VideoReqHeader reqHeader = null;
    public long lPid = 0;
    public AiRecogEvent tAiRecogEvent = null;

    public static final Parcelable.Creator<ReceiveAiRecogEventReq> CREATOR = new Parcelable.Creator<ReceiveAiRecogEventReq>() {
        public ReceiveAiRecogEventReq createFromParcel(Parcel parcel) {
            // Pairs with the single writeByteArray call in writeToParcel; the bytes are wrapped in
            // a fresh stream and decoded by readFrom.
            byte[] bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bs);
            ReceiveAiRecogEventReq jceStruct = new ReceiveAiRecogEventReq();
            jceStruct.readFrom(_jis);
            return jceStruct;
        }

        @Override
        public ReceiveAiRecogEventReq[] newArray(int size) {
            return new ReceiveAiRecogEventReq[size];
        }
    };

    public ReceiveAiRecogEventReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the header and event objects
            // with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYAVIDEO.ReceiveAiRecogEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.ReceiveAiRecogEventReq";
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

    public ReceiveAiRecogEventReq(VideoReqHeader reqHeader, long lPid, AiRecogEvent tAiRecogEvent) {
        this.reqHeader = reqHeader;
        this.lPid = lPid;
        this.tAiRecogEvent = tAiRecogEvent;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reqHeader, "reqHeader");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tAiRecogEvent, "tAiRecogEvent");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || ReceiveAiRecogEventReq.class != _o.getClass()) {
            return false;
        }
        ReceiveAiRecogEventReq receiveAiRecogEventReq = (ReceiveAiRecogEventReq) _o;
        // Only an object of exactly this class can match; subclasses are rejected by the getClass
        // check.
        return JceUtil.equals(this.reqHeader, receiveAiRecogEventReq.reqHeader) && JceUtil.equals(this.lPid, receiveAiRecogEventReq.lPid) && JceUtil.equals(this.tAiRecogEvent, receiveAiRecogEventReq.tAiRecogEvent);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        // The current lPid is passed as the fallback value for a missing tag 1.
        this.lPid = _is.read(this.lPid, 1, false);
        if (cache_tAiRecogEvent == null) {
            cache_tAiRecogEvent = new AiRecogEvent();
        }
        this.tAiRecogEvent = _is.read(cache_tAiRecogEvent, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        VideoReqHeader videoReqHeader = this.reqHeader;
        // A null header is left out, so tag 0 is absent from the stream, while lPid is always
        // written, even when it is 0.
        if (videoReqHeader != null) {
            _os.write(videoReqHeader, 0);
        }
        _os.write(this.lPid, 1);
        AiRecogEvent aiRecogEvent = this.tAiRecogEvent;
        if (aiRecogEvent != null) {
            _os.write(aiRecogEvent, 2);
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the three hashes as ((31 + a) * 31 + b) * 31 + c, so changing the
        // element order changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tAiRecogEvent)});
    }
}
