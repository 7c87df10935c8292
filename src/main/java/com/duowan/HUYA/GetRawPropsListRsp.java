/*
 * Response struct carrying a list of PropsRawInfo items at JCE tag 0. readFrom decodes that list,
 * and writeTo encodes it only when non-null. writeToParcel and CREATOR reuse that encoding to pass
 * the object through a Parcel as one byte array. The static cache_vItem list is shared by every
 * instance and set up on the first decode.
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

public class GetRawPropsListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across instances; readFrom creates it once and hands it to the decoder on every call.
     */
    public static ArrayList<PropsRawInfo> cache_vItem;
    @Nullable
    public ArrayList<PropsRawInfo> vItem = null;

    public String className() {
        return "HUYA.GetRawPropsListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRawPropsListRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vItem, "vItem");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match keeps equality limited to this type.
        if (obj == null || GetRawPropsListRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vItem, ((GetRawPropsListRsp) obj).vItem);
    }

    public int hashCode() {
        // Equals 31 plus the list hash, so a list hash of 0 gives 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vItem == null) {
            // The sample element tells the reader which element type to decode.
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new PropsRawInfo());
        }
        // The raw cast drops the generic type, so the element type comes only from the template.
        // Tag 0 and the optional flag must match what writeTo produces.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PropsRawInfo> vItem = this.vItem;
        // An empty list is still written; only null is omitted.
        if (vItem != null) {
            jceOutputStream.write(vItem, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel gets a length-prefixed byte array, which createByteArray reads back in
        // CREATOR.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetRawPropsListRsp> CREATOR = new Creator<GetRawPropsListRsp>() {
        public GetRawPropsListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetRawPropsListRsp getRawPropsListRsp = new GetRawPropsListRsp();
            getRawPropsListRsp.readFrom(jceInputStream);
            return getRawPropsListRsp;
        }

        public GetRawPropsListRsp[] newArray(int size) {
            // Supplies a sized array for Parcel calls that unpack several objects at once.
            return new GetRawPropsListRsp[size];
        }
    };

    public GetRawPropsListRsp(ArrayList<PropsRawInfo> vItem) {
        // Stores the list reference without copying it.
        this.vItem = vItem;
    }

    public GetRawPropsListRsp() {
    }
}
