/*
 * Holds a nullable list of Native2ScriptEvent and converts it to and from JCE bytes as one list
 * under tag 0. The stream encodes and decodes each event with that event's own writeTo and
 * readFrom. Parcel support carries the encoded bytes as one byte array, and CREATOR rebuilds the
 * list through readFrom on a fresh instance.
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

public class Native2ScriptEventList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and built on the first readFrom. Its single default event is only
     * the element-type template for decoding tag 0.
     */
    public static ArrayList<Native2ScriptEvent> cache_vEventList;
    /**
     * Null means no list, and writeTo then writes nothing at all.
     */
    @Nullable
    public ArrayList<Native2ScriptEvent> vEventList;

    public Native2ScriptEventList() {
        this.vEventList = null;
    }

    /**
     * The list reference is stored as given, so the caller and this object share it.
     */
    public Native2ScriptEventList(ArrayList<Native2ScriptEvent> vEventList) {
        this.vEventList = null;
        this.vEventList = vEventList;
    }

    /**
     * Shallow copy, so the clone shares the same vEventList. Returns null if the superclass
     * refuses to clone.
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
        displayer.display(this.vEventList, "vEventList");
    }

    /**
     * Only an object of exactly this class can be equal, and then only the event lists are
     * compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (Native2ScriptEventList.class != o.getClass()) {
            return false;
        } else {
            Native2ScriptEventList list = (Native2ScriptEventList) o;
            return JceUtil.equals(this.vEventList, list.vEventList);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Native2ScriptEventList";
    }

    public String className() {
        return "HUYA.Native2ScriptEventList";
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vEventList)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Lazily builds the shared template before the first read, because the stream needs a sample
     * element to decode the list at tag 0.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_vEventList == null) {
            cache_vEventList = new ArrayList();
            Native2ScriptEvent event = new Native2ScriptEvent();
            cache_vEventList.add(event);
        }

        this.vEventList = (ArrayList) stream.read(cache_vEventList, 0, false);
    }

    /**
     * Writes the list only when it is non-null. With a null list the output holds no tags.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.vEventList != null) {
            stream.write(this.vEventList, 0);
        }

    }

    /**
     * Serialises through writeTo into the single byte array that createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<Native2ScriptEventList> CREATOR = new Creator<Native2ScriptEventList>() {
        public Native2ScriptEventList createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            Native2ScriptEventList list = new Native2ScriptEventList();
            list.readFrom(stream);
            return list;
        }

        public Native2ScriptEventList[] newArray(int size) {
            return new Native2ScriptEventList[size];
        }
    };
}
