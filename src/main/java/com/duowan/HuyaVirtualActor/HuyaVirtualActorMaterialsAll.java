/*
 * Wraps a list of per-actor material records as a single Jce struct with one field at tag 0, so a
 * whole set can be encoded or parcelled at once. Each element is a HuyaVirtualActorMaterials and
 * is encoded as a nested struct inside the list. Parcels carry the same Jce bytes as one byte
 * array.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 全部虚拟人素材信息
 */
public class HuyaVirtualActorMaterialsAll extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reverse of writeToParcel: takes the stored byte array and decodes it with readFrom.
     */
    public static final Parcelable.Creator<HuyaVirtualActorMaterialsAll> CREATOR = new Parcelable.Creator<HuyaVirtualActorMaterialsAll>() {
        public HuyaVirtualActorMaterialsAll createFromParcel(Parcel _os) {
            byte[] data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            HuyaVirtualActorMaterialsAll _obj = new HuyaVirtualActorMaterialsAll();
            _obj.readFrom(_is);
            return _obj;
        }

        public HuyaVirtualActorMaterialsAll[] newArray(int size) {
            return new HuyaVirtualActorMaterialsAll[size];
        }
    };

    public ArrayList<HuyaVirtualActorMaterials> vecMaterials = null;

    public HuyaVirtualActorMaterialsAll() {
    }

    public HuyaVirtualActorMaterialsAll(ArrayList<HuyaVirtualActorMaterials> vecMaterials) {
        this.vecMaterials = vecMaterials;
    }

    /**
     * Shallow copy, so the list and its elements are shared with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vecMaterials, "vecMaterials");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (HuyaVirtualActorMaterialsAll.class != o.getClass()) {
            return false;
        }
        HuyaVirtualActorMaterialsAll t = (HuyaVirtualActorMaterialsAll) o;
        return JceUtil.equals(vecMaterials, t.vecMaterials);
    }

    public ArrayList<HuyaVirtualActorMaterials> getVecMaterials() {
        return vecMaterials;
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array holding the list's hash, matching the single field that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vecMaterials)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample list holds one empty HuyaVirtualActorMaterials so the reader knows which
        // element type to create. It is built on the first call only.
        if (cache_vecMaterials == null) {
            cache_vecMaterials = new ArrayList<>();
            cache_vecMaterials.add(new HuyaVirtualActorMaterials());
        }
        setVecMaterials(_is.read(cache_vecMaterials, 0, false));
    }

    public void setVecMaterials(ArrayList<HuyaVirtualActorMaterials> vecMaterials) {
        this.vecMaterials = vecMaterials;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null list nothing is written and the struct encodes empty, so tag 0 is absent
        // when it is read back.
        if (null != vecMaterials) {
            _os.write(vecMaterials, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a fresh stream and stores the result as one byte array, the exact form
        // CREATOR expects.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorMaterialsAll";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorMaterialsAll";
    }

    /**
     * Static decoding sample shared by all instances; it stays null until the first readFrom.
     */
    public static ArrayList<HuyaVirtualActorMaterials> cache_vecMaterials;
}
