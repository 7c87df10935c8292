/*
 * Carries a UserId at tag 0 and a string id at tag 1 as a JCE struct that can also be passed in an
 * Android Parcel. readFrom and writeTo must use matching tags and types, because the Parcel path
 * simply stores and reloads the same JCE bytes through them. cache_tId is static, shared by all
 * instances, and exists only so readFrom can tell the stream which struct to decode.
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

public class ACMTAgreeRefundReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMTAgreeRefundReq> CREATOR = new Parcelable.Creator<ACMTAgreeRefundReq>() {
        // Reads back the byte array written by writeToParcel, wraps it, then fills a new default
        // instance with readFrom.
        @Override
        public ACMTAgreeRefundReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ACMTAgreeRefundReq result = new ACMTAgreeRefundReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACMTAgreeRefundReq[] newArray(int size) {
            return new ACMTAgreeRefundReq[size];
        }
    };

    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Defaults to the empty string, so a fresh instance still writes tag 1.
     */
    @Nullable
    public String sId = "";

    public ACMTAgreeRefundReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACMTAgreeRefundReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTAgreeRefundReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tId, "tId");
        _os.display(this.sId, "sId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ACMTAgreeRefundReq.class == o.getClass()) {
            ACMTAgreeRefundReq t = (ACMTAgreeRefundReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sId, t.sId);
        } else {
            return false;
        }
    }

    /**
     * Combines both JceUtil hashes as 961 + 31 * hash(tId) + hash(sId), the two-element form of
     * Arrays.hashCode.
     */
    public int hashCode() {
        int[] iResult = new int[2];
        iResult[0] = JceUtil.hashCode((Object) this.tId);
        iResult[1] = JceUtil.hashCode((Object) this.sId);
        return Arrays.hashCode(iResult);
    }

    public ACMTAgreeRefundReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    /**
     * The static cache is made before the read because the stream needs a UserId instance to know
     * what to decode at tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.sId = _is.readString(1, false);
    }

    /**
     * Skips null fields and writes tag 0 before tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }

        if (null != this.sId) {
            _os.write(this.sId, 1);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
