/*
 * Holds a response made of two SubscriberStat lists and an int count as a JCE struct, and converts
 * it between JCE bytes, Android parcels and display text. writeTo and readFrom use tags 0 to 2 in
 * field order. The parcel form is just the JCE byte array, produced by writeTo and decoded by
 * readFrom through CREATOR. readFrom lazily builds two static sample lists, shared by all
 * instances, before it reads each list tag.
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

public class ClassifySubscribeToUserListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by all instances; readFrom creates each one once, with a single
     * SubscriberStat entry.
     */
    public static ArrayList<SubscriberStat> cache_vLiveSubscribers;
    public static ArrayList<SubscriberStat> cache_vUnLiveSubscribers;
    public static final Parcelable.Creator<ClassifySubscribeToUserListRsp> CREATOR = new Parcelable.Creator<ClassifySubscribeToUserListRsp>() {

        // Expects the parcel to hold the byte array from writeToParcel; the bytes are loaded with
        // warp before readFrom decodes them into a new instance.
        @Override // android.os.Parcelable.Creator
        public ClassifySubscribeToUserListRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ClassifySubscribeToUserListRsp simpleBean = new ClassifySubscribeToUserListRsp();
            simpleBean.readFrom(_is);
            return simpleBean;
        }

        @Override // android.os.Parcelable.Creator
        public ClassifySubscribeToUserListRsp[] newArray(int size) {
            return new ClassifySubscribeToUserListRsp[size];
        }
    };
    @Nullable
    public ArrayList<SubscriberStat> vLiveSubscribers = null;
    @Nullable
    public ArrayList<SubscriberStat> vUnLiveSubscribers = null;
    /**
     * Always written at tag 2, so unlike the two lists it is present in every encoding.
     */
    public int iTotalUnlive = 0;

    public ClassifySubscribeToUserListRsp() {
    }

    /**
     * The lists are stored as given, not copied.
     */
    public ClassifySubscribeToUserListRsp(ArrayList<SubscriberStat> vLiveSubscribers, ArrayList<SubscriberStat> vUnLiveSubscribers, int iTotalUnlive) {
        this.vLiveSubscribers = vLiveSubscribers;
        this.vUnLiveSubscribers = vUnLiveSubscribers;
        this.iTotalUnlive = iTotalUnlive;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal.
        if (obj == null || ClassifySubscribeToUserListRsp.class != obj.getClass()) {
            return false;
        }
        ClassifySubscribeToUserListRsp other = (ClassifySubscribeToUserListRsp) obj;
        // equals and hashCode cover the same three fields, which keeps equal objects at equal
        // hashes.
        if (!JceUtil.equals(this.vLiveSubscribers, other.vLiveSubscribers) || !JceUtil.equals(this.vUnLiveSubscribers, other.vUnLiveSubscribers) || !JceUtil.equals(this.iTotalUnlive, other.iTotalUnlive)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.vLiveSubscribers)), Integer.valueOf(JceUtil.hashCode(this.vUnLiveSubscribers)), Integer.valueOf(JceUtil.hashCode(this.iTotalUnlive))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy through Object.clone: both SubscriberStat lists stay shared with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 since the parcel carries only a byte array.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClassifySubscribeToUserListRsp";
    }

    public String className() {
        return "HUYA.ClassifySubscribeToUserListRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the parcel gets one byte array holding the whole JCE encoding.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vLiveSubscribers, "vLiveSubscribers");
        _ds.display(this.vUnLiveSubscribers, "vUnLiveSubscribers");
        _ds.display(this.iTotalUnlive, "iTotalUnlive");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null list is left out rather than written as empty, so a reader sees tag 0 or tag 1 as
        // absent.
        if (this.vLiveSubscribers != null) {
            _os.write(this.vLiveSubscribers, 0);
        }
        if (this.vUnLiveSubscribers != null) {
            _os.write(this.vUnLiveSubscribers, 1);
        }
        _os.write(this.iTotalUnlive, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The one-element cache gives the stream a sample SubscriberStat for decoding the list
        // entries.
        if (cache_vLiveSubscribers == null) {
            cache_vLiveSubscribers = new ArrayList<>();
            cache_vLiveSubscribers.add(new SubscriberStat());
        }
        this.vLiveSubscribers = (ArrayList) _is.read(cache_vLiveSubscribers, 0, false);
        if (cache_vUnLiveSubscribers == null) {
            cache_vUnLiveSubscribers = new ArrayList<>();
            cache_vUnLiveSubscribers.add(new SubscriberStat());
        }
        this.vUnLiveSubscribers = (ArrayList) _is.read(cache_vUnLiveSubscribers, 1, false);
        // The required flag is false, so a missing tag 2 leaves the value already in iTotalUnlive,
        // which is 0 on a fresh instance.
        this.iTotalUnlive = _is.read(this.iTotalUnlive, 2, false);
    }
}
