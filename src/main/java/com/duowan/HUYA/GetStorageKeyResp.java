/*
 * Holds a storage-key reply made of an ExtCommonResponse under JCE tag 0 and a string under tag 1,
 * and converts it to and from the JCE wire format and Android parcels. writeTo and readFrom are
 * the two halves of the codec and must use the same tag numbers. writeToParcel stores the writeTo
 * bytes in a parcel, and CREATOR rebuilds an instance by running readFrom over those bytes. The
 * static cache_response is shared by all instances and is used only while decoding.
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

public class GetStorageKeyResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public String dataValue = "";


    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same response
     * object. The method returns null if the superclass throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.dataValue, "dataValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals this one. The
        // remaining fields are compared through JceUtil, and they are the same fields that
        // hashCode uses.
        if (obj == null || GetStorageKeyResp.class != obj.getClass()) {
            return false;
        }
        GetStorageKeyResp getStorageKeyResp = (GetStorageKeyResp) obj;
        if (JceUtil.equals(this.response, getStorageKeyResp.response) && JceUtil.equals(this.dataValue, getStorageKeyResp.dataValue)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.GetStorageKeyResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStorageKeyResp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.dataValue)});
    }

    /**
     * Type template passed to the tag-0 read. It is created on the first decode and then shared by
     * every instance.
     */
    public static ExtCommonResponse cache_response;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // Both tags are read as optional (false), so a payload that lacks either tag still
        // decodes.
        this.response = jceInputStream.read(cache_response, 0, false);
        this.dataValue = jceInputStream.readString(1, false);
    }

    public GetStorageKeyResp() {
    }

    public GetStorageKeyResp(ExtCommonResponse extCommonResponse, String dataValue) {
        this.response = extCommonResponse;
        this.dataValue = dataValue;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped, so its tag is absent from the output rather than encoded as an
        // empty value.
        if (this.response != null) {
            jceOutputStream.write((JceStruct) this.response, 0);
        }
        if (this.dataValue != null) {
            jceOutputStream.write(this.dataValue, 1);
        }
    }

    public static final Parcelable.Creator<GetStorageKeyResp> CREATOR = new Parcelable.Creator<GetStorageKeyResp>() {

        @Override
        public GetStorageKeyResp createFromParcel(Parcel parcel) {
            byte[] arrayByte = parcel.createByteArray();
            JceInputStream jceInput = new JceInputStream();
            jceInput.warp(arrayByte);
            GetStorageKeyResp getStorageKeyResp = new GetStorageKeyResp();
            getStorageKeyResp.readFrom(jceInput);
            return getStorageKeyResp;
        }

        @Override
        public GetStorageKeyResp[] newArray(int size) {

            return new GetStorageKeyResp[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // The whole struct travels as one byte array. createFromParcel reads it back with
        // createByteArray and decodes it with readFrom.
        dest.writeByteArray(output.toByteArray());
    }
}
