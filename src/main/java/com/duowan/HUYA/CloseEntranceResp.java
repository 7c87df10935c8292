/*
 * Wraps one ExtCommonResponse under tag 0 and moves it between JCE bytes and Android parcels. A
 * null response is simply not written. readFrom uses a static ExtCommonResponse, created on the
 * first read, as the decode template.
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

public class CloseEntranceResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the parcel's next byte array into a new instance through readFrom.
     */
    public static final Parcelable.Creator<CloseEntranceResp> CREATOR = new Parcelable.Creator<CloseEntranceResp>() {
        public CloseEntranceResp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloseEntranceResp closeEntranceResp = new CloseEntranceResp();
            closeEntranceResp.readFrom(jceInputStream);
            return closeEntranceResp;
        }

        public CloseEntranceResp[] newArray(int size) {
            return new CloseEntranceResp[size];
        }
    };
    /**
     * Shared by all instances; it serves only as the type template passed to the stream in
     * readFrom.
     */
    public static ExtCommonResponse cache_response;
    @Nullable
    public ExtCommonResponse response = null;

    public CloseEntranceResp() {
    }

    public CloseEntranceResp(ExtCommonResponse extCommonResponse) {
        this.response = extCommonResponse;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends the response under the label "response" at the given indent level.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.response, "response");
    }

    /**
     * Equal only to an instance of exactly this class whose response matches under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloseEntranceResp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.response, ((CloseEntranceResp) obj).response);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Hashes the one field that equals compares, through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
    }

    /**
     * Creates the template on the first call only, then decodes tag 0 as optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
    }

    /**
     * Writes nothing when response is null, so a default instance encodes to no bytes and
     * writeToParcel stores an empty array.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.response != null) {
            jceOutputStream.write(this.response, 0);
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as one parcel byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.CloseEntranceResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseEntranceResp";
    }
}
