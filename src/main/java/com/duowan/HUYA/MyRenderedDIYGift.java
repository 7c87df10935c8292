/*
 * Carries two long ids, an item type and a list of MyDIYGiftComponent entries, and converts them
 * to and from JCE tagged bytes on tags 0 to 3. writeTo and readFrom must keep the same tag for
 * each field. The Parcelable methods move those bytes through a Parcel as one byte array, and
 * CREATOR decodes them into a fresh default instance. equals, hashCode and display all cover the
 * same four fields.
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

public class MyRenderedDIYGift extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and built on the first readFrom; its single default component only
     * serves as the element-type template for decoding tag 3.
     */
    public static ArrayList<MyDIYGiftComponent> cache_vMyComponent;
    public long lUid;
    public long lPid;
    public int iItemType;
    /**
     * May be null, in which case writeTo omits tag 3.
     */
    public ArrayList<MyDIYGiftComponent> vMyComponent;

    /**
     * Numbers start at zero and the list at null; the setter calls reassign those same values.
     */
    public MyRenderedDIYGift() {
        this.lUid = 0L;
        this.lPid = 0L;
        this.iItemType = 0;
        this.vMyComponent = null;
        setLUid(lUid);
        setLPid(lPid);
        setIItemType(iItemType);
        setVMyComponent(vMyComponent);
    }

    /**
     * Values are stored unchecked. The list reference is kept as given, not copied, so later
     * changes by the caller show up here.
     */
    public MyRenderedDIYGift(long lUid, long lPid, int iItemType, ArrayList<MyDIYGiftComponent> vMyComponent) {
        this.lUid = 0L;
        this.lPid = 0L;
        this.iItemType = 0;
        this.vMyComponent = null;
        setLUid(lUid);
        setLPid(lPid);
        setIItemType(iItemType);
        setVMyComponent(vMyComponent);
    }

    /**
     * Shallow copy, so the clone shares vMyComponent with this object. Returns null if the
     * superclass refuses to clone, because the exception is swallowed.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.vMyComponent, "vMyComponent");
    }

    /**
     * Only an object of exactly this class can be equal. Fields are compared in tag order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MyRenderedDIYGift.class != o.getClass()) {
            return false;
        } else {
            MyRenderedDIYGift gift = (MyRenderedDIYGift) o;
            return !JceUtil.equals(this.lUid, gift.lUid) ? false : (!JceUtil.equals(this.lPid, gift.lPid) ? false : (!JceUtil.equals(this.iItemType, gift.iItemType) ? false : JceUtil.equals(this.vMyComponent, gift.vMyComponent)));
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MyRenderedDIYGift";
    }

    public String className() {
        return "HUYA.MyRenderedDIYGift";
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public ArrayList<MyDIYGiftComponent> getVMyComponent() {
        return this.vMyComponent;
    }

    /**
     * Uses the same four fields as equals, keeping the two consistent.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.vMyComponent)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Each number passes its current value as the default, so a tag missing from the bytes leaves
     * that field unchanged; on a fresh instance it stays zero.
     */
    public void readFrom(JceInputStream stream) {
        this.setLUid(stream.read(this.lUid, 0, false));
        this.setLPid(stream.read(this.lPid, 1, false));
        this.setIItemType(stream.read(this.iItemType, 2, false));
        // Built once and reused by every later read on any instance.
        if (cache_vMyComponent == null) {
            cache_vMyComponent = new ArrayList();
            MyDIYGiftComponent component = new MyDIYGiftComponent();
            cache_vMyComponent.add(component);
        }

        this.setVMyComponent((ArrayList) stream.read(cache_vMyComponent, 3, false));
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setVMyComponent(ArrayList<MyDIYGiftComponent> vMyComponent) {
        this.vMyComponent = vMyComponent;
    }

    /**
     * The three numbers are always written, even when zero; the list is written only when it is
     * non-null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.lPid, 1);
        stream.write(this.iItemType, 2);
        ArrayList components = this.vMyComponent;
        if (components != null) {
            stream.write(components, 3);
        }

    }

    /**
     * The whole struct travels as one JCE byte array, matching what createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Decodes the byte array into a fresh default instance through readFrom.
     */
    public static final Creator<MyRenderedDIYGift> CREATOR = new Creator<MyRenderedDIYGift>() {
        public MyRenderedDIYGift createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MyRenderedDIYGift gift = new MyRenderedDIYGift();
            gift.readFrom(stream);
            return gift;
        }

        public MyRenderedDIYGift[] newArray(int size) {
            return new MyRenderedDIYGift[size];
        }
    };
}
