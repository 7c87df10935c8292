/*
 * Response struct holding an optional list of AuditorItem under JCE tag 0, which can also be
 * carried across processes inside a Parcel byte array. readFrom decodes the list with help from a
 * static one-element template that names the element type, and writeTo writes the list only when
 * it is non-null. The Parcel path in CREATOR and writeToParcel goes through the same readFrom and
 * writeTo, so there is one encoding to keep consistent.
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

public class GetAuditorListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcelled bytes in a JceInputStream and lets readFrom fill a fresh instance.
     */
    public static final Parcelable.Creator<GetAuditorListRsp> CREATOR = new Parcelable.Creator<GetAuditorListRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetAuditorListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAuditorListRsp getAuditorListRsp = new GetAuditorListRsp();
            getAuditorListRsp.readFrom(jceInputStream);
            return getAuditorListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetAuditorListRsp[] newArray(int size) {
            return new GetAuditorListRsp[size];
        }
    };
    /**
     * Template list shared by all instances; its single AuditorItem tells the stream what type
     * each decoded element becomes.
     */
    public static ArrayList<AuditorItem> cache_vAuditorItem;
    @Nullable
    public ArrayList<AuditorItem> vAuditorItem = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetAuditorListRsp() {
    }

    public GetAuditorListRsp(ArrayList<AuditorItem> vAuditorItem) {
        this.vAuditorItem = vAuditorItem;
    }

    /**
     * Shallow copy: both instances share the same ArrayList, so adding or removing items through
     * one affects the other.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.GetAuditorListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAuditorListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vAuditorItem, "vAuditorItem");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires the exact same class, so a subclass instance is not equal to this one;
        // the list comparison is delegated to JceUtil.equals.
        return obj != null && GetAuditorListRsp.class == obj.getClass() && JceUtil.equals(this.vAuditorItem, ((GetAuditorListRsp) obj).vAuditorItem);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vAuditorItem)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Built on the first decode and reused afterward; tag 0 is optional (false), so a stream
        // without it does not fail the read.
        if (cache_vAuditorItem == null) {
            cache_vAuditorItem = new ArrayList<>();
            cache_vAuditorItem.add(new AuditorItem());
        }
        // Unchecked raw cast: the element type rests only on the AuditorItem in the template.
        this.vAuditorItem = (ArrayList) jceInputStream.read(cache_vAuditorItem, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so the reader sees tag 0 as absent.
        ArrayList<AuditorItem> vAuditorItem = this.vAuditorItem;
        if (vAuditorItem != null) {
            jceOutputStream.write(vAuditorItem, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
