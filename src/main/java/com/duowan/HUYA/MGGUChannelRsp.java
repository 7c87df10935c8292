/*
 * Wraps one optional result field as a JCE struct that also passes across Android Parcels as one
 * serialised byte array. writeTo puts tRet under tag 0 only when it is non-null, and readFrom
 * decodes tag 0 using a static template object shared by all instances. writeToParcel calls
 * writeTo and stores the bytes, and CREATOR wraps those bytes and calls readFrom on a new
 * instance, so the Parcel format follows the JCE tag layout.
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

public class MGGUChannelRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; the only field, so a null value makes writeTo emit no fields at all.
     */
    @Nullable
    public MGGURetInfo tRet = null;

    public MGGUChannelRsp() {
    }

    public MGGUChannelRsp(MGGURetInfo tRet) {
        this.tRet = tRet;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass makes this method return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tRet, "tRet");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, so subclasses never compare equal.
        if (o == null || MGGUChannelRsp.class != o.getClass()) return false;

        MGGUChannelRsp obj = (MGGUChannelRsp) o;
        return JceUtil.equals(this.tRet, obj.tRet);
    }

    @Override
    public int hashCode() {
        // A one-element array keeps the hash built the same way as in structs with more fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once and shared by every instance; it only tells the stream what type tag 0
        // holds.
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // The required flag is false, so a stream without tag 0 does not fail here.
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tRet != null) {
            _os.write(this.tRet, 0);
        }
    }

    /**
     * Template for decoding tag 0, filled lazily by readFrom.
     */
    public static MGGURetInfo cache_tRet;

    public static final Creator<MGGUChannelRsp> CREATOR = new Creator<MGGUChannelRsp>() {
        @Override
        public MGGUChannelRsp createFromParcel(Parcel source) {

            // Expects exactly the byte array that writeToParcel wrote.
            byte[] b = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            MGGUChannelRsp jceStruct = new MGGUChannelRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MGGUChannelRsp[] newArray(int size) {
            return new MGGUChannelRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Bytes come from writeTo, so the Parcel content matches the network encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only a byte array.
        return 0;
    }

    public String fullClassName() {
        // Package-qualified name, while className returns the shorter form.
        return "com.duowan.HUYA.MGGUChannelRsp";
    }

    public String className() {
        return "HUYA.MGGUChannelRsp";
    }
}
