/*
 * Wraps one optional map from Integer to ImmersionYLSubTab stored under JCE tag 0. readFrom and
 * writeTo use that tag. writeToParcel stores the JCE bytes in a Parcel as one byte array, and
 * CREATOR decodes them back through readFrom. A static one-entry map, built on the first decode
 * and shared by all instances, gives the decoder its key and value types.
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

public class GetImmersionYLSubTabRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype map, filled once with a 0 key and an empty ImmersionYLSubTab so that the
     * decoder knows which key and value types to build.
     */
    public static Map<Integer, ImmersionYLSubTab> cache_mpType2SubTab;

    @Nullable
    public Map<Integer, ImmersionYLSubTab> mpType2SubTab = null;

    public GetImmersionYLSubTabRsp() {
    }

    public GetImmersionYLSubTabRsp(Map<Integer, ImmersionYLSubTab> mpType2SubTab) {
        this.mpType2SubTab = mpType2SubTab;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException; the map reference is not
     * copied here.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.mpType2SubTab, "mpType2SubTab");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass holding the same map is
        // unequal.
        if (GetImmersionYLSubTabRsp.class != object.getClass()) {
            return false;
        }
        GetImmersionYLSubTabRsp getImmersionYLSubTabRsp = (GetImmersionYLSubTabRsp) object;
        return JceUtil.equals(this.mpType2SubTab, getImmersionYLSubTabRsp.mpType2SubTab);
    }

    public int hashCode() {
        // With one field, Arrays.hashCode yields 31 + h; a map hash of 0 gives 31.
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.mpType2SubTab);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built only on the first decode; every later readFrom on any instance reuses this same
        // prototype.
        if (cache_mpType2SubTab == null) {
            cache_mpType2SubTab = new HashMap<Integer, ImmersionYLSubTab>();
            Integer key = 0;
            ImmersionYLSubTab immersionYLSubTab = new ImmersionYLSubTab();
            cache_mpType2SubTab.put(key, immersionYLSubTab);
        }
        // Tag 0 is optional, so a stream without it raises no error.
        this.mpType2SubTab = (Map) jceInputStream.read(cache_mpType2SubTab, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map writes nothing, so the encoding has no tag 0 and decoding it finds no map.
        if (this.mpType2SubTab != null) {
            jceOutputStream.write(this.mpType2SubTab, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The byte array written here is what createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetImmersionYLSubTabRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionYLSubTabRsp";
    }

    public static final Parcelable.Creator<GetImmersionYLSubTabRsp> CREATOR = new Parcelable.Creator<GetImmersionYLSubTabRsp>() {

        public GetImmersionYLSubTabRsp createFromParcel(Parcel parcel) {
            // warp loads the parcel's bytes into the stream, and then a new instance fills its map
            // through readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetImmersionYLSubTabRsp getImmersionYLSubTabRsp = new GetImmersionYLSubTabRsp();
            getImmersionYLSubTabRsp.readFrom(jceInputStream);
            return getImmersionYLSubTabRsp;
        }

        public GetImmersionYLSubTabRsp[] newArray(int size) {
            return new GetImmersionYLSubTabRsp[size];
        }
    };

}
