/*
 * Request carrying a VideoReqHeader and a user id, serialised as JCE tag 0 (header) and tag 1
 * (uid). Every field assignment, including those in the constructors and readFrom, goes through
 * the setters. readFrom decodes the header using a shared static VideoReqHeader prototype. Parcel
 * transport wraps writeTo and readFrom around a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PCLiveRecordReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 点播抽象req
     */
    public VideoReqHeader reqHeader;

    /**
     * 用户id
     */
    public long uid;

    /**
     * Starts from a null header and a uid of 0, passed through the setters like the values in the
     * argument constructor.
     */
    public PCLiveRecordReq() {
        this.reqHeader = null;
        this.uid = 0L;
        this.setReqHeader(this.reqHeader);

        this.setUid(this.uid);
    }

    /**
     * A CloneNotSupportedException is swallowed, and null is returned in that case.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.reqHeader, "reqHeader");

        _os.display(this.uid, "uid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (PCLiveRecordReq.class != obj.getClass()) {
            return false;
        } else {
            PCLiveRecordReq other = (PCLiveRecordReq) obj;
            // Returns true only when both the header and the uid match under JceUtil.equals.
            return !JceUtil.equals(this.reqHeader, other.reqHeader) ? false : (!JceUtil.equals(this.uid, other.uid) ? false : true);
        }
    }

    public VideoReqHeader getReqHeader() {
        return this.reqHeader;
    }

    public long getUid() {
        return this.uid;
    }

    public int hashCode() {
        int[] res = new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.uid)};
        return Arrays.hashCode(res);
    }

    public void readFrom(JceInputStream _is) {
        // The shared prototype tells the reader which struct type to decode for tag 0. It is
        // created on first use and reused by all instances.
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.setReqHeader(_is.read(cache_reqHeader, 0, false));

        // The current uid is the default, so if tag 1 is absent the value is left unchanged.
        this.setUid(_is.read(this.uid, 1, false));
    }

    public void setReqHeader(VideoReqHeader reqHeader) {
        this.reqHeader = reqHeader;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * A null header is omitted. The uid is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.reqHeader != null) {
            _os.write(this.reqHeader, 0);
        }

        _os.write(this.uid, 1);
    }

    /**
     * Resets both fields, then applies the arguments through the setters.
     */
    public PCLiveRecordReq(VideoReqHeader reqHeader, long uid) {
        this.reqHeader = null;
        this.uid = 0L;
        this.setReqHeader(reqHeader);
        this.setUid(uid);
    }

    public String className() {
        return "HUYA.PCLiveRecordReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PCLiveRecordReq";
    }

    /**
     * Static prototype shared by all instances and read only in readFrom.
     */
    public static VideoReqHeader cache_reqHeader;

    /**
     * Decodes the byte array written by writeToParcel into a new request through readFrom.
     */
    public static final Creator<PCLiveRecordReq> CREATOR = new Creator<PCLiveRecordReq>() {
        @Override
        public PCLiveRecordReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buffer);
            PCLiveRecordReq req = new PCLiveRecordReq();
            req.readFrom(jceis);
            return req;
        }

        @Override
        public PCLiveRecordReq[] newArray(int size) {
            return new PCLiveRecordReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into one byte array. The flags are unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jcouts = new JceOutputStream();
        this.writeTo(jcouts);
        dest.writeByteArray(jcouts.toByteArray());
    }
}
