/*
 * Holds a list of SpGiftColorDetail entries as a JCE struct that can be encoded, decoded and sent
 * through Android Parcels. The list sits under tag 0. writeTo leaves it out when it is null, and
 * readFrom decodes it with the help of a one-element template list kept in a static field. Parcel
 * transport reuses the JCE encoding: writeToParcel stores the encoded bytes, and the creator
 * rebuilds an instance from them through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetSpGiftDetailInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by all instances and built on the first readFrom; its single element
     * tells the JCE reader which element type to build for each list entry.
     */
    public static ArrayList<SpGiftColorDetail> cache_vColorOption;
    public ArrayList<SpGiftColorDetail> vColorOption = null;

    public GetSpGiftDetailInfoRsp() {
        // The list starts as null; nothing is allocated until a caller or readFrom sets one.
        setVColorOption(this.vColorOption);
    }

    public GetSpGiftDetailInfoRsp(ArrayList<SpGiftColorDetail> vColorOption) {
        setVColorOption(vColorOption);
    }

    @Override
    public Object clone() {
        try {
            // The clone shares the same list object with the original, because Object.clone copies
            // only the reference.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vColorOption, "vColorOption");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSpGiftDetailInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vColorOption, ((GetSpGiftDetailInfoRsp) obj).vColorOption);
    }

    public ArrayList<SpGiftColorDetail> getVColorOption() {
        return this.vColorOption;
    }

    public int hashCode() {
        // With one field this is 31 plus the list's hash, so equal lists give equal results.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vColorOption)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The check runs before each read, so the template exists even on the first decode; later
        // reads reuse the same object.
        if (cache_vColorOption == null) {
            cache_vColorOption = new ArrayList<>();
            cache_vColorOption.add(new SpGiftColorDetail());
        }
        // The optional list read under tag 0 replaces the field outright; the template only guides
        // which element type is decoded.
        setVColorOption((ArrayList) jceInputStream.read(cache_vColorOption, 0, false));
    }

    public void setVColorOption(ArrayList<SpGiftColorDetail> vColorOption) {
        this.vColorOption = vColorOption;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SpGiftColorDetail> vColorOption = this.vColorOption;
        // A null list is skipped rather than written, so the decoding side finds tag 0 absent.
        if (vColorOption != null) {
            jceOutputStream.write(vColorOption, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static class ParcelCreator implements Parcelable.Creator<GetSpGiftDetailInfoRsp> {
        ParcelCreator() {
        }

        @Override
        public GetSpGiftDetailInfoRsp createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by wrapping the stored bytes in a stream and filling a fresh
            // instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetSpGiftDetailInfoRsp getSpGiftDetailInfoRsp = new GetSpGiftDetailInfoRsp();
            getSpGiftDetailInfoRsp.readFrom(jceInputStream);
            return getSpGiftDetailInfoRsp;
        }

        @Override
        public GetSpGiftDetailInfoRsp[] newArray(int size) {
            return new GetSpGiftDetailInfoRsp[size];
        }
    }

    public static final Parcelable.Creator<GetSpGiftDetailInfoRsp> CREATOR = new ParcelCreator();

    public String className() {
        return "HUYA.GetSpGiftDetailInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSpGiftDetailInfoRsp";
    }
}
