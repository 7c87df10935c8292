/*
 * Holds the reply to an incremental update source request: a common response struct at tag 0 and
 * the update source at tag 1, both optional on the wire. Its Parcelable methods route through
 * writeTo and readFrom, so a parcel carries the same JCE bytes as the encoded struct. readFrom
 * depends on two static prototypes, cache_response and cache_incrementalUpdateSource, which it
 * creates on first use and every instance then shares.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public IncrementalUpdateSource incrementalUpdateSource = null;

    public GetIncrementalUpdateSourceResp() {

    }

    /**
     * Keeps both references as passed; either may be null, in which case writeTo leaves that tag
     * out.
     */
    public GetIncrementalUpdateSourceResp(ExtCommonResponse response, IncrementalUpdateSource incrementalUpdateSource) {
        this.response = response;
        this.incrementalUpdateSource = incrementalUpdateSource;
    }

    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp";
    }

    @Override
    public Object clone() {
        // ret stays null if super.clone throws CloneNotSupportedException.
        Object ret = null;

        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.response, "response");
        displayer.display(this.incrementalUpdateSource, "incrementalUpdateSource");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetIncrementalUpdateSourceResp.class != o.getClass()) {
            return false;
        } else {
            GetIncrementalUpdateSourceResp other = (GetIncrementalUpdateSourceResp) o;
            // Checks response first and the update source only if response matches, following tag
            // order.
            return !JceUtil.equals(this.response, other.response) ? false : JceUtil.equals(this.incrementalUpdateSource, other.incrementalUpdateSource);
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.incrementalUpdateSource)});
    }
    /**
     * These static prototypes only tell the reader which struct type to decode at each tag; they
     * never hold the decoded values.
     */
    public static ExtCommonResponse cache_response;
    public static IncrementalUpdateSource cache_incrementalUpdateSource;
    @Override
    public void readFrom(JceInputStream is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // false marks tag 0 optional, so a reply without a response still decodes; tag 1 below is
        // optional the same way.
        this.response = is.read(cache_response, 0, false);
        if (cache_incrementalUpdateSource == null) {
            cache_incrementalUpdateSource = new IncrementalUpdateSource();
        }
        this.incrementalUpdateSource = is.read(cache_incrementalUpdateSource, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Each null field is skipped, so a reply with both fields null encodes to no tags at all.
        if (this.response != null) {
            os.write(this.response, 0);
        }

        if (this.incrementalUpdateSource != null) {
            os.write(this.incrementalUpdateSource, 1);
        }

    }

    public static final Creator<GetIncrementalUpdateSourceResp> CREATOR = new Creator<GetIncrementalUpdateSourceResp>() {
        @Override
        public GetIncrementalUpdateSourceResp createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and decodes it into a new
            // instance through readFrom.
            byte[] arr = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(arr);
            GetIncrementalUpdateSourceResp res = new GetIncrementalUpdateSourceResp();
            res.readFrom(is);
            return res;
        }

        @Override
        public GetIncrementalUpdateSourceResp[] newArray(int size) {
            return new GetIncrementalUpdateSourceResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // flags is ignored; the struct travels as one byte array produced by writeTo.
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
