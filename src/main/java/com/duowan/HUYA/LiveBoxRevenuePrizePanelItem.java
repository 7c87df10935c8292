/*
 * Pairs an int type with an opaque byte payload and encodes the two under JCE tags 0 and 1.
 * readFrom and writeTo share this tag layout. The Parcelable methods carry the encoded bytes as
 * one array, so writeToParcel followed by CREATOR.createFromParcel runs writeTo and then readFrom.
 * The class is also the element type of LiveBoxRevenuePrizePanelModule's item list, which uses an
 * instance of this class as its decoding template.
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

public class LiveBoxRevenuePrizePanelItem extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    @Nullable
    public byte[] vData = null;

    public LiveBoxRevenuePrizePanelItem() {
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException the result stays null.
        Object o;
        o = null;

        try {
            o = super.clone();
        }

        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.iType, "iType");
        jd.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LiveBoxRevenuePrizePanelItem.class != o.getClass()) {
            return false;
        }
        LiveBoxRevenuePrizePanelItem t = (LiveBoxRevenuePrizePanelItem) o;
        // Equality needs an identical class and matching type and payload.
        return JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.vData, t.vData);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; Arrays.hashCode on {h0, h1} gives (31 + h0) * 31 +
        // h1.
        int[] hashes = {JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.iType = stream.read(this.iType, 0, false);

        // Lazily created static template shared by all instances; its one zero byte tells the
        // stream to decode tag 1 as a byte array.
        if(cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }

        this.vData = stream.read(cache_vData, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iType, 0);
        byte[] data = this.vData;

        // With a null payload, the encoded form of the item contains only tag 0.
        if(data != null) {
            stream.write(data, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel carries only the JCE bytes; flags are ignored.
        parcel.writeByteArray(stream.toByteArray());
    }

    public LiveBoxRevenuePrizePanelItem(int iType, byte[] vData) {
        this.iType = iType;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.LiveBoxRevenuePrizePanelItem";
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenuePrizePanelItem";
    }

    // Type template passed to JceInputStream when reading vData
    public static byte[] cache_vData;
    public static final Creator<LiveBoxRevenuePrizePanelItem> CREATOR = new Creator<LiveBoxRevenuePrizePanelItem>() {
        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenuePrizePanelItem createFromParcel(Parcel parcel) {
            // Starts from default fields and lets readFrom fill in the tags that are present.
            LiveBoxRevenuePrizePanelItem item = new LiveBoxRevenuePrizePanelItem();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            item.readFrom(stream);
            return item;
        }

        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenuePrizePanelItem[] newArray(int size) {
            return new LiveBoxRevenuePrizePanelItem[size];
        }
    };
}
