/*
 * Request struct holding a single UserId, encoded under JCE tag 0 by writeTo and decoded from that
 * tag by readFrom. writeToParcel and CREATOR pass it through an Android Parcel as one byte array
 * that holds the encoding, and equals, hashCode and display look only at tId.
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

public class GetACMyTabInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype that tells the JCE reader tag 0 holds a UserId; it is created on the first
     * readFrom and reused after that.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    public GetACMyTabInfoReq() {
    }

    public GetACMyTabInfoReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetACMyTabInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabInfoReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder printResult, int iLevel) {
        JceDisplayer jd = new JceDisplayer(printResult, iLevel);
        jd.display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || GetACMyTabInfoReq.class != other.getClass()) {
            return false;
        }

        GetACMyTabInfoReq that = (GetACMyTabInfoReq) other;
        return JceUtil.equals(this.tId, that.tId);
    }

    @Override
    public int hashCode() {
        int[] hashcode = {JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashcode);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype is only built when absent, so later reads reuse the same static object.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, which leaves the encoding empty.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries only this JCE byte array, which createFromParcel decodes again with
        // readFrom.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        byte[] buff = output.toByteArray();
        parcel.writeByteArray(buff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetACMyTabInfoReq> CREATOR = new Parcelable.Creator<GetACMyTabInfoReq>() {
        @Override
        public GetACMyTabInfoReq createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buff);
            GetACMyTabInfoReq output = new GetACMyTabInfoReq();
            output.readFrom(input);
            return output;
        }

        @Override
        public GetACMyTabInfoReq[] newArray(int size) {
            return new GetACMyTabInfoReq[size];
        }
    };
}
