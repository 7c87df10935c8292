/*
 * Carries a request made of a ban request header and a numeric uid, and converts it to and from
 * JCE bytes and Android parcels. The header goes to tag 0 and uid to tag 1 in both writeTo and
 * readFrom, and the parcel methods carry that encoding as one byte array. A static header template
 * is shared by all instances and built on the first decode.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryBanInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public BanRequestHeader header = null;
    /**
     * A long that is written on every encode; it defaults to 0 when the object is constructed
     * without arguments.
     */
    public long uid = 0;

    public QueryBanInfoReq() {
    }

    public QueryBanInfoReq(BanRequestHeader header, long uid) {
        this.header = header;
        this.uid = uid;
    }

    /**
     * Created by readFrom on first use, then reused by every later decode as the type template for
     * tag 0.
     */
    public static BanRequestHeader cache_header;

    public static final Creator<QueryBanInfoReq> CREATOR = new Creator<QueryBanInfoReq>() {
        @Override
        public QueryBanInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryBanInfoReq queryBanInfoReq = new QueryBanInfoReq();
            queryBanInfoReq.readFrom(jceInputStream);
            return queryBanInfoReq;
        }

        public QueryBanInfoReq[] newArray(int size) {
            return new QueryBanInfoReq[size];
        }
    };

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.header, "header");
        jceDisplayer.display(this.uid, "uid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QueryBanInfoReq.class != obj.getClass()) {
            return false;
        }
        QueryBanInfoReq queryBanInfoReq = (QueryBanInfoReq) obj;
        if (!JceUtil.equals(this.header, queryBanInfoReq.header) || !JceUtil.equals(this.uid, queryBanInfoReq.uid)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.QueryBanInfoReq";
    }

    public int hashCode() {
        // Mixes the same two fields that equals compares, keeping equals and hashCode consistent.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.uid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new BanRequestHeader();
        }
        this.header = jceInputStream.read(cache_header, 0, false);
        // The uid read receives the current value, which stays in place when the optional tag 1 is
        // missing.
        this.uid = jceInputStream.read(this.uid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The header is written only when non-null, while uid at tag 1 is always written; a
        // request with header null and uid 42 encodes just tag 1.
        BanRequestHeader banRequestHeader = this.header;
        if (banRequestHeader != null) {
            jceOutputStream.write(banRequestHeader, 0);
        }
        jceOutputStream.write(this.uid, 1);
    }

    public String className() {
        return "HUYAUDB.QueryBanInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
