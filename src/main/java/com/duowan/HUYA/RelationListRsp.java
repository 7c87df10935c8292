/*
 * Holds a relation-list response with a nullable RelationItem list at tag 0 and an int iHasMore at
 * tag 1. writeTo and readFrom translate it to and from JCE bytes, and the Parcelable methods carry
 * those bytes as one byte array. A static one-element template list, created on the first read,
 * gives the reader the list's element type.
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

public class RelationListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<RelationItem> vItems = null;
    public int iHasMore = 0;

    public RelationListRsp() {
    }

    public RelationListRsp(ArrayList<RelationItem> vItems, int iHasMore) {
        this.vItems = vItems;
        this.iHasMore = iHasMore;
    }

    public String className() {
        return "HUYA.RelationListRsp";
    }

    @Override
    public Object clone() {
        // Returns null rather than propagating CloneNotSupportedException from the superclass.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer sbDisplayer = new JceDisplayer(sb, level);
        sbDisplayer.display(this.vItems, "vItems");
        sbDisplayer.display(this.iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || RelationListRsp.class != o.getClass()) {
            return false;
        }

        RelationListRsp t = (RelationListRsp) o;
        // Compares only vItems and iHasMore, the same fields hashCode combines below.
        return JceUtil.equals(this.vItems, t.vItems) && JceUtil.equals(this.iHasMore, t.iHasMore);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iHasMore)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationListRsp";
    }

    /**
     * Shared by all instances; it is used only as the type template when decoding tag 0.
     */
    public static ArrayList<RelationItem> cache_vItems;

    @Override
    public void readFrom(JceInputStream os) {
        // Seeds the template with one blank RelationItem on the first read so the element type is
        // known.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<RelationItem>();
            RelationItem tmp_0 = new RelationItem();
            cache_vItems.add(tmp_0);
        }
        this.vItems = os.read(cache_vItems, 0, false);
        // If tag 1 is absent, iHasMore keeps its current value, 0 for a fresh instance.
        this.iHasMore = os.read(this.iHasMore, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null list omits tag 0, while tag 1 is always written.
        if (null != this.vItems) {
            os.write(this.vItems, 0);
        }

        os.write(this.iHasMore, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // Stores the JCE encoding as one byte array, the form createFromParcel reads back.
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RelationListRsp> CREATOR = new Creator<RelationListRsp>() {

        @Override
        public RelationListRsp createFromParcel(Parcel source) {
            RelationListRsp ret = new RelationListRsp();
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public RelationListRsp[] newArray(int size) {
            return new RelationListRsp[size];
        }
    };

}
