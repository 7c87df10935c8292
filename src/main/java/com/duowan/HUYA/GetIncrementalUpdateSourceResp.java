/*
 * Holds a two-field response as a JCE struct that can also be sent between Android processes
 * through a Parcel. The first field is a common response struct under tag 0, and the second is an
 * IncrementalUpdateSource struct under tag 1. writeTo and readFrom must agree on these tags, and
 * the Parcel methods simply carry their byte encoding. equals, hashCode and display all cover the
 * same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared instances that readFrom gives the decoder as the target type for tags 0 and 1. Each
     * is created on first use and kept for every later decode.
     */
    public static ExtCommonResponse cache_response;
    public static IncrementalUpdateSource cache_incrementalUpdateSource;
    /**
     * Reads the one byte array stored by writeToParcel and decodes a new instance from it with
     * readFrom.
     */
    public static final Parcelable.Creator<GetIncrementalUpdateSourceResp> CREATOR = new Parcelable.Creator<GetIncrementalUpdateSourceResp>() {
        public GetIncrementalUpdateSourceResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetIncrementalUpdateSourceResp getIncrementalUpdateSourceResp = new GetIncrementalUpdateSourceResp();
            getIncrementalUpdateSourceResp.readFrom(jceInputStream);
            return getIncrementalUpdateSourceResp;
        }

        public GetIncrementalUpdateSourceResp[] newArray(int size) {
            return new GetIncrementalUpdateSourceResp[size];
        }
    };

    /**
     * Either field may be null; writeTo omits a null field's tag, so an instance with both fields
     * null encodes to no fields at all.
     */
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public IncrementalUpdateSource incrementalUpdateSource = null;

    public GetIncrementalUpdateSourceResp() {

    }

    public GetIncrementalUpdateSourceResp(ExtCommonResponse response, IncrementalUpdateSource incrementalUpdateSource) {
        this.response = response;
        this.incrementalUpdateSource = incrementalUpdateSource;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance is never equal to an
        // instance of this class.
        if (obj == null || GetIncrementalUpdateSourceResp.class != obj.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceResp other = (GetIncrementalUpdateSourceResp) obj;
        return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.incrementalUpdateSource, other.incrementalUpdateSource);
    }

    @Override
    public int hashCode() {
        // For two per-field hashes a and b this yields (31 + a) * 31 + b; for example, a = 1 and b
        // = 2 give 32 * 31 + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.incrementalUpdateSource)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag makes tag 0 optional. The cached response instance only supplies the type
        // to decode into.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        if (cache_incrementalUpdateSource == null) {
            cache_incrementalUpdateSource = new IncrementalUpdateSource();
        }
        this.incrementalUpdateSource = jceInputStream.read(cache_incrementalUpdateSource, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Copies the field into a local before the null check, and writes it only if it is
        // non-null.
        ExtCommonResponse response = this.response;
        if (response != null) {
            jceOutputStream.write(response, 0);
        }
        IncrementalUpdateSource incrementalUpdateSource = this.incrementalUpdateSource;
        if (incrementalUpdateSource != null) {
            jceOutputStream.write(incrementalUpdateSource, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the struct's JCE bytes as a single byte array in the Parcel; flags is ignored and
        // createFromParcel expects exactly this layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.incrementalUpdateSource, "incrementalUpdateSource");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetIncrementalUpdateSourceResp";
    }

    public String className() {
        return "HUYA.GetIncrementalUpdateSourceResp";
    }
}
