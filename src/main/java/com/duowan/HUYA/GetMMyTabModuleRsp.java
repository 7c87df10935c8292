/*
 * Holds the list of DynamicItem modules returned to the client, in the same JCE-plus-Parcel form.
 * writeTo puts vModules at tag 0 when it is non-null, and readFrom reads it back through a shared
 * static template list. The Parcel methods only move the encoded bytes, so any tag change must be
 * made in writeTo and readFrom together. equals and hashCode compare and hash the list as a whole.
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

public class GetMMyTabModuleRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across instances and built on the first readFrom, with one DynamicItem placed in it.
     */
    public static ArrayList<DynamicItem> cache_vModules;
    /**
     * 返回给端上的tab模块信息
     */
    public ArrayList<DynamicItem> vModules = null;

    public GetMMyTabModuleRsp() {
    }

    public GetMMyTabModuleRsp(ArrayList<DynamicItem> vModules) {
        this.vModules = vModules;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vModules, "vModules");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetMMyTabModuleRsp.class != o.getClass()) {
            return false;
        } else {
            GetMMyTabModuleRsp other = (GetMMyTabModuleRsp) o;
            return JceUtil.equals(this.vModules, other.vModules);
        }
    }

    public String className() {
        return "HUYA.GetMMyTabModuleRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMMyTabModuleRsp";
    }

    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.vModules);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream is) {
        // The single DynamicItem acts as the element-type template for decoding the list at tag 0.
        // The decoded list replaces vModules rather than being added to it.
        if (cache_vModules == null) {
            cache_vModules = new ArrayList();
            DynamicItem item = new DynamicItem();
            cache_vModules.add(item);
        }

        // The raw cast is needed because the stream returns an untyped list. The read is declared
        // optional, so a missing tag 0 does not throw.
        this.vModules = (ArrayList) is.read(cache_vModules, 0, false);
    }

    public void writeTo(JceOutputStream os) {
        if (this.vModules != null) {
            os.write(this.vModules, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMMyTabModuleRsp> CREATOR = new Creator<GetMMyTabModuleRsp>() {
        public GetMMyTabModuleRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMMyTabModuleRsp jceStruct = new GetMMyTabModuleRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GetMMyTabModuleRsp[] newArray(int size) {
            return new GetMMyTabModuleRsp[size];
        }
    };
}
