/*
 * Response wrapping a list of style-package structs at JCE tag 0, moved through Android parcels as
 * one JCE byte array. writeTo writes the list when present, and readFrom decodes it using a shared
 * static one-element list as the element-type template. writeToParcel and CREATOR reuse these two
 * methods. equals, hashCode and display all look only at the list.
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

public class GetLiveRoomStylePackageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and filled once with a single default element so the stream knows
     * the element type of tag 0.
     */
    public static ArrayList<LiveRoomStylePackage> cache_vPackageList;
    public static final Parcelable.Creator<GetLiveRoomStylePackageRsp> CREATOR = new Parcelable.Creator<GetLiveRoomStylePackageRsp>() {

        public GetLiveRoomStylePackageRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buf);
            GetLiveRoomStylePackageRsp item = new GetLiveRoomStylePackageRsp();
            item.readFrom(input);
            return item;
        }

        public GetLiveRoomStylePackageRsp[] newArray(int size) {
            return new GetLiveRoomStylePackageRsp[size];
        }
    };
    @Nullable
    public ArrayList<LiveRoomStylePackage> vPackageList = null;

    public GetLiveRoomStylePackageRsp() {
    }

    /**
     * The given list is stored as is, not copied, so later changes to it show up in this instance.
     */
    public GetLiveRoomStylePackageRsp(ArrayList<LiveRoomStylePackage> vPackageList) {
        this.vPackageList = vPackageList;
    }

    public String className() {
        return "HUYA.GetLiveRoomStylePackageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomStylePackageRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vPackageList, "vPackageList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveRoomStylePackageRsp.class != o.getClass()) {
            return false;
        }
        // Lists are compared through JceUtil, and the same list feeds hashCode, so equal instances
        // hash alike.
        return JceUtil.equals(this.vPackageList, ((GetLiveRoomStylePackageRsp) o).vPackageList);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vPackageList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        ArrayList<LiveRoomStylePackage> arrayList = this.vPackageList;
        // A null list is skipped entirely, while an empty list is still passed to the stream under
        // tag 0.
        if (arrayList != null) {
            _os.write(arrayList, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Built only on the first decode; the default element exists solely as a type sample, not
        // as data.
        if (cache_vPackageList == null) {
            cache_vPackageList = new ArrayList<>();
            cache_vPackageList.add(new LiveRoomStylePackage());
        }
        // The raw ArrayList cast is unchecked; elements are decoded as the type of the template
        // element.
        this.vPackageList = (ArrayList) _is.read(cache_vPackageList, 0, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is ignored; the encoding is the same for every flag.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
