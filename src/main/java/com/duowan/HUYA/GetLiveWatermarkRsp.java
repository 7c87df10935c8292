/*
 * Response that carries an optional list of LiveWatermark entries under JCE tag 0. readFrom needs
 * a static list holding one sample LiveWatermark so the stream knows the element type, and writeTo
 * skips the field when the list is null. Parcelling reuses the same encoding as a byte array.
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

public class GetLiveWatermarkRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<LiveWatermark> vWatermark = null;
    /**
     * Shared prototype list, built once on the first readFrom call; its single element describes
     * the element type.
     */
    public static ArrayList<LiveWatermark> cache_vWatermark;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vWatermark, "vWatermark");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveWatermarkRsp.class != o.getClass()) {
            return false;
        }
        GetLiveWatermarkRsp getLiveWatermarkRsp = (GetLiveWatermarkRsp) o;
        return JceUtil.equals(this.vWatermark, getLiveWatermarkRsp.vWatermark);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWatermark)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vWatermark == null) {
            cache_vWatermark = new ArrayList<>();
            cache_vWatermark.add(new LiveWatermark());
        }
        // read returns a broader type, so the result is cast to a raw ArrayList; element types are
        // not checked at this point.
        this.vWatermark = (ArrayList) jceInputStream.read(cache_vWatermark, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vWatermark != null) {
            // Omitting a null list leaves tag 0 absent, which readFrom accepts because the read is
            // not required.
            jceOutputStream.write(this.vWatermark, 0);
        }
    }

    public GetLiveWatermarkRsp() {
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in this struct.
     */
    public GetLiveWatermarkRsp(ArrayList<LiveWatermark> vWatermark) {
        this.vWatermark = vWatermark;
    }

    public String className() {
        return "HUYA.GetLiveWatermarkRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveWatermarkRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLiveWatermarkRsp> CREATOR = new Creator<GetLiveWatermarkRsp>() {
        public GetLiveWatermarkRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLiveWatermarkRsp getLiveWatermarkRsp = new GetLiveWatermarkRsp();
            getLiveWatermarkRsp.readFrom(jceInputStream);
            // readFrom fills the fresh instance from the bytes written by writeToParcel, so both
            // must agree on tag 0.
            return getLiveWatermarkRsp;
        }

        public GetLiveWatermarkRsp[] newArray(int size) {
            return new GetLiveWatermarkRsp[size];
        }
    };
}
