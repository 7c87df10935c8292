/*
 * Wraps one optional channelSource string under JCE tag 0 and converts it to and from JCE bytes
 * and Android Parcels. It is the nested struct at tag 1 of QueryChannelAndProdListReq, whose
 * readFrom keeps a static instance of this class as its decoding template. writeToParcel stores
 * the writeTo bytes as a single byte array, and CREATOR rebuilds an object by running readFrom
 * over that array.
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

public class QueryChannelAndProdListReqData extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String channelSource = "";

    public QueryChannelAndProdListReqData() {
    }

    public QueryChannelAndProdListReqData(String channelSource) {
        this.channelSource = channelSource;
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
        new JceDisplayer(sb, level).display(this.channelSource, "channelSource");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match only; a subclass never equals an instance of this class.
        if (obj == null || QueryChannelAndProdListReqData.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.channelSource, ((QueryChannelAndProdListReqData) obj).channelSource);
    }

    public int hashCode() {
        // With a single field, Arrays.hashCode yields 31 + h, so a channelSource hash of 5 gives
        // 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.channelSource)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false flag makes tag 0 optional, which pairs with writeTo skipping a null string.
        this.channelSource = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Read into a local before the null check; a null value simply produces no tag 0 in the
        // output.
        String channelSource = this.channelSource;
        if (channelSource != null) {
            jceOutputStream.write(channelSource, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYARECHARGE.QueryChannelAndProdListReqData";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryChannelAndProdListReqData";
    }

    public static final Parcelable.Creator<QueryChannelAndProdListReqData> CREATOR = new Parcelable.Creator<QueryChannelAndProdListReqData>() {
        public QueryChannelAndProdListReqData[] newArray(int size) {
            return new QueryChannelAndProdListReqData[size];
        }

        public QueryChannelAndProdListReqData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QueryChannelAndProdListReqData queryChannelAndProdListReqData = new QueryChannelAndProdListReqData();
            queryChannelAndProdListReqData.readFrom(jceInputStream);
            return queryChannelAndProdListReqData;
        }
    };
}
