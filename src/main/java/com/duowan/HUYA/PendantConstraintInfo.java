/*
 * Holds a category constraint as a single int id plus an optional list of integer ids, and
 * converts it to and from JCE tagged binary. Every assignment, in both constructors and in
 * readFrom, goes through the setters, which store the value as given. readFrom decodes the list
 * with a static Integer prototype shared by all instances. The Parcelable methods carry writeTo's
 * bytes as one byte array.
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

public class PendantConstraintInfo extends JceStruct implements Cloneable, Parcelable {

    // Prototype list whose single element tells the reader which type to decode
    public static ArrayList<Integer> cache_vCategoryId;

    public int iCategoryId = 0;
    public ArrayList<Integer> vCategoryId = null;

    /**
     * The setter calls store each field's own initial value back into it, so a new instance has 0
     * and a null list.
     */
    public PendantConstraintInfo() {
        setICategoryId(this.iCategoryId);
        setVCategoryId(this.vCategoryId);
    }

    public PendantConstraintInfo(int iCategoryId, ArrayList<Integer> vCategoryId) {
        setICategoryId(iCategoryId);
        setVCategoryId(vCategoryId);
    }


    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (PendantConstraintInfo.class != obj.getClass())
            return false;
        PendantConstraintInfo other = (PendantConstraintInfo) obj;
        return JceUtil.equals(iCategoryId, other.iCategoryId) && JceUtil.equals(vCategoryId, other.vCategoryId);

    }

    /**
     * Combines the same two fields that equals compares, so equal constraints hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(iCategoryId), JceUtil.hashCode(vCategoryId)});

    }

    public int getICategoryId() {
        return this.iCategoryId;
    }

    public void setICategoryId(int iCategoryId) {
        this.iCategoryId = iCategoryId;
    }

    public ArrayList<Integer> getVCategoryId() {
        return this.vCategoryId;
    }

    public void setVCategoryId(ArrayList<Integer> vCategoryId) {
        this.vCategoryId = vCategoryId;
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read before the list at tag 1, matching the order writeTo uses.
        setICategoryId(_is.read(this.iCategoryId, 0, false));

        if (null == cache_vCategoryId) {
            cache_vCategoryId = new ArrayList<>();
            // The Integer element tells the reader to decode the list entries as integers.
            Integer categoryId = 0;
            cache_vCategoryId.add(categoryId);
        }
        setVCategoryId((ArrayList) _is.read(cache_vCategoryId, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // iCategoryId is always written, even when it is 0, while a null vCategoryId is omitted.
        // Such an instance emits only tag 0.
        _os.write(this.iCategoryId, 0);
        if (null != this.vCategoryId) {
            _os.write(this.vCategoryId, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCategoryId, "iCategoryId");
        _ds.display(this.vCategoryId, "vCategoryId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one byte array. The flags argument is
        // unused.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PendantConstraintInfo> CREATOR = new Creator<PendantConstraintInfo>() {
        @Override
        public PendantConstraintInfo createFromParcel(Parcel source) {
            // Decodes the array from writeToParcel into an instance made by the no-argument
            // constructor, whose fields readFrom then overwrites.
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PendantConstraintInfo result = new PendantConstraintInfo();
            result.readFrom(is);
            return result;
        }

        @Override
        public PendantConstraintInfo[] newArray(int size) {
            return new PendantConstraintInfo[size];
        }
    };

    public String className() {
        return "HUYA.PendantConstraintInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PendantConstraintInfo";
    }
}
