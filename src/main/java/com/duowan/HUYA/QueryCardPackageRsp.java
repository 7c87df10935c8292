/*
 * Holds the reply to a card package query, which is a list of per-user package item entries at tag
 * 0, and converts it to and from the JCE tagged format. writeTo and readFrom share that tag. The
 * Parcelable methods carry the same encoding through a parcel as one byte array. The static cache
 * list is shared by all instances and is built on the first decode.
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

public class QueryCardPackageRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<UserPackageItemInfo> vItemsInUsers = null;

    /**
     * Template list for decoding, shared by all instances; its single element tells the decoder
     * the element type.
     */
    public static ArrayList<UserPackageItemInfo> cache_vItemsInUsers;

    public QueryCardPackageRsp() {
    }

    public QueryCardPackageRsp(ArrayList<UserPackageItemInfo> vItemsInUsers) {
        this.vItemsInUsers = vItemsInUsers;
    }

    public String className() {
        return "HUYA.QueryCardPackageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryCardPackageRsp";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserPackageItemInfo> vItemsInUsers = this.vItemsInUsers;
        // A null list writes nothing, so a default-built reply encodes to no bytes; an empty but
        // non-null list is still written at tag 0.
        if (vItemsInUsers != null) {
            jceOutputStream.write(vItemsInUsers, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vItemsInUsers, "vItemsInUsers");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QueryCardPackageRsp.class != obj.getClass()) {
            return false;
        }
        // Compares only the list, through JceUtil.equals, after an exact class check.
        return JceUtil.equals(this.vItemsInUsers, ((QueryCardPackageRsp) obj).vItemsInUsers);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItemsInUsers)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vItemsInUsers == null) {
            cache_vItemsInUsers = new ArrayList<>();
            // One blank UserPackageItemInfo serves as the element type template; the decoder
            // builds new entries for the actual items.
            cache_vItemsInUsers.add(new UserPackageItemInfo());
        }
        this.vItemsInUsers = (ArrayList) jceInputStream.read(cache_vItemsInUsers, 0, false);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same list instance.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<QueryCardPackageRsp> CREATOR = new Parcelable.Creator<QueryCardPackageRsp>() {
        @Override // android.os.Parcelable.Creator
        public QueryCardPackageRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // createByteArray reads back the array written by writeToParcel, and readFrom then
            // fills a new default instance.
            jceInputStream.warp(parcel.createByteArray());
            QueryCardPackageRsp queryCardPackageRsp = new QueryCardPackageRsp();
            queryCardPackageRsp.readFrom(jceInputStream);
            return queryCardPackageRsp;
        }

        @Override // android.os.Parcelable.Creator
        public QueryCardPackageRsp[] newArray(int size) {
            return new QueryCardPackageRsp[size];
        }
    };
}
