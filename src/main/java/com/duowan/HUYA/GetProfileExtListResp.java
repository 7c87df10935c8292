/*
 * Models a reply made of an ExtCommonResponse header and a list of ExtMain entries, encoded as a
 * JCE struct under tags 0 and 1 and made Parcelable by wrapping that encoding in a byte array. Two
 * static prototypes, filled lazily on the first readFrom and shared by every instance, tell the
 * decoder the struct type at tag 0 and the list's element type at tag 1. Both fields default to
 * null, and writeTo skips them when null.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetProfileExtListResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel by running readFrom on a
     * new object.
     */
    public static final Parcelable.Creator<GetProfileExtListResp> CREATOR = new Parcelable.Creator<GetProfileExtListResp>() {
        @Override // android.os.Parcelable.Creator
        public GetProfileExtListResp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetProfileExtListResp getProfileExtListResp = new GetProfileExtListResp();
            getProfileExtListResp.readFrom(jceInputStream);
            return getProfileExtListResp;
        }

        @Override // android.os.Parcelable.Creator
        public GetProfileExtListResp[] newArray(int size) {
            return new GetProfileExtListResp[size];
        }
    };
    /**
     * Its single blank ExtMain marks the list's element type for decoding; the contents of each
     * decoded list come from the stream.
     */
    public static ArrayList<ExtMain> cache_extMainList;
    public static ExtCommonResponse cache_response;
    @Nullable
    public ArrayList<ExtMain> extMainList = null;
    @Nullable
    public ExtCommonResponse response = null;

    public GetProfileExtListResp() {
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Display order follows tag order, with response first.
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.extMainList, "extMainList");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetProfileExtListResp.class != obj.getClass()) {
            return false;
        }
        GetProfileExtListResp getProfileExtListResp = (GetProfileExtListResp) obj;
        // Compares both fields through JceUtil; hashCode mixes the same two fields.
        return JceUtil.equals(this.response, getProfileExtListResp.response) && JceUtil.equals(this.extMainList, getProfileExtListResp.extMainList);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetProfileExtListResp";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.extMainList)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        // Adds one ExtMain so the list is non-empty; the decoder reads that first element to learn
        // what to build for each entry.
        if (cache_extMainList == null) {
            cache_extMainList = new ArrayList<>();
            ExtMain extMain = new ExtMain();
            cache_extMainList.add(extMain);
        }
        // The raw ArrayList cast is unchecked, so element type safety rests on the template above.
        this.extMainList = (ArrayList) jceInputStream.read(cache_extMainList, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        // An empty list is still written; only a null list skips tag 1.
        ArrayList<ExtMain> extMainList = this.extMainList;
        if (extMainList != null) {
            jceOutputStream.write(extMainList, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the JCE bytes; flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given references directly, without copying.
     */
    public GetProfileExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList) {
        this.response = response;
        this.extMainList = extMainList;
    }

    public String className() {
        return "HUYA.GetProfileExtListResp";
    }
}
