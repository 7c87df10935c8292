/*
 * Wraps one optional list of ImmersionMessage stored under JCE tag 0. readFrom, writeTo and the
 * Parcelable members all go through that one tag, and the Parcel carries the JCE bytes as one byte
 * array. A static one-element list, built on the first decode and shared by all instances, tells
 * the decoder the element type.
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

public class GetImmersionMessageListRsp extends JceStruct implements Cloneable, Parcelable {
    public static ArrayList<ImmersionMessage> cache_vMessage;

    @Nullable
    public ArrayList<ImmersionMessage> vMessage = null;

    public GetImmersionMessageListRsp() {
    }

    public GetImmersionMessageListRsp(ArrayList<ImmersionMessage> vMessage) {
        this.vMessage = vMessage;
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.vMessage, "vMessage");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // The class must match exactly, so an instance of a subclass with the same list is still
        // unequal.
        if (GetImmersionMessageListRsp.class != object.getClass()) {
            return false;
        }
        GetImmersionMessageListRsp getImmersionMessageListRsp = (GetImmersionMessageListRsp) object;
        return JceUtil.equals(this.vMessage, getImmersionMessageListRsp.vMessage);
    }

    public int hashCode() {
        // With one field, Arrays.hashCode returns 31 + h; a field hash of 7 gives 38.
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.vMessage);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The placeholder ImmersionMessage only tells the reader what element type to build; it is
        // created once and reused by every later decode.
        if (cache_vMessage == null) {
            cache_vMessage = new ArrayList();
            ImmersionMessage immersionMessage = new ImmersionMessage();
            cache_vMessage.add(immersionMessage);
        }
        // Tag 0 is optional, so a stream without it raises no error.
        this.vMessage = (ArrayList) jceInputStream.read(cache_vMessage, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so the encoded struct is empty and decoding it finds no tag
        // 0.
        if (this.vMessage != null) {
            jceOutputStream.write(this.vMessage, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // createFromParcel decodes these bytes with readFrom, so the Parcel holds exactly what
        // writeTo produced.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetImmersionMessageListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionMessageListRsp";
    }

    public static final Parcelable.Creator<GetImmersionMessageListRsp> CREATOR = new Parcelable.Creator<GetImmersionMessageListRsp>() {

        public GetImmersionMessageListRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetImmersionMessageListRsp getImmersionMessageListRsp = new GetImmersionMessageListRsp();
            getImmersionMessageListRsp.readFrom(jceInputStream);
            return getImmersionMessageListRsp;
        }

        public GetImmersionMessageListRsp[] newArray(int size) {
            return new GetImmersionMessageListRsp[size];
        }
    };

}
