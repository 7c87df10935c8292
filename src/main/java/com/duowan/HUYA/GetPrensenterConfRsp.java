/*
 * Returns presenter configuration entries as a list of PresenterConfData under the single tag 0.
 * writeTo and readFrom handle the JCE encoding, and the Parcelable methods wrap that encoding in
 * one byte array so the object can pass between Android components. The static cache_vData is a
 * shared one-element prototype list, built on the first decode.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetPrensenterConfRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Its one PresenterConfData element only tells the stream what element type the list holds.
     */
    public static ArrayList<PresenterConfData> cache_vData;
    public static final Creator<GetPrensenterConfRsp> CREATOR = new Creator<GetPrensenterConfRsp>() {
        public GetPrensenterConfRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetPrensenterConfRsp rsp = new GetPrensenterConfRsp();
            rsp.readFrom(jce);
            return rsp;
        }

        public GetPrensenterConfRsp[] newArray(int size) {
            return new GetPrensenterConfRsp[size];
        }
    };
    /**
     * Stays null until it is set or decoded. While it is null, writeTo writes nothing at all,
     * producing an empty encoding.
     */
    @Nullable
    public ArrayList<PresenterConfData> vData = null;

    public GetPrensenterConfRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.vData, "vData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetPrensenterConfRsp.class == obj.getClass()) {
            // With only one field, equality reduces to comparing the two vData lists through
            // JceUtil.
            return JceUtil.equals(this.vData, ((GetPrensenterConfRsp) obj).vData);
        }
        return false;
    }

    public int hashCode() {
        // Wraps the single hash in an array, so the result follows the same Arrays.hashCode scheme
        // as the sibling structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vData == null) {
            cache_vData = new ArrayList<>();
            // Added only when the cache is first created, so repeated decodes do not grow the
            // prototype.
            cache_vData.add(new PresenterConfData());
        }
        this.vData = (ArrayList) jceInputStream.read(cache_vData, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PresenterConfData> vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 0);
        }
    }

    public String className() {
        return "HUYA.GetPrensenterConfRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPrensenterConfRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        // This byte array is the whole Parcel payload that CREATOR reads back.
        writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    public GetPrensenterConfRsp(ArrayList<PresenterConfData> vData) {
        this.vData = vData;
    }
}
