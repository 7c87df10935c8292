/*
 * Carries an optional list of MDiscoveryFocusInfo values as JCE tag 0 and moves it through the
 * same JCE encoding and Parcel byte-array round trip as the other structs here. readFrom decodes
 * the list against the static cache_vFocus, a one-element list holding a default
 * MDiscoveryFocusInfo, built on the first read and shared by all instances.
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

public class MDiscroveryFocusListRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<MDiscoveryFocusInfo> vFocus = null;

    /**
     * vFocus starts null, so writeTo emits nothing for a default instance.
     */
    public MDiscroveryFocusListRsp() {

    }

    public MDiscroveryFocusListRsp(final ArrayList<MDiscoveryFocusInfo> vFocus) {
        this.vFocus = vFocus;
    }

    /**
     * Shallow copy: the clone and the original share one vFocus list.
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
        (new JceDisplayer(builder, level)).display((Collection) this.vFocus, "vFocus");
    }

    public boolean equals(final Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                Class ownClass = MDiscroveryFocusListRsp.class;
                if (ownClass == otherClass) {
                    MDiscroveryFocusListRsp other = (MDiscroveryFocusListRsp) o;
                    // Equality rests on vFocus alone, and hashCode hashes the same field, so the
                    // two stay consistent.
                    result = JceUtil.equals(this.vFocus, other.vFocus);
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        int[] hashes = new int[] {JceUtil.hashCode(this.vFocus)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(final JceInputStream stream) {
        // The sample element gives the stream the element type for the list; the template is made
        // only once, on the first read.
        if (cache_vFocus == null) {
            cache_vFocus = new ArrayList<>();
            MDiscoveryFocusInfo info = new MDiscoveryFocusInfo();
            cache_vFocus.add(info);
        }

        // The raw ArrayList cast is unchecked and relies on the elements matching the template
        // type.
        this.vFocus = (ArrayList) stream.read(cache_vFocus, 0, false);
    }

    public void writeTo(final JceOutputStream stream) {
        ArrayList<MDiscoveryFocusInfo> value = this.vFocus;
        // A null list is omitted, while an empty one is still written as tag 0.
        if (value != null) {
            stream.write((Collection) value, 0);
        }
    }

    public String className() {
        return "HUYA.MDiscroveryFocusListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscroveryFocusListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The list travels as one JCE byte array that CREATOR decodes again through
     * readFrom.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<MDiscroveryFocusListRsp> CREATOR = new Creator<MDiscroveryFocusListRsp>() {

        public MDiscroveryFocusListRsp createFromParcel(final Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MDiscroveryFocusListRsp rsp = new MDiscroveryFocusListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public MDiscroveryFocusListRsp[] newArray(final int size) {
            return new MDiscroveryFocusListRsp[size];
        }
    };
    /**
     * Static decoding template for tag 0; it stays null until the first readFrom.
     */
    public static ArrayList<MDiscoveryFocusInfo> cache_vFocus;
}
