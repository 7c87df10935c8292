/*
 * Holds a request made of a header struct and a numeric uid, and converts it to and from the JCE
 * tagged binary format, with the header at tag 0 and the uid at tag 1. writeTo and readFrom define
 * this wire layout. The Parcelable methods reuse them by carrying the encoded bytes as one byte
 * array, so both paths must keep the same tags. The static cache_header is shared by every
 * instance and is created on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYAUDB.BanRequestHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryBanInfoReq extends JceStruct implements Cloneable, Parcelable {
    public BanRequestHeader header;
    public long uid;

    /**
     * Prototype passed to the input stream so it knows which struct type to decode at tag 0; it
     * serves only as a type template, not as the decoded result.
     */
    public static BanRequestHeader cache_header;

    public QueryBanInfoReq() {
        setHeader(null);
        setUid(0);
    }

    public QueryBanInfoReq(BanRequestHeader header, long uid) {
        setHeader(header);
        setUid(uid);
    }

    public void setHeader(BanRequestHeader header) {
        this.header = header;
    }

    public BanRequestHeader getHeader() {
        return this.header;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return this.uid;
    }

    public String className() {
        return "HUYAUDB.QueryBanInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.QueryBanInfoReq";
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null header is left out of the stream entirely, so a reader sees tag 0 as absent; the
        // uid is always written.
        if (this.header != null) {
            os.write(this.header, 0);
        }
        os.write(this.uid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.display(this.header, "header");
        disPlayer.display(this.uid, "uid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (QueryBanInfoReq.class != o.getClass()) {
            return false;
        }
        QueryBanInfoReq t = (QueryBanInfoReq) o;
        if (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.uid, t.uid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in a fixed order, so objects that are equal under equals
        // get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.uid)});
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new BanRequestHeader();
        }
        setHeader(is.read(cache_header, 0, false));
        // The current uid, 0 after the default constructor, is passed as the fallback used when
        // tag 1 is missing; false marks the tag as not required.
        setUid(is.read(this.uid, 1, false));
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same header object with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // The whole struct travels as one JCE-encoded byte array; createFromParcel below reads it
        // back with readFrom into a fresh instance.
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<QueryBanInfoReq> CREATOR = new Parcelable.Creator<QueryBanInfoReq>() {
        public QueryBanInfoReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buf);
            QueryBanInfoReq result = new QueryBanInfoReq();
            result.readFrom(input);
            return result;
        }

        public QueryBanInfoReq[] newArray(int size) {
            return new QueryBanInfoReq[size];
        }
    };
}
