/*
 * Holds a channel-list request, made of a header plus setId, showType and channelType, and moves
 * it through the JCE tagged format and Android Parcels. writeTo puts the fields under tags 0 to 3,
 * and readFrom takes them back under the same tags, so the two must change together. writeToParcel
 * stores writeTo's bytes as one byte array, and CREATOR feeds that array to readFrom on a fresh
 * object.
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

public class GetAllChannelsReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public VideoReqHeader reqHeader = null;
    public int setId = 0;
    /**
     * showType and channelType start at 1, not 0. readFrom passes the current value as the
     * fallback, so a missing tag 2 or 3 leaves 1 on a fresh object.
     */
    public int showType = 1;
    public int channelType = 1;

    public GetAllChannelsReq() {
    }

    public String className() {
        return "HUYAVIDEO.GetAllChannelsReq";
    }

    
    public Object clone() {
        Object o = null;

        try {
            // If cloning throws, the exception is swallowed and null is returned, so a caller gets
            // either a copy or null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void readFrom(JceInputStream stream) {
        // cache_reqHeader is one static template shared by all instances. It is created on the
        // first read and then only handed to the stream as the read argument for tag 0.
        if(cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.reqHeader = stream.read(cache_reqHeader, 0, false);
        this.setId = stream.read(this.setId, 1, false);
        this.showType = stream.read(this.showType, 2, false);
        this.channelType = stream.read(this.channelType, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null header is left out of the output, so tag 0 is absent. The three int fields are
        // always written.
        if(null != this.reqHeader) {
            stream.write(this.reqHeader, 0);
        }

        stream.write(this.setId, 1);
        stream.write(this.showType, 2);
        stream.write(this.channelType, 3);
    }

    public GetAllChannelsReq(VideoReqHeader reqHeader, int setId, int showType, int channelType) {
        this.reqHeader = reqHeader;
        this.setId = setId;
        this.showType = showType;
        this.channelType = channelType;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.reqHeader, "reqHeader");
        displayer.display(this.setId, "setId");
        displayer.display(this.showType, "showType");
        displayer.display(this.channelType, "channelType");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetAllChannelsReq.class != o.getClass()) {
            return false;
        } else {
            GetAllChannelsReq other = (GetAllChannelsReq)o;
            // Fields are compared in declaration order, and the first mismatch returns false. The
            // exact class test means a subclass instance is never equal.
            return !JceUtil.equals(this.reqHeader, other.reqHeader)?false:(!JceUtil.equals(this.setId, other.setId)?false:(!JceUtil.equals(this.showType, other.showType)?false:JceUtil.equals(this.channelType, other.channelType)));
        }
    }

    public int hashCode() {
        // The four field hashes h0..h3 fold as ((((31+h0)*31+h1)*31+h2)*31+h3). For hashes 0, 0, 1
        // and 1 that gives 31, then 961, then 29792, then 923553.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.setId), JceUtil.hashCode(this.showType), JceUtil.hashCode(this.channelType)});
    }

    
    public int describeContents() {
        return 0;
    }

    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetAllChannelsReq> CREATOR = new Creator<GetAllChannelsReq>() {
        public GetAllChannelsReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetAllChannelsReq req = new GetAllChannelsReq();
            req.readFrom(stream);
            return req;
        }

        public GetAllChannelsReq[] newArray(int size) {
            return new GetAllChannelsReq[size];
        }
    };
    public static VideoReqHeader cache_reqHeader;
}
