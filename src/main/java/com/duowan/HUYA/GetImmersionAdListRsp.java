/*
 * Carries the response to an immersion ad list request: one map from Integer keys to lists of
 * ImmersionItem, encoded as JCE tag 0. writeTo and readFrom convert it to and from tagged bytes,
 * and writeToParcel with CREATOR carry those bytes inside a Parcel. readFrom builds the shared
 * static prototype on its first call.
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
import java.util.HashMap;
import java.util.Map;

public class GetImmersionAdListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored; if the map was null when written, those
     * bytes hold no tag 0.
     */
    public static final Parcelable.Creator<GetImmersionAdListRsp> CREATOR = new Parcelable.Creator<GetImmersionAdListRsp>() {
        public GetImmersionAdListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetImmersionAdListRsp getImmersionAdListRsp = new GetImmersionAdListRsp();
            getImmersionAdListRsp.readFrom(jceInputStream);
            return getImmersionAdListRsp;
        }

        public GetImmersionAdListRsp[] newArray(int size) {
            return new GetImmersionAdListRsp[size];
        }
    };
    // Prototype value that tells the input stream which types to decode
    public static Map<Integer, ArrayList<ImmersionItem>> cache_mpPos2AdList;

    /**
     * Null is allowed and makes writeTo emit nothing at all, since this is the only field.
     */
    @Nullable
    public Map<Integer, ArrayList<ImmersionItem>> mpPos2AdList = null;

    /**
     * Returns super.clone, or null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetImmersionAdListRsp.class != obj.getClass()) {
            return false;
        }
        // Only the map decides equality, and only for objects of exactly this class.
        return JceUtil.equals(this.mpPos2AdList, ((GetImmersionAdListRsp) obj).mpPos2AdList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpPos2AdList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Key 0 and a one-item list tell the stream to decode Integer keys and lists of
        // ImmersionItem values. The prototype is made once and shared by all instances.
        if (cache_mpPos2AdList == null) {
            cache_mpPos2AdList = new HashMap<>();
            ArrayList<ImmersionItem> arrayList = new ArrayList<>();
            arrayList.add(new ImmersionItem());
            cache_mpPos2AdList.put(0, arrayList);
        }
        // Tag 0 is read as optional, so a stream without it does not fail.
        this.mpPos2AdList = (Map) jceInputStream.read(cache_mpPos2AdList, 0, false);
    }

    /**
     * Writes tag 0 only when the map is non-null, matching the optional read in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.mpPos2AdList != null) {
            jceOutputStream.write(this.mpPos2AdList, 0);
        }
    }

    /**
     * Encodes with writeTo and stores the bytes as one array for CREATOR; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetImmersionAdListRsp() {
    }

    /**
     * The map is kept by reference, not copied.
     */
    public GetImmersionAdListRsp(Map<Integer, ArrayList<ImmersionItem>> mpPos2AdList) {
        this.mpPos2AdList = mpPos2AdList;
    }

    /**
     * Appends the map with its name to sb at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.mpPos2AdList, "mpPos2AdList");
    }

    public String className() {
        return "HUYA.GetImmersionAdListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionAdListRsp";
    }
}
