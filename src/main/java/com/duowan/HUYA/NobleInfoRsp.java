/*
 * Wraps a single optional NobleInfo struct as a JCE message with one field at tag 0, with the same
 * encode, decode, compare, print and Parcel support as the request type. writeTo writes nothing
 * when tInfo is null, so such a response encodes to no bytes at all. readFrom decodes tag 0 using
 * the static template cache_tInfo, which it creates on first use.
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

public class NobleInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public NobleInfo tInfo = null;

    public NobleInfoRsp() {
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same NobleInfo object as the original.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    public NobleInfoRsp(NobleInfo tInfo) {
        this.tInfo = tInfo;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tInfo, "tInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NobleInfoRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests only on tInfo, so two responses whose NobleInfo values compare equal are
        // themselves equal.
        return JceUtil.equals(this.tInfo, ((NobleInfoRsp) obj).tInfo);
    }

    @Override
    public int hashCode() {
        // A one-element array keeps hashCode in line with equals, which also looks only at tInfo.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and then reused by every later read as the type template for tag 0, shared
        // across all instances.
        if (cache_tInfo == null) {
            cache_tInfo = new NobleInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        NobleInfo nobleInfo = this.tInfo;
        if (nobleInfo != null) {
            jceOutputStream.write(nobleInfo, 0);
        }
    }

    public static NobleInfo cache_tInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<NobleInfoRsp> CREATOR = new Creator<NobleInfoRsp>() {
        @Override
        public NobleInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decoding starts from a fresh object whose tInfo is null.
            NobleInfoRsp entity = new NobleInfoRsp();
            entity.readFrom(jceInputStream);
            return entity;
        }

        @Override
        public NobleInfoRsp[] newArray(int size) {
            return new NobleInfoRsp[size];
        }
    };


    public String className() {
        return "HUYA.NobleInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleInfoRsp";
    }
}
