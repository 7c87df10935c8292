/*
 * Carries a result made of an integer code and an optional text message, encoded in JCE with code
 * under tag 0 and message under tag 1. readFrom and writeTo must use the same two tags to stay
 * compatible with each other. writeToParcel wraps the writeTo bytes in one parcel byte array, and
 * CREATOR decodes that array back through readFrom into a new instance.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateRewardAdConfigRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: takes the stored byte array, wraps it in a JceInputStream and lets
     * readFrom fill a default-constructed response.
     */
    public static final Parcelable.Creator<UpdateRewardAdConfigRsp> CREATOR = new Parcelable.Creator<UpdateRewardAdConfigRsp>() {
        @Override
        public UpdateRewardAdConfigRsp[] newArray(int size) {
            return new UpdateRewardAdConfigRsp[size];
        }

        @Override
        public UpdateRewardAdConfigRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UpdateRewardAdConfigRsp updateRewardAdConfigRsp = new UpdateRewardAdConfigRsp();
            updateRewardAdConfigRsp.readFrom(jceInputStream);
            return updateRewardAdConfigRsp;
        }
    };
    public int code = 0;
    @Nullable
    public String message = "";

    public UpdateRewardAdConfigRsp() {
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy through Object.clone; an int and a String reference are the only
            // fields, so the copy shares no state that can be changed in place.
            return (UpdateRewardAdConfigRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public UpdateRewardAdConfigRsp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UpdateRewardAdConfigRsp.class != obj.getClass()) {
            return false;
        }
        UpdateRewardAdConfigRsp updateRewardAdConfigRsp = (UpdateRewardAdConfigRsp) obj;
        // True only when the other object is exactly this class and both code and message match.
        return JceUtil.equals(this.code, updateRewardAdConfigRsp.code) && JceUtil.equals(this.message, updateRewardAdConfigRsp.message);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // code passes its current value as the fallback with required set to false, so a missing
        // tag 0 keeps it; message gets no fallback and takes whatever readString yields for tag 1.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        String message = this.message;
        // A null message is skipped, so the encoded form then holds only tag 0.
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the writeTo encoding as a single byte array, which CREATOR expects to read back
        // with createByteArray; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Return fixed strings naming this struct type; className omits the leading com.duowan package
     * part.
     */
    public String fullClassName() {
        return "com.duowan.PresenterServer.UpdateRewardAdConfigRsp";
    }

    public String className() {
        return "PresenterServer.UpdateRewardAdConfigRsp";
    }
}
