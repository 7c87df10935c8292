/*
 * Carries a single request header in the tagged binary stream under tag 0. writeTo leaves out a
 * null header, and readFrom decodes tag 0 through a shared static template. The Parcelable path
 * wraps the same encoding in one byte array, so a Parcel round trip keeps exactly what the stream
 * form keeps.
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

public class RetrieveTokenReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created on the first readFrom and shared by all instances; it is used only as the
     * decoding template for tag 0.
     */
    public static VideoReqHeader cache_reqHeader;
    /**
     * Marked nullable because writeTo skips a null header and readFrom stores whatever the reader
     * returns for tag 0.
     */
    @Nullable
    public VideoReqHeader reqHeader = null;

    public static final Parcelable.Creator<RetrieveTokenReq> CREATOR = new Parcelable.Creator<RetrieveTokenReq>() {
        public RetrieveTokenReq createFromParcel(Parcel parcel) {
            // The bytes come from writeToParcel and are decoded with readFrom into a new instance.
            byte[] bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bs);
            RetrieveTokenReq jceStruct = new RetrieveTokenReq();
            jceStruct.readFrom(_jis);
            return jceStruct;
        }

        @Override
        public RetrieveTokenReq[] newArray(int size) {
            return new RetrieveTokenReq[size];
        }
    };

    public RetrieveTokenReq() {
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
        return "HUYAVIDEO.RetrieveTokenReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.RetrieveTokenReq";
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

    public RetrieveTokenReq(VideoReqHeader reqHeader) {
        this.reqHeader = reqHeader;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the header under the label "reqHeader" at the given indentation level.
        new JceDisplayer(_os, _level).display(this.reqHeader, "reqHeader");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || RetrieveTokenReq.class != _o.getClass()) {
            return false;
        }
        // Equality depends on the header alone, because it is the only field.
        return JceUtil.equals(this.reqHeader, ((RetrieveTokenReq) _o).reqHeader);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        VideoReqHeader videoReqHeader = this.reqHeader;
        // Without this check a null header would be passed to the writer; skipping it leaves an
        // empty encoding.
        if (videoReqHeader != null) {
            _os.write(videoReqHeader, 0);
        }
    }

    public int hashCode() {
        // A one-element array hashes as 31 + h, so two requests with equal headers get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader)});
    }
}
