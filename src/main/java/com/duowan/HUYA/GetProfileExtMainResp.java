/*
 * Holds an ExtCommonResponse and an ExtMain, encoded in the JCE tagged format with response at tag
 * 0 and extMain at tag 1. writeTo and readFrom are the two halves of that encoding, so they must
 * agree on tags and types. The Parcelable methods reuse them, so an instance crosses an Android
 * Parcel as a single byte array. equals, hashCode and display all cover the same two fields. Two
 * static cache objects, shared by every instance, tell the reader which struct type to decode at
 * each tag.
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

public class GetProfileExtMainResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public ExtMain extMain = null;

    public GetProfileExtMainResp() {

    }

    public GetProfileExtMainResp(ExtCommonResponse response, ExtMain extMain) {
        this.response = response;
        this.extMain = extMain;
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException, so callers should not
        // assume a non-null copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.extMain, "extMain");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Demands the exact same class, so an instance of a subclass never equals this one.
        if (obj == null || GetProfileExtMainResp.class != obj.getClass()) {
            return false;
        }
        GetProfileExtMainResp other = (GetProfileExtMainResp) obj;
        return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.extMain, other.extMain);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.extMain)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once on the first readFrom and then reused as the type template for tag 0.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        if (cache_extMain == null) {
            cache_extMain = new ExtMain();
        }
        this.extMain = jceInputStream.read(cache_extMain, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        // A null field is skipped rather than written, so a reader finds that tag absent.
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        ExtMain extMain = this.extMain;
        if (extMain != null) {
            jceOutputStream.write(extMain, 1);
        }
    }

    public static final Creator<GetProfileExtMainResp> CREATOR = new Creator<GetProfileExtMainResp>() {
        public GetProfileExtMainResp createFromParcel(Parcel in) {
            // Decodes the byte array that writeToParcel stored into a new instance via readFrom.
            byte[] res = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(res);
            GetProfileExtMainResp d = new GetProfileExtMainResp();
            d.readFrom(is);
            return d;
        }

        public GetProfileExtMainResp[] newArray(int size) {
            return new GetProfileExtMainResp[size];
        }
    };

    public int describeContents() {
        // Zero, as the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetProfileExtMainResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetProfileExtMainResp";
    }

    public static ExtCommonResponse cache_response;
    public static ExtMain cache_extMain;
}
