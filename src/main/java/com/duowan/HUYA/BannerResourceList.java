/*
 * Wraps a nullable list of BannerResource entries as a JCE struct under tag 0 and makes it
 * Parcelable by carrying the encoded JCE bytes in the parcel. Decoding goes through the static
 * cache_vBannerRsrc, a one-element sample list built on the first readFrom and reused by every
 * instance afterwards, which is handed to the stream so list elements are decoded as
 * BannerResource. equals and hashCode depend only on the list.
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

public class BannerResourceList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample list shared by all instances and filled lazily in readFrom; its single default
     * BannerResource gives the stream the element type to decode.
     */
    public static ArrayList<BannerResource> cache_vBannerRsrc;
    public static final Creator<BannerResourceList> CREATOR = new Creator<BannerResourceList>() {
        public BannerResourceList createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            BannerResourceList bannerResourceList = new BannerResourceList();
            bannerResourceList.readFrom(jceInputStream);
            return bannerResourceList;
        }

        public BannerResourceList[] newArray(int size) {
            return new BannerResourceList[size];
        }
    };
    @Nullable
    public ArrayList<BannerResource> vBannerRsrc = null;

    public BannerResourceList() {
    }

    public BannerResourceList(ArrayList<BannerResource> vBannerRsrc) {
        super();
        this.vBannerRsrc = vBannerRsrc;
    }

    /**
     * Returns the superclass clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vBannerRsrc, "vBannerRsrc");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (BannerResourceList.class != obj.getClass()) {
            return false;
        } else {
            BannerResourceList bannerResourceList = (BannerResourceList) obj;
            return JceUtil.equals(this.vBannerRsrc, bannerResourceList.vBannerRsrc);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBannerRsrc)});
    }

    /**
     * Builds the sample only once, holding one default BannerResource as the element prototype,
     * then decodes optional tag 0 against it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vBannerRsrc == null) {
            cache_vBannerRsrc = new ArrayList();
            BannerResource resource = new BannerResource();
            cache_vBannerRsrc.add(resource);
        }

        this.vBannerRsrc = (ArrayList) jceInputStream.read(cache_vBannerRsrc, 0, false);
    }

    /**
     * A null list is simply not written, leaving tag 0 absent, which readFrom accepts because that
     * tag is optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList vBannerRsrc = this.vBannerRsrc;
        if (vBannerRsrc != null) {
            jceOutputStream.write(vBannerRsrc, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the whole result as one byte array,
     * the form CREATOR expects to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.BannerResourceList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BannerResourceList";
    }
}
