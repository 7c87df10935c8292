/*
 * Wraps an optional list of ViewDataChatTabRecBanner entries and converts it to and from JCE
 * tagged binary data under tag 0. Each banner in the list is encoded and decoded by that class's
 * own writeTo and readFrom. Parcel transfer goes through the same encoding: writeToParcel stores
 * the bytes from writeTo, and CREATOR feeds them back into readFrom.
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

public class ViewDataChatTabRecBannerList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Element prototype for decoding vBanners. It is created on the first readFrom and shared by
     * all instances, and its one empty banner tells the stream which type to build for each
     * element.
     */
    public static ArrayList<ViewDataChatTabRecBanner> cache_vBanners;
    /**
     * Decodes the byte array from writeToParcel into a new list object through readFrom.
     */
    public static final Parcelable.Creator<ViewDataChatTabRecBannerList> CREATOR = new Parcelable.Creator<ViewDataChatTabRecBannerList>() {
        public ViewDataChatTabRecBannerList createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ViewDataChatTabRecBannerList object = new ViewDataChatTabRecBannerList();
            object.readFrom(jis);
            return object;
        }

        public ViewDataChatTabRecBannerList[] newArray(int size) {
            return new ViewDataChatTabRecBannerList[size];
        }
    };
    @Nullable
    public ArrayList<ViewDataChatTabRecBanner> vBanners = null;

    public ViewDataChatTabRecBannerList() {

    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.vBanners, "vBanners");
    }

    /**
     * Equality and the hash both depend only on vBanners, with the list compared through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ViewDataChatTabRecBannerList.class != o.getClass()) {
            return false;
        }
        ViewDataChatTabRecBannerList that = (ViewDataChatTabRecBannerList) o;
        return JceUtil.equals(this.vBanners, that.vBanners);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBanners)});
    }

    /**
     * The prototype must be in place before the read, since the stream needs it to know the
     * element type of tag 0.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vBanners == null) {
            cache_vBanners = new ArrayList<>();
            cache_vBanners.add(new ViewDataChatTabRecBanner());
        }
        this.vBanners = (ArrayList) jceInputStream.read(cache_vBanners, 0, false);
    }

    /**
     * Nothing is written when vBanners is null, so tag 0 is absent from the encoded bytes.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vBanners != null) {
            jceOutputStream.write(this.vBanners, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * The list is kept by reference, so later changes to it show up in this object and in what
     * writeTo encodes.
     */
    public ViewDataChatTabRecBannerList(ArrayList<ViewDataChatTabRecBanner> vBanners) {
        this.vBanners = vBanners;
    }

    public String className() {
        return "HUYA.ViewDataChatTabRecBannerList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataChatTabRecBannerList";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
