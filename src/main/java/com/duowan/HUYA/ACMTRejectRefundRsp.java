/*
 * Wraps a single ACCommRsp at JCE tag 0 and lets it cross Android Parcel boundaries as those
 * encoded bytes. writeToParcel runs writeTo and writes the bytes as one array. CREATOR reads the
 * array back and calls readFrom on a new instance. A null tRet is simply not written, and decoding
 * accepts its absence.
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

public class ACMTRejectRefundRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for reading tag 0. It is created lazily by readFrom and shared by every instance of
     * the class.
     */
    public static ACCommRsp cache_tRet;
    @Nullable
    public ACCommRsp tRet = null;

    public ACMTRejectRefundRsp() {
    }

    public ACMTRejectRefundRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACMTRejectRefundRsp";
    }

    @Override
    public Object clone() {
        // A swallowed CloneNotSupportedException would make this return null. Since Cloneable is
        // declared, the call is expected to succeed.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tRet, "tRet");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if( o.getClass() != ACMTRejectRefundRsp.class) {
            return false;
        } else {
            ACMTRejectRefundRsp other = (ACMTRejectRefundRsp)o;
            return JceUtil.equals(this.tRet, other.tRet);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTRejectRefundRsp";
    }


    public int hashCode() {
        // The result is 31 plus the hash of tRet, so a field hash of 5 yields 36.
        int[] hashes = new int[]{JceUtil.hashCode(this.tRet)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        // isRequire is false, so a stream with no tag 0 raises no error here.
        this.tRet = stream.read(cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tRet != null) {
            stream.write(this.tRet, 0);
        }

    }

    public static final Creator<ACMTRejectRefundRsp> CREATOR = new Creator<ACMTRejectRefundRsp>() {
        
        // This reads one byte array, matching the single writeByteArray in writeToParcel.
        public ACMTRejectRefundRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACMTRejectRefundRsp rsp = new ACMTRejectRefundRsp();
            rsp.readFrom(stream);
            return rsp;
        }
        
        public ACMTRejectRefundRsp[] newArray(int size) {
            return new ACMTRejectRefundRsp[size];
        }
    };

    /**
     * Zero signals that no file descriptors are carried in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
