/*
 * Wraps a single common response block as the reply to an ext authorization request, and moves it
 * through the JCE tagged binary form under tag 0, either directly or inside an Android Parcel.
 * writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array
 * through readFrom. The static cache_response is shared by all instances and created on the first
 * readFrom.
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

public class UserExtAuthorizeResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for reading tag 0; only built the first time readFrom runs.
     */
    public static ExtCommonResponse cache_response;
    public static final Creator<UserExtAuthorizeResp> CREATOR = new Creator<UserExtAuthorizeResp>() {
        public UserExtAuthorizeResp createFromParcel(Parcel parcel) {
            byte[] marshallBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(marshallBytes);
            UserExtAuthorizeResp jceStruct = new UserExtAuthorizeResp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserExtAuthorizeResp[] newArray(int size) {
            return new UserExtAuthorizeResp[size];
        }
    };
    @Nullable
    public ExtCommonResponse response = null;

    public UserExtAuthorizeResp() {
    }

    public UserExtAuthorizeResp(ExtCommonResponse response) {
        this.response = response;
    }

    public String className() {
        return "HUYA.UserExtAuthorizeResp";
    }

    public Object clone() {
        // Shallow copy: the clone refers to the same response object as the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null response nothing is written, so the encoded struct has no fields.
        if (this.response != null) {
            jceOutputStream.write(this.response, 0);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.response, "response");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserExtAuthorizeResp.class != obj.getClass()) {
            return false;
        }
        // Only the response field decides equality, after an exact class check that rejects
        // subclasses.
        return JceUtil.equals(this.response, ((UserExtAuthorizeResp) obj).response);
    }

    public int hashCode() {
        // Hashes the one field equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // Reads tag 0 using the shared template; the tag number must match the 0 used in writeTo.
        this.response = jceInputStream.read(cache_response, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel payload is the JCE encoding as one byte array, matching createByteArray in
        // CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserExtAuthorizeResp";
    }
}
