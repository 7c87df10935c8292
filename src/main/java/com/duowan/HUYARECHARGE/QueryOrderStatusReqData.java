/*
 * Holds one orderId string at JCE tag 0 and serves as the nested struct at tag 1 of
 * QueryOrderStatusReq. Unlike the other fields in these classes, its tag is read as required and
 * written with no null check. writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR rebuilds an object by running readFrom over that array.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryOrderStatusReqData extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String orderId = "";

    public QueryOrderStatusReqData() {
    }

    public QueryOrderStatusReqData(String orderId) {
        this.orderId = orderId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing if the superclass refuses to clone.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.orderId, "orderId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QueryOrderStatusReqData.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.orderId, ((QueryOrderStatusReqData) obj).orderId);
    }

    public int hashCode() {
        // With one field the result is 31 + h, so an orderId hash of 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.orderId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // true tells the stream that tag 0 must be present, unlike the optional tags read by the
        // other classes here.
        this.orderId = jceInputStream.readString(0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Written unconditionally, so tag 0 appears in every encoding that readFrom will later
        // decode.
        jceOutputStream.write(this.orderId, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stored as one byte array so that createFromParcel can read it back whole with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYARECHARGE.QueryOrderStatusReqData";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryOrderStatusReqData";
    }

    public static final Parcelable.Creator<QueryOrderStatusReqData> CREATOR = new Parcelable.Creator<QueryOrderStatusReqData>() {
        public QueryOrderStatusReqData[] newArray(int size) {
            return new QueryOrderStatusReqData[size];
        }

        public QueryOrderStatusReqData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QueryOrderStatusReqData queryOrderStatusReqData = new QueryOrderStatusReqData();
            queryOrderStatusReqData.readFrom(jceInputStream);
            return queryOrderStatusReqData;
        }
    };
}
