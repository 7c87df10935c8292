/*
 * Represents a balance query reply as a JCE struct, with the common response under tag 0 and the
 * usable balance, as a string, under tag 1. Encoding skips null members and decoding reads both
 * tags. Parcel transport carries the same JCE bytes as one byte array, built by writeTo and read
 * back by readFrom.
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

public class QueryUserBalanceResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    /**
     * The balance is held as text, not as a number, so any arithmetic first needs the caller to
     * parse it.
     */
    @Nullable
    public String useableBalance = "";

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public QueryUserBalanceResp() {
    }

    public QueryUserBalanceResp(ExtCommonResponse response, String useableBalance) {
        this.response = response;
        this.useableBalance = useableBalance;
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.response, "response");
        _ds.display(this.useableBalance, "useableBalance");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || QueryUserBalanceResp.class != o.getClass()) {
            return false;
        } else {
            QueryUserBalanceResp other = (QueryUserBalanceResp)o;
            return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.useableBalance, other.useableBalance);
        }
    }


    /**
     * Uses the same two fields as equals, so equal replies produce equal hash codes.
     */
    public int hashCode() {
        final int[] hashData = {
                JceUtil.hashCode(response),
                JceUtil.hashCode(useableBalance),
        };
        return Arrays.hashCode(hashData);
    }

    /**
     * Decodes the nested response through a static template, creating it on the first call, and
     * then reads the balance string from tag 1.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_response == null) {
            cache_response = new ExtCommonResponse();
        }

        this.response = (ExtCommonResponse)(_is.read((JceStruct)cache_response, 0, false));
        this.useableBalance = _is.readString(1, false);
    }


    /**
     * With useableBalance null the encoding holds only tag 0; with both fields null it holds no
     * fields.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.response != null) {
            _os.write((JceStruct)this.response, 0);
        }

        if(this.useableBalance != null) {
            _os.write(this.useableBalance, 1);
        }

    }

    /**
     * A single template shared by all instances and passed to read to give the nested struct type.
     */
    public static ExtCommonResponse cache_response = null;

    public String className() {
        return "MidExtOpenCoinPay.QueryUserBalanceResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.QueryUserBalanceResp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the writeTo output into the parcel as one byte array; createFromParcel expects exactly
     * that layout.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<QueryUserBalanceResp> CREATOR = new Parcelable.Creator<QueryUserBalanceResp>() {
        public QueryUserBalanceResp[] newArray(int size) {
            return new QueryUserBalanceResp[size];
        }

        // Unwraps the byte array and decodes it into a new default instance through readFrom.
        public QueryUserBalanceResp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            QueryUserBalanceResp result = new QueryUserBalanceResp();
            result.readFrom(jceIn);
            return result;
        }
    };
}
