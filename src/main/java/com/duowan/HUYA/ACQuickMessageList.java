/*
 * Wraps a list of strings under JCE tag 0 and passes it through JCE streams and Android Parcels.
 * The constructors and readFrom set the list through setVText, and getVText returns it. Both store
 * or hand out the same list reference without copying, so callers and clones share it. readFrom
 * builds a static one-element template list on first use and passes it to the stream when reading
 * tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ACQuickMessageList extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACQuickMessageList> CREATOR = new Parcelable.Creator<ACQuickMessageList>() {
        @Override // android.os.Parcelable.Creator
        public ACQuickMessageList createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACQuickMessageList aCQuickMessageList = new ACQuickMessageList();
            aCQuickMessageList.readFrom(jceInputStream);
            return aCQuickMessageList;
        }

        @Override // android.os.Parcelable.Creator
        public ACQuickMessageList[] newArray(int size) {
            return new ACQuickMessageList[size];
        }
    };
    /**
     * Shared by all instances; its single empty string serves as an element template for decoding
     * and is never exposed as data.
     */
    public static ArrayList<String> cache_vText;

    public ArrayList<String> vText;

    public ACQuickMessageList() {
        // Set to null before setVText so the field has a defined value even when setVText is given
        // null.
        this.vText = null;
        setVText(null);
    }

    public ACQuickMessageList(ArrayList<String> vText) {
        this.vText = null;
        setVText(vText);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The shallow copy points at the same list, so adding to the clone's list also changes
            // the original's.
            return (ACQuickMessageList) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACQuickMessageList.class != obj.getClass()) {
            return false;
        }
        ACQuickMessageList aCQuickMessageList = (ACQuickMessageList) obj;
        return JceUtil.equals(this.vText, aCQuickMessageList.vText);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACQuickMessageList";
    }

    public String className() {
        return "HUYA.ACQuickMessageList";
    }

    public ArrayList<String> getVText() {
        return this.vText;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vText)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> vText = this.vText;
        // A null list writes nothing, while an empty but non-null list is still written under tag
        // 0.
        if (vText != null) {
            jceOutputStream.write(vText, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vText == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            cache_vText = arrayList;
            arrayList.add("");
        }
        // The decoded list replaces the field through setVText and is not merged into the current
        // list.
        setVText((ArrayList) jceInputStream.read(cache_vText, 0, false));
    }

    public void setVText(ArrayList<String> vText) {
        this.vText = vText;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vText, "vText");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
