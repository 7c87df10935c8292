/*
 * Bundles a CommonRequest at JCE tag 0 with a QueryOrderStatusReqData at tag 1, both optional, and
 * converts them between objects, JCE byte streams and Android Parcels. writeTo emits only the
 * non-null fields, and readFrom reads both tags as optional, using shared static templates built
 * on the first read. writeToParcel stores the writeTo bytes as one byte array, and CREATOR feeds
 * that array back through readFrom. equals, hashCode and display all look at the same two fields.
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

public class QueryOrderStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily inside readFrom; each serves only as the
     * template the stream decodes its tag from.
     */
    public static CommonRequest cache_commonRequest;
    public static QueryOrderStatusReqData cache_queryOrderStatusReqData;
    @Nullable
    public CommonRequest commonRequest = null;
    @Nullable
    public QueryOrderStatusReqData queryOrderStatusReqData = null;

    public QueryOrderStatusReq() {
    }

    public QueryOrderStatusReq(CommonRequest commonRequest, QueryOrderStatusReqData queryOrderStatusReqData) {
        this.commonRequest = commonRequest;
        this.queryOrderStatusReqData = queryOrderStatusReqData;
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
        jceDisplayer.display(this.commonRequest, "commonRequest");
        jceDisplayer.display(this.queryOrderStatusReqData, "queryOrderStatusReqData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match only, so subclass instances never compare equal.
        if (obj == null || QueryOrderStatusReq.class != obj.getClass()) {
            return false;
        }
        QueryOrderStatusReq queryOrderStatusReq = (QueryOrderStatusReq) obj;
        return JceUtil.equals(this.commonRequest, queryOrderStatusReq.commonRequest) && JceUtil.equals(this.queryOrderStatusReqData, queryOrderStatusReq.queryOrderStatusReqData);
    }

    public int hashCode() {
        // Arrays.hashCode gives 31*(31+a)+b over the two field hashes; hashes 2 and 0 give 1023.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.commonRequest), JceUtil.hashCode(this.queryOrderStatusReqData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_commonRequest == null) {
            cache_commonRequest = new CommonRequest();
        }
        // false keeps tag 0 optional, matching writeTo, which omits a null commonRequest.
        this.commonRequest = jceInputStream.read(cache_commonRequest, 0, false);
        if (cache_queryOrderStatusReqData == null) {
            cache_queryOrderStatusReqData = new QueryOrderStatusReqData();
        }
        this.queryOrderStatusReqData = jceInputStream.read(cache_queryOrderStatusReqData, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so the encoded form can hold neither, one or both tags.
        if (this.commonRequest != null) {
            jceOutputStream.write(this.commonRequest, 0);
        }
        if (this.queryOrderStatusReqData != null) {
            jceOutputStream.write(this.queryOrderStatusReqData, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries the JCE encoding as a single byte array, which createFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYARECHARGE.QueryOrderStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryOrderStatusReq";
    }

    public static final Parcelable.Creator<QueryOrderStatusReq> CREATOR = new Parcelable.Creator<QueryOrderStatusReq>() {
        public QueryOrderStatusReq[] newArray(int size) {
            return new QueryOrderStatusReq[size];
        }

        public QueryOrderStatusReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the Parcel's bytes so readFrom can decode them into a new default instance.
            jceInputStream.warp(createByteArray);
            QueryOrderStatusReq queryOrderStatusReq = new QueryOrderStatusReq();
            queryOrderStatusReq.readFrom(jceInputStream);
            return queryOrderStatusReq;
        }
    };
}
