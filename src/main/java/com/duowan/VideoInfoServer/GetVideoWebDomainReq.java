/*
 * Wraps a single optional VideoReqHeader as a JCE request under tag 0, with nothing else in the
 * payload. writeTo skips the header when it is null, so a default-constructed request encodes no
 * fields at all, and readFrom reads tag 0 as optional. The Parcel methods carry the same JCE bytes
 * as one byte array, which CREATOR decodes through readFrom.
 */
package com.duowan.VideoInfoServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVideoWebDomainReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<com.duowan.VideoInfoServer.GetVideoWebDomainReq> CREATOR = new Creator<com.duowan.VideoInfoServer.GetVideoWebDomainReq>() {
        @Override
        public com.duowan.VideoInfoServer.GetVideoWebDomainReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            com.duowan.VideoInfoServer.GetVideoWebDomainReq getVideoWebDomainReq = new com.duowan.VideoInfoServer.GetVideoWebDomainReq();
            getVideoWebDomainReq.readFrom(jceInputStream);
            return getVideoWebDomainReq;
        }

        @Override
        public com.duowan.VideoInfoServer.GetVideoWebDomainReq[] newArray(int size) {
            return new com.duowan.VideoInfoServer.GetVideoWebDomainReq[size];
        }
    };
    /**
     * Static template shared by all instances of this class, and separate from the field of the
     * same name in GetPCLiveRecordReq. It tells the stream which struct type to decode for tag 0.
     */
    public static VideoReqHeader cache_reqHeader;
    @Nullable
    public VideoReqHeader reqHeader = null;

    public GetVideoWebDomainReq() {

    }

    public GetVideoWebDomainReq(VideoReqHeader reqHeader) {
        this.reqHeader = reqHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy shares the same reqHeader object with the original. A swallowed
            // CloneNotSupportedException yields null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "VideoInfoServer.GetVideoWebDomainReq";
    }

    public String fullClassName() {
        return "com.duowan.VideoInfoServer.GetVideoWebDomainReq";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        (new JceDisplayer(stringBuilder, level)).display(this.reqHeader, "reqHeader");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else{
            // Requires the exact same class, so a subclass instance is never equal. Equality then
            // depends only on the header.
            if (null != o && com.duowan.VideoInfoServer.GetVideoWebDomainReq.class == o.getClass()) {
                com.duowan.VideoInfoServer.GetVideoWebDomainReq obj = (com.duowan.VideoInfoServer.GetVideoWebDomainReq) o;
                return JceUtil.equals(this.reqHeader, obj.reqHeader);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode gives 31+h; for example, a header hash of 7 gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader)});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily by the first readFrom and reused by every later decode.
        if (null == cache_reqHeader) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = jceInputStream.read(cache_reqHeader, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.reqHeader) {
            jceOutputStream.write(this.reqHeader, 0);
        }
    }
}
