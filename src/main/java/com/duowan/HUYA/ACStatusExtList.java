/*
 * Wraps a map from integer keys to ACStatusExt entries and carries it through the JCE tagged
 * format at tag 0, with Android parcels holding those same bytes. The map values are ACStatusExt
 * structs, so changing that class changes what this one encodes. readFrom lazily builds a shared
 * sample map before decoding, and writeTo writes nothing when the map is null.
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
import java.util.HashMap;
import java.util.Map;

public class ACStatusExtList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map with key 0 mapped to an empty ACStatusExt; readFrom builds it once and hands it
     * to the stream to describe the key and value types.
     */
    public static Map<Integer, ACStatusExt> cache_mapStatus2Info;
    @Nullable
    public Map<Integer, ACStatusExt> mapStatus2Info = null;
    /**
     * Decodes the byte array stored by writeToParcel through readFrom into a new list object.
     */
    public static final Parcelable.Creator<ACStatusExtList> CREATOR = new Parcelable.Creator<ACStatusExtList>() {
        @Override // android.os.Parcelable.Creator
        public ACStatusExtList createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACStatusExtList aCStatusExtList = new ACStatusExtList();
            aCStatusExtList.readFrom(jceInputStream);
            return aCStatusExtList;
        }

        @Override // android.os.Parcelable.Creator
        public ACStatusExtList[] newArray(int size) {
            return new ACStatusExtList[size];
        }
    };

    public ACStatusExtList() {
    }

    public ACStatusExtList(Map<Integer, ACStatusExt> mapStatus2Info) {
        this.mapStatus2Info = mapStatus2Info;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACStatusExtList";
    }

    public String className() {
        return "HUYA.ACStatusExtList";
    }

    /**
     * Delegates to super.clone and returns null if CloneNotSupportedException is raised; the map
     * reference is not rebuilt here.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.mapStatus2Info, "mapStatus2Info");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class before comparing the single map through JceUtil.equals.
        if (obj == null || ACStatusExtList.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.mapStatus2Info, ((ACStatusExtList) obj).mapStatus2Info);
    }

    @Override
    public int hashCode() {
        // Hashes the single map field, matching what equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mapStatus2Info)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The sample map must exist before the read because the stream is given it for tag 0; it
        // is filled only on the first call.
        if (cache_mapStatus2Info == null) {
            cache_mapStatus2Info = new HashMap<>();
            cache_mapStatus2Info.put(0, new ACStatusExt());
        }
        this.mapStatus2Info = (Map) jceInputStream.read(cache_mapStatus2Info, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is the only field, so a null map produces output with no fields.
        Map<Integer, ACStatusExt> mapStatus2Info = this.mapStatus2Info;
        if (mapStatus2Info != null) {
            jceOutputStream.write(mapStatus2Info, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel payload is the JCE encoding from writeTo; flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
