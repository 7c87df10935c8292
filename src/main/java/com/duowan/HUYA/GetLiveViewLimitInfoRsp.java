/*
 * Holds one optional LiveViewLimitInfo and moves it between JCE binary form and Android parcels.
 * writeTo emits it under tag 0 only when it is non-null, and readFrom reads tag 0 back using a
 * static template that is created on first use. writeToParcel and CREATOR wrap that same JCE
 * encoding as one byte array, so the parcel path and the wire path share a format.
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

import java.util.Arrays;

public class GetLiveViewLimitInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public LiveViewLimitInfo tLimitInfo = null;
    /**
     * Template shared by every instance and created on the first readFrom call; it is passed to
     * the stream so the stream knows which struct type tag 0 holds.
     */
    public static LiveViewLimitInfo cache_tLimitInfo;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tLimitInfo, "tLimitInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveViewLimitInfoRsp.class != o.getClass()) {
            return false;
        }
        GetLiveViewLimitInfoRsp getLiveViewLimitInfoRsp = (GetLiveViewLimitInfoRsp) o;
        return JceUtil.equals(this.tLimitInfo, getLiveViewLimitInfoRsp.tLimitInfo);
    }

    public int hashCode() {
        // Hashing a one-element array gives 31 plus the field's hash, for example 31 + 7 = 38 when
        // the field hashes to 7.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLimitInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tLimitInfo == null) {
            cache_tLimitInfo = new LiveViewLimitInfo();
        }
        // Tag 0 must match the tag used in writeTo; the false flag marks the field optional, so
        // bytes written while tLimitInfo was null still decode.
        this.tLimitInfo = jceInputStream.read(cache_tLimitInfo, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tLimitInfo != null) {
            jceOutputStream.write(this.tLimitInfo, 0);
        }
    }

    public GetLiveViewLimitInfoRsp() {
    }

    public GetLiveViewLimitInfoRsp(LiveViewLimitInfo tLimitInfo) {
        this.tLimitInfo = tLimitInfo;
    }

    public String className() {
        return "HUYA.GetLiveViewLimitInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveViewLimitInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the encoded bytes, so createFromParcel must read them back with
        // createByteArray from the same position.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLiveViewLimitInfoRsp> CREATOR = new Creator<GetLiveViewLimitInfoRsp>() {
        public GetLiveViewLimitInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLiveViewLimitInfoRsp getLiveViewLimitInfoRsp = new GetLiveViewLimitInfoRsp();
            getLiveViewLimitInfoRsp.readFrom(jceInputStream);
            return getLiveViewLimitInfoRsp;
        }

        public GetLiveViewLimitInfoRsp[] newArray(int size) {
            return new GetLiveViewLimitInfoRsp[size];
        }
    };
}
