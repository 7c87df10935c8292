/*
 * Wraps a single list of ACUnionRankItem under JCE tag 0. writeTo omits the tag when the list is
 * null, readFrom restores it, and writeToParcel with CREATOR send the same encoding through a
 * Parcel as one byte array. The static cache_vRankItem, shared by all instances, holds one sample
 * ACUnionRankItem that gives the stream the element type.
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

public class ACGetUnionRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom with exactly one sample item, then reused by every later read.
     */
    public static ArrayList<ACUnionRankItem> cache_vRankItem;

    @Nullable
    public ArrayList<ACUnionRankItem> vRankItem = null;

    public ACGetUnionRankRsp() {
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public ACGetUnionRankRsp(ArrayList<ACUnionRankItem> vRankItem) {
        this.vRankItem = vRankItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ACGetUnionRankRsp> CREATOR = new Creator<ACGetUnionRankRsp>() {
        @Override
        public ACGetUnionRankRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ACGetUnionRankRsp parcelable = new ACGetUnionRankRsp();
            parcelable.readFrom(jis);
            return parcelable;
        }

        @Override
        public ACGetUnionRankRsp[] newArray(int size) {
            return new ACGetUnionRankRsp[size];
        }
    };

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * A null list writes nothing, so the reader finds no tag 0; an empty list is still written.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.vRankItem != null) {
            stream.write(this.vRankItem, 0);
        }

    }

    public String className() {
        return "HUYA.ACGetUnionRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUnionRankRsp";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vRankItem, "vRankItem");
    }

    /**
     * Equal only for the exact same class and lists that JceUtil reports equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ACGetUnionRankRsp.class != o.getClass()) {
            return false;
        } else {
            ACGetUnionRankRsp other = (ACGetUnionRankRsp)o;
            return JceUtil.equals(this.vRankItem, other.vRankItem);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRankItem)});
    }

    /**
     * Tag 0 is optional, so input without it is accepted.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_vRankItem == null) {
            cache_vRankItem = new ArrayList();
            ACUnionRankItem item = new ACUnionRankItem();
            cache_vRankItem.add(item);
        }

        // Unchecked cast; the element type comes from the sample item in cache_vRankItem.
        this.vRankItem = (ArrayList)stream.read(cache_vRankItem, 0, false);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
