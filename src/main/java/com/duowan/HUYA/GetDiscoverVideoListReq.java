/*
 * Carries a request with a UserId, a page number, a free flag, an SDK info string and a context
 * byte array as a JCE struct with tags 0 to 4. It also passes between Android processes as a
 * Parcelable. writeToParcel encodes the struct with writeTo into a byte array. CREATOR turns that
 * array back into an object through readFrom. readFrom and writeTo must therefore keep the same
 * tag numbers and types. readFrom depends on static cache_ prototypes, created on first use and
 * shared by all instances, to tell the stream which type to decode for the object fields.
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

public class GetDiscoverVideoListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDiscoverVideoListReq> CREATOR = new Parcelable.Creator<GetDiscoverVideoListReq>() {
        // Expects the parcel to hold one byte array written by writeToParcel, and decodes it as
        // JCE into a new instance rather than reading fields from the parcel one by one.
        public GetDiscoverVideoListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDiscoverVideoListReq getDiscoverVideoListReq = new GetDiscoverVideoListReq();
            getDiscoverVideoListReq.readFrom(jceInputStream);
            return getDiscoverVideoListReq;
        }

        public GetDiscoverVideoListReq[] newArray(int size) {
            return new GetDiscoverVideoListReq[size];
        }
    };
    /**
     * Type prototype for tag 0, created lazily by the first readFrom call and then shared by every
     * instance of this class.
     */
    public static UserId cache_tId;
    /**
     * Holds a single zero byte only so that the stream treats tag 4 as a byte array.
     */
    public static byte[] cache_vContext;
    public int iFreeFlag = 0;
    public int iPageNumber = 0;
    @Nullable
    public String sSdkInfo = "";
    @Nullable
    public UserId tId = null;
    @Nullable
    public byte[] vContext = null;

    public GetDiscoverVideoListReq() {
    }

    public GetDiscoverVideoListReq(UserId tId, int iPageNumber, int iFreeFlag, String sSdkInfo, byte[] vContext) {
        this.tId = tId;
        this.iPageNumber = iPageNumber;
        this.iFreeFlag = iFreeFlag;
        this.sSdkInfo = sSdkInfo;
        this.vContext = vContext;
    }

    public String className() {
        return "HUYA.GetDiscoverVideoListReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iPageNumber, "iPageNumber");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.sSdkInfo, "sSdkInfo");
        jceDisplayer.display(this.vContext, "vContext");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never compares equal, even with
        // identical fields.
        if (obj == null || obj.getClass() != GetDiscoverVideoListReq.class) {
            return false;
        }
        GetDiscoverVideoListReq getDiscoverVideoListReq = (GetDiscoverVideoListReq) obj;
        return JceUtil.equals(this.tId, getDiscoverVideoListReq.tId) && JceUtil.equals(this.iPageNumber, getDiscoverVideoListReq.iPageNumber) && JceUtil.equals(this.iFreeFlag, getDiscoverVideoListReq.iFreeFlag) && JceUtil.equals(this.sSdkInfo, getDiscoverVideoListReq.sSdkInfo) && JceUtil.equals(this.vContext, getDiscoverVideoListReq.vContext);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverVideoListReq";
    }

    /**
     * Hashes the same five fields that equals compares, so objects that are equal produce equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.sSdkInfo), JceUtil.hashCode(this.vContext)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each tag is read with required set to false, so a stream that lacks a tag does not throw
        // while decoding.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current field value is passed as the default, so if tag 1 or 2 is missing the field
        // keeps its value, for example 0 on a new object.
        this.iPageNumber = jceInputStream.read(this.iPageNumber, 1, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
        this.sSdkInfo = jceInputStream.readString(3, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped rather than written, so a reader sees those tags as
        // absent, while both int tags are always written.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iPageNumber, 1);
        jceOutputStream.write(this.iFreeFlag, 2);
        if (this.sSdkInfo != null) {
            jceOutputStream.write(this.sSdkInfo, 3);
        }
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and the parcel receives exactly the bytes that writeTo
     * produces.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
