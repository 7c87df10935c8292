/*
 * Holds one resource entry made of a string id, an int type and a raw byte payload, and converts
 * it to and from the JCE tagged binary format using tags 0, 1 and 2 in that order. writeTo and
 * readFrom are the core. writeToParcel and CREATOR wrap them so that an Android Parcel carries
 * just one JCE-encoded byte array. equals and hashCode compare the same three fields, and display
 * prints them for debugging.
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
 * 全局资源包合集中的一个对象
 *
 */
public class UniformResourceItem extends JceStruct implements Cloneable,Parcelable{
    @Nullable
    public String sId = "";

    public int iType = 0;

    @Nullable
    public byte[] vData = null;

    public UniformResourceItem() {
    }
    
    /**
     * Shallow copy: the clone shares the same vData array and sId string as the original, so
     * changing the array's bytes through one object is visible through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return o;
    }

    public UniformResourceItem(String sId, int iType, byte[] vData) {
        this.sId = sId;
        this.iType = iType;
        this.vData = vData;
    }
    
    /**
     * flags is ignored. The whole object travels as a single byte array, which CREATOR must read
     * back with createByteArray in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UniformResourceItem> CREATOR = new Creator<UniformResourceItem>() {
        @Override
        public UniformResourceItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UniformResourceItem item = new UniformResourceItem();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UniformResourceItem[] newArray(int size) {
            return new UniformResourceItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.UniformResourceItem";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.UniformResourceItem";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sId, "sId");
        _ds.display(this.iType, "iType");
        _ds.display(this.vData, "vData");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UniformResourceItem.class != o.getClass()) return false;
        UniformResourceItem other = (UniformResourceItem) o;
        return (JceUtil.equals(this.sId, other.sId)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.vData, other.vData));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)});
    }
    
    /**
     * Static and shared by every instance: a one-byte prototype that tells the stream tag 2 holds
     * a byte array. It is created on the first readFrom.
     */
    public static byte[] cache_vData;
    @Override
    public void readFrom(JceInputStream _is) {
        this.sId = _is.readString(0, false);
        // The current iType is passed as the default that is kept if tag 1 is missing from the
        // input.
        this.iType = _is.read(this.iType, 1, false);
        if (null == cache_vData) {
            cache_vData = new byte[1];
            byte vTemp = (byte) 0;
            cache_vData[0] = vTemp;
        }
        this.vData = _is.read(cache_vData, 2, false);
    }

    /**
     * A null sId or vData is left out of the output entirely rather than written as empty, so a
     * reader sees that tag as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sId) {
            _os.write(this.sId, 0);
        }
        _os.write(this.iType, 1);
        if (null != this.vData) {
            _os.write(this.vData, 2);
        }
    }

    
}
