/*
 * Holds a list of CategoryInfo entries and an AllGameMd5Info value and converts them to and from
 * the tagged JCE form at tags 0 and 1. Both are object fields: writeTo skips whichever is null,
 * and readFrom treats both tags as optional. The static templates give the stream the list element
 * type and the struct type, and they are built on the first decode. Parcels carry the encoded
 * bytes as one array.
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

public class GetAllCategoryGameRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<CategoryInfo> vCategoryInfo = null;
    @Nullable
    public AllGameMd5Info tAllGameMd5Info = null;

    public GetAllCategoryGameRsp() {
    }

    /**
     * Yields the superclass clone, or null when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes both fields, labelled with their names, into the builder at the given indent level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vCategoryInfo, "vCategoryInfo");
        jceDisplayer.display(this.tAllGameMd5Info, "tAllGameMd5Info");
    }

    /**
     * Compares both fields with JceUtil.equals after an exact class check; hashCode below hashes
     * the same fields in the same order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAllCategoryGameRsp.class != obj.getClass()) {
            return false;
        }
        GetAllCategoryGameRsp getAllCategoryGameRsp = (GetAllCategoryGameRsp) obj;
        return JceUtil.equals(this.vCategoryInfo, getAllCategoryGameRsp.vCategoryInfo) && JceUtil.equals(this.tAllGameMd5Info, getAllCategoryGameRsp.tAllGameMd5Info);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCategoryInfo), JceUtil.hashCode(this.tAllGameMd5Info)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vCategoryInfo == null) {
            // The list holds one default CategoryInfo only so the stream can learn the element
            // type of tag 0.
            cache_vCategoryInfo = new ArrayList<>();
            cache_vCategoryInfo.add(new CategoryInfo());
        }
        this.vCategoryInfo = (ArrayList) jceInputStream.read(cache_vCategoryInfo, 0, false);
        if (cache_tAllGameMd5Info == null) {
            cache_tAllGameMd5Info = new AllGameMd5Info();
        }
        this.tAllGameMd5Info = jceInputStream.read(cache_tAllGameMd5Info, 1, false);
    }

    /**
     * The tags written here, 0 and 1, are the ones readFrom expects; changing either breaks
     * decoding of bytes written with the old numbers.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vCategoryInfo != null) {
            jceOutputStream.write(this.vCategoryInfo, 0);
        }
        if (this.tAllGameMd5Info != null) {
            jceOutputStream.write(this.tAllGameMd5Info, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetAllCategoryGameRsp> CREATOR = new Parcelable.Creator<GetAllCategoryGameRsp>() {
        // Wraps the parcel's byte array and runs readFrom on a new default instance.
        public GetAllCategoryGameRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetAllCategoryGameRsp getAllCategoryGameRsp = new GetAllCategoryGameRsp();
            getAllCategoryGameRsp.readFrom(jceInputStream);
            return getAllCategoryGameRsp;
        }

        public GetAllCategoryGameRsp[] newArray(int size) {
            return new GetAllCategoryGameRsp[size];
        }
    };

    /**
     * Keeps the passed list and struct by reference.
     */
    public GetAllCategoryGameRsp(ArrayList<CategoryInfo> vCategoryInfo, AllGameMd5Info tAllGameMd5Info) {
        this.vCategoryInfo = vCategoryInfo;
        this.tAllGameMd5Info = tAllGameMd5Info;
    }

    public static ArrayList<CategoryInfo> cache_vCategoryInfo = null;
    public static AllGameMd5Info cache_tAllGameMd5Info = null;

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllCategoryGameRsp";
    }

    public String className() {
        return "HUYA.GetAllCategoryGameRsp";
    }
}
