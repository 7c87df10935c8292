/*
 * Holds a request made of a header and one int business value, and converts it to and from JCE
 * tagged bytes (header tag 0, business tag 1) and Android Parcels. writeToParcel stores writeTo's
 * bytes, and CREATOR rebuilds a fresh object through readFrom, so both sides rely on the same tag
 * numbers.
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

public class GetByBusinessReq extends JceStruct implements Cloneable, Parcelable {
    public VideoReqHeader reqHeader = null;
    public int business = 0;

    public GetByBusinessReq() {
    }

    public String className() {
        return "HUYAVIDEO.GetByBusinessReq";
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
        // The static header template is created on the first readFrom and reused by all later
        // reads of this class.
        if(cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.reqHeader = stream.read(cache_reqHeader, 0, false);
        // business is passed in as the fallback value, so a stream without tag 1 keeps it at 0 on
        // a fresh object.
        this.business = stream.read(this.business, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null header writes nothing for tag 0, while business is always written.
        if(null != this.reqHeader) {
            stream.write(this.reqHeader, 0);
        }

        stream.write(this.business, 1);
    }

    public GetByBusinessReq(VideoReqHeader reqHeader, int business) {
        this.reqHeader = reqHeader;
        this.business = business;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.reqHeader, "reqHeader");
        displayer.display(this.business, "business");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetByBusinessReq.class != o.getClass()) {
            return false;
        } else {
            GetByBusinessReq other = (GetByBusinessReq)o;
            return !JceUtil.equals(this.reqHeader, other.reqHeader)?false:JceUtil.equals(this.business, other.business);
        }
    }

    public int hashCode() {
        // Two field hashes h0 and h1 give 31*(31+h0)+h1. With h0=2 and h1=5 that is 31*33+5 =
        // 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.business)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetByBusinessReq> CREATOR = new Creator<GetByBusinessReq>() {
        // Reads back the byte array written by writeToParcel, so the parcel must hold that array
        // at its current position.
        public GetByBusinessReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetByBusinessReq req = new GetByBusinessReq();
            req.readFrom(stream);
            return req;
        }

        public GetByBusinessReq[] newArray(int size) {
            return new GetByBusinessReq[size];
        }
    };
    public static VideoReqHeader cache_reqHeader;
}
