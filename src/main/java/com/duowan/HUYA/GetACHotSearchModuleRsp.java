/*
 * Holds a list of ViewGroup modules under JCE tag 0 and converts it to and from JCE bytes and
 * Android parcels. writeTo emits the list only when the reference is set, and readFrom reads the
 * same tag as optional. writeToParcel stores the writeTo output as one byte array, which CREATOR
 * wraps in a JceInputStream before calling readFrom on a fresh instance.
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

public class GetACHotSearchModuleRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<ViewGroup> vModules = null;

    public GetACHotSearchModuleRsp() {
    }

    /**
     * Stores the caller's list reference directly; null is allowed and means tag 0 is skipped on
     * write.
     */
    public GetACHotSearchModuleRsp(ArrayList<ViewGroup> vModules) {
        this.vModules = vModules;
    }

    public String className() {
        return "HUYA.GetACHotSearchModuleRsp";
    }

    public void display(StringBuilder stringBuilder, int level) {
        (new JceDisplayer(stringBuilder, level)).display(this.vModules, "vModules");
    }

    /**
     * An exact class check keeps subclasses unequal, and the lists are compared through JceUtil in
     * step with hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetACHotSearchModuleRsp.class == o.getClass()) {
            GetACHotSearchModuleRsp other = (GetACHotSearchModuleRsp) o;
            return JceUtil.equals(this.vModules, other.vModules);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHotSearchModuleRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vModules)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // On the first read a one-element list with a default ViewGroup is built and kept; every
        // later read on any instance passes it to read as the element sample.
        if (cache_vModules == null) {
            cache_vModules = new ArrayList<>();
            cache_vModules.add(new ViewGroup());
        }

        this.vModules = jceInputStream.read(cache_vModules, 0, false);
    }

    /**
     * A non-null empty list is still written; only null drops tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vModules != null) {
            jceOutputStream.write(this.vModules, 0);
        }

    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ArrayList<ViewGroup> cache_vModules;

    public static final Parcelable.Creator<GetACHotSearchModuleRsp> CREATOR =
            new Parcelable.Creator<GetACHotSearchModuleRsp>() {
                @Override
                public GetACHotSearchModuleRsp createFromParcel(Parcel source) {
                    byte[] bytes = source.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    GetACHotSearchModuleRsp value = new GetACHotSearchModuleRsp();
                    value.readFrom(inputStream);
                    return value;
                }

                @Override
                public GetACHotSearchModuleRsp[] newArray(int size) {
                    return new GetACHotSearchModuleRsp[size];
                }
            };
}
