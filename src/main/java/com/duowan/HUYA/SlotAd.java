/*
 * Holds an ad slot, made of an id, a display type, a list of AdInfo entries and a sequence number,
 * and converts it to and from JCE bytes at tags 0 to 3. Android parceling sits on that encoding:
 * writeToParcel runs writeTo into one byte array and CREATOR passes the array back through
 * readFrom, so both paths rely on the same tag order. A static prototype list, filled on first
 * decode and shared by all instances, tells the reader the element type of ads.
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

public class SlotAd extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;

    public int showType = 0;

    /**
     * Defaults to null, and writeTo omits tag 2 while it is null; the three ints are always
     * written.
     */
    @Nullable
    public ArrayList<AdInfo> ads = null;

    public int seq = 0;

    public SlotAd() {
    }

    /**
     * Keeps the given list reference, so later changes made by the caller show through in this
     * object.
     */
    public SlotAd(int id, int showType, ArrayList<AdInfo> ads, int seq) {
        this.id = id;
        this.showType = showType;
        this.ads = ads;
        this.seq = seq;
    }

    public String className() {
        return "HUYA.SlotAd";
    }

    /**
     * Shallow copy: the ads list is shared between original and clone.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.showType, "showType");
        jceDisplayer.display(this.ads, "ads");
        jceDisplayer.display(this.seq, "seq");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so subclass instances never compare equal.
        if (obj == null || SlotAd.class != obj.getClass()) {
            return false;
        }
        SlotAd slotAd = (SlotAd) obj;
        return JceUtil.equals(this.id, slotAd.id) && JceUtil.equals(this.showType, slotAd.showType) && JceUtil.equals(this.ads, slotAd.ads) && JceUtil.equals(this.seq, slotAd.seq);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SlotAd";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.showType), JceUtil.hashCode(this.ads), JceUtil.hashCode(this.seq)});
    }

    /**
     * Each int read passes its current value as the fallback, so a missing tag keeps 0 on a fresh
     * instance. Example: bytes holding only tags 0 and 3 set id and seq from the stream while
     * showType stays 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        this.showType = jceInputStream.read(this.showType, 1, false);
        // Creates the one-element prototype once; its AdInfo entry tells the reader how to decode
        // each list element at tag 2.
        if (cache_ads == null) {
            cache_ads = new ArrayList<>();
            cache_ads.add(new AdInfo());
        }
        this.ads = (ArrayList) jceInputStream.read(cache_ads, 2, false);
        this.seq = jceInputStream.read(this.seq, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.showType, 1);
        if (this.ads != null) {
            jceOutputStream.write(this.ads, 2);
        }
        jceOutputStream.write(this.seq, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Prototype list for decoding tag 2; it is declared after the methods but is static and shared
     * by every SlotAd, and readFrom fills it on first use.
     */
    public static ArrayList<AdInfo> cache_ads;

    /**
     * Rebuilds a SlotAd from the single byte array written by writeToParcel by wrapping it in a
     * JceInputStream and decoding into a fresh instance.
     */
    public static final Creator<SlotAd> CREATOR = new Creator<SlotAd>() {
        @Override
        public SlotAd createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            SlotAd slotAd = new SlotAd();
            slotAd.readFrom(jceInputStream);
            return slotAd;
        }

        @Override
        public SlotAd[] newArray(int size) {
            return new SlotAd[size];
        }
    };
}
