/*
 * Holds the lists that make up a search page: SearchRankWordInfo, VideoTopic and MomentInfo lists,
 * an int iHotMomentRankId, and an Integer list vRankTypeOrder. These are encoded as JCE tags 0
 * through 4. Each list field has a static one-element template list that readFrom builds on first
 * use, so the reader knows the element type. writeTo emits the fields in the same tag order and
 * drops any null list. writeToParcel and CREATOR carry those bytes through Android parcels.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMobileSearchPageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These four template lists belong to the class and not to any response. Each holds one sample
     * element and is created only when its cache is still null.
     */
    public static ArrayList<MomentInfo> cache_vHotMomentRank;
    public static ArrayList<VideoTopic> cache_vHotTopicRank;
    public static ArrayList<SearchRankWordInfo> cache_vHotWordRank;
    public static ArrayList<Integer> cache_vRankTypeOrder;

    /**
     * Stores each list reference as given; the lists are not copied.
     */
    public GetMobileSearchPageRsp(ArrayList<SearchRankWordInfo> vHotWordRank2, ArrayList<VideoTopic> vHotTopicRank2, ArrayList<MomentInfo> vHotMomentRank2, int iHotMomentRankId2, ArrayList<Integer> vRankTypeOrder2) {
        this.vHotWordRank = vHotWordRank2;
        this.vHotTopicRank = vHotTopicRank2;
        this.vHotMomentRank = vHotMomentRank2;
        this.iHotMomentRankId = iHotMomentRankId2;
        this.vRankTypeOrder = vRankTypeOrder2;
    }

    public GetMobileSearchPageRsp() {
    }

    /**
     * Tag 0; omitted when null.
     */
    public ArrayList<SearchRankWordInfo> vHotWordRank = null;
    /**
     * Tag 1; omitted when null.
     */
    public ArrayList<VideoTopic> vHotTopicRank = null;
    /**
     * Tag 2; omitted when null.
     */
    public ArrayList<MomentInfo> vHotMomentRank = null;
    /**
     * Tag 3, always written, even at 0.
     */
    public int iHotMomentRankId = 0;
    /**
     * Tag 4; omitted when null.
     */
    public ArrayList<Integer> vRankTypeOrder = null;

    /**
     * Copies through super.clone without copying the four lists, so the copy shares them. A
     * CloneNotSupportedException gives null.
     */
    public Object clone() {
        try {
            return (GetMobileSearchPageRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends the five fields with their names to sb at the given level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vHotWordRank, "vHotWordRank");
        jceDisplayer.display(this.vHotTopicRank, "vHotTopicRank");
        jceDisplayer.display(this.vHotMomentRank, "vHotMomentRank");
        jceDisplayer.display(this.iHotMomentRankId, "iHotMomentRankId");
        jceDisplayer.display(this.vRankTypeOrder, "vRankTypeOrder");
    }

    /**
     * Needs the exact same class, then compares all five fields through JceUtil, stopping at the
     * first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileSearchPageRsp.class != obj.getClass()) {
            return false;
        }
        GetMobileSearchPageRsp getMobileSearchPageRsp = (GetMobileSearchPageRsp) obj;
        if (JceUtil.equals((Object) this.vHotWordRank, (Object) getMobileSearchPageRsp.vHotWordRank) && JceUtil.equals((Object) this.vHotTopicRank, (Object) getMobileSearchPageRsp.vHotTopicRank) && JceUtil.equals((Object) this.vHotMomentRank, (Object) getMobileSearchPageRsp.vHotMomentRank) && JceUtil.equals(this.iHotMomentRankId, getMobileSearchPageRsp.iHotMomentRankId) && JceUtil.equals((Object) this.vRankTypeOrder, (Object) getMobileSearchPageRsp.vRankTypeOrder)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same five fields that equals compares, so equal responses give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vHotWordRank), JceUtil.hashCode(this.vHotTopicRank), JceUtil.hashCode(this.vHotMomentRank), JceUtil.hashCode(this.iHotMomentRankId), JceUtil.hashCode(this.vRankTypeOrder)});
    }

    /**
     * Reads tags 0 to 4 in order, each optional, and builds each template just before the read
     * that needs it. The ArrayList casts assume the reader returns lists of the template's element
     * type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vHotWordRank == null) {
            cache_vHotWordRank = new ArrayList<>();
            cache_vHotWordRank.add(new SearchRankWordInfo());
        }
        this.vHotWordRank = (ArrayList) jceInputStream.read(cache_vHotWordRank, 0, false);
        if (cache_vHotTopicRank == null) {
            cache_vHotTopicRank = new ArrayList<>();
            cache_vHotTopicRank.add(new VideoTopic());
        }
        this.vHotTopicRank = (ArrayList) jceInputStream.read(cache_vHotTopicRank, 1, false);
        if (cache_vHotMomentRank == null) {
            cache_vHotMomentRank = new ArrayList<>();
            cache_vHotMomentRank.add(new MomentInfo());
        }
        this.vHotMomentRank = (ArrayList) jceInputStream.read(cache_vHotMomentRank, 2, false);
        this.iHotMomentRankId = jceInputStream.read(this.iHotMomentRankId, 3, false);
        // Here the sample element is the Integer 0, which gives the reader the element type for
        // tag 4.
        if (cache_vRankTypeOrder == null) {
            cache_vRankTypeOrder = new ArrayList<>();
            cache_vRankTypeOrder.add(0);
        }
        this.vRankTypeOrder = (ArrayList) jceInputStream.read(cache_vRankTypeOrder, 4, false);
    }

    /**
     * Example: a response with only vHotWordRank set encodes tag 0 and tag 3, because
     * iHotMomentRankId is written even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SearchRankWordInfo> vHotWordRank = this.vHotWordRank;
        if (vHotWordRank != null) {
            jceOutputStream.write(vHotWordRank, 0);
        }
        ArrayList<VideoTopic> vHotTopicRank = this.vHotTopicRank;
        if (vHotTopicRank != null) {
            jceOutputStream.write(vHotTopicRank, 1);
        }
        ArrayList<MomentInfo> vHotMomentRank = this.vHotMomentRank;
        if (vHotMomentRank != null) {
            jceOutputStream.write(vHotMomentRank, 2);
        }
        jceOutputStream.write(this.iHotMomentRankId, 3);
        ArrayList<Integer> vRankTypeOrder = this.vRankTypeOrder;
        if (vRankTypeOrder != null) {
            jceOutputStream.write(vRankTypeOrder, 4);
        }
    }

    /**
     * Returns 0 since the parcel holds only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the whole struct is stored as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Wraps the parcel's bytes in a JceInputStream and runs readFrom on a new instance, reversing
     * writeToParcel.
     */
    public static final Creator<GetMobileSearchPageRsp> CREATOR = new Creator<GetMobileSearchPageRsp>() {
        public GetMobileSearchPageRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMobileSearchPageRsp getMobileSearchPageRsp = new GetMobileSearchPageRsp();
            getMobileSearchPageRsp.readFrom(jceInputStream);
            return getMobileSearchPageRsp;
        }

        public GetMobileSearchPageRsp[] newArray(int size) {
            return new GetMobileSearchPageRsp[size];
        }
    };

    /**
     * Short type name with the HUYA prefix.
     */
    public String className() {
        return "HUYA.GetMobileSearchPageRsp";
    }

    /**
     * Type name qualified with the Java package.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileSearchPageRsp";
    }
}
