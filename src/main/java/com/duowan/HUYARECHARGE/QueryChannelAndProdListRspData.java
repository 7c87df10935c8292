/*
 * Carries two optional lists, Prod entries under JCE tag 0 and Channel entries under tag 1, and is
 * the payload at tag 1 of QueryChannelAndProdListRsp. Decoding hands the stream static one-element
 * sample lists that every instance shares, so it knows the element type of each list. Encoding
 * writes any non-null list, even an empty one, and skips null lists. Parcel support wraps the same
 * JCE bytes in a single byte array, which CREATOR decodes through readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class QueryChannelAndProdListRspData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Because Java erases generic element types at runtime, the single Prod or Channel placed in
     * each sample list is what tells the stream which element type to decode.
     */
    public static ArrayList<Prod> cache_prodList;
    public static ArrayList<Channel> cache_channelList;
    @Nullable
    public ArrayList<Prod> prodList = null;
    @Nullable
    public ArrayList<Channel> channelList = null;

    public QueryChannelAndProdListRspData() {
    }

    public QueryChannelAndProdListRspData(ArrayList<Prod> prodList, ArrayList<Channel> channelList) {
        this.prodList = prodList;
        this.channelList = channelList;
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.prodList, "prodList");
        jceDisplayer.display(this.channelList, "channelList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass never compares equal.
        if (obj == null || QueryChannelAndProdListRspData.class != obj.getClass()) {
            return false;
        }
        QueryChannelAndProdListRspData queryChannelAndProdListRspData = (QueryChannelAndProdListRspData) obj;
        return JceUtil.equals(this.prodList, queryChannelAndProdListRspData.prodList) && JceUtil.equals(this.channelList, queryChannelAndProdListRspData.channelList);
    }

    public int hashCode() {
        // Combines the two list hashes a and b as 31*(31+a)+b; for example, 3 and 4 give 31*34+4 =
        // 1058.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.prodList), JceUtil.hashCode(this.channelList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_prodList == null) {
            cache_prodList = new ArrayList<>();
            cache_prodList.add(new Prod());
        }
        // The stream's result comes back untyped and is cast to the raw ArrayList; tag 0 is
        // optional, so a stream without it does not fail here.
        this.prodList = (ArrayList) jceInputStream.read(cache_prodList, 0, false);
        if (cache_channelList == null) {
            cache_channelList = new ArrayList<>();
            cache_channelList.add(new Channel());
        }
        this.channelList = (ArrayList) jceInputStream.read(cache_channelList, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only null is skipped; an empty but non-null list is still written under its tag.
        if (this.prodList != null) {
            jceOutputStream.write(this.prodList, 0);
        }
        if (this.channelList != null) {
            jceOutputStream.write(this.channelList, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds the JCE encoding as one byte array, which createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYARECHARGE.QueryChannelAndProdListRspData";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryChannelAndProdListRspData";
    }

    public static final Parcelable.Creator<QueryChannelAndProdListRspData> CREATOR = new Parcelable.Creator<QueryChannelAndProdListRspData>() {
        public QueryChannelAndProdListRspData[] newArray(int size) {
            return new QueryChannelAndProdListRspData[size];
        }

        public QueryChannelAndProdListRspData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the Parcel's bytes so readFrom can decode both list tags into a new default
            // instance.
            jceInputStream.warp(createByteArray);
            QueryChannelAndProdListRspData queryChannelAndProdListRspData = new QueryChannelAndProdListRspData();
            queryChannelAndProdListRspData.readFrom(jceInputStream);
            return queryChannelAndProdListRspData;
        }
    };
}
