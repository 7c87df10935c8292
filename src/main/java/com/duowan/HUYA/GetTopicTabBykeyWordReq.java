/*
 * Holds a keyword-based topic-tab request and converts it to and from JCE bytes, Android parcels
 * and debug text. writeTo and readFrom encode the same five fields under tags 0 to 4, so a change
 * to one must be mirrored in the other. writeToParcel and CREATOR rely on that pair to round-trip
 * an instance through a single byte array. The static cache fields are shared by every instance
 * and are filled in lazily by readFrom.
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

public class GetTopicTabBykeyWordReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototypes handed to the input stream so it knows which struct type to decode for
     * tags 4 and 0; within this class only readFrom assigns them, on its first call.
     */
    public static MobilSearchDeviceInfo cache_tDeviceInfo;
    public static UserId cache_tUid;
    public int iPageNumber = 0;
    public int iSortType = 0;
    /**
     * May be null; writeTo then leaves tag 2 out rather than writing it.
     */
    @Nullable
    public String sKeyword = "";
    @Nullable
    public MobilSearchDeviceInfo tDeviceInfo = null;
    @Nullable
    public UserId tUid = null;

    public GetTopicTabBykeyWordReq() {
    }

    /**
     * Stores the given references directly, so the caller's UserId and device info objects stay
     * shared with this request.
     */
    public GetTopicTabBykeyWordReq(UserId tUid, int iPageNumber, String sKeyword, int iSortType, MobilSearchDeviceInfo tDeviceInfo) {
        this.tUid = tUid;
        this.iPageNumber = iPageNumber;
        this.sKeyword = sKeyword;
        this.iSortType = iSortType;
        this.tDeviceInfo = tDeviceInfo;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares tUid and tDeviceInfo with the
     * original; null is returned only if cloning throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUid, "tUid");
        jceDisplayer.display(this.iPageNumber, "iPageNumber");
        jceDisplayer.display(this.sKeyword, "sKeyword");
        jceDisplayer.display(this.iSortType, "iSortType");
        jceDisplayer.display((JceStruct) this.tDeviceInfo, "tDeviceInfo");
    }

    /**
     * Requires exactly this class, so subclass instances never compare equal; the fields are then
     * compared in tag order and the first mismatch ends the chain.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetTopicTabBykeyWordReq.class != obj.getClass()) {
            return false;
        }
        GetTopicTabBykeyWordReq getTopicTabBykeyWordReq = (GetTopicTabBykeyWordReq) obj;
        return JceUtil.equals(this.tUid, getTopicTabBykeyWordReq.tUid) && JceUtil.equals(this.iPageNumber, getTopicTabBykeyWordReq.iPageNumber) && JceUtil.equals(this.sKeyword, getTopicTabBykeyWordReq.sKeyword) && JceUtil.equals(this.iSortType, getTopicTabBykeyWordReq.iSortType) && JceUtil.equals(this.tDeviceInfo, getTopicTabBykeyWordReq.tDeviceInfo);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTopicTabBykeyWordReq";
    }

    /**
     * Hashes the same five fields that equals compares, so equal requests get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUid), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iSortType), JceUtil.hashCode(this.tDeviceInfo)});
    }

    /**
     * Reads tags 0 to 4 with none required, so a stream lacking some tags still decodes; the cache
     * prototypes are created first because the struct reads need them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUid == null) {
            cache_tUid = new UserId();
        }
        this.tUid = (UserId) jceInputStream.read((JceStruct) cache_tUid, 0, false);
        // The current field value is passed as the fallback, so a missing tag 1 leaves iPageNumber
        // unchanged, 0 on a fresh object.
        this.iPageNumber = jceInputStream.read(this.iPageNumber, 1, false);
        this.sKeyword = jceInputStream.readString(2, false);
        this.iSortType = jceInputStream.read(this.iSortType, 3, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new MobilSearchDeviceInfo();
        }
        this.tDeviceInfo = (MobilSearchDeviceInfo) jceInputStream.read((JceStruct) cache_tDeviceInfo, 4, false);
    }

    public String className() {
        return "HUYA.GetTopicTabBykeyWordReq";
    }

    /**
     * The two ints at tags 1 and 3 are always written, and object fields only when non-null. A
     * default request, with its empty keyword and null tUid and tDeviceInfo, therefore emits tags
     * 1, 2 and 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUid;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iPageNumber, 1);
        String sKeyword = this.sKeyword;
        if (sKeyword != null) {
            jceOutputStream.write(sKeyword, 2);
        }
        jceOutputStream.write(this.iSortType, 3);
        MobilSearchDeviceInfo mobilSearchDeviceInfo = this.tDeviceInfo;
        if (mobilSearchDeviceInfo != null) {
            jceOutputStream.write((JceStruct) mobilSearchDeviceInfo, 4);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct to JCE bytes and stores them as one byte array; flags is not
        // used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTopicTabBykeyWordReq> CREATOR = new Parcelable.Creator<GetTopicTabBykeyWordReq>() {
        @Override // android.os.Parcelable.Creator
        public GetTopicTabBykeyWordReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a fresh stream and decoded by
            // readFrom into a new default-constructed request.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetTopicTabBykeyWordReq getTopicTabBykeyWordReq = new GetTopicTabBykeyWordReq();
            getTopicTabBykeyWordReq.readFrom(jceInputStream);
            return getTopicTabBykeyWordReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetTopicTabBykeyWordReq[] newArray(int size) {
            return new GetTopicTabBykeyWordReq[size];
        }
    };
}
