/*
 * Wraps a response whose only field is an optional list of ItemHintBizData, and converts it
 * between JCE bytes and Android parcels. The list uses tag 0 in both writeTo and readFrom. Parcels
 * carry the JCE bytes as one byte array: writeTo produces it and the CREATOR consumes it through
 * readFrom.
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

public class GetItemHintInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds the response from the byte array written by writeToParcel, and readFrom restores
     * the list.
     */
    public static final Parcelable.Creator<GetItemHintInfoRsp> CREATOR = new Parcelable.Creator<GetItemHintInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetItemHintInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetItemHintInfoRsp getItemHintInfoRsp = new GetItemHintInfoRsp();
            getItemHintInfoRsp.readFrom(jceInputStream);
            return getItemHintInfoRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetItemHintInfoRsp[] newArray(int size) {
            return new GetItemHintInfoRsp[size];
        }
    };
    /**
     * Shared template created on the first readFrom; its single ItemHintBizData shows the reader
     * the element type of the list at tag 0.
     */
    public static ArrayList<ItemHintBizData> cache_vBizItem;

    @Nullable
    public ArrayList<ItemHintBizData> vBizItem = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetItemHintInfoRsp() {
    }

    public GetItemHintInfoRsp(ArrayList<ItemHintBizData> vBizItem) {
        this.vBizItem = vBizItem;
    }

    public String className() {
        return "HUYA.GetItemHintInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetItemHintInfoRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetItemHintInfoRsp.class != obj.getClass()) {
            return false;
        }
        // Equality requires the exact same class and then depends only on vBizItem, compared
        // through JceUtil.
        return JceUtil.equals(this.vBizItem, ((GetItemHintInfoRsp) obj).vBizItem);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.vBizItem))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the original list and its elements.
            return (GetItemHintInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ItemHintBizData> vBizItem = this.vBizItem;
        // When the list is null nothing is written, so the serialized response is empty and a
        // reader finds tag 0 missing.
        if (vBizItem != null) {
            jceOutputStream.write(vBizItem, 0);
        }
    }

    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.vBizItem, "vBizItem");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vBizItem == null) {
            cache_vBizItem = new ArrayList<>();
            ItemHintBizData itemHintBizData = new ItemHintBizData();
            cache_vBizItem.add(itemHintBizData);
        }
        // The raw cast turns the reader's generic result back into the list type of the field.
        this.vBizItem = (ArrayList) jceInputStream.read(cache_vBizItem, 0, false);
    }
}
