/*
 * Holds an optional list of ACMyRecentOrderedMasterInfo entries as a JCE struct that can also
 * travel as a Parcelable. writeTo encodes the list under tag 0 and readFrom decodes it. The Parcel
 * path reuses those two methods over a single byte array. A static prototype list, cache_tList, is
 * shared by all instances and is built on the first decode.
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

public class ACGetMyRecentOrderedMasterRsp extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public ArrayList<ACMyRecentOrderedMasterInfo> tList = null;

    public ACGetMyRecentOrderedMasterRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(tList, "tList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != ACGetMyRecentOrderedMasterRsp.class) {
            return false;
        }
        ACGetMyRecentOrderedMasterRsp rsp = (ACGetMyRecentOrderedMasterRsp) o;
        return JceUtil.equals(this.tList, rsp.tList);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + JceUtil.hashCode(tList), which matches
        // equals comparing only the list.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype list gets one empty element so the stream has an element type to decode
        // each list entry against. It is built only once and then shared by every later readFrom.
        if (cache_tList == null) {
            cache_tList = new ArrayList<>();
            ACMyRecentOrderedMasterInfo info = new ACMyRecentOrderedMasterInfo();
            cache_tList.add(info);
        }
        this.tList = jceInputStream.read(cache_tList, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only a null list is skipped. An empty list is still handed to the stream under tag 0.
        if (this.tList != null) {
            jceOutputStream.write(this.tList, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetMyRecentOrderedMasterRsp(ArrayList<ACMyRecentOrderedMasterInfo> tList) {
        this.tList = tList;
    }

    public String className() {
        return "HUYA.ACGetMyRecentOrderedMasterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMyRecentOrderedMasterRsp";
    }

    /**
     * This field is static and mutable, so replacing it changes the element template used by every
     * later readFrom in the process.
     */
    public static ArrayList<ACMyRecentOrderedMasterInfo> cache_tList;

    public static final Parcelable.Creator<ACGetMyRecentOrderedMasterRsp> CREATOR = new Parcelable.Creator<ACGetMyRecentOrderedMasterRsp>() {
        @Override
        public ACGetMyRecentOrderedMasterRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetMyRecentOrderedMasterRsp jceStruct = new ACGetMyRecentOrderedMasterRsp();
            // The fresh instance starts with tList null and takes its contents only from what the
            // parcel bytes decode to.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACGetMyRecentOrderedMasterRsp[] newArray(int size) {
            return new ACGetMyRecentOrderedMasterRsp[size];
        }
    };
}
