/*
 * Holds the six fields of an immersion ad list request and converts them to and from the JCE
 * tagged binary format, with tags 0 through 5. writeTo and readFrom are the two halves of that
 * format, and writeToParcel with CREATOR carry the same bytes inside a Parcel as one byte array.
 * equals, hashCode and display all cover the same six fields in tag order. readFrom fills the
 * static prototype fields on first use, and every instance shares them.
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
import java.util.HashMap;
import java.util.Map;

public class GetImmersionAdListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by reading back the single byte array that writeToParcel stored and
     * decoding it with readFrom.
     */
    public static final Parcelable.Creator<GetImmersionAdListReq> CREATOR = new Parcelable.Creator<GetImmersionAdListReq>() {
        public GetImmersionAdListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetImmersionAdListReq getImmersionAdListReq = new GetImmersionAdListReq();
            getImmersionAdListReq.readFrom(jceInputStream);
            return getImmersionAdListReq;
        }

        public GetImmersionAdListReq[] newArray(int size) {
            return new GetImmersionAdListReq[size];
        }
    };
    // Prototype values that tell the input stream which types to decode
    public static Map<String, String> cache_mpSdkInfo;
    public static UserId cache_tId;

    /**
     * Null is allowed; writeTo then leaves tag 0 out of the encoded bytes.
     */
    @Nullable
    public UserId tId = null;
    public int iFromType = 0;
    public int iCurPos = 0;

    /**
     * Null is allowed; writeTo then leaves tag 3 out.
     */
    @Nullable
    public Map<String, String> mpSdkInfo = null;
    public int iFreeFlowFlag = 0;
    public int iIpStack = 0;

    /**
     * Returns the result of super.clone, or null if cloning is refused, so callers must handle a
     * null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Equal only to an object of exactly this class, so a subclass instance never matches, and
     * only when all six fields match under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetImmersionAdListReq.class != obj.getClass()) {
            return false;
        }
        GetImmersionAdListReq getImmersionAdListReq = (GetImmersionAdListReq) obj;
        return JceUtil.equals(this.tId, getImmersionAdListReq.tId) && JceUtil.equals(this.iFromType, getImmersionAdListReq.iFromType) && JceUtil.equals(this.iCurPos, getImmersionAdListReq.iCurPos) && JceUtil.equals(this.mpSdkInfo, getImmersionAdListReq.mpSdkInfo) && JceUtil.equals(this.iFreeFlowFlag, getImmersionAdListReq.iFreeFlowFlag) && JceUtil.equals(this.iIpStack, getImmersionAdListReq.iIpStack);
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.iCurPos), JceUtil.hashCode(this.mpSdkInfo), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iIpStack)});
    }

    /**
     * Reads tags 0 to 5 in ascending order, all optional. Each int read passes the field's current
     * value as the default, so a tag absent from the stream keeps that value, for example 0 on a
     * fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Built only on the first call, then reused by every later call on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iFromType = jceInputStream.read(this.iFromType, 1, false);
        this.iCurPos = jceInputStream.read(this.iCurPos, 2, false);
        if (cache_mpSdkInfo == null) {
            cache_mpSdkInfo = new HashMap<>();
            // One entry is enough for the stream to see String keys and String values.
            cache_mpSdkInfo.put("", "");
        }
        this.mpSdkInfo = (Map) jceInputStream.read(cache_mpSdkInfo, 3, false);
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 4, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 5, false);
    }

    /**
     * Uses the same tags readFrom expects. The two object fields are skipped when null, while the
     * four ints are always written, even when 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iFromType, 1);
        jceOutputStream.write(this.iCurPos, 2);
        if (this.mpSdkInfo != null) {
            jceOutputStream.write(this.mpSdkInfo, 3);
        }
        jceOutputStream.write(this.iFreeFlowFlag, 4);
        jceOutputStream.write(this.iIpStack, 5);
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

    public GetImmersionAdListReq() {
    }

    /**
     * The UserId and the map are kept by reference, so later changes made by the caller show up in
     * this request.
     */
    public GetImmersionAdListReq(UserId tId, int iFromType, int iCurPos, Map<String, String> mpSdkInfo, int iFreeFlowFlag, int iIpStack) {
        this.tId = tId;
        this.iFromType = iFromType;
        this.iCurPos = iCurPos;
        this.mpSdkInfo = mpSdkInfo;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iIpStack = iIpStack;
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iFromType, "iFromType");
        jceDisplayer.display(this.iCurPos, "iCurPos");
        jceDisplayer.display(this.mpSdkInfo, "mpSdkInfo");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName returns it with the
     * package.
     */
    public String className() {
        return "HUYA.GetImmersionAdListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionAdListReq";
    }
}
