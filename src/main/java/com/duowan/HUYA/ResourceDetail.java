/*
 * Describes one resource as a type code, name and content strings, two nested CloudMixPosInfo
 * positions, a crop flag and a z-order, encoded as JCE tags 0 through 6 in that order. writeTo and
 * readFrom must give each field the same tag, while display, equals and hashCode all walk the same
 * seven fields. Parcel support wraps the whole JCE encoding in one byte array. Decoding the two
 * nested positions uses static prototype objects that every instance shares.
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

/**
 * 资源详情
 */
public class ResourceDetail extends JceStruct implements Cloneable, Parcelable {

   public int iType = 0;

   @Nullable 
   public String sName = "";

   @Nullable 
   public String sContent = "";

   /**
    * Null by default, and writeTo skips tag 3 while it is null, so a default-constructed object
    * encodes no position.
    */
   @Nullable 
   public CloudMixPosInfo tPos = null;

   @Nullable 
   public CloudMixPosInfo tCropPos = null;

   public boolean bIsCrop = false;

    /**
     * 显示层级
     */ 
   public int iZOrder = 100000;

    public ResourceDetail(){
    }
    /**
     * Stores every argument as given, with no null checks; the two position objects are shared
     * with the caller, not copied.
     */
    public ResourceDetail(int iType,String sName,String sContent,CloudMixPosInfo tPos,CloudMixPosInfo tCropPos,boolean bIsCrop,int iZOrder){
        this.iType = iType;
        this.sName = sName;
        this.sContent = sContent;
        this.tPos = tPos;
        this.tCropPos = tCropPos;
        this.bIsCrop = bIsCrop;
        this.iZOrder = iZOrder;
    }

    
    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sName, "sName");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.tPos, "tPos");
        _ds.display(this.tCropPos, "tCropPos");
        _ds.display(this.bIsCrop, "bIsCrop");
        _ds.display(this.iZOrder, "iZOrder");
    }

    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ResourceDetail.class != o.getClass()) {
            return false;
        }

        ResourceDetail t = (ResourceDetail) o;
        // Compares all seven fields, including the nested positions through JceUtil.equals, so
        // hashCode below must cover the same set of fields.
        return (
            JceUtil.equals(this.iType, t.iType) && 
            JceUtil.equals(this.sName, t.sName) && 
            JceUtil.equals(this.sContent, t.sContent) && 
            JceUtil.equals(this.tPos, t.tPos) && 
            JceUtil.equals(this.tCropPos, t.tCropPos) && 
            JceUtil.equals(this.bIsCrop, t.bIsCrop) && 
            JceUtil.equals(this.iZOrder, t.iZOrder));
    }

    
    /**
     * Field order in this array matters: Arrays.hashCode folds each element as 31 * h + element,
     * so swapping two entries changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.sName),
            JceUtil.hashCode(this.sContent),
            JceUtil.hashCode(this.tPos),
            JceUtil.hashCode(this.tCropPos),
            JceUtil.hashCode(this.bIsCrop),
            JceUtil.hashCode(this.iZOrder)});
    }

    /**
     * These static caches are shared by all instances and created lazily during readFrom; they are
     * passed to the stream read calls for tags 3 and 4.
     */
    public static CloudMixPosInfo cache_tPos;
    public static CloudMixPosInfo cache_tCropPos;
    public void readFrom(JceInputStream _is) {
        // Each primitive read receives the field's current value, which for a fresh object is its
        // initial value (0 here, then false and 100000 further down).
        this.iType = _is.read(this.iType, 0, false);
        this.sName = _is.readString(1, false);
        this.sContent = _is.readString(2, false);
        // The null check means the cache is allocated once, on the first decode, not on every
        // call.
        if (null == cache_tPos) {
            cache_tPos = new CloudMixPosInfo();
        }
        this.tPos = (CloudMixPosInfo) _is.read((JceStruct)cache_tPos, 3, false);
        if (null == cache_tCropPos) {
            cache_tCropPos = new CloudMixPosInfo();
        }
        this.tCropPos = (CloudMixPosInfo) _is.read((JceStruct)cache_tCropPos, 4, false);
        this.bIsCrop = _is.read(this.bIsCrop, 5, false);
        this.iZOrder = _is.read(this.iZOrder, 6, false);
    }

    
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written even at their initial values; only reference fields that
        // are null are left out of the stream.
        _os.write(this.iType, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }
        if (null != this.tPos) {
            _os.write((JceStruct)this.tPos, 3);
        }
        if (null != this.tCropPos) {
            _os.write((JceStruct)this.tCropPos, 4);
        }
        _os.write(this.bIsCrop, 5);
        _os.write(this.iZOrder, 6);
    }

    
    public String className() {
        return "HUYA.ResourceDetail";
    }

    
    public String fullClassName() {
        return "com.duowan.HUYA.ResourceDetail";
    }

    
    public static final Creator<ResourceDetail> CREATOR = new Creator<ResourceDetail>() {
        @Override
        public ResourceDetail createFromParcel(Parcel source) {
            // Reverses writeToParcel: it takes the JCE byte array from the parcel and decodes it
            // into a new instance with readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ResourceDetail r = new ResourceDetail();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public ResourceDetail[] newArray(int size) {
            return new ResourceDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
