/*
 * Describes one resource tab as an id, a name, a description, a secondary resource id, an icon and
 * a weight, encoded as JCE tags 0 through 5 in that order. writeTo and readFrom must assign each
 * field the same tag. display, equals and hashCode walk the same six fields in that same order.
 * Parcelling stores the full JCE encoding as a single byte array and rebuilds the object from it.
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
 * 资源的tab信息
 */
public class ResourceTagInfo extends JceStruct implements Cloneable, Parcelable {

   public int iTagId = 0;

   @Nullable 
   public String sTabName = "";

   @Nullable 
   public String sTabDesc = "";

    /**
     * 二级资源id
     */ 
   @Nullable 
   public String sSecondaryId = "";

   @Nullable 
   public String sTabIcon = "";

   public int iWeight = 0;

    public ResourceTagInfo(){
    }
    /**
     * Stores each argument directly, with no null checks on the four strings.
     */
    public ResourceTagInfo(int iTagId,String sTabName,String sTabDesc,String sSecondaryId,String sTabIcon,int iWeight){
        this.iTagId = iTagId;
        this.sTabName = sTabName;
        this.sTabDesc = sTabDesc;
        this.sSecondaryId = sSecondaryId;
        this.sTabIcon = sTabIcon;
        this.iWeight = iWeight;
    }

    
    /**
     * If super.clone() throws CloneNotSupportedException, the exception is caught and null is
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

    
    /**
     * Writes each field with its name at the given indent level, in tag order, for readable
     * output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTagId, "iTagId");
        _ds.display(this.sTabName, "sTabName");
        _ds.display(this.sTabDesc, "sTabDesc");
        _ds.display(this.sSecondaryId, "sSecondaryId");
        _ds.display(this.sTabIcon, "sTabIcon");
        _ds.display(this.iWeight, "iWeight");
    }

    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal to this type.
        if (null == o || ResourceTagInfo.class != o.getClass()) {
            return false;
        }

        ResourceTagInfo t = (ResourceTagInfo) o;
        return (
            JceUtil.equals(this.iTagId, t.iTagId) && 
            JceUtil.equals(this.sTabName, t.sTabName) && 
            JceUtil.equals(this.sTabDesc, t.sTabDesc) && 
            JceUtil.equals(this.sSecondaryId, t.sSecondaryId) && 
            JceUtil.equals(this.sTabIcon, t.sTabIcon) && 
            JceUtil.equals(this.iWeight, t.iWeight));
    }

    
    /**
     * Uses the same six fields as equals, so equal objects produce equal hashes. Reordering the
     * array changes the value because of the 31 * h fold.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iTagId),
            JceUtil.hashCode(this.sTabName),
            JceUtil.hashCode(this.sTabDesc),
            JceUtil.hashCode(this.sSecondaryId),
            JceUtil.hashCode(this.sTabIcon),
            JceUtil.hashCode(this.iWeight)});
    }

    
    /**
     * The two int reads pass their current values, 0 for a fresh object; the four strings are read
     * with readString and no fallback argument.
     */
    public void readFrom(JceInputStream _is) {
        this.iTagId = _is.read(this.iTagId, 0, false);
        this.sTabName = _is.readString(1, false);
        this.sTabDesc = _is.readString(2, false);
        this.sSecondaryId = _is.readString(3, false);
        this.sTabIcon = _is.readString(4, false);
        this.iWeight = _is.read(this.iWeight, 5, false);
    }

    
    /**
     * iTagId and iWeight are always written, even when they are 0, while each string is written
     * only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTagId, 0);
        if (null != this.sTabName) {
            _os.write(this.sTabName, 1);
        }
        if (null != this.sTabDesc) {
            _os.write(this.sTabDesc, 2);
        }
        if (null != this.sSecondaryId) {
            _os.write(this.sSecondaryId, 3);
        }
        if (null != this.sTabIcon) {
            _os.write(this.sTabIcon, 4);
        }
        _os.write(this.iWeight, 5);
    }

    
    public String className() {
        return "HUYA.ResourceTagInfo";
    }

    
    public String fullClassName() {
        return "com.duowan.HUYA.ResourceTagInfo";
    }

    
    public static final Creator<ResourceTagInfo> CREATOR = new Creator<ResourceTagInfo>() {
        @Override
        public ResourceTagInfo createFromParcel(Parcel source) {
            // Decodes the byte array that writeToParcel produced, using readFrom on a new
            // instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ResourceTagInfo r = new ResourceTagInfo();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public ResourceTagInfo[] newArray(int size) {
            return new ResourceTagInfo[size];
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
