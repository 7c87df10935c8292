/*
 * Holds a CommonRequest and a QueryChannelAndProdListReqData as two optional JCE fields under tags
 * 0 and 1, and moves them between objects, JCE byte streams and Android Parcels. writeTo emits
 * only the non-null fields, in tag order, and readFrom decodes the same two tags back, using
 * shared static template instances so the stream knows which struct to build for each tag. Parcel
 * transport goes through the JCE bytes: writeToParcel encodes via writeTo into one byte array, and
 * CREATOR reads that array and feeds it to readFrom, so the two must stay paired. equals, hashCode
 * and display all cover the same two fields.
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

public class QueryChannelAndProdListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily on the first readFrom; readFrom passes it to the
     * stream as the decoding template for tag 0, instead of this.commonRequest.
     */
    public static CommonRequest cache_commonRequest;
    public static QueryChannelAndProdListReqData cache_queryChannelAndProdListReqData;
    @Nullable
    public CommonRequest commonRequest = null;
    @Nullable
    public QueryChannelAndProdListReqData queryChannelAndProdListReqData = null;

    public QueryChannelAndProdListReq() {
    }

    public QueryChannelAndProdListReq(CommonRequest commonRequest, QueryChannelAndProdListReqData queryChannelAndProdListReqData) {
        this.commonRequest = commonRequest;
        this.queryChannelAndProdListReqData = queryChannelAndProdListReqData;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing if the superclass refuses to clone, so callers must
            // check the result.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.commonRequest, "commonRequest");
        jceDisplayer.display(this.queryChannelAndProdListReqData, "queryChannelAndProdListReqData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never compares equal, even with
        // identical fields.
        if (obj == null || QueryChannelAndProdListReq.class != obj.getClass()) {
            return false;
        }
        QueryChannelAndProdListReq queryChannelAndProdListReq = (QueryChannelAndProdListReq) obj;
        return JceUtil.equals(this.commonRequest, queryChannelAndProdListReq.commonRequest) && JceUtil.equals(this.queryChannelAndProdListReqData, queryChannelAndProdListReq.queryChannelAndProdListReqData);
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b; for example, field
        // hashes 1 and 2 give 31*32+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.commonRequest), JceUtil.hashCode(this.queryChannelAndProdListReqData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_commonRequest == null) {
            cache_commonRequest = new CommonRequest();
        }
        // false marks tag 0 optional, so a stream that lacks it does not fail here; these tag
        // numbers must match the ones used in writeTo.
        this.commonRequest = jceInputStream.read(cache_commonRequest, 0, false);
        if (cache_queryChannelAndProdListReqData == null) {
            cache_queryChannelAndProdListReqData = new QueryChannelAndProdListReqData();
        }
        this.queryChannelAndProdListReqData = jceInputStream.read(cache_queryChannelAndProdListReqData, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is left out entirely rather than written empty, which is why readFrom
        // treats both tags as optional.
        if (this.commonRequest != null) {
            jceOutputStream.write(this.commonRequest, 0);
        }
        if (this.queryChannelAndProdListReqData != null) {
            jceOutputStream.write(this.queryChannelAndProdListReqData, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one length-prefixed byte array, which createFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYARECHARGE.QueryChannelAndProdListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryChannelAndProdListReq";
    }

    public static final Parcelable.Creator<QueryChannelAndProdListReq> CREATOR = new Parcelable.Creator<QueryChannelAndProdListReq>() {
        public QueryChannelAndProdListReq[] newArray(int size) {
            return new QueryChannelAndProdListReq[size];
        }

        public QueryChannelAndProdListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Points a fresh input stream at the bytes stored by writeToParcel before readFrom
            // decodes tags 0 and 1 into a new default instance.
            jceInputStream.warp(createByteArray);
            QueryChannelAndProdListReq queryChannelAndProdListReq = new QueryChannelAndProdListReq();
            queryChannelAndProdListReq.readFrom(jceInputStream);
            return queryChannelAndProdListReq;
        }
    };
}
