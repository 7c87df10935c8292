/*
 * Wraps a list of LiveBoxCard entries as a JCE struct whose only field sits at tag 0, and carries
 * it across Android parcels as encoded bytes. Decoding needs to know the element type, so readFrom
 * lazily builds a static one-element template list, which every instance shares after the first
 * read.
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

public class LiveBoxCardModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0: a list holding one default LiveBoxCard, created on the
     * first readFrom and never changed after that.
     */
    public static ArrayList<LiveBoxCard> cache_vCard = null;
    public ArrayList<LiveBoxCard> vCard = null;

    /**
     * Passes the null initializer through the setter, so a new module has no list.
     */
    public LiveBoxCardModule() {
        setVCard(this.vCard);
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up in this
     * module.
     */
    public LiveBoxCardModule(ArrayList<LiveBoxCard> vCard) {
        setVCard(vCard);
    }

    /**
     * The copy is shallow, so the clone shares the same vCard list; null is returned if
     * Object.clone throws.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.vCard, "vCard");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxCardModule.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vCard, ((LiveBoxCardModule) obj).vCard);
    }

    public ArrayList<LiveBoxCard> getVCard() {
        return this.vCard;
    }

    /**
     * With one element, Arrays.hashCode gives 31 + h, where h is the list's JceUtil hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCard)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vCard == null) {
            cache_vCard = new ArrayList<>();
            cache_vCard.add(new LiveBoxCard());
        }
        // The template only conveys the element type; the list that the stream returns becomes
        // vCard.
        setVCard((ArrayList) jceInputStream.read(cache_vCard, 0, false));
    }

    public void setVCard(ArrayList<LiveBoxCard> vCard) {
        this.vCard = vCard;
    }

    /**
     * A null list writes nothing, so tag 0 is simply absent from the bytes.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<LiveBoxCard> vCard = this.vCard;
        if (vCard != null) {
            jceOutputStream.write(vCard, 0);
        }
    }

    public String className() {
        return "HUYA.LiveBoxCardModule";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxCardModule";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveBoxCardModule> CREATOR = new Creator<LiveBoxCardModule>() {
        // Decodes the byte array written by writeToParcel into a new module through readFrom.
        public LiveBoxCardModule createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxCardModule liveBoxCardModule = new LiveBoxCardModule();
            liveBoxCardModule.readFrom(jceInputStream);
            return liveBoxCardModule;
        }

        public LiveBoxCardModule[] newArray(int size) {
            return new LiveBoxCardModule[size];
        }
    };
}
