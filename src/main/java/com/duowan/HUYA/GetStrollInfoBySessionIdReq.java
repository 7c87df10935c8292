/*
 * Carries a request made of a UserId and a session id string, encoded in the JCE tagged binary
 * form with tId at tag 0 and sSessionId at tag 1. readFrom and writeTo must keep those tag numbers
 * in step. writeToParcel and CREATOR carry the encoded bytes through an Android Parcel. equals,
 * hashCode and display cover the same two fields, and the nested UserId is decoded against the
 * static cache_tId template.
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

public class GetStrollInfoBySessionIdReq extends JceStruct implements Cloneable, Parcelable {
    
    public GetStrollInfoBySessionIdReq() {
    }
    
    @Nullable
    public UserId tId = null;
    
    @Nullable
    public String sSessionId = "";
    
    /**
     * Keeps both values as passed; either may be null, and writeTo then omits that tag.
     */
    public GetStrollInfoBySessionIdReq(final UserId tId, final String sSessionId) {
        this.tId = tId;
        this.sSessionId = sSessionId;
    }
    
    public String className() {
        return "HUYA.GetStrollInfoBySessionIdReq";
    }
    
    public Object clone() {
        Object o = null;
        
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        
        }
        return o;
    }
    
    public void display(final StringBuilder sb, final int indent) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(sSessionId, "sSessionId");
    }
    
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetStrollInfoBySessionIdReq.class != o.getClass()) {
            return false;
        }
        final GetStrollInfoBySessionIdReq other = (GetStrollInfoBySessionIdReq) o;
        
        // Both fields must match through JceUtil.equals, and the class check above rules out
        // subclasses.
        return (JceUtil.equals(tId, other.tId)) &&
                (JceUtil.equals(sSessionId, other.sSessionId));
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetStrollInfoBySessionIdReq";
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sSessionId)});
    }
    
    /**
     * The UserId template is made on first use and shared by all instances; tag 0 is read before
     * tag 1 to match the order of writeTo.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = jceInputStream.read(cache_tId, 0, false);
        
        sSessionId = jceInputStream.readString(1, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Each field is written only when non-null; for example, tId null and sSessionId "abc"
        // produce a stream with tag 1 only, and an object with both fields null produces an empty
        // stream.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sSessionId != null) {
            jceOutputStream.write(this.sSessionId, 1);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jou = new JceOutputStream();
        writeTo(jou);
        parcel.writeByteArray(jou.toByteArray());
    }
    
    public static final Creator<GetStrollInfoBySessionIdReq> CREATOR = new Creator<GetStrollInfoBySessionIdReq>() {
        
        public GetStrollInfoBySessionIdReq createFromParcel(final Parcel parcel) {
            final GetStrollInfoBySessionIdReq result = new GetStrollInfoBySessionIdReq();
            final JceInputStream jis = new JceInputStream();
            // These are the bytes that writeToParcel stored, decoded back through readFrom.
            final byte[] buff = parcel.createByteArray();
            jis.warp(buff);
            result.readFrom(jis);
            return result;
        }
        
        @Override
        public GetStrollInfoBySessionIdReq[] newArray(int size) {
            return new GetStrollInfoBySessionIdReq[size];
        }
    };
    
    
    public static UserId cache_tId;
}
