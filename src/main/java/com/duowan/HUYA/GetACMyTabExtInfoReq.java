/*
 * Holds a request that carries one nullable UserId, encoded as JCE tag 0. writeTo writes the id
 * only when it is non-null. readFrom decodes it using a static UserId template that is created on
 * first use. writeToParcel and CREATOR carry the same JCE bytes inside a Parcel, so both
 * transports share one format.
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

public class GetACMyTabExtInfoReq extends JceStruct implements Cloneable,Parcelable {

    public static final Creator<GetACMyTabExtInfoReq> CREATOR = new Creator<GetACMyTabExtInfoReq>() {
        @Override
        public GetACMyTabExtInfoReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel by passing it through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GetACMyTabExtInfoReq ret = new GetACMyTabExtInfoReq();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GetACMyTabExtInfoReq[] newArray(int size) {
            return new GetACMyTabExtInfoReq[size];
        }
    };
    /**
     * Target用户账号
     */
    @Nullable
    public UserId tId = null;

    public GetACMyTabExtInfoReq() {
    }

    /**
     * Shallow copy, so the clone and the original share one UserId instance.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class matching means a subclass never compares equal.
        if (GetACMyTabExtInfoReq.class != o.getClass()) {
            return false;
        }
        GetACMyTabExtInfoReq t = (GetACMyTabExtInfoReq) o;
        return (JceUtil.equals(this.tId, t.tId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
       {

            // The template is created once, on the first read by any instance, and reused; it only
            // tells the reader that tag 0 holds a UserId.
            if (cache_tId == null) {
                cache_tId = new UserId();
            }


            this.tId = _is.read(cache_tId, 0, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
       {
            // A null tId writes nothing, so the request is then encoded as an empty stream.
            if (null != this.tId) {
                _os.write(this.tId, 0);
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public GetACMyTabExtInfoReq(UserId tId) {
        this.tId = tId;
    }


    public String className() {
        return "HUYA.GetACMyTabExtInfoReq";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabExtInfoReq";
    }


    public static UserId cache_tId;

}
