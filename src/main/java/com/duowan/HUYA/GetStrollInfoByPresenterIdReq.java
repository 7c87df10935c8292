/*
 * Carries a request made of a UserId and a long lPid, and converts it to and from the JCE tagged
 * binary form, with tId at tag 0 and lPid at tag 1. writeTo and readFrom are the two halves of
 * that encoding and must keep the same tag numbers. writeToParcel and CREATOR reuse them, so an
 * Android Parcel holds only the encoded byte array. equals, hashCode and display all walk the same
 * two fields, and readFrom decodes the nested UserId against the static cache_tId template.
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

public class GetStrollInfoByPresenterIdReq extends JceStruct implements Cloneable, Parcelable {
    
    public GetStrollInfoByPresenterIdReq() {
    }
    
    @Nullable
    public UserId tId = null;
    
    public long lPid = 0L;
    
    /**
     * Stores both values as given; tId may be null, and writeTo then leaves tag 0 out.
     */
    public GetStrollInfoByPresenterIdReq(final UserId tId, final long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
    
    public String className() {
        return "HUYA.GetStrollInfoByPresenterIdReq";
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
        jceDisplayer.display(lPid, "lPid");
    }
    
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals this type
        // even when its fields match.
        if (o == null || GetStrollInfoByPresenterIdReq.class != o.getClass()) {
            return false;
        }
        final GetStrollInfoByPresenterIdReq other = (GetStrollInfoByPresenterIdReq) o;
        
        return (JceUtil.equals(tId, other.tId)) &&
                (JceUtil.equals(lPid, other.lPid));
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetStrollInfoByPresenterIdReq";
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid)});
    }
    
    /**
     * Reads tag 0 and then tag 1, each with isRequire false; lPid is passed its current value as
     * the fallback, so a stream without tag 1 leaves whatever lPid already held, such as 0 on a
     * new object.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        // The template is created once and kept in a static field, so every instance shares it
        // after the first read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = jceInputStream.read(cache_tId, 0, false);
        
        lPid = jceInputStream.read(lPid, 1, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null tId is skipped rather than written; for example, tId null and lPid 42 produce a
        // stream holding only tag 1 with value 42.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Encodes through writeTo and stores the bytes as one byte array, which createFromParcel
        // below reads back the same way.
        final JceOutputStream jou = new JceOutputStream();
        writeTo(jou);
        parcel.writeByteArray(jou.toByteArray());
    }
    
    public static final Creator<GetStrollInfoByPresenterIdReq> CREATOR = new Creator<GetStrollInfoByPresenterIdReq>() {
        
        public GetStrollInfoByPresenterIdReq createFromParcel(final Parcel parcel) {
            final GetStrollInfoByPresenterIdReq result = new GetStrollInfoByPresenterIdReq();
            final JceInputStream jis = new JceInputStream();
            final byte[] buff = parcel.createByteArray();
            jis.warp(buff);
            result.readFrom(jis);
            return result;
        }
        
        @Override
        public GetStrollInfoByPresenterIdReq[] newArray(int size) {
            return new GetStrollInfoByPresenterIdReq[size];
        }
    };
    
    
    public static UserId cache_tId;
}
