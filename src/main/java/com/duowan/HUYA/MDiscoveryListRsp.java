/*
 * Carries an optional list of MDiscoverySection values as JCE tag 0, using the same JCE encoding
 * and Parcel byte-array round trip as the other structs here. To decode, readFrom gives the stream
 * the static cache_vItems, a one-element list holding a default MDiscoverySection, because the
 * erased generic type cannot tell the stream what to build for each element.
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
import java.util.Collection;

public class MDiscoveryListRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<MDiscoverySection> vItems = null;

    public MDiscoveryListRsp() {

    }

    public MDiscoveryListRsp(final ArrayList<MDiscoverySection> vItems) {
        this.vItems = vItems;
    }

    /**
     * Shallow copy: the clone and the original share the same vItems list object, so adding to or
     * removing from one shows in the other.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }

        return copy;
    }

    public void display(final StringBuilder builder, final int level) {
        (new JceDisplayer(builder, level)).display((Collection) this.vItems, "vItems");
    }

    public boolean equals(final Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                Class ownClass = MDiscoveryListRsp.class;
                if (ownClass == otherClass) {
                    MDiscoveryListRsp other = (MDiscoveryListRsp) o;
                    result = JceUtil.equals(this.vItems, other.vItems);
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        int[] hashes = new int[] {JceUtil.hashCode(this.vItems)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(final JceInputStream stream) {
        // Builds the template once per process; its single sample element gives the stream the
        // element type to decode. The list is static and shared by all instances.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            MDiscoverySection section = new MDiscoverySection();
            cache_vItems.add(section);
        }

        // The raw ArrayList cast is unchecked; the elements are taken to be MDiscoverySection,
        // matching the template element.
        this.vItems = (ArrayList) stream.read(cache_vItems, 0, false);
    }

    public void writeTo(final JceOutputStream stream) {
        ArrayList<MDiscoverySection> value = this.vItems;
        // A null list is left out entirely, while an empty list is still written as tag 0, so the
        // two encode differently.
        if (value != null) {
            stream.write((Collection) value, 0);
        }
    }

    public String className() {
        return "HUYA.MDiscoveryListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<MDiscoveryListRsp> CREATOR = new Creator<MDiscoveryListRsp>() {

        public MDiscoveryListRsp createFromParcel(final Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MDiscoveryListRsp rsp = new MDiscoveryListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public MDiscoveryListRsp[] newArray(final int size) {
            return new MDiscoveryListRsp[size];
        }
    };
    /**
     * Static one-element template list for tag 0, filled in by the first readFrom.
     */
    public static ArrayList<MDiscoverySection> cache_vItems;
}
