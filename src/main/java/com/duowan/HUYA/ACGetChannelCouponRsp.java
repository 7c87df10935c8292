/*
 * Holds a list of ACGroupCouponBrief entries and two ints, iHasMore and iMaxPage, encoded in JCE
 * under tags 0, 1 and 2. readFrom uses a static one-element template list to learn the element
 * type to decode. writeTo leaves out a null list but always writes both ints. The Parcelable
 * methods carry that encoding as one byte array.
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

public class ACGetChannelCouponRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACGetChannelCouponRsp> CREATOR = new Creator<ACGetChannelCouponRsp>() {
        @Override
        public ACGetChannelCouponRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ACGetChannelCouponRsp result = new ACGetChannelCouponRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ACGetChannelCouponRsp[] newArray(int size) {
            return new ACGetChannelCouponRsp[size];
        }
    };
    @Nullable
    public ArrayList<ACGroupCouponBrief> vGroup;
    public int iHasMore;
    public int iMaxPage;
    public static ArrayList<ACGroupCouponBrief> cache_vGroup;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * A fresh instance has no list (null, not empty) and both ints set to zero.
     */
    public ACGetChannelCouponRsp() {
        this.vGroup = null;
        this.iHasMore = 0;
        this.iMaxPage = 0;
    }

    public ACGetChannelCouponRsp(ArrayList<ACGroupCouponBrief> vGroup, int iHasMore, int iMaxPage) {
        this.vGroup = null;
        this.iHasMore = 0;
        this.iMaxPage = 0;
        this.vGroup = vGroup;
        this.iHasMore = iHasMore;
        this.iMaxPage = iMaxPage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACGetChannelCouponRsp.class != o.getClass()) {
            return false;
        }
        ACGetChannelCouponRsp other = (ACGetChannelCouponRsp) o;
        // vGroup is compared through the list's own equals, so both the entries and their order
        // matter.
        return JceUtil.equals(this.vGroup, other.vGroup) && JceUtil.equals(this.iHasMore, other.iHasMore) && JceUtil.equals(this.iMaxPage, other.iMaxPage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iMaxPage)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void readFrom(JceInputStream inputStream) {
        // The template holds one placeholder ACGroupCouponBrief so the reader knows which element
        // type to decode. It is built once and shared by all instances.
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            ACGroupCouponBrief brief = new ACGroupCouponBrief();
            cache_vGroup.add(brief);
        }

        // The value that read returns is cast back to ArrayList to fit the field. Tag 0 is
        // optional.
        this.vGroup = (ArrayList) inputStream.read(cache_vGroup, 0, false);
        this.iHasMore = inputStream.read(this.iHasMore, 1, false);
        this.iMaxPage = inputStream.read(this.iMaxPage, 2, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        // A null list leaves tag 0 out of the output, while an empty list is still written under
        // tag 0.
        if (this.vGroup != null) {
            outputStream.write(this.vGroup, 0);
        }

        outputStream.write(this.iHasMore, 1);
        outputStream.write(this.iMaxPage, 2);
    }

    /**
     * Appends the list and both ints with their labels at the given indent level.
     */
    public void display(StringBuilder display, int level) {
        JceDisplayer _out = new JceDisplayer(display, level);
        _out.display(this.vGroup, "vGroup");
        _out.display(this.iHasMore, "iHasMore");
        _out.display(this.iMaxPage, "iMaxPage");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetChannelCouponRsp";
    }

    public String className() {
        return "HUYA.ACGetChannelCouponRsp";
    }
}
