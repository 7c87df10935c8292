/*
 * Holds one virtual actor's material record, made of an id string, an integer gender and a list of
 * material items, and converts it to and from the Jce tagged binary format and Android Parcels.
 * writeTo emits tags 0, 1 and 2, and readFrom reads the same tags back. The Parcel path wraps
 * exactly that encoding as one byte array, so both paths share one layout.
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
 * 虚拟人素材信息
 */
public class HuyaVirtualActorMaterials extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, decoding it
     * through readFrom.
     */
    public static final Parcelable.Creator<HuyaVirtualActorMaterials> CREATOR = new Parcelable.Creator<HuyaVirtualActorMaterials>() {
        public HuyaVirtualActorMaterials createFromParcel(Parcel _os) {
            byte[] data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            HuyaVirtualActorMaterials _obj = new HuyaVirtualActorMaterials();
            _obj.readFrom(_is);
            return _obj;
        }

        public HuyaVirtualActorMaterials[] newArray(int size) {
            return new HuyaVirtualActorMaterials[size];
        }
    };

    public String actorId = "";
    public int gender = 0;
    public ArrayList<HuyaVirtualActorMaterialItem> vecMaterial = null;

    public HuyaVirtualActorMaterials() {
    }

    public HuyaVirtualActorMaterials(String actorId, int gender, ArrayList<HuyaVirtualActorMaterialItem> vecMaterial) {
        this.actorId = actorId;
        this.gender = gender;
        this.vecMaterial = vecMaterial;
    }

    /**
     * Shallow copy from Object.clone, so the list is shared with the original. Because the class
     * implements Cloneable the catch branch should not run; if it did, null would be returned.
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
        _ds.display(actorId, "actorId");
        _ds.display(gender, "gender");
        _ds.display(vecMaterial, "vecMaterial");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so a subclass instance is never equal to this one even with identical
        // fields.
        if (HuyaVirtualActorMaterials.class != o.getClass()) {
            return false;
        }
        HuyaVirtualActorMaterials t = (HuyaVirtualActorMaterials) o;
        return JceUtil.equals(actorId, t.actorId) && JceUtil.equals(gender, t.gender) && JceUtil.equals(vecMaterial, t.vecMaterial);
    }

    public String getActorId() {
        return actorId;
    }

    public int getGender() {
        return gender;
    }

    public ArrayList<HuyaVirtualActorMaterialItem> getVecMaterial() {
        return vecMaterial;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(actorId), JceUtil.hashCode(gender), JceUtil.hashCode(vecMaterial)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setActorId(_is.readString(0, false));
        // The current gender is passed as the fallback value, so a stream without tag 1 leaves it
        // unchanged, which is 0 on a new object.
        setGender(_is.read(gender, 1, false));

        // The one-element list is a sample that tells the reader which element type to build. It
        // is created on the first call and then reused by every instance through the static field.
        if (cache_vecMaterial == null) {
            cache_vecMaterial = new ArrayList<>();
            cache_vecMaterial.add(new HuyaVirtualActorMaterialItem());
        }
        setVecMaterial(_is.read(cache_vecMaterial, 2, false));
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setVecMaterial(ArrayList<HuyaVirtualActorMaterialItem> vecMaterial) {
        this.vecMaterial = vecMaterial;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the stream; gender is a primitive and
        // is always written.
        if (null != actorId) {
            _os.write(actorId, 0);
        }
        _os.write(gender, 1);
        if (null != vecMaterial) {
            _os.write(vecMaterial, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorMaterials";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorMaterials";
    }

    public static ArrayList<HuyaVirtualActorMaterialItem> cache_vecMaterial;
}
