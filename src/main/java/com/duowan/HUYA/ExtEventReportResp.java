/*
 * Wraps one optional ExtCommonResponse at JCE tag 0. readFrom and writeTo are the only codec for
 * it, and the parcel methods carry their output as a single byte array.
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

public class ExtEventReportResp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * A static prototype shared by all instances. It is created on the first readFrom and passed
     * to the stream only to tell it which struct type to decode at tag 0.
     */
    public static ExtCommonResponse cache_response;

    @Nullable
    public ExtCommonResponse response = null;

    public ExtEventReportResp() {
    }

    /**
     * A shallow copy, so the clone and the original share one response object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.response, "response");
    }

    @Override
    public boolean equals(final Object o) {
        // An exact class match is required, so a subclass never matches. The two responses are
        // then compared with JceUtil.equals.
        return this == o || (null != o && ExtEventReportResp.class == o.getClass() && JceUtil.equals(this.response, ((ExtEventReportResp)o).response));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
    }

    /**
     * Decodes tag 0 against the shared prototype. The result replaces the current response whether
     * or not the tag is present.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        if (ExtEventReportResp.cache_response == null) {
            ExtEventReportResp.cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(ExtEventReportResp.cache_response, 0, false);
    }

    /**
     * A null response writes nothing at all, so the encoding is empty and readFrom later meets tag
     * 0 as missing.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.response != null) {
            jceOutputStream.write(this.response, 0);
        }
    }

    /**
     * Rebuilds a response from a parcel by decoding the byte array that writeToParcel stored.
     */
    public static final Creator<ExtEventReportResp> CREATOR = new Creator<ExtEventReportResp>() {
        public ExtEventReportResp createFromParcel(final Parcel parcel) {
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            final ExtEventReportResp extEventReportResp = new ExtEventReportResp();
            extEventReportResp.readFrom(jceInputStream);
            return extEventReportResp;
        }

        @Override
        public ExtEventReportResp[] newArray(final int n) {
            return new ExtEventReportResp[n];
        }
    };

    /**
     * Encodes through writeTo and stores the bytes as one parcel entry. The flags argument is not
     * used.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the given response by reference and accepts null.
     */
    public ExtEventReportResp(final ExtCommonResponse response) {
        this.response = response;
    }

    public String className() {
        return "HUYA.ExtEventReportResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtEventReportResp";
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }
}
