/*
 * Holds a reply made of a status struct, a list of long ids, a nested GiftGuideOuterConfig and a
 * single long id, and converts it to and from JCE bytes and an Android Parcel. Tags follow the
 * constructor order rather than the field declaration order: 0 status, 1 id list, 2 config, 3
 * lLastSendGiftId. writeTo and readFrom must keep these identical. The nested tConf is encoded by
 * its own writeTo and readFrom, so its tags sit inside tag 2. Three static templates, created
 * lazily in readFrom and shared across instances, tell the reader what type each tag holds.
 */
package com.duowan.GiftGuide;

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

public class GetGiftGuideInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetGiftGuideInfoRsp> CREATOR = new Parcelable.Creator<GetGiftGuideInfoRsp>() {
        // Reverses writeToParcel: wraps the parcel's byte array in a JceInputStream and fills a
        // fresh instance via readFrom.
        public GetGiftGuideInfoRsp createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            GetGiftGuideInfoRsp jceStruct = new GetGiftGuideInfoRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetGiftGuideInfoRsp[] newArray(int size) {
            return new GetGiftGuideInfoRsp[size];
        }
    };
    public static GiftGuideOuterConfig cache_tConf;
    public static ResponseStatus cache_tRspStatus;
    /**
     * Shared template for tag 1, filled only once inside readFrom and not modified by this class
     * afterwards.
     */
    public static ArrayList<Long> cache_vGiftIds;
    @Nullable
    public GiftGuideOuterConfig tConf = null;
    @Nullable
    public ResponseStatus tRspStatus = null;
    @Nullable
    public ArrayList<Long> vGiftIds = null;
    /**
     * Written unconditionally as tag 3, unlike the three object fields, which are omitted when
     * null.
     */
    public long lLastSendGiftId = 0;

    public GetGiftGuideInfoRsp() {
    }

    public GetGiftGuideInfoRsp(ResponseStatus responseStatus, ArrayList<Long> giftIds, GiftGuideOuterConfig giftGuideOuterConfig, long lastSendGiftId) {
        this.tRspStatus = responseStatus;
        this.vGiftIds = giftIds;
        this.tConf = giftGuideOuterConfig;
        this.lLastSendGiftId = lastSendGiftId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ResponseStatus responseStatus = this.tRspStatus;
        if (responseStatus != null) {
            jceOutputStream.write(responseStatus, 0);
        }
        ArrayList<Long> giftIds = this.vGiftIds;
        if (giftIds != null) {
            // Only a null list is skipped; an empty list is still written under tag 1 with zero
            // elements.
            jceOutputStream.write(giftIds, 1);
        }
        GiftGuideOuterConfig giftGuideOuterConfig = this.tConf;
        if (giftGuideOuterConfig != null) {
            jceOutputStream.write(giftGuideOuterConfig, 2);
        }
        jceOutputStream.write(this.lLastSendGiftId, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRspStatus == null) {
            cache_tRspStatus = new ResponseStatus();
        }
        this.tRspStatus = (ResponseStatus) jceInputStream.read(cache_tRspStatus, 0, false);
        if (cache_vGiftIds == null) {
            cache_vGiftIds = new ArrayList<>();
            // sample element tells the reader the element type
            cache_vGiftIds.add(0L);
        }
        // The reader's result is cast back to ArrayList; its elements are decoded as longs because
        // of the sample in the template.
        this.vGiftIds = (ArrayList) jceInputStream.read(cache_vGiftIds, 1, false);
        if (cache_tConf == null) {
            cache_tConf = new GiftGuideOuterConfig();
        }
        this.tConf = (GiftGuideOuterConfig) jceInputStream.read(cache_tConf, 2, false);
        this.lLastSendGiftId = jceInputStream.read(this.lLastSendGiftId, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRspStatus, "tRspStatus");
        jceDisplayer.display(this.vGiftIds, "vGiftIds");
        jceDisplayer.display(this.tConf, "tConf");
        jceDisplayer.display(this.lLastSendGiftId, "lLastSendGiftId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetGiftGuideInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetGiftGuideInfoRsp getGiftGuideInfoRsp = (GetGiftGuideInfoRsp) obj;
        // Compares all four fields with JceUtil.equals, including the whole id list, so two
        // responses differ if their lists hold the same ids in another order.
        if (!JceUtil.equals(this.tRspStatus, getGiftGuideInfoRsp.tRspStatus) || !JceUtil.equals(this.vGiftIds, getGiftGuideInfoRsp.vGiftIds) || !JceUtil.equals(this.tConf, getGiftGuideInfoRsp.tConf) || !JceUtil.equals(this.lLastSendGiftId, getGiftGuideInfoRsp.lLastSendGiftId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal responses get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRspStatus), JceUtil.hashCode(this.vGiftIds), JceUtil.hashCode(this.tConf), JceUtil.hashCode(this.lLastSendGiftId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.GiftGuide.GetGiftGuideInfoRsp";
    }

    public String className() {
        return "GiftGuide.GetGiftGuideInfoRsp";
    }
}
