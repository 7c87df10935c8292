/*
 * Carries a response holding a list of BannerItem entries, and converts it to and from the JCE
 * tagged binary format under tag 0. Parcel transport reuses that encoding: writeToParcel stores
 * the writeTo bytes as one byte array and CREATOR decodes such an array through readFrom. Decoding
 * the list depends on a static template list, cache_vBanner, that all instances share.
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

public class GetRoomBannerRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A null list is not written at all, while an empty list is still written as tag 0, so the two
     * are not the same on the wire.
     */
    public ArrayList<BannerItem> vBanner = null;

    public GetRoomBannerRsp() {
    }

    public GetRoomBannerRsp(ArrayList<BannerItem> vBanner) {
        this.vBanner = vBanner;
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetRoomBannerRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Appends the banner list under the name vBanner through JceDisplayer at the given indent
     * level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        ArrayList<BannerItem> vBanner = this.vBanner;
        jceDisplayer.display(vBanner, "vBanner");
    }

    /**
     * Equal only to an object of exactly this class whose list matches under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRoomBannerRsp.class != obj.getClass()) {
            return false;
        }
        GetRoomBannerRsp getRoomBannerRsp = (GetRoomBannerRsp) obj;
        if (JceUtil.equals(this.vBanner, getRoomBannerRsp.vBanner)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomBannerRsp";
    }

    /**
     * Hashes the one field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vBanner)});
    }

    /**
     * Tag 0 is read as optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The template list is built on the first read only; its single BannerItem tells the
        // reader what type each list element is, so it must hold a BannerItem of the right kind.
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            BannerItem bannerItem = new BannerItem();
            cache_vBanner.add(bannerItem);
        }
        // The raw ArrayList cast carries the element type that the template supplies.
        ArrayList<BannerItem> arrayList = (ArrayList) jceInputStream.read(cache_vBanner, 0, false);
        this.vBanner = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<BannerItem> vBanner = this.vBanner;
        // Skips writing when the list is null, leaving tag 0 absent.
        if (vBanner != null) {
            jceOutputStream.write(vBanner, 0);
        }
    }

    /**
     * Rebuilds a response from a Parcel written by writeToParcel by decoding its byte array
     * through readFrom into a new object.
     */
    public static final Creator<GetRoomBannerRsp> CREATOR = new Creator<GetRoomBannerRsp>() {
        @Override
        public GetRoomBannerRsp createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetRoomBannerRsp getRoomBannerRsp = new GetRoomBannerRsp();
            getRoomBannerRsp.readFrom(jceInputStream);
            return getRoomBannerRsp;
        }

        @Override
        public GetRoomBannerRsp[] newArray(int size) {
            return new GetRoomBannerRsp[size];
        }
    };

    /**
     * Encodes through writeTo and stores the bytes as one Parcel byte array; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Public and static, so it is shared by every instance and thread; within this class it serves
     * only as the read template.
     */
    public static ArrayList<BannerItem> cache_vBanner;
}
