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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds a reply made of an optional ExtCommonResponse under tag 0 and a list of key strings under
 * tag 1. writeTo and readFrom encode and decode the reply with JCE. writeToParcel and CREATOR
 * carry that same byte encoding across Android parcels. equals, hashCode and display each visit
 * the two fields in tag order.
 */
public class GetStorageAllKeysResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    /**
     * dataKeys starts as null, so a reply built with the no-argument constructor encodes no key
     * list at all.
     */
    @Nullable
    public ArrayList<String> dataKeys = null;

    public GetStorageAllKeysResp() {
    }

    /**
     * If CloneNotSupportedException is thrown, it is discarded and the method returns null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.dataKeys, "dataKeys");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetStorageAllKeysResp.class != obj.getClass()) {
            return false;
        }
        GetStorageAllKeysResp getStorageAllKeysResp = (GetStorageAllKeysResp) obj;
        // Both fields are compared through JceUtil, so two replies are equal only if both fields
        // match.
        return JceUtil.equals(this.response, getStorageAllKeysResp.response) && JceUtil.equals(this.dataKeys, getStorageAllKeysResp.dataKeys);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.dataKeys)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The response template is shared by all instances and is built once, on the first decode;
        // it only tells the stream which struct type to read.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        if (cache_dataKeys == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            cache_dataKeys = arrayList;
            // An empty-string sample gives the stream a String template for the list elements,
            // because the erased ArrayList type cannot supply one.
            arrayList.add("");
        }
        // Passing false makes tag 1 optional, so a reply that carries only the response can still
        // be decoded.
        this.dataKeys = (ArrayList) jceInputStream.read(cache_dataKeys, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        ArrayList<String> dataKeys = this.dataKeys;
        // A null list is skipped rather than written as empty. For example, a reply whose only
        // non-null field is the response encodes tag 0 alone.
        if (dataKeys != null) {
            jceOutputStream.write(dataKeys, 1);
        }
    }

    public GetStorageAllKeysResp(ExtCommonResponse response, ArrayList<String> dataKeys) {
        this.response = response;
        this.dataKeys = dataKeys;
    }

    public String className() {
        return "HUYA.GetStorageAllKeysResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStorageAllKeysResp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct becomes one JCE byte array, which createFromParcel reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static ExtCommonResponse cache_response = null;
    public static ArrayList<String> cache_dataKeys = null;
    public static final Creator<GetStorageAllKeysResp> CREATOR = new Creator<GetStorageAllKeysResp>() {
        public GetStorageAllKeysResp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes must be passed to warp before readFrom is called, because readFrom decodes
            // from this stream.
            jceInputStream.warp(parcel.createByteArray());
            GetStorageAllKeysResp getStorageAllKeysResp = new GetStorageAllKeysResp();
            getStorageAllKeysResp.readFrom(jceInputStream);
            return getStorageAllKeysResp;
        }

        public GetStorageAllKeysResp[] newArray(int size) {
            return new GetStorageAllKeysResp[size];
        }
    };

}
