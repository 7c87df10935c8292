/*
 * Holds the reply to a pre-pay order as a JCE struct with two nested structs: the common response
 * under tag 0 and the order info under tag 1. writeTo emits only the non-null ones. readFrom
 * decodes both tags, using static template instances shared by the class. Parcel transport wraps
 * the same JCE bytes in one byte array, so the Parcelable form and the JCE form stay in step.
 */
package com.duowan.MidExtOpenCoinPay;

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

public class PrePayOrderResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public PrePayOrderInfoResp prePayOrderInfoResp = null;

    /**
     * Gives the result of super.clone, or null when that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public PrePayOrderResp() {
    }

    public PrePayOrderResp(ExtCommonResponse response, PrePayOrderInfoResp prePayOrderInfoResp) {
        this.response = response;
        this.prePayOrderInfoResp = prePayOrderInfoResp;
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.response, "response");
        _ds.display((JceStruct)this.prePayOrderInfoResp, "prePayOrderInfoResp");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || PrePayOrderResp.class != o.getClass()) {
            return false;
        } else {
            PrePayOrderResp other = (PrePayOrderResp)o;
            // Compares the same two fields that hashCode combines, keeping the equals and hashCode
            // contract.
            return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.prePayOrderInfoResp, other.prePayOrderInfoResp);
        }
    }

    public int hashCode() {
        final int[] hashData = {
                JceUtil.hashCode(response),
                JceUtil.hashCode(prePayOrderInfoResp),
        };
        return Arrays.hashCode(hashData);
    }

    /**
     * Decodes tag 0 and then tag 1; each static template is built on the first call and reused by
     * every later decode of any instance.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_response == null) {
            cache_response = new ExtCommonResponse();
        }

        this.response = (ExtCommonResponse)(_is.read((JceStruct)cache_response, 0, false));
        if(cache_prePayOrderInfoResp == null) {
            cache_prePayOrderInfoResp = new PrePayOrderInfoResp();
        }

        this.prePayOrderInfoResp = (PrePayOrderInfoResp)(_is.read((JceStruct)cache_prePayOrderInfoResp, 1, false));
    }


    /**
     * A response with prePayOrderInfoResp null encodes only tag 0, and a peer decoding it then
     * finds no tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.response != null) {
            _os.write((JceStruct)this.response, 0);
        }

        if(this.prePayOrderInfoResp != null) {
            _os.write((JceStruct)this.prePayOrderInfoResp, 1);
        }

    }

    /**
     * Static templates that readFrom creates on demand and passes to read for the two nested
     * types.
     */
    public static ExtCommonResponse cache_response = null;
    public static PrePayOrderInfoResp cache_prePayOrderInfoResp = null;

    public String className() {
        return "MidExtOpenCoinPay.PrePayOrderResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.PrePayOrderResp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The bytes written here are exactly what createFromParcel feeds to readFrom, so the two must
     * keep using writeTo and readFrom as a pair.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<PrePayOrderResp> CREATOR = new Parcelable.Creator<PrePayOrderResp>() {
        public PrePayOrderResp[] newArray(int size) {
            return new PrePayOrderResp[size];
        }

        // Rebuilds a response from the byte array written by writeToParcel, decoding it into a new
        // default instance.
        public PrePayOrderResp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            PrePayOrderResp result = new PrePayOrderResp();
            result.readFrom(jceIn);
            return result;
        }
    };
}
