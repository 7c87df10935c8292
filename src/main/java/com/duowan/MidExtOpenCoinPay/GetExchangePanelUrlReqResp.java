/*
 * Response message pairing a common response header under JCE tag 0 with an H5Info under tag 1.
 * writeTo emits only the parts that are non-null, and readFrom reads both tags back as optional.
 * writeToParcel and CREATOR carry the encoded bytes across an Android Parcel. Both static cache
 * fields are shared by every instance and are created on the first readFrom call.
 */
package com.duowan.MidExtOpenCoinPay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetExchangePanelUrlReqResp extends JceStruct implements Cloneable, Parcelable {
    // Templates reused when reading nested structs
    public static H5Info cache_addressInfo;
    public static ExtCommonResponse cache_response;
    /**
     * Both fields start null, and the no-argument constructor leaves them that way, so a default
     * response encodes to no fields at all.
     */
    @Nullable
    public H5Info addressInfo = null;
    @Nullable
    public ExtCommonResponse response = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so a subclass instance is never equal to this type.
        if (obj == null || !GetExchangePanelUrlReqResp.class.equals(obj.getClass())) {
            return false;
        }
        GetExchangePanelUrlReqResp getExchangePanelUrlReqResp = (GetExchangePanelUrlReqResp) obj;
        // Compares response first and then addressInfo, the same order that hashCode and display
        // use.
        return JceUtil.equals(this.response, getExchangePanelUrlReqResp.response) && JceUtil.equals(this.addressInfo, getExchangePanelUrlReqResp.addressInfo);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.addressInfo)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.addressInfo, "addressInfo");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nested struct is written only when present; for example, a response with
        // addressInfo set and response null emits only tag 1.
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        H5Info h5Info = this.addressInfo;
        if (h5Info != null) {
            jceOutputStream.write(h5Info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template for tag 0 is built once and then shared by all instances, so no single
        // response owns it.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = (ExtCommonResponse) jceInputStream.read(cache_response, 0, false);
        if (cache_addressInfo == null) {
            cache_addressInfo = new H5Info();
        }
        this.addressInfo = (H5Info) jceInputStream.read(cache_addressInfo, 1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoded struct goes into the Parcel as a single byte array, which createFromParcel
        // reads back whole.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetExchangePanelUrlReqResp> CREATOR = new Parcelable.Creator<GetExchangePanelUrlReqResp>() {
        @Override
        public GetExchangePanelUrlReqResp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the byte array into a fresh instance through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetExchangePanelUrlReqResp getExchangePanelUrlReqResp = new GetExchangePanelUrlReqResp();
            getExchangePanelUrlReqResp.readFrom(jceInputStream);
            return getExchangePanelUrlReqResp;
        }

        @Override
        public GetExchangePanelUrlReqResp[] newArray(int size) {
            return new GetExchangePanelUrlReqResp[size];
        }
    };

    public GetExchangePanelUrlReqResp(ExtCommonResponse response, H5Info addressInfo) {
        this.response = response;
        this.addressInfo = addressInfo;
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReqResp";
    }

    public String className() {
        return "MidExtOpenCoinPay.GetExchangePanelUrlReqResp";
    }

    /**
     * Leaves both fields null, so writeTo writes nothing until at least one of them is assigned.
     */
    public GetExchangePanelUrlReqResp() {
    }
}
