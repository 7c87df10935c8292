/*
 * Pairs a slotCode string with a list of AdMaterial entries and encodes them as Jce tags 0 and 1.
 * readFrom decodes the list through a static prototype that holds one default AdMaterial, built on
 * first use and shared by every instance. The Parcelable methods move the same Jce encoding as one
 * byte array, and equals, hashCode and display cover both fields.
 */
package com.duowan.AdExtServer;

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

public class AdSlotMaterial extends JceStruct implements Cloneable, Parcelable {

    // Prototype list that tells the Jce stream which element type to decode
    public static ArrayList<AdMaterial> cache_adMaterialList;
    /**
     * Wraps the parcel's bytes in a JceInputStream and decodes them into a new instance with
     * readFrom. This matches writeToParcel byte for byte.
     */
    public static final Parcelable.Creator<AdSlotMaterial> CREATOR = new Parcelable.Creator<AdSlotMaterial>() {
        public AdSlotMaterial createFromParcel(Parcel parcel) {
            byte[] stream = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(stream);
            AdSlotMaterial adSlotMaterial = new AdSlotMaterial();
            adSlotMaterial.readFrom(jceInputStream);
            return adSlotMaterial;
        }

        public AdSlotMaterial[] newArray(int size) {
            return new AdSlotMaterial[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the Jce encoding from writeTo as a single byte array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.AdExtServer.AdSlotMaterial";
    }

    public String className() {
        return "AdExtServer.AdSlotMaterial";
    }

    @Nullable
    public String slotCode = "";
    @Nullable
    public ArrayList<AdMaterial> adMaterialList = null;

    /**
     * The list comparison is delegated to JceUtil.equals. The exact class check keeps subclasses
     * from ever comparing equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AdSlotMaterial.class != o.getClass()) {
            return false;
        }
        AdSlotMaterial other = (AdSlotMaterial) o;
        return (JceUtil.equals(this.slotCode, other.slotCode)
                && JceUtil.equals(this.adMaterialList, other.adMaterialList));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 961 + 31·h(slotCode) + h(adMaterialList), modulo 2^32. With both
        // field hashes at 0 the result is 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.slotCode), JceUtil.hashCode(this.adMaterialList)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.slotCode, "slotCode");
        jceDisplayer.display(this.adMaterialList, "adMaterialList");
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public AdSlotMaterial() {
    }

    /**
     * Keeps the caller's list reference. Later changes to that list show up in this object and in
     * what writeTo emits.
     */
    public AdSlotMaterial(String slotCode, ArrayList<AdMaterial> adMaterialList) {
        this.slotCode = slotCode;
        this.adMaterialList = adMaterialList;
    }

    /**
     * Each tag is skipped when its field is null. An instance holding two nulls therefore writes
     * no fields at all.
     */
    @Override
    public void writeTo(JceOutputStream oos) {
        String slotCode = this.slotCode;
        if (slotCode != null) {
            oos.write(slotCode, 0);
        }
        ArrayList<AdMaterial> adMaterialList = this.adMaterialList;
        if (adMaterialList != null) {
            oos.write(adMaterialList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream ois) {
        this.slotCode = ois.readString(0, false);
        // The one default AdMaterial serves only as the element type template for tag 1. It is
        // created once and reused by later decodes on any instance.
        if (cache_adMaterialList == null) {
            cache_adMaterialList = new ArrayList<>();
            cache_adMaterialList.add(new AdMaterial());
        }
        this.adMaterialList = (ArrayList) ois.read(cache_adMaterialList, 1, false);
    }
}
