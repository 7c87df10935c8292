/*
 * Request struct carrying a UserId under JCE tag 0 and the long lUid under tag 1, with readFrom
 * and writeTo using those same two tags. writeToParcel and CREATOR pass it through an Android
 * Parcel as one byte array of that encoding, and equals, hashCode and display compare or print
 * both fields.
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

public class GetACMyTabMainInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype that tells the JCE reader tag 0 is a UserId; it is created on the first
     * readFrom.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * Always written, so an unset value is encoded as 0.
     */
    public long lUid = 0;

    public GetACMyTabMainInfoReq() {
    }

    public GetACMyTabMainInfoReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetACMyTabMainInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabMainInfoReq";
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
        jd.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || GetACMyTabMainInfoReq.class != other.getClass()) {
            return false;
        }

        GetACMyTabMainInfoReq that = (GetACMyTabMainInfoReq) other;
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.lUid, that.lUid);
    }

    @Override
    public int hashCode() {
        int[] hashcode = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(hashcode);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // tId is read first, from tag 0, and lUid from tag 1; the current lUid is the fallback if
        // tag 1 is missing.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        byte[] buff = output.toByteArray();
        parcel.writeByteArray(buff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetACMyTabMainInfoReq> CREATOR = new Parcelable.Creator<GetACMyTabMainInfoReq>() {
        @Override
        public GetACMyTabMainInfoReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the byte array and reading it into a new
            // instance.
            byte[] buff = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buff);
            GetACMyTabMainInfoReq output = new GetACMyTabMainInfoReq();
            output.readFrom(input);
            return output;
        }

        @Override
        public GetACMyTabMainInfoReq[] newArray(int size) {
            return new GetACMyTabMainInfoReq[size];
        }
    };
}
