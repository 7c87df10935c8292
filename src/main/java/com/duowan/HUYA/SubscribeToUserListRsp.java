/*
 * Wraps a single optional list of SubscriberStat, vSubscribers, and moves it between the JCE
 * tagged binary format and Android parcels. writeTo and readFrom both use tag 0 for the list.
 * Parceling goes through the same pair: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR reads them back into a fresh instance. The static cache list is shared across instances
 * and is built on the first readFrom.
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

public class SubscribeToUserListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list given to the stream for tag 0. It holds one empty SubscriberStat once
     * readFrom has run.
     */
    public static ArrayList<SubscriberStat> cache_vSubscribers;

    @Nullable
    public ArrayList<SubscriberStat> vSubscribers = null;

    public SubscribeToUserListRsp() {

    }

    @Override
    public Object clone() {
        // Returned as null only if super.clone throws CloneNotSupportedException.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SubscribeToUserListRsp.class != o.getClass()) {
            // Exact class check, so subclasses always compare unequal.
            return false;
        } else {
            SubscribeToUserListRsp rsp = (SubscribeToUserListRsp) o;
            return JceUtil.equals(this.vSubscribers, rsp.vSubscribers);
        }
    }

    @Override
    public int hashCode() {
        // The field's hash goes through Arrays.hashCode in the same way as in the multi-field
        // structs, and equal lists give equal hashes.
        int[] array = new int[]{JceUtil.hashCode(this.vSubscribers)};
        return Arrays.hashCode(array);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vSubscribers, "vSubscribers");
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // When vSubscribers is null nothing is written, so a reader finds tag 0 absent.
        if (null != this.vSubscribers) {
            stream.write(this.vSubscribers, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        SubscriberStat stat = null;
        // Built only once; later calls reuse the same prototype list.
        if (null == cache_vSubscribers) {
            cache_vSubscribers = new ArrayList<SubscriberStat>();
            stat = new SubscriberStat();
            cache_vSubscribers.add(stat);
        }

        // Tag 0 is read as optional (false), so an empty stream does not throw.
        this.vSubscribers = (ArrayList) stream.read(cache_vSubscribers, 0, false);
    }

    public SubscribeToUserListRsp(ArrayList<SubscriberStat> arrayList) {
        this.vSubscribers = arrayList;
    }

    public static final Creator<SubscribeToUserListRsp> CREATOR = new Creator<SubscribeToUserListRsp>() {

        @Override
        public SubscribeToUserListRsp createFromParcel(Parcel parcel) {
            // Expects the bytes produced by writeToParcel.
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            SubscribeToUserListRsp rsp = new SubscribeToUserListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public SubscribeToUserListRsp[] newArray(int n) {
            return new SubscribeToUserListRsp[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeToUserListRsp";
    }

    public String className() {
        // The same name as fullClassName, without the leading com.duowan. package part.
        return "HUYA.SubscribeToUserListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Encodes through writeTo so that parcel and network share one format.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
