/*
 * Pairs an int result code res (tag 0) with a message string msg (tag 1) as a JCE struct. writeTo
 * and readFrom share those tags. The Parcelable methods send the encoded bytes through a Parcel
 * and decode them with readFrom.
 */
package com.duowan.ExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Cloneable, Parcelable {

    public ExtCommonResponse() {

    }

    /**
     * Defaults to 0; as a primitive it is always written, unlike msg.
     */
    public int res = 0;

    @Nullable
    public String msg = "";

    @Override
    public Object clone() {
        // Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
        // dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.res, "res");
        jd.display(this.msg, "msg");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (ExtCommonResponse.class != other.getClass()) {
            return false;
        } else {
            ExtCommonResponse o = (ExtCommonResponse) other;
            return JceUtil.equals(this.res, o.res) && JceUtil.equals(this.msg, o.msg);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.res), JceUtil.hashCode(this.msg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the current value of res, which the JCE library returns when tag 0 is absent, so
        // a fresh instance keeps 0.
        this.res = _is.read(this.res, 0, false);
        this.msg = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.res, 0);
        // A null msg is left out, so new ExtCommonResponse(2, null) encodes only tag 0.
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }

    }


    public ExtCommonResponse(int res, String msg) {
        this.res = res;
        this.msg = msg;
    }

    public String className() {
        return "ExtComm.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.ExtComm.ExtCommonResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the result as a single byte array; flags are ignored.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {
        public ExtCommonResponse createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            ExtCommonResponse result = new ExtCommonResponse();
            result.readFrom(inputStream);
            return result;
        }

        public ExtCommonResponse[] newArray(int size) {
            return new ExtCommonResponse[size];
        }
    };


}
