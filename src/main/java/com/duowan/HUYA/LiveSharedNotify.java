/*
 * Wraps one optional list of LiveShareInfo under JCE tag 0 and moves it through JCE streams and
 * Android Parcels. readFrom decodes the list through a shared static template seeded with one
 * LiveShareInfo. writeTo skips the tag when the list is null. The Parcel methods carry the bytes
 * that writeTo produces, and CREATOR decodes them back into a new instance.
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

public class LiveSharedNotify extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<LiveShareInfo> vInfos = null;

    public LiveSharedNotify() {
    }

    @Override
    public Object clone() {
        // A shallow copy, so the clone and the original share one vInfos list.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vInfos, "vInfos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            // Only an object of exactly this class can be equal; after that, the two lists decide.
            if (LiveSharedNotify.class == o.getClass()) {
                LiveSharedNotify obj = (LiveSharedNotify) o;
                return JceUtil.equals(this.vInfos, obj.vInfos);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfos)});
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // The template's one LiveShareInfo tells the reader the element type; all instances share
        // it, and it is built on first use.
        if (LiveSharedNotify.cache_vInfos == null) {
            LiveSharedNotify.cache_vInfos = new ArrayList<LiveShareInfo>();
            LiveSharedNotify.cache_vInfos.add(new LiveShareInfo());
        }
        this.vInfos = jce.read(LiveSharedNotify.cache_vInfos, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // With a null list nothing is written, so the encoding is empty and tag 0 is absent when
        // it is read back.
        if (this.vInfos != null) {
            jos.write(this.vInfos, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public LiveSharedNotify(ArrayList<LiveShareInfo> vInfos) {
        this.vInfos = vInfos;
    }

    public static final Creator<LiveSharedNotify> CREATOR = new Creator<LiveSharedNotify>() {
        @Override
        public LiveSharedNotify createFromParcel(Parcel source) {
            // Mirrors writeToParcel by decoding the stored byte array into a new instance through
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            LiveSharedNotify obj = new LiveSharedNotify();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public LiveSharedNotify[] newArray(int size) {
            return new LiveSharedNotify[size];
        }
    };

    public String className() {

        return "HUYA.LiveSharedNotify";
    }

    public int describeContents() {

        return 0;
    }

    public String fullClassName() {

        return "com.duowan.HUYA.LiveSharedNotify";
    }

    /**
     * Shared template for readFrom, null until the first decode.
     */
    public static ArrayList<LiveShareInfo> cache_vInfos;
}
