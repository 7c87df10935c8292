/*
 * Request holding a VideoReqHeader struct at JCE tag 0 and a long uid at tag 1. Unlike
 * setter-based structs, it assigns its fields directly in the constructors and readFrom. writeTo
 * and readFrom must keep the same tag numbers, because writeToParcel and the Parcelable creator
 * reuse that JCE encoding as one byte array. equals and hashCode both cover exactly reqHeader and
 * uid.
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

public class GetPCLiveRecordReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array from writeToParcel into a new request by calling readFrom.
     */
    private static class _creator implements Parcelable.Creator<GetPCLiveRecordReq> {
        public GetPCLiveRecordReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetPCLiveRecordReq result = new GetPCLiveRecordReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetPCLiveRecordReq[] newArray(int size) {
            return new GetPCLiveRecordReq[size];
        }
    }

    /**
     * Shared by every instance and created on the first readFrom call; it serves only as the
     * struct type the stream decodes at tag 0.
     */
    public static VideoReqHeader cache_reqHeader;
    public static final Parcelable.Creator<GetPCLiveRecordReq> CREATOR = new _creator();
    @Nullable
    public VideoReqHeader reqHeader;
    public long uid;

    /**
     * A fresh request has no header and uid 0, so writeTo then emits only tag 1.
     */
    public GetPCLiveRecordReq() {
        this.reqHeader = null;
        this.uid = 0;
    }

    public GetPCLiveRecordReq(VideoReqHeader videoReqHeader, long uid) {
        this.reqHeader = null;
        this.uid = 0;
        this.reqHeader = videoReqHeader;
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null reqHeader is left out, and readers see tag 0 as absent.
        if (this.reqHeader != null) {
            jceOutputStream.write(this.reqHeader, 0);
        }
        jceOutputStream.write(this.uid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.reqHeader, "reqHeader");
        jceDisplayer.display(this.uid, "uid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so a subclass instance never equals this one.
        if (obj == null || GetPCLiveRecordReq.class != obj.getClass()) {
            return false;
        }
        GetPCLiveRecordReq getPCLiveRecordReq = (GetPCLiveRecordReq) obj;
        return JceUtil.equals(this.reqHeader, getPCLiveRecordReq.reqHeader) && JceUtil.equals(this.uid, getPCLiveRecordReq.uid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.uid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        // Both tags are optional, and uid passes its current value as the fallback for a missing
        // tag 1.
        this.reqHeader = jceInputStream.read(cache_reqHeader, 0, false);
        this.uid = jceInputStream.read(this.uid, 1, false);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, null is returned instead.
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPCLiveRecordReq";
    }

    public String className() {
        return "HUYA.GetPCLiveRecordReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and writes the bytes as one array that createFromParcel reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
