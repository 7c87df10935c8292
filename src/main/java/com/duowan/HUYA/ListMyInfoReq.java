/*
 * Carries one UserId, three long values and an int, and converts them to and from the JCE tagged
 * binary format, with tags 0 to 4 in field order. writeTo and readFrom are the two halves of that
 * encoding. The Parcelable methods reuse them by wrapping the JCE bytes in a single byte array, so
 * a parcel round trip is a JCE round trip. A static UserId template is created on the first decode
 * and shared by every instance.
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

/**
 * The tag numbers in readFrom and writeTo must stay in step with each other and with whatever peer
 * exchanges these bytes.
 */
public class ListMyInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lTopSid = 0L;
    public long lSubSid = 0L;
    public long lPid = 0L;
    public int iPage = 0;

    /**
     * Returns whatever super.clone gives. If cloning is refused, the exception is swallowed and
     * null is returned.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Writes each field under its own name through a JceDisplayer, in tag order. The level
     * argument is passed straight to the displayer.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lTopSid, "lTopSid");
        displayer.display(this.lSubSid, "lSubSid");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iPage, "iPage");
    }

    /**
     * Compares all five fields with JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ListMyInfoReq.class != o.getClass()) {
            return false;
        } else {
            ListMyInfoReq other = (ListMyInfoReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lTopSid, other.lTopSid) && JceUtil.equals(this.lSubSid, other.lSubSid) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iPage, other.iPage);
        }
    }

    /**
     * Combines the same five fields that equals checks, so the two methods must be changed
     * together.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iPage)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is built once and then reused by every later decode in any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // In the JCE library the object passed here is a type template for tag 0. It is not the
        // object that receives the data.
        this.tId = stream.read(cache_tId, 0, false);
        // With the required flag false, the current field value is passed as the default for a
        // missing tag.
        this.lTopSid = stream.read(this.lTopSid, 1, false);
        this.lSubSid = stream.read(this.lSubSid, 2, false);
        this.lPid = stream.read(this.lPid, 3, false);
        this.iPage = stream.read(this.iPage, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is left out of the output, so tag 0 is simply absent from the encoded bytes.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lTopSid, 1);
        stream.write(this.lSubSid, 2);
        stream.write(this.lPid, 3);
        stream.write(this.iPage, 4);
    }

    public ListMyInfoReq(UserId tId, long lTopSid, long lSubSid, long lPid, int iPage) {
        this.tId = tId;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.lPid = lPid;
        this.iPage = iPage;
    }

    public String className() {
        return "HUYA.ListMyInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole struct goes in as one JCE-encoded byte array, which CREATOR
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static UserId cache_tId;

    public String fullClassName() {
        return "com.duowan.HUYA.ListMyInfoReq";
    }

    public ListMyInfoReq() {
    }

    /**
     * Rebuilds an instance by decoding the byte array that writeToParcel stored. The no-argument
     * constructor supplies the defaults for any tag not present.
     */
    public static final Creator<ListMyInfoReq> CREATOR = new Creator<ListMyInfoReq>() {
        public ListMyInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ListMyInfoReq req = new ListMyInfoReq();
            req.readFrom(stream);
            return req;
        }

        public ListMyInfoReq[] newArray(int size) {
            return new ListMyInfoReq[size];
        }
    };
}
