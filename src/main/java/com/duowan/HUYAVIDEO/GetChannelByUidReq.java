/*
 * Holds a request made of a header and a long uid, and converts it to and from JCE tagged bytes
 * (header tag 0, uid tag 1) and Android Parcels. writeToParcel stores the writeTo bytes as one
 * array, and CREATOR decodes them into a new object through readFrom. Reads share a static header
 * template that is created on the first read.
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

public class GetChannelByUidReq extends JceStruct implements Cloneable, Parcelable {
    public VideoReqHeader reqHeader = null;
    /**
     * uid is a long, so it goes through the long overload of read, and its current value serves as
     * the fallback when tag 1 is missing.
     */
    public long uid = 0L;

    public GetChannelByUidReq() {
    }

    public String className() {
        return "HUYAVIDEO.GetChannelByUidReq";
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
        if(cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.reqHeader = stream.read(cache_reqHeader, 0, false);
        this.uid = stream.read(this.uid, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null header leaves tag 0 out of the stream, while uid is always written.
        if(null != this.reqHeader) {
            stream.write(this.reqHeader, 0);
        }

        stream.write(this.uid, 1);
    }

    public GetChannelByUidReq(VideoReqHeader reqHeader, long uid) {
        this.reqHeader = reqHeader;
        this.uid = uid;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.reqHeader, "reqHeader");
        displayer.display(this.uid, "uid");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetChannelByUidReq.class != o.getClass()) {
            return false;
        } else {
            GetChannelByUidReq other = (GetChannelByUidReq)o;
            // The header is compared first, and uid is compared only when the headers match.
            return !JceUtil.equals(this.reqHeader, other.reqHeader)?false:JceUtil.equals(this.uid, other.uid);
        }
    }

    public int hashCode() {
        // For field hashes 0 and 7 this gives 31*(31+0)+7 = 968.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.uid)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, and the content is always the JCE byte form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetChannelByUidReq> CREATOR = new Creator<GetChannelByUidReq>() {
        public GetChannelByUidReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetChannelByUidReq req = new GetChannelByUidReq();
            req.readFrom(stream);
            return req;
        }

        // newArray returns an array of nulls of the requested size, as Parcelable.Creator
        // requires.
        public GetChannelByUidReq[] newArray(int size) {
            return new GetChannelByUidReq[size];
        }
    };
    public static VideoReqHeader cache_reqHeader;
}
