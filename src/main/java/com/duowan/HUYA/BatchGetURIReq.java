/*
 * Builds a batched request that carries the caller's UserId, three long ids and a list of integer
 * URIs, encoded as JCE tags 0 to 4. On first use readFrom creates two static samples, a UserId and
 * a one-element Integer list, and passes them to the stream so it decodes the right types. writeTo
 * always writes the three longs and writes the UserId and the list only when they are non-null.
 * The Parcelable methods move the same JCE encoding through a parcel as a byte array.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchGetURIReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null; // 身份信息：UserId
    public long lPid = 0; // 频道short ID
    public long lTid = 0; // 请求频道TopId
    public long lSid = 0; // 请求频道SubId
    @Nullable
    public ArrayList<Integer> vURIs = null; // 请求的接口列表

    public static UserId cache_tId;
    /**
     * Sample list holding one Integer 0, so the stream decodes tag 4 as a list of Integer. It is
     * static and shared by all instances.
     */
    public static ArrayList<Integer> cache_vURIs;

    public BatchGetURIReq() {
    }

    public BatchGetURIReq(UserId tId, long lPid, long lTid, long lSid, ArrayList<Integer> vURIs) {
        this.tId = tId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.vURIs = vURIs;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.BatchGetURIReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BatchGetURIReq";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The three ids take their current values as defaults, so any id absent from the stream
        // stays as it was, which is 0 on a new object.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lTid = jceInputStream.read(this.lTid, 2, false);
        this.lSid = jceInputStream.read(this.lSid, 3, false);
        if (cache_vURIs == null) {
            cache_vURIs = new ArrayList<Integer>();
            int tmp = 0;
            cache_vURIs.add(tmp);
        }
        this.vURIs = jceInputStream.read(cache_vURIs, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // UserId is written first at tag 0 and skipped when null. readFrom must read the same tag
        // numbers for a round trip to restore every field.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lTid, 2);
        jceOutputStream.write(this.lSid, 3);
        if (this.vURIs != null) {
            jceOutputStream.write(this.vURIs, 4);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.vURIs, "vURIs");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BatchGetURIReq.class != o.getClass()) {
            return false;
        }
        BatchGetURIReq tmp = (BatchGetURIReq) o;
        // The five fields compared here are the same five hashed below, in the same order.
        return JceUtil.equals(this.tId, tmp.tId) &&
                JceUtil.equals(this.lPid, tmp.lPid) &&
                JceUtil.equals(this.lTid, tmp.lTid) &&
                JceUtil.equals(this.lSid, tmp.lSid) &&
                JceUtil.equals(this.vURIs, tmp.vURIs);
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.lTid),
                JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.vURIs)
        };
        return Arrays.hashCode(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    public static final Parcelable.Creator<BatchGetURIReq> CREATOR = new Parcelable.Creator<BatchGetURIReq>() {
        public BatchGetURIReq createFromParcel(android.os.Parcel _parcelable) {
            byte[] b = _parcelable.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(b);
            BatchGetURIReq result = new BatchGetURIReq();
            // readFrom runs on a new instance, so it creates the cached samples here if no earlier
            // decode has already done so.
            result.readFrom(jce);
            return result;
        }

        public BatchGetURIReq[] newArray(int size) {
            return new BatchGetURIReq[size];
        }
    };
}
