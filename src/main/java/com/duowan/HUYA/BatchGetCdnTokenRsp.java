/*
 * Wraps the reply to a batch CDN token request: a single list of CdnAntiCodeInfo entries at JCE
 * tag 0. readFrom decodes the list using a lazily built static sample list. writeTo emits the list
 * only when it is non-null. The Parcelable methods pass the JCE bytes through a parcel as one byte
 * array. equals and hashCode both depend only on that list.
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

public class BatchGetCdnTokenRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<CdnAntiCodeInfo> vCdnAntiCodes = null;

    /**
     * Holds one empty CdnAntiCodeInfo so the stream knows the element type. It is built on the
     * first readFrom and shared by all instances.
     */
    public static ArrayList<CdnAntiCodeInfo> cache_vCdnAntiCodes;

    public BatchGetCdnTokenRsp() {
    }

    public BatchGetCdnTokenRsp(ArrayList<CdnAntiCodeInfo> vCdnAntiCodes) {
        this.vCdnAntiCodes = vCdnAntiCodes;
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
        return "HUYA.BatchGetCdnTokenRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BatchGetCdnTokenRsp";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vCdnAntiCodes == null) {
            cache_vCdnAntiCodes = new ArrayList<CdnAntiCodeInfo>();
            CdnAntiCodeInfo tmp = new CdnAntiCodeInfo();
            cache_vCdnAntiCodes.add(tmp);
        }
        this.vCdnAntiCodes = jceInputStream.read(cache_vCdnAntiCodes, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list produces no output, so an object with no list encodes to zero bytes and
        // readFrom then finds no tag 0.
        if (this.vCdnAntiCodes != null) {
            jceOutputStream.write(this.vCdnAntiCodes, 0);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vCdnAntiCodes, "vCdnAntiCodes");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BatchGetCdnTokenRsp.class != o.getClass()) {
            return false;
        }
        BatchGetCdnTokenRsp tmp = (BatchGetCdnTokenRsp) o;
        return JceUtil.equals(this.vCdnAntiCodes, tmp.vCdnAntiCodes);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the list's JceUtil hash. This
        // keeps the same scheme as the multi-field structs.
        int[] a = new int[]{
                JceUtil.hashCode(this.vCdnAntiCodes),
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

    public static final Creator<BatchGetCdnTokenRsp> CREATOR = new Creator<BatchGetCdnTokenRsp>() {
        // Reverses writeToParcel: the byte array written there is wrapped and decoded into a new
        // instance.
        public BatchGetCdnTokenRsp createFromParcel(android.os.Parcel _parcelable) {
            byte[] b = _parcelable.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(b);
            BatchGetCdnTokenRsp result = new BatchGetCdnTokenRsp();
            result.readFrom(jce);
            return result;
        }

        public BatchGetCdnTokenRsp[] newArray(int size) {
            return new BatchGetCdnTokenRsp[size];
        }
    };
}
