/*
 * Holds a nullable list of strings as a one-field JCE record, and reuses the same JCE encoding for
 * Android Parcel transport. The list travels under tag 0. writeTo emits it only when it is
 * non-null, and readFrom decodes it using the static sample list as the type template.
 * writeToParcel and CREATOR wrap that encoding in a byte array.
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

public class GetReportReasonRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built lazily on the first readFrom with a single empty string, which gives the stream an
     * element from which to infer that tag 0 is a list of strings; all instances share it.
     */
    public static ArrayList<String> cache_vReason;
    public static final Creator<GetReportReasonRsp> CREATOR = new Creator<GetReportReasonRsp>() {
        public GetReportReasonRsp createFromParcel(Parcel parcel) {
            byte[] bytes = null;
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            if (data != null) {
                bytes = data;
            }
            jceInputStream.warp(bytes);
            GetReportReasonRsp getReportReasonRsp = new GetReportReasonRsp();
            getReportReasonRsp.readFrom(jceInputStream);
            return getReportReasonRsp;
        }

        public GetReportReasonRsp[] newArray(int size) {
            return new GetReportReasonRsp[size];
        }
    };
    @Nullable
    public ArrayList<String> vReason = null;

    public String className() {
        return "HUYA.GetReportReasonRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetReportReasonRsp";
    }

    public GetReportReasonRsp() {
    }

    public GetReportReasonRsp(ArrayList<String> vReason) {
        this.vReason = vReason;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vReason, "vReason");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetReportReasonRsp.class != obj.getClass()) {
            return false;
        }
        // After the exact-class check, JceUtil.equals decides equality from the two lists alone.
        return JceUtil.equals(this.vReason, ((GetReportReasonRsp) obj).vReason);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vReason)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vReason == null) {
            cache_vReason = new ArrayList<>();
            cache_vReason.add("");
        }
        // The raw ArrayList cast turns the stream's result back into the field's type; tag 0 here
        // must match the tag that writeTo uses.
        this.vReason = (ArrayList) jceInputStream.read(cache_vReason, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> vReason = this.vReason;
        // Skipping a null list means no tag 0 is written at all, so an empty list and a null list
        // encode differently.
        if (vReason != null) {
            jceOutputStream.write(vReason, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The full JCE byte array becomes a single Parcel entry, which createFromParcel reads back
        // with createByteArray.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
