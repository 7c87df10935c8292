/*
 * Models a material category, with a name and id, its own materials, nested subcategories and a
 * total count, as a tagged JCE struct. writeTo encodes the fields under tags 0 to 4, and readFrom
 * decodes them by the same tags. For Android, writeToParcel sends that encoding as one byte array,
 * and CREATOR wraps the bytes back into a JceInputStream and calls readFrom. Decoding relies on
 * two static prototype lists that all instances share. Because subcategories are the same type,
 * decoding recurses through nested levels.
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

/**
 * Tag numbers follow declaration order: sId is 0, sName 1, vMaterial 2, vSubClass 3 and
 * iMaterialCount 4. Any peer that encodes or decodes this struct must use the same numbers.
 */
public class VideoSDKMaterialClass extends JceStruct implements Cloneable, Parcelable {

    /**
     * 分类ID
     */
    @Nullable
    public String sId = "";

    /**
     * 分类名
     */
    @Nullable
    public String sName = "";

    /**
     * 素材列表
     */
    @Nullable
    public ArrayList<VideoSDKMaterial> vMaterial = null;

    /**
     * 子分类列表
     */
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vSubClass = null;

    /**
     * 素材总数
     */
    public int iMaterialCount = 0;

    public VideoSDKMaterialClass() {}

    public VideoSDKMaterialClass(String sId, String sName, ArrayList<VideoSDKMaterial> vMaterial, ArrayList<VideoSDKMaterialClass> vSubClass, int iMaterialCount) {
        this.sId = sId;
        this.sName = sName;
        this.vMaterial = vMaterial;
        this.vSubClass = vSubClass;
        this.iMaterialCount = iMaterialCount;
    }

    public String className() {
        return "HUYA.VideoSDKMaterialClass";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoSDKMaterialClass";
    }

    /**
     * The copy comes from super.clone(). If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned, so callers must check for null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (VideoSDKMaterialClass)super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sId, "sId");
        jd.display(this.sName, "sName");
        jd.display(this.vMaterial, "vMaterial");
        jd.display(this.vSubClass, "vSubClass");
        jd.display(this.iMaterialCount, "iMaterialCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // The check compares exact classes, so an instance of a subclass is never equal to an
        // instance of this class.
        if (VideoSDKMaterialClass.class != o.getClass()) return false;
        VideoSDKMaterialClass other = (VideoSDKMaterialClass)o;
        return (
            JceUtil.equals(this.sId, other.sId) && 
            JceUtil.equals(this.sName, other.sName) && 
            JceUtil.equals(this.vMaterial, other.vMaterial) && 
            JceUtil.equals(this.vSubClass, other.vSubClass) && 
            JceUtil.equals(this.iMaterialCount, other.iMaterialCount)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.sId), 
            JceUtil.hashCode(this.sName), 
            JceUtil.hashCode(this.vMaterial), 
            JceUtil.hashCode(this.vSubClass), 
            JceUtil.hashCode(this.iMaterialCount)
        });
    }

    /**
     * These are static element prototypes that readFrom passes to the stream so it knows the
     * element type of each list. All instances share them.
     */
    public static ArrayList<VideoSDKMaterial> cache_vMaterial;
    public static ArrayList<VideoSDKMaterialClass> cache_vSubClass;

    @Override
    public void readFrom(JceInputStream _is) {
        this.sId = _is.readString(0, false);
        this.sName = _is.readString(1, false);
        // The list is seeded lazily with a single empty VideoSDKMaterial the first time any
        // instance decodes, and is reused after that.
        if (null == cache_vMaterial) {
            cache_vMaterial = new ArrayList<>();
            VideoSDKMaterial material = new VideoSDKMaterial();
            cache_vMaterial.add(material);
        }
        this.vMaterial = _is.read(cache_vMaterial, 2, false);
        if (null == cache_vSubClass) {
            cache_vSubClass = new ArrayList<>();
            // The prototype element is this same class, so each decoded subcategory runs readFrom
            // again on its own nested levels.
            VideoSDKMaterialClass subClass = new VideoSDKMaterialClass();
            cache_vSubClass.add(subClass);
        }
        this.vSubClass = _is.read(cache_vSubClass, 3, false);
        this.iMaterialCount = _is.read(this.iMaterialCount, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the encoding. For example, with sId "a" and every
        // other reference field null, only tags 0 and 4 are written.
        if (null != this.sId) {
            _os.write(this.sId, 0);
        }
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.vMaterial) {
            _os.write(this.vMaterial, 2);
        }
        if (null != this.vSubClass) {
            _os.write(this.vSubClass, 3);
        }
        // The count is a primitive, so it is written every time, even when it is 0.
        _os.write(this.iMaterialCount, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored. The parcel carries only the JCE bytes, so the same field
        // rules apply as in writeTo.
        JceOutputStream b = new JceOutputStream();
        this.writeTo(b);
        parcel.writeByteArray(b.toByteArray());
    }

    public static final Creator<VideoSDKMaterialClass> CREATOR = new Creator<VideoSDKMaterialClass>() {
        @Override
        public VideoSDKMaterialClass createFromParcel(Parcel parcel) {
            // The method reads the single byte array written by writeToParcel and decodes it into
            // a fresh instance.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            VideoSDKMaterialClass v = new VideoSDKMaterialClass();
            v.readFrom(is);
            return v;
        }

        @Override
        public VideoSDKMaterialClass[] newArray(int size) {
            return new VideoSDKMaterialClass[size];
        }
    };

}
