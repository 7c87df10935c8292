/*
 * Carries a uri code and a status code as two JCE-tagged ints, with iUri at tag 0 and iStatus at
 * tag 1. It moves them across Android Parcels by wrapping the encoded bytes in a single byte
 * array. The same two fields drive display, equals and hashCode, so all three agree.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VirtualRegisterServerNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<VirtualRegisterServerNotify> CREATOR = new Parcelable.Creator<VirtualRegisterServerNotify>() {
        public VirtualRegisterServerNotify createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            VirtualRegisterServerNotify virtualRegisterServerNotify = new VirtualRegisterServerNotify();
            virtualRegisterServerNotify.readFrom(jceInputStream);
            return virtualRegisterServerNotify;
        }

        public VirtualRegisterServerNotify[] newArray(int size) {
            return new VirtualRegisterServerNotify[size];
        }
    };
    /**
     * Defaults to 1, unlike iUri; readFrom passes this current value to the stream as the default
     * for tag 1.
     */
    public int iStatus = 1;
    public int iUri = 0;

    public VirtualRegisterServerNotify() {
    }

    /**
     * A shallow copy is enough here because both fields are primitive ints.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iUri, "iUri");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VirtualRegisterServerNotify.class != obj.getClass()) {
            return false;
        }
        VirtualRegisterServerNotify virtualRegisterServerNotify = (VirtualRegisterServerNotify) obj;
        if (!JceUtil.equals(this.iUri, virtualRegisterServerNotify.iUri) || !JceUtil.equals(this.iStatus, virtualRegisterServerNotify.iStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.iStatus)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The tags, not the field declaration order, set the wire layout: iUri is tag 0 even
        // though iStatus is declared first.
        this.iUri = jceInputStream.read(this.iUri, 0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUri, 0);
        // Both ints are written unconditionally, so an encoded notice always holds tags 0 and 1.
        jceOutputStream.write(this.iStatus, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Arguments come as (iUri, iStatus), which is tag order rather than declaration order;
     * swapping them still compiles because both are int.
     */
    public VirtualRegisterServerNotify(int iUri, int iStatus) {
        this.iUri = iUri;
        this.iStatus = iStatus;
    }

    public String className() {
        return "HuyaVirtualActor.VirtualRegisterServerNotify";
    }

    /**
     * Zero reports that the parcelled form holds no file descriptors, only the byte array.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.VirtualRegisterServerNotify";
    }
}
