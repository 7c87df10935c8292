/*
 * Pairs a CommonResponse at JCE tag 0 with a QueryChannelAndProdListRspData at tag 1, both
 * optional, and converts them between objects, JCE byte streams and Android Parcels. Encoding
 * writes only the non-null fields, and decoding reads both tags as optional, using lazily built
 * static template instances that every object shares. A Parcel carries the JCE bytes from writeTo
 * as one byte array, which CREATOR unwraps and passes to readFrom. The same two fields drive
 * equals, hashCode and display.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryChannelAndProdListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates created on the first readFrom and reused by all later reads; they only tell
     * the stream which struct type each tag holds.
     */
    public static CommonResponse cache_commonResponse;
    public static QueryChannelAndProdListRspData cache_queryChannelAndProdListRspData;
    @Nullable
    public CommonResponse commonResponse = null;
    @Nullable
    public QueryChannelAndProdListRspData queryChannelAndProdListRspData = null;

    public QueryChannelAndProdListRsp() {
    }

    public QueryChannelAndProdListRsp(CommonResponse commonResponse, QueryChannelAndProdListRspData queryChannelAndProdListRspData) {
        this.commonResponse = commonResponse;
        this.queryChannelAndProdListRspData = queryChannelAndProdListRspData;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing if the superclass refuses to clone.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.commonResponse, "commonResponse");
        jceDisplayer.display(this.queryChannelAndProdListRspData, "queryChannelAndProdListRspData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects of any other runtime class, subclasses included, never compare equal.
        if (obj == null || QueryChannelAndProdListRsp.class != obj.getClass()) {
            return false;
        }
        QueryChannelAndProdListRsp queryChannelAndProdListRsp = (QueryChannelAndProdListRsp) obj;
        return JceUtil.equals(this.commonResponse, queryChannelAndProdListRsp.commonResponse) && JceUtil.equals(this.queryChannelAndProdListRspData, queryChannelAndProdListRsp.queryChannelAndProdListRspData);
    }

    public int hashCode() {
        // The combined hash is 31*(31+a)+b over the two field hashes; two fields both hashing to 0
        // give 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.commonResponse), JceUtil.hashCode(this.queryChannelAndProdListRspData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_commonResponse == null) {
            cache_commonResponse = new CommonResponse();
        }
        // Tag 0 is optional here, so a stream without it does not fail at this step; the tag
        // numbers must agree with writeTo.
        this.commonResponse = jceInputStream.read(cache_commonResponse, 0, false);
        if (cache_queryChannelAndProdListRspData == null) {
            cache_queryChannelAndProdListRspData = new QueryChannelAndProdListRspData();
        }
        this.queryChannelAndProdListRspData = jceInputStream.read(cache_queryChannelAndProdListRspData, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is omitted from the stream rather than encoded as empty.
        if (this.commonResponse != null) {
            jceOutputStream.write(this.commonResponse, 0);
        }
        if (this.queryChannelAndProdListRspData != null) {
            jceOutputStream.write(this.queryChannelAndProdListRspData, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel gets the JCE encoding as one byte array, the form createFromParcel expects
        // when it calls createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYARECHARGE.QueryChannelAndProdListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp";
    }

    public static final Parcelable.Creator<QueryChannelAndProdListRsp> CREATOR = new Parcelable.Creator<QueryChannelAndProdListRsp>() {
        public QueryChannelAndProdListRsp[] newArray(int size) {
            return new QueryChannelAndProdListRsp[size];
        }

        public QueryChannelAndProdListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the Parcel's bytes so readFrom can decode tags 0 and 1 into a new default
            // instance.
            jceInputStream.warp(createByteArray);
            QueryChannelAndProdListRsp queryChannelAndProdListRsp = new QueryChannelAndProdListRsp();
            queryChannelAndProdListRsp.readFrom(jceInputStream);
            return queryChannelAndProdListRsp;
        }
    };
}
