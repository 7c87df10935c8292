/*
 * Request body that carries a user identity and three optional strings in the tagged JCE wire
 * format. writeTo emits each non-null field under tags 0 to 3, and readFrom reads the same tags
 * back. The Parcelable methods reuse that encoding: writeToParcel stores the whole struct as one
 * byte array, and CREATOR decodes it through readFrom. The tag numbers in writeTo and readFrom
 * must therefore stay in step. equals and hashCode cover all four fields, and display renders them
 * for debug text.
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

public class GetACSearchResultViewCardReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sCatalogId = "";
    @Nullable
    public String sTracing = "";
    @Nullable
    public String sKeyword = "";

    @Override
    @Nullable
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers must check the result.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public GetACSearchResultViewCardReq() {
    }

    public GetACSearchResultViewCardReq(UserId tId, String sCatalogId, String sTracing, String sKeyword) {
        this.tId = tId;
        this.sCatalogId = sCatalogId;
        this.sTracing = sTracing;
        this.sKeyword = sKeyword;
    }

    public String className() {
        return "HUYA.GetACSearchResultViewCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACSearchResultViewCardReq";
    }

    /**
     * Null fields are skipped, so that tag never appears in the output and a reader sees it as
     * absent. The empty-string defaults are non-null and are still written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String sCatalogId = this.sCatalogId;
        if (sCatalogId != null) {
            jceOutputStream.write(sCatalogId, 1);
        }
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 2);
        }
        String sKeyword = this.sKeyword;
        if (sKeyword != null) {
            jceOutputStream.write(sKeyword, 3);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sCatalogId, "sCatalogId");
        jceDisplayer.display(this.sTracing, "sTracing");
        jceDisplayer.display(this.sKeyword, "sKeyword");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this is an exact-class test, an instance of a subclass never equals one of this
        // class, even when their fields match.
        if (obj == null || GetACSearchResultViewCardReq.class != obj.getClass()) {
            return false;
        }
        GetACSearchResultViewCardReq getACSearchResultViewCardReq = (GetACSearchResultViewCardReq) obj;
        if (JceUtil.equals(this.tId, getACSearchResultViewCardReq.tId) && JceUtil.equals(this.sCatalogId, getACSearchResultViewCardReq.sCatalogId) && JceUtil.equals(this.sTracing, getACSearchResultViewCardReq.sTracing) && JceUtil.equals(this.sKeyword, getACSearchResultViewCardReq.sKeyword)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, so equal requests
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sCatalogId), JceUtil.hashCode(this.sTracing), JceUtil.hashCode(this.sKeyword)});
    }

    /**
     * Shared by every instance and created on the first readFrom call. It only serves as the type
     * template the stream decodes tag 0 into; it is not the decoded value.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag makes each tag optional, so a buffer that lacks it does not fail the
        // read.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.sCatalogId = jceInputStream.readString(1, false);
        this.sTracing = jceInputStream.readString(2, false);
        this.sKeyword = jceInputStream.readString(3, false);
    }

    public static final Creator<GetACSearchResultViewCardReq> CREATOR = new Creator<GetACSearchResultViewCardReq>() {
        @Override
        @Nullable
        public GetACSearchResultViewCardReq createFromParcel(@Nullable Parcel is) {
            // The parcel must hold exactly the byte array written by writeToParcel; it is decoded
            // into a fresh instance.
            byte[] ba = is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            GetACSearchResultViewCardReq rsp = new GetACSearchResultViewCardReq();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        @Nullable
        public GetACSearchResultViewCardReq[] newArray(int size) {
            return new GetACSearchResultViewCardReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream j_os = new JceOutputStream();
        this.writeTo(j_os);
        parcel.writeByteArray(j_os.toByteArray());
    }
}
