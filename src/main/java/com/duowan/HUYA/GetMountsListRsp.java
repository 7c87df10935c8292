/*
 * Bundles a list of MountsInfo entries with one DIYMountsExterInfo as a JCE struct that also
 * passes through Android Parcels. writeTo encodes the list at tag 0 and the extra info at tag 1,
 * and readFrom decodes those same tags. The Parcel methods convert through a byte array. Fields
 * are public and set directly, and decoding leans on two static prototypes that all instances
 * share.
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

public class GetMountsListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Either field may be null; writeTo then leaves that tag out.
     */
    @Nullable
    public ArrayList<MountsInfo> vMountsInfoList = null;
    @Nullable
    public DIYMountsExterInfo tExterInfo = null;
    public GetMountsListRsp() {
    }

    public GetMountsListRsp(ArrayList<MountsInfo> vMountsInfoList, DIYMountsExterInfo tExterInfo) {
        this.vMountsInfoList = vMountsInfoList;
        this.tExterInfo = tExterInfo;
    }

    public String className() {
        return "HUYA.GetMountsListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMountsListRsp";
    }

    /**
     * Shallow copy, so the original and the clone share the list and the extra info object.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.vMountsInfoList, "vMountsInfoList");
        jceDisplayer.display(this.tExterInfo, "tExterInfo");
    }

    /**
     * The class must match exactly. Both fields go through JceUtil, and hashCode below combines
     * the same two, keeping equality and hashing in line.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMountsListRsp.class != obj.getClass()) {
            return false;
        }
        GetMountsListRsp getMountsListRsp = (GetMountsListRsp) obj;
        return JceUtil.equals(this.vMountsInfoList, getMountsListRsp.vMountsInfoList) && JceUtil.equals(this.tExterInfo, getMountsListRsp.tExterInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMountsInfoList), JceUtil.hashCode(this.tExterInfo)});
    }

    /**
     * Both fields are read as optional. The prototypes are built only on the first decode and
     * reused afterward.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMountsInfoList == null) {
            // A sample element tells the stream which element type to read
            ArrayList<MountsInfo> arrayList = new ArrayList<>();
            cache_vMountsInfoList = arrayList;
            arrayList.add(new MountsInfo());
        }
        // The raw cast returns the list, typed by the MountsInfo prototype element.
        this.vMountsInfoList = (ArrayList) jceInputStream.read(cache_vMountsInfoList, 0, false);
        if (cache_tExterInfo == null) {
            cache_tExterInfo = new DIYMountsExterInfo();
        }
        this.tExterInfo = jceInputStream.read(cache_tExterInfo, 1, false);
    }

    /**
     * Null fields are skipped, so a default instance writes nothing. The tag order matches
     * readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MountsInfo> vMountsInfoList = this.vMountsInfoList;
        if (vMountsInfoList != null) {
            jceOutputStream.write(vMountsInfoList, 0);
        }
        DIYMountsExterInfo exterInfo = this.tExterInfo;
        if (exterInfo != null) {
            jceOutputStream.write(exterInfo, 1);
        }
    }

    /**
     * Prototypes for readFrom only: the list holds one sample MountsInfo, and the other is a
     * sample DIYMountsExterInfo.
     */
    public static ArrayList<MountsInfo> cache_vMountsInfoList;
    public static DIYMountsExterInfo cache_tExterInfo;

    /**
     * Rebuilds an instance by wrapping the parcel's bytes and running readFrom.
     */
    public static final Parcelable.Creator<GetMountsListRsp> CREATOR = new Parcelable.Creator<GetMountsListRsp>() {
        @Override
        public GetMountsListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMountsListRsp getMountsListRsp = new GetMountsListRsp();
            getMountsListRsp.readFrom(jceInputStream);
            return getMountsListRsp;
        }

        @Override
        public GetMountsListRsp[] newArray(int size) {
            return new GetMountsListRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so the parcel's contents follow the same tag layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
