/*
 * A response holding a list of CustomBadgeItem values at JCE tag 0. readFrom decodes the list
 * using a static template list that all instances share and that is built on the first call.
 * writeTo emits the list only when it is non-null. Parcel transport goes through the same JCE
 * bytes by way of writeToParcel and CREATOR.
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

public class CustomBadgeLogoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomBadgeLogoRsp> CREATOR = new Parcelable.Creator<CustomBadgeLogoRsp>() {
        @Override // android.os.Parcelable.Creator
        public CustomBadgeLogoRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(byteArray);
            CustomBadgeLogoRsp rsp = new CustomBadgeLogoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public CustomBadgeLogoRsp[] newArray(int size) {
            return new CustomBadgeLogoRsp[size];
        }
    };
    /**
     * Template list for tag 0. It holds one default CustomBadgeItem, which tells the reader what
     * each element is.
     */
    public static ArrayList<CustomBadgeItem> cache_vCustomBadgeItem;
    @Nullable
    public ArrayList<CustomBadgeItem> vCustomBadgeItem = null;

    public CustomBadgeLogoRsp() {
    }

    public CustomBadgeLogoRsp(ArrayList<CustomBadgeItem> vCustomBadgeItem) {
        this.vCustomBadgeItem = vCustomBadgeItem;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CustomBadgeLogoRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vCustomBadgeItem, "vCustomBadgeItem");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomBadgeLogoRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests solely on the item list, compared through JceUtil.equals.
        return JceUtil.equals(this.vCustomBadgeItem, ((CustomBadgeLogoRsp) obj).vCustomBadgeItem);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeLogoRsp";
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the list's hash, because Arrays.hashCode runs over a one-element
        // array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCustomBadgeItem)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Seeded once, and shared by every instance on later reads.
        if (cache_vCustomBadgeItem == null) {
            cache_vCustomBadgeItem = new ArrayList<>();
            cache_vCustomBadgeItem.add(new CustomBadgeItem());
        }
        // The raw ArrayList cast compiles because generics are erased. The element type comes from
        // the template's sample element.
        this.vCustomBadgeItem = (ArrayList) jceInputStream.read(cache_vCustomBadgeItem, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list leaves tag 0 out of the encoding.
        ArrayList<CustomBadgeItem> vCustomBadgeItem = this.vCustomBadgeItem;
        if (vCustomBadgeItem != null) {
            jceOutputStream.write(vCustomBadgeItem, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo so that CREATOR can decode the same bytes with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
