/*
 * Carries a numeric result code res and a text msg, encoded under JCE tags 0 and 1 and wrapped in
 * Android Parcels as a byte array. Every assignment in the constructors and in readFrom goes
 * through setRes and setMsg, so a subclass overriding those setters sees each value, including
 * decoded ones. writeTo always emits res and emits msg only when it is not null.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommonResponse extends JceStruct implements Cloneable, Parcelable {
    public int res = 0;

    public String msg = "";

    /**
     * setMsg receives the field's own initial value, so after construction res is 0 and msg keeps
     * its initializer.
     */
    public CommonResponse() {
        this.setRes(0);
        this.setMsg(this.msg);
    }

    /**
     * Passes both values through the setters; a null msg is kept and later skips tag 1 in writeTo.
     */
    public CommonResponse(int res, String msg) {
        this.setRes(res);
        this.setMsg(msg);
    }

    public static final Creator<CommonResponse> CREATOR = new Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel parcel) {
            // Builds a new instance with default fields and lets readFrom overwrite them from the
            // parcel's byte array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CommonResponse jceStruct = new CommonResponse();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.res, "res");
        jceDisplayer.display(this.msg, "msg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommonResponse.class != obj.getClass()) {
            return false;
        }
        CommonResponse jceStruct = (CommonResponse) obj;
        if (JceUtil.equals(this.res, jceStruct.res) && JceUtil.equals(this.msg, jceStruct.msg)) {
            return true;
        }
        return false;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getRes() {
        return this.res;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.res), JceUtil.hashCode(this.msg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current res goes into read with tag 0, and the decoded values reach the fields only
        // through the setters, in tag order.
        this.setRes(jceInputStream.read(this.res, 0, false));
        this.setMsg(jceInputStream.readString(1, false));
    }

    /**
     * Accepts null with no check; writeTo then leaves tag 1 out of the stream.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRes(int res) {
        this.res = res;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // res is always written, even when it is 0, so tag 0 is present in every encoding.
        jceOutputStream.write(this.res, 0);
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object clone() {
        // Object.clone copies res and the msg reference; the String is immutable, so the copy is
        // independent of the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return null;
    }

    public String className() {
        return "HUYAWEB.CommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.CommonResponse";
    }
}
