/*
 * Wraps an optional list of VerifiedIdentity entries under JCE tag 0 and moves it through the JCE
 * binary format and Android parcels. readFrom depends on a static template list whose single
 * element tells the stream which element type to decode. That list is shared by every instance and
 * is created on the first read. writeTo omits tag 0 when the list is null, and the parcel methods
 * carry the encoded bytes as one byte array. equals and hashCode depend on the list alone.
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

public class PresenterInfoEx extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterInfoEx> CREATOR = new Creator<PresenterInfoEx>() {
        public PresenterInfoEx createFromParcel(Parcel source) {
            byte[] _buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(_buf);
            PresenterInfoEx info = new PresenterInfoEx();
            info.readFrom(input);
            return info;
        }

        public PresenterInfoEx[] newArray(int size) {
            return new PresenterInfoEx[size];
        }
    };
    /**
     * May be null, either by default or when built with a null argument; writeTo then writes
     * nothing for tag 0.
     */
    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity = null;
    /**
     * Static, so one template serves all instances; it holds one blank VerifiedIdentity and is
     * used only to describe the element type when reading.
     */
    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;

    public PresenterInfoEx() {
    }

    public PresenterInfoEx(ArrayList<VerifiedIdentity> vVerifiedIdentity) {
        this.vVerifiedIdentity = vVerifiedIdentity;
    }

    public String className() {
        return "HUYA.PresenterInfoEx";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone's result, or null if it throws CloneNotSupportedException.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vVerifiedIdentity, "vVerifiedIdentity");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class clazz = o.getClass();
            // The class must match exactly, so subclasses never compare equal.
            if(PresenterInfoEx.class != clazz) {
                return false;
            } else {
                PresenterInfoEx other = (PresenterInfoEx)o;
                return JceUtil.equals(this.vVerifiedIdentity, other.vVerifiedIdentity);
            }
        }
    }

    @Override
    public int hashCode() {
        // A one-element array keeps the same hashing shape as the other structs: the result is 31
        // plus the list's JceUtil hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.vVerifiedIdentity)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream _is) {
        // Built lazily on the first call and reused by every later call, in any instance.
        if(cache_vVerifiedIdentity == null) {
            cache_vVerifiedIdentity = new ArrayList();
            VerifiedIdentity identity = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(identity);
        }

        // The template is passed so the stream knows what to decode for tag 0. The false argument
        // makes the tag optional, and the cast to ArrayList is unchecked.
        this.vVerifiedIdentity = (ArrayList)_is.read(cache_vVerifiedIdentity, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so a reader sees tag 0 as absent.
        if(this.vVerifiedIdentity != null) {
            _os.write(this.vVerifiedIdentity, 0);
        }

    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterInfoEx";
    }

    /**
     * flags is ignored; readFrom in CREATOR decodes the same bytes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
