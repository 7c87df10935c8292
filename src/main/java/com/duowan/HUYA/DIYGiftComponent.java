/*
 * Describes one gift or avatar-frame component by id and name, with a list of mutually exclusive
 * component ids and a list of DIYGiftComponentItem materials, and carries it through the JCE
 * tagged encoding. readFrom and writeTo share tags 0 to 3 in field order, and the Parcelable
 * support wraps that encoding in a byte array. Two static cache_ lists are built on the first
 * readFrom and shared by all instances; they supply sample elements so the stream can tell the
 * list element types.
 */
package com.duowan.HUYA;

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
 * 礼物或头像框组件
 */
public class DIYGiftComponent extends JceStruct implements Cloneable, Parcelable {

    //组件id
    public int iComponentId = 0;

    //组件名称
    public String sComponentName = "";

    //互斥组件id
    public ArrayList<Integer> vMutexComponent = null;

    //需要参与混游的素材
    public ArrayList<DIYGiftComponentItem> vExtMaterials = null;

    /**
     * Leaves the id at 0, the name empty and both lists null.
     */
    public DIYGiftComponent() {

    }

    /**
     * Keeps the caller's lists by reference rather than copying them.
     */
    public DIYGiftComponent(int iComponentId, String sComponentName, ArrayList<Integer> vMutexComponent, ArrayList<DIYGiftComponentItem> vExtMaterials) {
        this.iComponentId = iComponentId;
        this.sComponentName = sComponentName;
        this.vMutexComponent = vMutexComponent;
        this.vExtMaterials = vExtMaterials;
    }

    /**
     * Shallow copy: both lists are shared with the clone, so editing one list affects both
     * objects; null comes back if super.clone throws.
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
        _ds.display(iComponentId, "iComponentId");
        _ds.display(sComponentName, "sComponentName");
        _ds.display(vMutexComponent, "vMutexComponent");
        _ds.display(vExtMaterials, "vExtMaterials");
    }

    /**
     * Requires the exact class, then compares the id, the name and both lists through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (o.getClass() != DIYGiftComponent.class) {
            return false;
        }
        DIYGiftComponent t = (DIYGiftComponent) o;
        return JceUtil.equals(this.iComponentId, t.iComponentId)
                && JceUtil.equals(this.sComponentName, t.sComponentName)
                && JceUtil.equals(this.vMutexComponent, t.vMutexComponent)
                && JceUtil.equals(this.vExtMaterials, t.vExtMaterials);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, in the same order, so equal components hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iComponentId),
                JceUtil.hashCode(this.sComponentName),
                JceUtil.hashCode(this.vMutexComponent),
                JceUtil.hashCode(this.vExtMaterials)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sample lists for readFrom, shared across all instances and built lazily; each holds a single
     * element that only indicates the element type.
     */
    public static ArrayList<Integer> cache_vMutexComponent = null;
    public static ArrayList<DIYGiftComponentItem> cache_vExtMaterials = null;


    @Override
    public void readFrom(JceInputStream _is) {
        // The current id serves as the default, so a missing tag 0 leaves it unchanged.
        this.iComponentId = _is.read(this.iComponentId, 0, false);

        this.sComponentName = _is.readString(1, false);

        // A single Integer 0 marks tag 2 as a list of integers.
        if (null == cache_vMutexComponent) {
            cache_vMutexComponent = new ArrayList<Integer>();
            Integer _vMutexComponent = 0;
            cache_vMutexComponent.add(_vMutexComponent);
        }
        this.vMutexComponent = _is.read(cache_vMutexComponent, 2, false);

        // A blank DIYGiftComponentItem marks tag 3 as a list of that struct type.
        if (null == cache_vExtMaterials) {
            cache_vExtMaterials = new ArrayList<>();
            DIYGiftComponentItem _vExtMaterials = new DIYGiftComponentItem();
            cache_vExtMaterials.add(_vExtMaterials);
        }
        this.vExtMaterials = _is.read(cache_vExtMaterials, 3, false);

    }

    /**
     * The id is always written; the name and both lists are skipped when null, so a reader sees
     * those tags as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iComponentId, 0);
        if (null != sComponentName) {
            _os.write(this.sComponentName, 1);
        }
        if (null != vMutexComponent) {
            _os.write(this.vMutexComponent, 2);
        }
        if (null != vExtMaterials) {
            _os.write(this.vExtMaterials, 3);
        }
    }

    public String className() {
        return "HUYA.DIYGiftComponent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYGiftComponent";
    }

    /**
     * The flags argument is ignored; the struct is serialized into one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, final int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<DIYGiftComponent> CREATOR = new Creator<DIYGiftComponent>() {
        @Override
        public DIYGiftComponent createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel and decodes it into a fresh instance
            // through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            DIYGiftComponent r = new DIYGiftComponent();
            r.readFrom(is);
            return r;
        }

        @Override
        public DIYGiftComponent[] newArray(int size) {
            return new DIYGiftComponent[size];
        }
    };
}
