/*
 * Pairs an id lPid with a single WordInfo item vItem as a JCE struct, with lPid at tag 0 and vItem
 * at tag 1. Decoding the nested WordInfo needs a type template, kept in the static cache_vItem and
 * created on the first readFrom. The Parcelable methods wrap the JCE bytes, so Parcel transport
 * and stream encoding share one format.
 */
package com.duowan.ActLoveLantern;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SuperDanMu extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SuperDanMu> CREATOR = new Creator<SuperDanMu>() {

        public SuperDanMu createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SuperDanMu superDanMu = new SuperDanMu();
            superDanMu.readFrom(jceInputStream);
            return superDanMu;
        }

        public SuperDanMu[] newArray(int size) {
            return new SuperDanMu[size];
        }
    };
    /**
     * Shared template passed to the stream so tag 1 decodes as a WordInfo; built once and reused
     * across all instances.
     */
    public static WordInfo cache_vItem;
    public long lPid = 0;
    public WordInfo vItem = null;

    public SuperDanMu() {
        setLPid(this.lPid);
        setVItem(this.vItem);
    }

    /**
     * vItem may be null; writeTo then leaves tag 1 out entirely.
     */
    public SuperDanMu(long lPid, WordInfo wordInfo) {
        setLPid(lPid);
        setVItem(wordInfo);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lPid is written every time, even when 0, while vItem is written only when it is
        // non-null.
        jceOutputStream.write(this.lPid, 0);
        WordInfo wordInfo = this.vItem;
        if (wordInfo != null) {
            jceOutputStream.write((JceStruct) wordInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLPid(jceInputStream.read(this.lPid, 0, false));
        // Creates the template before the nested read on the first decode; later calls find it
        // already set and skip the allocation.
        if (cache_vItem == null) {
            cache_vItem = new WordInfo();
        }
        setVItem((WordInfo) jceInputStream.read((JceStruct) cache_vItem, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display((JceStruct) this.vItem, "vItem");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SuperDanMu.class != obj.getClass()) {
            return false;
        }
        SuperDanMu superDanMu = (SuperDanMu) obj;
        if (JceUtil.equals(this.lPid, superDanMu.lPid) && JceUtil.equals(this.vItem, superDanMu.vItem)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hash of lPid and the hash of vItem in tag order, matching the two fields
        // that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vItem)});
    }

    public String className() {
        return "ActLoveLantern.SuperDanMu";
    }

    public String fullClassName() {
        return "com.duowan.ActLoveLantern.SuperDanMu";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public WordInfo getVItem() {
        return this.vItem;
    }

    public void setVItem(WordInfo vItem) {
        this.vItem = vItem;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
