/*
 * Holds a batch of game notice lists together with four numeric ids and encodes them in the JCE
 * tagged binary format, using tags 0 to 4 in field order. writeTo and readFrom must use the same
 * tag for each field. The Parcelable methods reuse both, so a parcel carries the JCE bytes as one
 * byte array. The first time readFrom runs it builds a static sample list, shared by all
 * instances, and passes it to the stream so the stream knows the element type. equals and hashCode
 * combine the same five fields through JceUtil.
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

public class BatchGameInfoNotice extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<GameNoticeInfoList> vGameNoticeInfoList = null;
    public long lTopSid = 0;
    public long lSubSid = 0;
    public int iCommission = 0;
    public long lPid = 0;

    /**
     * Sample list holding one empty GameNoticeInfoList. readFrom builds it lazily and every
     * instance shares it. The stream uses it only to learn what element type to decode at tag 0.
     */
    public static ArrayList<GameNoticeInfoList> cache_vGameNoticeInfoList;

    public BatchGameInfoNotice() {
    }

    public BatchGameInfoNotice(ArrayList<GameNoticeInfoList> vGameNoticeInfoList, long lTopSid, long lSubSid, int iCommission, long lPid) {
        this.vGameNoticeInfoList = vGameNoticeInfoList;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.iCommission = iCommission;
        this.lPid = lPid;
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares the same vGameNoticeInfoList with
     * the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.BatchGameInfoNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BatchGameInfoNotice";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vGameNoticeInfoList == null) {
            cache_vGameNoticeInfoList = new ArrayList<GameNoticeInfoList>();
            GameNoticeInfoList tmp = new GameNoticeInfoList();
            cache_vGameNoticeInfoList.add(tmp);
        }
        this.vGameNoticeInfoList = jceInputStream.read(cache_vGameNoticeInfoList, 0, false);
        // Each primitive read passes the field's current value as the default, so a field missing
        // from the stream keeps that value, which is 0 on a new object.
        this.lTopSid = jceInputStream.read(this.lTopSid, 1, false);
        this.lSubSid = jceInputStream.read(this.lSubSid, 2, false);
        this.iCommission = jceInputStream.read(this.iCommission, 3, false);
        this.lPid = jceInputStream.read(this.lPid, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is left out of the output entirely rather than written as an empty list, so
        // decoding those bytes never sees tag 0.
        if (this.vGameNoticeInfoList != null) {
            jceOutputStream.write(this.vGameNoticeInfoList, 0);
        }
        jceOutputStream.write(this.lTopSid, 1);
        jceOutputStream.write(this.lSubSid, 2);
        jceOutputStream.write(this.iCommission, 3);
        jceOutputStream.write(this.lPid, 4);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vGameNoticeInfoList, "vGameNoticeInfoList");
        jceDisplayer.display(this.lTopSid, "lTopSid");
        jceDisplayer.display(this.lSubSid, "lSubSid");
        jceDisplayer.display(this.iCommission, "iCommission");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BatchGameInfoNotice.class != o.getClass()) {
            return false;
        }
        BatchGameInfoNotice tmp = (BatchGameInfoNotice) o;
        // Fields are compared in the same order that hashCode combines them. A field added to one
        // method must also be added to the other, so that equal objects keep equal hashes.
        return JceUtil.equals(this.vGameNoticeInfoList, tmp.vGameNoticeInfoList) &&
                JceUtil.equals(this.lTopSid, tmp.lTopSid) &&
                JceUtil.equals(this.lSubSid, tmp.lSubSid) &&
                JceUtil.equals(this.iCommission, tmp.iCommission) &&
                JceUtil.equals(this.lPid, tmp.lPid);
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(this.vGameNoticeInfoList),
                JceUtil.hashCode(this.lTopSid),
                JceUtil.hashCode(this.lSubSid),
                JceUtil.hashCode(this.iCommission),
                JceUtil.hashCode(this.lPid),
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
        // The whole struct goes into the parcel as one length-prefixed byte array, which CREATOR
        // reads back with createByteArray.
        parcel.writeByteArray(jce.toByteArray());
    }

    public static final Parcelable.Creator<BatchGameInfoNotice> CREATOR = new Parcelable.Creator<BatchGameInfoNotice>() {
        public BatchGameInfoNotice createFromParcel(android.os.Parcel _parcelable) {
            byte[] b = _parcelable.createByteArray();
            JceInputStream jce = new JceInputStream();
            // Decoding starts from a fresh default object, so any primitive tag absent from the
            // bytes leaves that field at its initial value.
            jce.warp(b);
            BatchGameInfoNotice result = new BatchGameInfoNotice();
            result.readFrom(jce);
            return result;
        }

        public BatchGameInfoNotice[] newArray(int size) {
            return new BatchGameInfoNotice[size];
        }
    };
}
