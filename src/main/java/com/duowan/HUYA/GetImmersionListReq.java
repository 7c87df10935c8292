/*
 * Holds the eighteen fields of an immersion list request and converts them to and from the JCE
 * tagged binary format, with tags 0 through 17 in declaration order. writeTo and readFrom must
 * keep the same tag for each field. writeToParcel and CREATOR put the encoded bytes into a Parcel
 * as one byte array and read them back. equals, hashCode, display and the full constructor walk
 * the same eighteen fields in tag order, so a new field has to be added to all of them. readFrom
 * creates the static prototypes lazily, and all instances share them.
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
import java.util.HashMap;
import java.util.Map;

public class GetImmersionListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetImmersionListReq> CREATOR = new Parcelable.Creator<GetImmersionListReq>() {
        // Runs readFrom on a new instance over the byte array that writeToParcel stored. The bytes
        // carry only tags, so both sides must use this same class.
        public GetImmersionListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetImmersionListReq getImmersionListReq = new GetImmersionListReq();
            getImmersionListReq.readFrom(jceInputStream);
            return getImmersionListReq;
        }

        public GetImmersionListReq[] newArray(int size) {
            return new GetImmersionListReq[size];
        }
    };
    // Prototype values that tell the input stream which types to decode
    public static Map<String, String> cache_mpExtInfo;
    public static AdvertMonitorInfo cache_tDeviceInfo;
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vAdIndex;
    public static byte[] cache_vContext;
    public static byte[] cache_vLiveParam;

    /**
     * Object fields marked nullable are left out of the encoding by writeTo when null.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Primitive fields are always encoded, so a 0 is sent rather than omitted.
     */
    public long lCurrentId = 0;
    public int iGameId = 0;
    public int iFromType = 0;
    public int iPage = 0;
    public int iFreeFlowFlag = 0;

    @Nullable
    public byte[] vContext = null;

    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    public int iVideoTopicId = 0;
    public int iSortMode = 0;
    public int iCurrentIndex = 0;

    @Nullable
    public ArrayList<Integer> vAdIndex = null;

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 12. A
     * null passed through the constructor drops the tag instead.
     */
    @Nullable
    public String sSdkInfo = "";
    public int iEntry = 0;

    @Nullable
    public Map<String, String> mpExtInfo = null;

    @Nullable
    public byte[] vLiveParam = null;
    public long lInsertVid = 0;
    public int iIpStack = 0;

    /**
     * Returns super.clone, or null when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns 0 because the Parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Equal only to an object of exactly this class whose eighteen fields all match under
     * JceUtil.equals, checked in tag order and stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetImmersionListReq.class != obj.getClass()) {
            return false;
        }
        GetImmersionListReq getImmersionListReq = (GetImmersionListReq) obj;
        return JceUtil.equals(this.tId, getImmersionListReq.tId) && JceUtil.equals(this.lCurrentId, getImmersionListReq.lCurrentId) && JceUtil.equals(this.iGameId, getImmersionListReq.iGameId) && JceUtil.equals(this.iFromType, getImmersionListReq.iFromType) && JceUtil.equals(this.iPage, getImmersionListReq.iPage) && JceUtil.equals(this.iFreeFlowFlag, getImmersionListReq.iFreeFlowFlag) && JceUtil.equals(this.vContext, getImmersionListReq.vContext) && JceUtil.equals(this.tDeviceInfo, getImmersionListReq.tDeviceInfo) && JceUtil.equals(this.iVideoTopicId, getImmersionListReq.iVideoTopicId) && JceUtil.equals(this.iSortMode, getImmersionListReq.iSortMode) && JceUtil.equals(this.iCurrentIndex, getImmersionListReq.iCurrentIndex) && JceUtil.equals(this.vAdIndex, getImmersionListReq.vAdIndex) && JceUtil.equals(this.sSdkInfo, getImmersionListReq.sSdkInfo) && JceUtil.equals(this.iEntry, getImmersionListReq.iEntry) && JceUtil.equals(this.mpExtInfo, getImmersionListReq.mpExtInfo) && JceUtil.equals(this.vLiveParam, getImmersionListReq.vLiveParam) && JceUtil.equals(this.lInsertVid, getImmersionListReq.lInsertVid) && JceUtil.equals(this.iIpStack, getImmersionListReq.iIpStack);
    }

    /**
     * Hashes the same eighteen fields equals compares, in tag order. A field added to equals must
     * be added here too, or equal objects could hash differently.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCurrentId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.iVideoTopicId), JceUtil.hashCode(this.iSortMode), JceUtil.hashCode(this.iCurrentIndex), JceUtil.hashCode(this.vAdIndex), JceUtil.hashCode(this.sSdkInfo), JceUtil.hashCode(this.iEntry), JceUtil.hashCode(this.mpExtInfo), JceUtil.hashCode(this.vLiveParam), JceUtil.hashCode(this.lInsertVid), JceUtil.hashCode(this.iIpStack)});
    }

    /**
     * Reads tags 0 to 17 in ascending order, all optional. Each primitive read passes the field's
     * current value as the default, so an absent tag keeps it. For example, if the stream lacks
     * tag 4, iPage stays 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Each prototype below is built only on the first call, then shared by every instance and
        // every later call.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lCurrentId = jceInputStream.read(this.lCurrentId, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
        this.iFromType = jceInputStream.read(this.iFromType, 3, false);
        this.iPage = jceInputStream.read(this.iPage, 4, false);
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 5, false);
        if (cache_vContext == null) {
            // A one-byte array tells the stream that tag 6 holds a byte array; tag 15 uses the
            // same pattern.
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 6, false);
        if (cache_tDeviceInfo == null) {
            // The prototype tells the stream to decode tag 7 as an AdvertMonitorInfo struct.
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 7, false);
        this.iVideoTopicId = jceInputStream.read(this.iVideoTopicId, 8, false);
        this.iSortMode = jceInputStream.read(this.iSortMode, 9, false);
        this.iCurrentIndex = jceInputStream.read(this.iCurrentIndex, 10, false);
        if (cache_vAdIndex == null) {
            // One Integer element marks tag 11 as a list of Integers.
            cache_vAdIndex = new ArrayList<>();
            cache_vAdIndex.add(0);
        }
        this.vAdIndex = (ArrayList) jceInputStream.read(cache_vAdIndex, 11, false);
        // Strings need no prototype, so tag 12 is read directly by tag.
        this.sSdkInfo = jceInputStream.readString(12, false);
        this.iEntry = jceInputStream.read(this.iEntry, 13, false);
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            // One entry marks tag 14 as a map of String keys to String values.
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = (Map) jceInputStream.read(cache_mpExtInfo, 14, false);
        if (cache_vLiveParam == null) {
            cache_vLiveParam = new byte[1];
            cache_vLiveParam[0] = 0;
        }
        this.vLiveParam = jceInputStream.read(cache_vLiveParam, 15, false);
        this.lInsertVid = jceInputStream.read(this.lInsertVid, 16, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 17, false);
    }

    /**
     * Writes the same tags readFrom reads, in the same ascending order. Each nullable field has
     * its own null check, while every primitive is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lCurrentId, 1);
        jceOutputStream.write(this.iGameId, 2);
        jceOutputStream.write(this.iFromType, 3);
        jceOutputStream.write(this.iPage, 4);
        jceOutputStream.write(this.iFreeFlowFlag, 5);
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 6);
        }
        if (this.tDeviceInfo != null) {
            jceOutputStream.write(this.tDeviceInfo, 7);
        }
        jceOutputStream.write(this.iVideoTopicId, 8);
        jceOutputStream.write(this.iSortMode, 9);
        jceOutputStream.write(this.iCurrentIndex, 10);
        if (this.vAdIndex != null) {
            jceOutputStream.write(this.vAdIndex, 11);
        }
        // sSdkInfo starts as an empty string, so this check skips tag 12 only when a caller has
        // set it to null.
        if (this.sSdkInfo != null) {
            jceOutputStream.write(this.sSdkInfo, 12);
        }
        jceOutputStream.write(this.iEntry, 13);
        if (this.mpExtInfo != null) {
            jceOutputStream.write(this.mpExtInfo, 14);
        }
        if (this.vLiveParam != null) {
            jceOutputStream.write(this.vLiveParam, 15);
        }
        jceOutputStream.write(this.lInsertVid, 16);
        jceOutputStream.write(this.iIpStack, 17);
    }

    /**
     * Encodes with writeTo into a fresh stream and stores the bytes as one array for CREATOR to
     * read back; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetImmersionListReq() {
    }

    /**
     * Arguments follow tag order 0 to 17. Arrays, lists and maps are kept by reference, so later
     * changes by the caller show up in this request and in what writeTo sends.
     */
    public GetImmersionListReq(UserId tId, long lCurrentId, int iGameId, int iFromType, int iPage, int iFreeFlowFlag, byte[] vContext, AdvertMonitorInfo tDeviceInfo, int iVideoTopicId, int iSortMode, int iCurrentIndex, ArrayList<Integer> vAdIndex, String sSdkInfo, int iEntry, Map<String, String> mpExtInfo, byte[] vLiveParam, long lInsertVid, int iIpStack) {
        this.tId = tId;
        this.lCurrentId = lCurrentId;
        this.iGameId = iGameId;
        this.iFromType = iFromType;
        this.iPage = iPage;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vContext = vContext;
        this.tDeviceInfo = tDeviceInfo;
        this.iVideoTopicId = iVideoTopicId;
        this.iSortMode = iSortMode;
        this.iCurrentIndex = iCurrentIndex;
        this.vAdIndex = vAdIndex;
        this.sSdkInfo = sSdkInfo;
        this.iEntry = iEntry;
        this.mpExtInfo = mpExtInfo;
        this.vLiveParam = vLiveParam;
        this.lInsertVid = lInsertVid;
        this.iIpStack = iIpStack;
    }

    /**
     * Appends each of the eighteen fields with its name to sb at the given indent level, in tag
     * order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lCurrentId, "lCurrentId");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iFromType, "iFromType");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");
        jceDisplayer.display(this.iVideoTopicId, "iVideoTopicId");
        jceDisplayer.display(this.iSortMode, "iSortMode");
        jceDisplayer.display(this.iCurrentIndex, "iCurrentIndex");
        jceDisplayer.display(this.vAdIndex, "vAdIndex");
        jceDisplayer.display(this.sSdkInfo, "sSdkInfo");
        jceDisplayer.display(this.iEntry, "iEntry");
        jceDisplayer.display(this.mpExtInfo, "mpExtInfo");
        jceDisplayer.display(this.vLiveParam, "vLiveParam");
        jceDisplayer.display(this.lInsertVid, "lInsertVid");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName returns it with the
     * package.
     */
    public String className() {
        return "HUYA.GetImmersionListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionListReq";
    }
}
