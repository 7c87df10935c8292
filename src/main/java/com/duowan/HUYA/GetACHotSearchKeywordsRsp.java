/*
 * Holds a list of ACHotSearchItem entries under JCE tag 0 and converts it to and from JCE bytes
 * and Android parcels. Constructors and readFrom store the list through setVItems, and writeTo
 * emits it only when the reference is not null. For parceling, writeToParcel turns the writeTo
 * output into one byte array, and CREATOR feeds that array back into readFrom on a new instance.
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

public class GetACHotSearchKeywordsRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<ACHotSearchItem> vItems = null;

    public GetACHotSearchKeywordsRsp() {
        // Runs the setter with null, so a new response has no list and writes nothing under tag 0.
        this.setVItems(null);
    }

    public GetACHotSearchKeywordsRsp(ArrayList<ACHotSearchItem> vItems) {
        this.setVItems(vItems);
    }

    public String className() {
        return "HUYA.GetACHotSearchKeywordsRsp";
    }

    public void display(StringBuilder stringBuilder, int level) {
        (new JceDisplayer(stringBuilder, level)).display(this.vItems, "vItems");
    }

    /**
     * Needs the exact same class; the lists are compared through JceUtil, matching how hashCode
     * hashes them.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetACHotSearchKeywordsRsp.class == o.getClass()) {
            GetACHotSearchKeywordsRsp other = (GetACHotSearchKeywordsRsp) o;
            return JceUtil.equals(this.vItems, other.vItems);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHotSearchKeywordsRsp";
    }

    public ArrayList<ACHotSearchItem> getVItems() {
        return this.vItems;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample list with one default ACHotSearchItem is built on first use and shared by all
        // instances, giving read the element type expected under tag 0.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new ACHotSearchItem());
        }

        this.setVItems(jceInputStream.read(cache_vItems, 0, false));
    }

    public void setVItems(ArrayList<ACHotSearchItem> vItems) {
        this.vItems = vItems;
    }

    /**
     * An empty but non-null list is still passed to write; only a null list leaves tag 0 out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vItems != null) {
            jceOutputStream.write(this.vItems, 0);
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

    public static ArrayList<ACHotSearchItem> cache_vItems;

    public static final Parcelable.Creator<GetACHotSearchKeywordsRsp> CREATOR =
            new Parcelable.Creator<GetACHotSearchKeywordsRsp>() {
                @Override
                public GetACHotSearchKeywordsRsp createFromParcel(Parcel source) {
                    // Reads the one byte array that writeToParcel stored, so both sides must keep
                    // that framing.
                    byte[] bytes = source.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    GetACHotSearchKeywordsRsp value = new GetACHotSearchKeywordsRsp();
                    value.readFrom(inputStream);
                    return value;
                }

                @Override
                public GetACHotSearchKeywordsRsp[] newArray(int size) {
                    return new GetACHotSearchKeywordsRsp[size];
                }
            };
}
